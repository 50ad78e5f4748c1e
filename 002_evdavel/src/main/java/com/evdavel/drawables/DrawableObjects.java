/*
 * Holds every sprite and game object and ties them to the static speeds bg1Speed and bg2Speed.
 * Each draw copies these speeds into the middle and front background layers; the enemy and the
 * timer read them, coin pickups raise them and hits drop them. The constructor loads and scales
 * the images, builds the layers, player, gift, power, enemy and three rows of coins, reads the
 * stored high score and starts the AnimationTimer. Each timer tick then calls move, animate,
 * player_move or levelUp. resetAllValues must run before the first draw or move, because the
 * layers allocate their positions there.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.Rms;
import com.evdavel.resource_manager.Sound;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects
{

	private int ScreenH = Common.DeviceH;// screen hight
	private int ScreenW = Common.DeviceW;// screen width
	int tempscreesx;
	int tempscreeny;
	/**
	 * Timer period in milliseconds; AnimationTimer also divides its millisecond delays by it.
	 */
	int time = 80;
	static int score;
	static int HIGH_SCORE;

	public static int speed;
	public static int bg2Speed;
	public static int bg1Speed;
	public int maxspeed = 18;
	/**
	 * resetAllValues starts bg1Speed at normalSpeed and bg2Speed 4 above it, and coin pickups use
	 * normalSpeed to bound both speeds.
	 */
	public int normalSpeed = 6;
	/**
	 * While bg1Speed is at or below this floor, AnimationTimer adds bg2Speed to Player.playerRate
	 * on every tick.
	 */
	public int minimumSpeed = -2;

	public static final int maxbground = 3;
	DrawAll drawAll;

	public Bground bground1;
	public Bground bground2;
	public Bground bground3;

	public Player player;
	public Power power;
	public Gifts gift;
	public Enemy enemy;
	Points[] points_1;
	Points[] points_2;
	Points[] points_3;

	public Sprite bg1Sprite;
	public Sprite bg2Sprite;
	public Sprite bg3Sprite;
	
	public Sprite coinSprite;
	public Sprite playerSprite;
	public Sprite giftSprite;
	public Sprite powerSprite;
	public Sprite enemySprite;
	
	public Image button1;
	public Image button2;

	Timer Animate;
	/**
	 * Number of coins in use per row. The arrays keep 7 slots, but levelUp lowers this to no less
	 * than 2, and every loop stops at it.
	 */
	public int maxpoint = 7;

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	
	public DrawableObjects(DrawAll drawAll)
	{
		this.drawAll = drawAll;//refers to our main class

		// tempscreesx becomes the shorter screen side and tempscreeny the longer, so sprite sizes
		// scale the same way in either orientation.
		if (ScreenW < ScreenH)
		{
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		}
		else
		{
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}

		getRequiredImages();//get required images

		
		// The accelrate given here lasts only until draw copies bg1Speed and bg2Speed into
		// bground2 and bground3; bground1 keeps 0.
		bground1 = new Bground(this, bg1Sprite, 0, 0);
		bground2 = new Bground(this, bg2Sprite, speed, bg1Speed);
		bground3 = new Bground(this, bg3Sprite, speed, bg2Speed);

		player = new Player(this, playerSprite);
		
		gift = new Gifts(this, giftSprite);
		power = new Power(this, powerSprite);
		enemy = new Enemy(this, enemySprite);
		
		points_1 = new Points[maxpoint];
		points_2 = new Points[maxpoint];
		points_3 = new Points[maxpoint];
		
		for (int i = 0; i < maxpoint; i++)
		{
			points_1[i] = new Points(this);
			points_2[i] = new Points(this);
			points_3[i] = new Points(this);
		}

		Fetch_highScore();
		startTimer();
	}

	public void resetAllValues()
	{
		speed = 0;//speed
		score = 0;//score
		bg2Speed = normalSpeed + 4;
		bg1Speed = normalSpeed;
		AnimationTimer.playertemp = 0;
		bground1.resetAllVaues();
		bground2.resetAllVaues();
		bground3.resetAllVaues();
		
		
		enemy.resetAllValue();

		// Each row gets its X and Y lists from its first Points object, and element i of each list
		// goes to coin i.
		int[] tempX_1 = new int[maxpoint];
		int[] tempY_1 = new int[maxpoint];
		tempX_1 = points_1[0].ExactRandom_forX(tempX_1);
		tempY_1 = points_1[0].ExactRandom_forY(tempY_1);

		for (int i = 0; i < maxpoint; i++)
			points_1[i].resetAllValues(tempX_1[i], tempY_1[i]);

		int[] tempX_2 = new int[maxpoint];
		int[] tempY_2 = new int[maxpoint];
		tempX_2 = points_2[0].ExactRandom_forX(tempX_2);
		tempY_2 = points_2[0].ExactRandom_forY(tempY_2);

		for (int i = 0; i < maxpoint; i++)
			points_2[i].resetAllValues(tempX_2[i], tempY_2[i]);

		int[] tempX_3 = new int[maxpoint];
		int[] tempY_3 = new int[maxpoint];
		tempX_3 = points_3[0].ExactRandom_forX(tempX_3);
		tempY_3 = points_3[0].ExactRandom_forY(tempY_3);

		for (int i = 0; i < maxpoint; i++)
			points_3[i].resetAllValues(tempX_3[i], tempY_3[i]);

		player.resetAllValues();
		power.resetAllValue();
	}

	void getRequiredImages()
	{	
		try
		{
			
			System.out.println("FONT WIDTH : "+font.stringWidth("SCORE :12345"));
			// Both HUD buttons are sized from the font: wide enough for a label with five digits
			// and three 'A' widths tall.
			button1 = Common.Resizer(Image.createImage("/images/game/button.png"), font.stringWidth("SCORE :12345"), font.stringWidth("A")*3);
			button2 = Common.Resizer(Image.createImage("/images/game/button.png"), font.stringWidth("HighScore :12345"),font.stringWidth("A")*3);

			bg1Sprite = loadBgroundSprite(Image.createImage("/images/game/bg1.png"));
			bg2Sprite = loadBgroundSprite(Image.createImage("/images/game/bg2.png"));
			bg3Sprite = loadBgroundSprite(Image.createImage("/images/game/bg3.png"));
			coinSprite = loadPointsSprite();
			playerSprite = loadPlayerSprite();
			giftSprite = loadGiftSprite();
			powerSprite = loadPowerSprite();
			enemySprite = loadEnemySprite();

			
		}
		catch (Exception e)
		{
			// Any failure is only printed, so whichever images had not been loaded yet stay null.
			System.out.println("ERROR DRAWABLE OBJECTS");
		}
	}

	
	/**
	 * Adds to the score and checks for a new high score
	 * @param add
	 */
	
	public void Score_Keeper(int add)
	{
		score += add;
		// The record is written through Rms on each point that beats it, not only at game over.
		if (score > HIGH_SCORE)
		{
			HIGH_SCORE = score;
			Rms.Set("highScore", HIGH_SCORE + "");
		}

		// With single-point adds, a score of 99 plus 1 reaches 100 and switches DrawAll.STATE to
		// LEVEL_UP_STATE; this happens again at each multiple of 100.
		if (score % 100 == 0 && score > 0)
			DrawAll.STATE = DrawAll.LEVEL_UP_STATE;
	}

	public void Fetch_highScore()
	{
		String temp = Rms.Get("highScore");
		// A missing record starts at 0; a stored value that is not a number makes Integer.parseInt
		// throw NumberFormatException.
		if (temp != null)

			HIGH_SCORE = Integer.parseInt(temp.trim());

		else
		{
			HIGH_SCORE = 0;
		}

	}

	
	
	/**
	 * Frames are square: the side is 0.21875 of the shorter screen side, rounded down to a
	 * multiple of the 5 rows, and the sheet is scaled to 3 by 5 frames. With a side of 240 that
	 * gives 52, trimmed to 50, a 150 by 250 sheet and 50 by 50 frames.
	 */
	Sprite loadPlayerSprite()
	{
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 3;
		int MaxRow_man1_ = 5;
		try
		{
			
			Tempy_ = (int) ((tempscreesx * 0.21875));
			if (Tempy_ % MaxRow_man1_ != 0)
			{
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}
			Tempx_ = Tempy_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image
					.createImage("/images/game/player.png"), Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}
		catch (Exception e)
		{
			return null;
		}

	}

	/**
	 * Width and height use separate factors. Each is rounded down to a multiple of the column or
	 * row count, then multiplied by it to get the sheet size, which Sprite splits back into 3 by 2
	 * frames. On failure the loader prints the trace and returns null.
	 */
	Sprite loadPowerSprite()
	{
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 3;
		int MaxRow_man1_ = 2;
		try
		{
			
			Tempx_ = (int) (((tempscreesx * 0.20833333333333337)));
			Tempy_ = (int) ((tempscreesx * 0.31250000000000000));
			if (Tempx_ % MaxCol_man1_ != 0)
			{
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}
			if (Tempy_ % MaxRow_man1_ != 0)
			{
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image
					.createImage("/images/game/power.png"), Tempx_, Tempy_);
			System.out.println(Tempimage);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Uses the same sizing as loadPowerSprite for one row of 3 frames; with a single row the
	 * height rounding never changes anything.
	 */
	Sprite loadGiftSprite()
	{
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 3;
		int MaxRow_man1_ = 1;
		try
		{
			
			Tempx_ = (int) (((tempscreesx * 0.15)));
			Tempy_ = (int) ((tempscreesx * 0.1125));
			if (Tempx_ % MaxCol_man1_ != 0)
			{
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}
			if (Tempy_ % MaxRow_man1_ != 0)
			{
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image
					.createImage("/images/game/gifts.png"), Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

	}
	
	/**
	 * One row of 4 frames, matching the four-entry frame sequence that Enemy sets.
	 */
	Sprite loadEnemySprite()
	{
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 4;
		int MaxRow_man1_ = 1;
		try
		{
			
			Tempx_ = (int) (((tempscreesx * 0.16666666666666663)));
			Tempy_ = (int) ((tempscreesx * 0.12500000000000000));
			if (Tempx_ % MaxCol_man1_ != 0)
			{
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}
			if (Tempy_ % MaxRow_man1_ != 0)
			{
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image
					.createImage("/images/game/enemy.png"), Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Both factors are equal, but only the width is trimmed to a multiple of 8, so a coin frame
	 * can be narrower than it is tall.
	 */
	Sprite loadPointsSprite()
	{
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 8;
		int MaxRow_man1_ = 1;
		try
		{
			Tempx_ = (int) (((tempscreesx * 0.06666666666666667)));
			Tempy_ = (int) ((tempscreesx * 0.06666666666666667));
			if (Tempx_ % MaxCol_man1_ != 0)
			{
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}
			if (Tempy_ % MaxRow_man1_ != 0)
			{
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image
					.createImage("/images/game/points.png"), Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Each background is stretched to the full screen and used as one screen-sized frame; Bground
	 * stacks its two copies by this height.
	 */
	public Sprite loadBgroundSprite(Image img)
	{
		try
		{
			Image Tempimage = Common.Resizer(img,ScreenW,ScreenH);
			return new Sprite(Tempimage, ScreenW, ScreenH);
		}
		catch (Exception e)
		{
			System.out.println(e);
			return null;
		}

	}

	
	/**
	 * Paints back to front: far and middle backgrounds, coins, gift, enemy, power and player, then
	 * the front background and finally the HUD. Pickups are handled here as well, so coin and gift
	 * collisions are checked only as often as the screen is drawn.
	 */
	public void draw(Graphics g)
	{
		
		g.setFont(font);
		
		bground2.accelrate = bg1Speed;
		bground3.accelrate = bg2Speed;
		
		bground1.drawbground(g);
		bground2.drawbground(g);
		
		for (int i = 0; i < maxpoint; i++)
		{
			points_1[i].draw(g);
			// The check is pixel-level, and the collision flag makes each coin score once rather
			// than on every frame it overlaps the player.
			if (points_1[i].spritePoints
					.collidesWith(player.playerSprit, true))
			{
				if (!points_1[i].collision)
				{
					points_1[i].collision = true;
					Score_Keeper(1);
					// A pickup speeds both layers up. While bg2Speed is at most 4 they gain 6 and
					// 4, so -2 and -2 become 4 and 2; otherwise they are set to normalSpeed + 6
					// and + 4, which is 12 and 10 by default.
					if(bg2Speed + 6 <= normalSpeed + 4)
					{
							bg2Speed += 6;
							bg1Speed += 4;
					}
					else
					{
							bg2Speed = normalSpeed + 6;
							bg1Speed = normalSpeed + 4;
					}
					drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
				}
			}
			points_2[i].draw(g);
			if (points_2[i].spritePoints
					.collidesWith(player.playerSprit, true))
			{
				if (!points_2[i].collision)
				{
					points_2[i].collision = true;
					Score_Keeper(1);
					if(bg2Speed + 6 <= normalSpeed + 4)
					{
							bg2Speed += 6;
							bg1Speed += 4;
					}
					else
					{
							bg2Speed = normalSpeed + 6;
							bg1Speed = normalSpeed + 4;
					}
					drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
				}
			}
			points_3[i].draw(g);
			if (points_3[i].spritePoints
					.collidesWith(player.playerSprit, true))
			{
				if (!points_3[i].collision)
				{
					points_3[i].collision = true;
					Score_Keeper(1);
					if(bg2Speed + 6 <= normalSpeed + 4)
					{
							bg2Speed += 6;
							bg1Speed += 4;
					}
					else
					{
							bg2Speed = normalSpeed + 6;
							bg1Speed = normalSpeed + 4;
					}
					drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
				}
			}			
		}

		gift.draw(g);
		// There is no flag here, so power.reset runs on every frame the gift and player overlap.
		if (gift.sprite.collidesWith(player.playerSprit, true))
			power.reset();

		enemy.draw(g);
		power.draw(g);
		player.draw(g);
		// The front layer is painted after the player, so it covers everything drawn before it.
		bground3.drawbground(g);
		
		//draw the topmost things such as texts
		g.drawImage(button1,0,Midlet.AdHeight + 5 , Graphics.TOP | Graphics.LEFT);
		g.setColor(255,255,255); 
		// Each label sits 2 pixels below the top of its button image and one character width in
		// from the button's left edge; the high-score button is right-aligned to ScreenW.
		g.drawString("SCORE:"+score,font.charWidth('S'),Midlet.AdHeight + 7 , Graphics.TOP | Graphics.LEFT);
		
		g.drawImage(button2,ScreenW-button2.getWidth(),Midlet.AdHeight + 5 , Graphics.TOP | Graphics.LEFT);
		g.drawString("HighScore:"+HIGH_SCORE,ScreenW+font.charWidth('H')-button2.getWidth(),Midlet.AdHeight + 7 , Graphics.TOP | Graphics.LEFT);
	
	}

	public void moveLeft()
	{
		player.goLeft();
		// With a negative bg2Speed the fall variant is called as well as the normal sideways step.
		if(bg2Speed<0)
			player.falLeft();	
	}

	public void moveRight()
	{
		player.goRight();
		if(bg2Speed<0)
			player.fallRight();
	}

	public void moveStatic()
	{
		player.goStatic();
	}

	void animate()
	{

		for (int i = 0; i < maxpoint; i++)
		{
			points_1[i].animate();
			points_2[i].animate();
			points_3[i].animate();
		}

		power.animate();
		enemy.animated();

	}

	/**
	 * Move All sprite
	 */
	
	void move()
	{
		bground1.move();
		bground2.move();
		bground3.move();
		gift.move();
		enemy.move();

		for (int i = 0; i < maxpoint; i++)
		{
			points_1[i].move();
			points_2[i].move();
			points_3[i].move();
		}

		player.move();
		// Game over needs both conditions: the top of the player sprite at or below ScreenH minus
		// the ad height, and bg2Speed negative. Reaching the bottom at a positive speed does
		// nothing here.
		if (((playerSprite.getY()) >= (ScreenH - (Midlet.AdHeight))))
		if(bg2Speed<0)
		{
			
			GAME_OVER();
		}
	}

	void player_move()
	{
		player.initialMove();
	}

	
	/**
	 * Ends the game
	 */
	public void GAME_OVER()
	{
		// Repeat calls after the state has left RESUME_STATE replay no sounds and write nothing.
		if(DrawAll.STATE == DrawAll.RESUME_STATE)
		{
		// The state is switched first, so the timer's next tick takes the game-over branch and
		// move no longer runs.
		DrawAll.STATE = DrawAll.GAME_OVER_STATE;
		drawAll.AppMidlet.sound.stop(Sound.SOUND_CAR);
		drawAll.AppMidlet.sound.play(Sound.SOUND_GAME_OVER);
		drawAll.AppMidlet.sound.vibrate(1000);
		if (score > HIGH_SCORE)
		{
			HIGH_SCORE = score;
			Rms.Set("HIGH_SCORE", (HIGH_SCORE + ""));
		}
		drawAll.AppMidlet.sound.play(Sound.SOUND_BANG);
		drawAll.AppMidlet.sound.vibrate(200);
		}
	}

	/**
	 * Raises the difficulty for the next level
	 */
	
	void levelUp()
	{
		// Each level adds 2 to speed, lowers Gifts.giftEnd and raises Enemy.tempEnd, which widens
		// the enemy respawn window. One coin per row is dropped until only 2 remain.
		speed += 2;
		Gifts.giftEnd--;
		Enemy.tempEnd++;
		
		if(maxpoint >= 3)
			maxpoint--;
	}

	/**
	 * 
	 * Animation Timer
	 */

	void startTimer()
	{
		// The null check keeps one timer per instance; the task first runs after 100 ms and then
		// every time milliseconds.
		if (Animate == null)
		{
			Animate = new Timer();
			Animate.schedule(new AnimationTimer(this), 100, time);
		}
	}

}
