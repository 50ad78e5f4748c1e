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

/**
 * Holds every on-screen game object and runs the coin, gift and game-over checks. Score and speeds
 * are static, so they are shared by all instances.
 */
public class DrawableObjects {
	DrawAll drawAll;

	public Bground bground1, bground2, bground3;
	public Player player;
	public Power power;
	public Gifts gift;
	public Enemy enemy;

	Points points_1[], points_2[], points_3[];

	public Sprite bg1Sprite, bg2Sprite, bg3Sprite, coinSprite, playerSprite,
			giftSprite, powerSprite, enemySprite;
	public Image button1, button2;

	Timer Animate;

	static int score, HIGH_SCORE;
	public static int speed, bg2Speed, bg1Speed;
	public int maxspeed = 18, normalSpeed = 6, minimumSpeed = -2;

	public int maxpoint = 7;
	public static final int maxbground = 3;

	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int tempscreesx, tempscreeny;

	int time = 80;

	// the constructor loads the images, creates all the game objects
	// and starts the animation timer
	public DrawableObjects(DrawAll drawAll) {
		// The DrawAll reference is kept for reaching the midlet's sound and vibration calls.
		this.drawAll = drawAll;
		// adjusting screen values - to support portrait mood
		if (ScreenW < ScreenH) {
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}

		getRequiredImages();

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

		for (int i = 0; i < maxpoint; i++) {
			points_1[i] = new Points(this);
			points_2[i] = new Points(this);
			points_3[i] = new Points(this);
		}
		Fetch_highScore();
		// calling the animation timer - in short how sprites look is implemented
		// here
		startTimer();
	}

	// this will serve as reset values function
	// all the NEW GAME value initialization will be done here
	public void resetAllValues() {
		speed = 0;// normal speed

		score = 0;
		// update speed of bgrounds
		bg2Speed = normalSpeed + 4;
		bg1Speed = normalSpeed;

		// Speeds and score have to be set before the backgrounds and coins are reset.
		AnimationTimer.playertemp = 0; // to set the player mode as plain

		bground1.resetAllVaues();
		bground2.resetAllVaues();
		bground3.resetAllVaues();

		enemy.resetAllValue();

		// These arrays are sized by the current maxpoint, so after level ups only the coins still
		// in use are repositioned.
		int tempX_1[] = new int[maxpoint];
		int tempY_1[] = new int[maxpoint];
		// One call produces the positions for a whole row of coins, and they are then handed out
		// by index.
		tempX_1 = points_1[0].ExactRandom_forX(tempX_1);
		tempY_1 = points_1[0].ExactRandom_forY(tempY_1);
		for (int i = 0; i < maxpoint; i++) {
			points_1[i].resetAllValues(tempX_1[i], tempY_1[i]);
		}

		int tempX_2[] = new int[maxpoint];
		int tempY_2[] = new int[maxpoint];
		tempX_2 = points_2[0].ExactRandom_forX(tempX_2);
		tempY_2 = points_2[0].ExactRandom_forY(tempY_2);
		for (int i = 0; i < maxpoint; i++) {
			points_2[i].resetAllValues(tempX_2[i], tempY_2[i]);
		}

		int tempX_3[] = new int[maxpoint];
		int tempY_3[] = new int[maxpoint];
		tempX_3 = points_3[0].ExactRandom_forX(tempX_3);
		tempY_3 = points_3[0].ExactRandom_forY(tempY_3);
		for (int i = 0; i < maxpoint; i++) {
			points_3[i].resetAllValues(tempX_3[i], tempY_3[i]);
		}

		player.resetAllValues();
		power.resetAllValue();
	}

