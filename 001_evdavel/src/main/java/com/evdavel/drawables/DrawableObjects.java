/*
 * Owns one round's drawable state: background, question, bubble and selection sprites, HUD button
 * images, score and countdown. The constructor loads and scales images, builds Background and
 * Question and reads the stored high score; resetAllValues then starts a round and the
 * AnimationTimer, which calls move, animate and popUp on its ticks. Score_Keeper records a scored
 * answer, saves a new high score and picks the question level. Score, high score, speed and the
 * bubble and check sprites are static and so shared across instances.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.Rms;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects  {


	
	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int tempscreesx;
	int tempscreeny;

	int animateArray[] = {0,1,2,3};

	/**
	 * Tick period in milliseconds; AnimationTimer divides its delays by it and startTimer uses it
	 * as the schedule period.
	 */
	int time = 10; 

	public static int score=0;
	public static int HIGH_SCORE=0;
	public final static int maxBubbles=4;

	
	public final static int maxBakgrnd=1;

	DrawAll drawAll;
	Timer Animate;
	int i;
	public Image bg_images;
	public Background bg_image1;

	public Question ques;
	public static int speed=0;

	public static String RMS_HIGH_SCORE ;
	
	public static boolean life[]={true,true,true,true,true};
	
	public static int[] lifeAnimation = {0,1,2,3,4,5,6,7};
	
	public Image bubble;
	public static Sprite bubbleSprite;
	
	public Image check;
	public static Sprite checkSprite;
	
	public Image button1;
	public Image button2;
	public int countTimer=100;
	public Image button3;
	
	Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
	
	public DrawableObjects(DrawAll drawAll)
	{

		this.drawAll = drawAll;
		if (ScreenW < ScreenH) {
			// Portrait
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			// Landscape
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}

		getRequiredImages();

		// The static speed is still 0 here; resetAllValues hands the background its speed.
		this.bg_image1 = new Background(this, loadRoadSprite(bg_images) , speed);
	
		ques=new Question(this);
		Fetch_highScore();
	}
	

	public void resetAllValues()
	{
		
		
		// Screens up to 320 pixels high scroll one pixel per tick, taller ones two.
		if (ScreenH <= 320){
			speed = 1;
		}else{
			speed = 2;
		}
		bg_image1.speed = speed;
		bg_image1.resetAllVaues();

		ques.resetAllValues();
		
		score=0;
		countTimer=100;
		startTimer();

	}


	public void Score_Keeper(int add)
	{
		score += add;
		
		if(score >HIGH_SCORE )
		{
			 HIGH_SCORE=score;
			 // Stored as a decimal string under the key "highScore", which Fetch_highScore reads
			 // back.
			 Rms.Set("highScore", ""+HIGH_SCORE);
		}
			
		
		// The popup state makes AnimationTimer show the next question after popUpDelay ticks.
		DrawAll.STATE = DrawAll.popUpState;
		// Levels follow ten-point bands: 0 to 9 level_1, 10 to 19 level_2, 20 to 29 level_3, 30
		// and up level_4; a score of 9 plus 1 gives 10 and level_2. A negative score leaves the
		// level unchanged.
		if(score >= 0 && score < 10 )
		{
			this.ques.level=Question.level_1;
			
		}
		else if(score >= 10 && score < 20 )
		{
			this.ques.level=Question.level_2;
			
		}
		else if(score >= 20 && score < 30 )
		{
			this.ques.level=Question.level_3;
			
		}
		else if(score >= 30)
		{
			this.ques.level=Question.level_4;
			
		}
	}
	public void Fetch_highScore(){
		String temp =Rms.Get("highScore");
		// No stored record means no high score yet, so it starts at 0.
		if (temp!= null) {
			HIGH_SCORE =Integer.parseInt(temp.trim());

		} else {
			HIGH_SCORE=0;
		}
	}

	//Loading required Images 
	void getRequiredImages() {

		try {

			bg_images = Common.Resizer(Image.createImage("/images/game/bg1.png"),
					ScreenW, ScreenH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		
		try {
			// Bubble and selection images are scaled to about one sixth of the shorter screen
			// side, e.g. 39 pixels when that side is 240.
			bubble = Common.Resizer(Image.createImage("/images/game/bubbles.png"),
					(int) (tempscreesx * (0.16665)), (int) (tempscreesx * (0.16665)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		bubbleSprite=loadItemsSprite(bubble);
		
		try {
			check = Common.Resizer(Image.createImage("/images/game/bubble_selection.png"),
					(int) (tempscreesx * (0.16665)), (int) (tempscreesx * (0.16665)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		checkSprite=loadCheckSprite(check);
		try {
			// Button widths come from the label text plus padding spaces in the small font,
			// heights from twice the width of "A ".
			button1 = Common.Resizer(Image.createImage("/images/game/button.png"),font.stringWidth("SCORE:    ") , font.stringWidth("A ")*2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			button2 = Common.Resizer(Image.createImage("/images/game/button.png"),font.stringWidth("HIGHSCORE:    ") , font.stringWidth("A ")*2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			button3 = Common.Resizer(Image.createImage("/images/game/button.png"),font.stringWidth("TIMER:       ") , font.stringWidth("A ")*2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		}


	/*
	 * loading sprite for background image
	 */
	Sprite loadRoadSprite(Image img) {

		try {
			return new Sprite(img);
		} catch (Exception exception) {
			return null;
		}
	}

	/*
	 * loading sprite sheet for the bubbles
	 */
	Sprite loadItemsSprite(Image img) {
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 4;
		int MaxRow_man1_ = 2;
		try {
			// Frame size is one sixth of the shorter side, cut to a multiple of 4 in width and 2
			// in height, and the sheet is scaled to 4 columns by 2 rows of it. Example: side 240
			// gives 39, cut to 36 by 38, so the sheet becomes 144 by 76 with 36 by 38 frames.
			Tempx_ = (int) (tempscreesx * (0.16665));
			Tempy_ = (int) (tempscreesx * (0.16665));
			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - (Tempx1_);
			}
			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - (Tempy1_);
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			Image Tempimage = Common.Resizer(Image.createImage("/images/game/bubbles.png"),
					Tempx_, Tempy_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	Sprite loadCheckSprite(Image img) {
		int Tempx_ = 0;
		int Tempy_ = 0;
		int MaxCol_man1_ = 4;
		int MaxRow_man1_ = 2;
		try {
			Tempx_ = (int) (tempscreesx * (0.16665));
			Tempy_ = (int) (tempscreesx * (0.16665));
			if (Tempx_ % MaxCol_man1_ != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - (Tempx1_);
			}
			if (Tempy_ % MaxRow_man1_ != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - (Tempy1_);
			}
			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;
			// Unlike the bubble sheet, this image is scaled to a single frame size, so the sprite
			// holds one frame.
			Image Tempimage = Common.Resizer(Image.createImage("/images/game/bubble_selection.png"),
					Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
			return new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
					Tempy_ / MaxRow_man1_);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}
	public void draw(Graphics g)
	{

		bg_image1.drawBackground(g);
		ques.drawQuestion(g);

		
		g.setColor(255,255,255);
		g.setFont(font);
		
		
		
		// Score box at top left and high score box at top right, both just below the AdHeight
		// strip; the timer box is centred 20 pixels above the bottom strip.
		g.drawImage(button1, 2, Midlet.AdHeight+1, Graphics.TOP|Graphics.LEFT);
		g.drawString("SCORE: "+score, 3, Midlet.AdHeight+1, Graphics.TOP|Graphics.LEFT);
		
		
		g.drawImage(button2, (ScreenW-button2.getWidth()), Midlet.AdHeight+1, Graphics.TOP|Graphics.LEFT);
		g.drawString("HIGHSCORE: "+HIGH_SCORE, (ScreenW-button2.getWidth())+1, Midlet.AdHeight+3, Graphics.TOP|Graphics.LEFT);
		g.drawImage(button3, (ScreenW/2), (ScreenH-Midlet.AdHeight-20), Graphics.TOP|Graphics.HCENTER);
		g.drawString("TIMER:"+countTimer, (ScreenW/2)+1, (ScreenH-Midlet.AdHeight-18), Graphics.TOP|Graphics.HCENTER);
		

		
		
	}


	private void drawLife(Graphics g) {
	}


	void animate()
	{

	}


	void move()
	{
		
		bg_image1.move();
		ques.move();
	}
	

	void startTimer()
	{
		// The null check keeps a later resetAllValues from scheduling a second AnimationTimer; the
		// first tick fires after 100 ms.
		if(Animate == null)
		{
			Animate = new Timer();
			Animate.schedule(new AnimationTimer(this), 100, time);				
		}
	}
	
	
	public void popUp()
	{
		// AnimationTimer calls this once the popup delay ends, just before resuming the game.
		ques.resetAllValues();




	}



	
}