	// this is the image loading function - it loads the buttons, the
	// backgrounds and all the sprite sheets
	void getRequiredImages() {
		// Any exception stops loading at that point, and the remaining images stay null.
		try {
			System.out.println("FONT WIDTH : " + font.stringWidth("SCORE :12345"));
			// The buttons are sized to fit a five-digit score label and are three letter widths
			// tall.
			button1 = Common.Resizer(Image.createImage("/images/game/button.png"),
									 font.stringWidth("SCORE :12345"),
									 font.stringWidth("A") * 3);
			button2 = Common.Resizer(Image.createImage("/images/game/button.png"),
									 font.stringWidth("HighScore :12345"),
									 font.stringWidth("A") * 3);

			bg1Sprite = loadBgroundSprite(Image.createImage("/images/game/bg1.png"));
			bg2Sprite = loadBgroundSprite(Image.createImage("/images/game/bg2.png"));
			bg3Sprite = loadBgroundSprite(Image.createImage("/images/game/bg3.png"));
			coinSprite = loadPointsSprite();

			playerSprite = loadPlayerSprite();

			giftSprite = loadGiftSprite();

			powerSprite = loadPowerSprite();

			enemySprite = loadEnemySprite();
		}

		catch (Exception e) {
			System.out.println("ERROR DRAWABLE OBJECTS");
		}

	}

	// the score increases and this is the function that does it neccessary checks
	// related to encrementing of score
	public void Score_Keeper(int add) {
		score += add;

		if (score > HIGH_SCORE) {
			HIGH_SCORE = score;
			Rms.Set("highScore", HIGH_SCORE + "");
		}
		// This triggers only when the score lands exactly on a multiple of 100. It works because
		// coins add 1 at a time.
		if (score % 100 == 0 && score > 0) {// every 100 points switch to the level up state
			DrawAll.STATE = DrawAll.LEVEL_UP_STATE;
		}
	}

	// fetches the High score from the Record Management system
	public void Fetch_highScore() {
		String temp = Rms.Get("highScore");

		if (temp != null)
			HIGH_SCORE = Integer.parseInt(temp.trim());

		else
			HIGH_SCORE = 0;
	}

	// these are all SPRITES AND PLAYERS
	// while loading this ahve to specify max rows and max columns on the sprite
	// sheet

	// load playerSprite
	Sprite loadPlayerSprite() {
		// working variables
		int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 3, MaxRow_man1_ = 5;// change
		// according
		// to
		// the
		// sheet

		Image Tempimage;

		try {

			// The frame height is rounded down to a multiple of the row count. For example, a
			// shorter side of 240 gives 52, which becomes 50. The sheet is then 150x250, which
			// splits into square 50x50 frames.
			Tempy_ = (int) (tempscreesx * (0.21875));// frame height from the shorter screen side
			if (Tempy_ % MaxRow_man1_ != 0) { // this will adjust the height
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempy_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Tempimage = Common.Resizer(	Image.createImage("/images/game/player.png"),
										Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}

		catch (Exception e) {
			// A failed load returns null, which is then handed to the game object that uses this
			// sprite.
			return null;
		}

	}

	// power Sprite
	Sprite loadPowerSprite() {
		// working variables
		int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 3, MaxRow_man1_ = 2;// change
		// according
		// to the
		// Image

		Image Tempimage;
		try {

			Tempx_ = (int) (tempscreesx * (0.20833333333333337));
			Tempy_ = (int) (tempscreesx * 0.3125);

			// Each frame dimension is trimmed to a multiple of its cell count before scaling up,
			// so the Sprite frame size divides the resized sheet exactly.
			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}

			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Tempimage = Common.Resizer(	Image.createImage("/images/game/power.png"), Tempx_,
										Tempy_);
			System.out.println(Tempimage);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}

		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	// get gift Sprite
	Sprite loadGiftSprite() {

		// working variables
		int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 3, MaxRow_man1_ = 1;

		Image Tempimage;
		try {

			Tempx_ = (int) (tempscreesx * 0.15);
			Tempy_ = (int) (tempscreesx * 0.1125);

			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}

			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Tempimage = Common.Resizer(	Image.createImage("/images/game/gifts.png"), Tempx_,
										Tempy_);

			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}

		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	// enemy Sprite
	Sprite loadEnemySprite() {
		// working variables
		int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 4, MaxRow_man1_ = 1;// change
		// according
		// to the
		// Image

		Image Tempimage;
		try {

			Tempx_ = (int) (tempscreesx * (0.16666666666666663));
			Tempy_ = (int) (tempscreesx * 0.125);

			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}

			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Tempimage = Common.Resizer(	Image.createImage("/images/game/enemy.png"), Tempx_,
										Tempy_);

			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}

		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	// get Points
	Sprite loadPointsSprite() {

		// working variables
		int Tempx_ = 0, Tempy_ = 0, MaxCol_man1_ = 8, MaxRow_man1_ = 1;// change

		Image Tempimage;
		try {

			// A shorter side of 240 gives 16, which is already a multiple of 8. The sheet becomes
			// 128x16, holding eight 16x16 coin frames.
			Tempx_ = (int) (tempscreesx * (0.06666666666666667));
			Tempy_ = (int) (tempscreesx * (0.06666666666666667));

			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}

			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Tempimage = Common.Resizer(	Image.createImage("/images/game/points.png"), Tempx_,
										Tempy_);

			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
		}

		catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	// get bGrounds
	// image passed has the background to be loaded
	public Sprite loadBgroundSprite(Image img) {
		Image Tempimage;
		try {

			// The background is stretched to the full screen and used as a single frame.
			Tempimage = Common.Resizer(img, ScreenW, ScreenH);

			return new Sprite(Tempimage, ScreenW, ScreenH);
		}

		catch (Exception e) {
			System.out.println(e);
			return null;
		}
	}

	// DRAW.............

	// draws the backgrounds, the points with their collision checks, the gift,
	// the enemy, the power, the player and the score buttons
	public void draw(Graphics g) {
		g.setFont(font);

		// The speeds are copied in on every frame, so changes made by coin pickups take effect on
		// the next draw.
		bground2.accelrate = bg1Speed;
		bground3.accelrate = bg2Speed;

		// draw the background always

		bground1.drawbground(g);// back
		bground2.drawbground(g);// middle

		// draw the points - coins
		// draw the points - upto maxpoint

		for (int i = 0; i < maxpoint; i++) { // + collision detection

			points_1[i].draw(g);
			// The collision flag makes each coin score only once, even though it overlaps the
			// player for several frames.
			if (points_1[i].spritePoints.collidesWith(player.playerSprit, true)
				&& !points_1[i].collision) {
				points_1[i].collision = true;

				Score_Keeper(1);
				// The test only passes while bg2Speed is at most 4, for example when falling.
				// Otherwise both speeds are clamped: bg2Speed to 12 and bg1Speed to 10. Right
				// after a reset, bg2Speed is 10, so a coin takes it to 12.
				if (bg2Speed + 6 <= normalSpeed + 4) {
					bg2Speed += 6;
					bg1Speed += 4;
				} else {
					bg2Speed = normalSpeed + 6;
					bg1Speed = normalSpeed + 4;

				}
				drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
			}

			points_2[i].draw(g);
			if (points_2[i].spritePoints.collidesWith(player.playerSprit, true)
				&& !points_2[i].collision) {
				points_2[i].collision = true;
				Score_Keeper(1);
				if (bg2Speed + 6 <= normalSpeed + 4) {
					bg2Speed += 6;
					bg1Speed += 4;
				} else {
					bg2Speed = normalSpeed + 6;
					bg1Speed = normalSpeed + 4;

				}
				drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
			}

			points_3[i].draw(g);
			if (points_3[i].spritePoints.collidesWith(player.playerSprit, true)
				&& !points_3[i].collision) {
				points_3[i].collision = true;
				Score_Keeper(1);
				if (bg2Speed + 6 <= normalSpeed + 4) {
					bg2Speed += 6;
					bg1Speed += 4;
				} else {
					bg2Speed = normalSpeed + 6;
					bg1Speed = normalSpeed + 4;

				}
				drawAll.AppMidlet.sound.play(Sound.SOUND_POINTS);
			}

		}// for final

		// gift
		gift.draw(g);
		// There is no flag here, so power.reset() runs on every frame while the gift overlaps the
		// player.
		if (gift.sprite.collidesWith(player.playerSprit, true))
			power.reset();

		// enemy
		enemy.draw(g);

		// powerWhite
		power.draw(g);

		// draw the player to hit maximum with obsticles and gifts and coins etc
		player.draw(g);

		bground3.drawbground(g);// this is the front bground

		g.drawImage(button1, 0, Midlet.AdHeight + 5, Graphics.TOP | Graphics.LEFT);
		
		g.setColor(0, 0, 0);
		g.drawString("SCORE:" + score, font.charWidth('S'), Midlet.AdHeight + 7,
					 Graphics.TOP | Graphics.LEFT);
		
		g.drawImage(button2, ScreenW - button2.getWidth(), Midlet.AdHeight + 5,
					Graphics.TOP | Graphics.LEFT);
		
		// The text starts one character width inside the right-hand button.
		g.drawString("HighScore:" + HIGH_SCORE, ScreenW + font.charWidth('H') - button2.getWidth(),
					 Midlet.AdHeight + 7, Graphics.TOP | Graphics.LEFT);
		//****** DRAW SCORE & HIGHSCORE END

	}

	// code to adjust the screen scrolling depending on the status of the player

	public void moveLeft() {
		player.goLeft();
		// While the scroll speed is negative, sideways input also makes the player fall to that
		// side.
		if (bg2Speed < 0)
			player.falLeft();
	}

	public void moveRight() {
		player.goRight();
		if (bg2Speed < 0)
			player.fallRight();
	}

	public void moveStatic() {
		player.goStatic();
	}

	// animate the points and all that is included in animation of sprites
	void animate() {
		for (int i = 0; i < maxpoint; i++) {
			points_1[i].animate();
			points_2[i].animate();
			points_3[i].animate();
		}
		power.animate();
		enemy.animated();
	}

	// movement of the objects that are just doing the basic movement
	// but not defining where to move
	void move() {

		bground1.move();
		bground2.move();
		bground3.move();

		gift.move();
		enemy.move();

		for (int i = 0; i < maxpoint; i++) {
			points_1[i].move();
			points_2[i].move();
			points_3[i].move();
		}

		player.move();

		// The game ends once the player sprite reaches the bottom edge above the ad band while the
		// scroll speed is negative.
		if (playerSprite.getY() >= (ScreenH - Midlet.AdHeight) && bg2Speed < 0)
			GAME_OVER();
	}

	// this is a special function to move the player
	// used only at the start, when the player is falling and the speed is zero

	void player_move() {
		player.initialMove();
	}

	// ends the game: plays the game over sounds and vibrates
	public void GAME_OVER() {
		// The state check makes this run only once, even though move() keeps calling it on every
		// tick while the condition holds.
		if (DrawAll.STATE == DrawAll.RESUME_STATE) {
			DrawAll.STATE = DrawAll.GAME_OVER_STATE;

			drawAll.AppMidlet.sound.stop(Sound.SOUND_CAR);
			drawAll.AppMidlet.sound.play(Sound.SOUND_GAME_OVER);
			drawAll.AppMidlet.sound.vibrate(1000);

			if (score > HIGH_SCORE) {
				HIGH_SCORE = score;
				Rms.Set("HIGH_SCORE", HIGH_SCORE + "");
			}

			drawAll.AppMidlet.sound.play(Sound.SOUND_BANG);
			drawAll.AppMidlet.sound.vibrate(200);
		}
	}

	// raises the speed and difficulty for the next level
	void levelUp() {

		speed += 2;
		Gifts.giftEnd--;
		Enemy.tempEnd++;

		// decrease each point's field so less no of points deployed

		if (maxpoint >= 3)
			maxpoint--;

	}

	// the thread timed to areate things moving
	void startTimer() {
		// The null check makes sure only one timer is ever started. The java.util.Timer runs
		// AnimationTimer on its own background thread, first after 100 ms and then every 80 ms.
		if (Animate == null) {

			Animate = new Timer();
			Animate.schedule(new AnimationTimer(this), 100, time);
		}
	}
}
