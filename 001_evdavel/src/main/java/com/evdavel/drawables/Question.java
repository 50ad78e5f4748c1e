/*
 * Runs one round of a bubble arithmetic quiz. resetAllValues picks two operands and a sign for the
 * static level, works out the answer, and gives it plus three wrong numbers to four Bubble objects
 * laid side by side at distinct random heights. drawQuestion then paints the panel with the sum as
 * text, a check mark on the bubble chosen through DrawAll.counter, and the bubbles, while move
 * advances them. An answer comes by key through HandleCheck or by touch through pointerCheck: a
 * right pick scores and starts a new round, and a wrong one ends the game. drawQuestion reads what
 * resetAllValues sets, so a round must be reset before it is drawn.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Question {
	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int tempscreesx;
	int tempscreeny;
	public Image question;
	public Sprite questionSprite;
	int posX, posY;
	private String valueA, sign, valueB,ansFinal;

	public static final int level_1 = 1;
	public static final int level_2 = 2;
	public static final int level_3 = 3;
	public static final int level_4 = 4;
	
	public static int level = level_1;

	/**
	 * Last value returned by check, kept across calls so that no pick repeats the one before it.
	 */
	public int count = 0;
	String[] arraysign = { "+", "-" };

	public Bubble[] buble;
	int strtX, endX;
	/**
	 * Speed pairs are grouped by level: level 1 uses row 0, level 2 rows 1-2, level 3 rows 3-5 and
	 * level 4 rows 6-9. So moveX is fixed per level (1 to 4), while moveY ranges from 1 up to that
	 * value.
	 */
	int[][] speed = { 
			{ 1, 1 },
			{ 2, 1 }, { 2, 2 }, 
			{ 3, 1 }, { 3, 2 }, { 3, 3 }, 
			{ 4, 1 }, { 4, 2 }, { 4, 3 }, { 4, 4 }, };

	int temp,temp1,temp2,temp3,x, y;
	DrawableObjects context;

	Sprite checkSprite;

	public Question(DrawableObjects context) {
		
		if(ScreenW<ScreenH){
		tempscreesx = ScreenW;
		tempscreeny = ScreenH;
		}
		else{
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}
		
		this.context = context;
		getReguiredImages();
		questionSprite = new Sprite(question);
		buble = new Bubble[4];
		
		for (int i = 0; i < 4; i++) {
			buble[i] = new Bubble(this);
		}
		checkSprite=DrawableObjects.checkSprite;
	}

	public void getReguiredImages() {
		try {
			// On a 240 x 320 screen the panel is 165 px wide (0.6875 of the shorter side) and 50
			// px high (0.15625 of the longer side).
			question = Common.Resizer(Image.createImage("/images/game/question2.png"), (int) (tempscreesx * 0.6875), (int) (tempscreeny * 0.15625));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void drawQuestion(Graphics g) {

		questionSprite.setFrame(0);
		questionSprite.setPosition(posX, posY);
		questionSprite.paint(g);
		
		setPos(g);
		// The counter is 1-based: values 1 to 4 mark bubble 0 to 3, and any other value marks
		// none. The mark is painted before the bubbles, which are drawn over it.
		if(DrawAll.counter==1){
			checkSprite.setFrame(0);
			checkSprite.setPosition(buble[0].posX, buble[0].posY);
			checkSprite.paint(g);
		}
		else if(DrawAll.counter==2){
			checkSprite.setFrame(0);
			checkSprite.setPosition(buble[1].posX, buble[1].posY);
			checkSprite.paint(g);
		}
		else if(DrawAll.counter==3){
			checkSprite.setFrame(0);
			checkSprite.setPosition(buble[2].posX, buble[2].posY);
			checkSprite.paint(g);
		}
		else if(DrawAll.counter==4){
			checkSprite.setFrame(0);
			checkSprite.setPosition(buble[3].posX, buble[3].posY);
			checkSprite.paint(g);
		}
			
		
		for (int i = 0; i < 4; i++) {
			buble[i].drawBubble(g);
		}

		setAnsPos(g);
	}

	public void resetAllValues() {

		posX = (ScreenW / 2) - (questionSprite.getWidth() / 2);
		posY = Midlet.AdHeight + context.button1.getHeight() + 3;

		setQuestions();
		setAnswers();

		int x = 0;
		int[] y = new int[4];

		y = ExactRandom_forY(y);

		String[] temp = new String[4];
		int[] a = new int[4];
		
		a=ExactRandom_forX(a);
		
		// a[] holds 1..4, so each answer lands in a distinct bubble slot
		// The other three values are drawn again until none of them equals the answer.
		do {
			// Wrong values come from separate bands, 0-9, 11-20 and 22-31, so they never equal
			// each other and only a clash with the answer forces another draw.
			temp[a[0]-1] = randam(0, 10) + "";
			temp[a[1]-1] = randam(11, 21) + "";
			temp[a[2]-1] = randam(22, 32) + "";
		} while (temp[a[0]-1].equals(ansFinal) || temp[a[1]-1].equals(ansFinal) || temp[a[2]-1].equals(ansFinal));
		
		temp[a[3]-1] = ansFinal;
		
		for (int i = 0; i < 4; i++) {
			buble[i].resetAllValues(x, y[i], temp[i]);
			// Bubble i starts at x = i times the bubble width.
			x = x + DrawableObjects.bubbleSprite.getWidth();
		}

	}

	public void setQuestions() {

		// Operands come from check with an exclusive upper bound, giving 1-4, 5-9, 10-14 and 15-19
		// for levels 1 to 4.
		if (level == level_1) {
			valueA = check(1, 5) + "";
			valueB = check(1, 5) + "";
			// Since check refuses its previous result, valueB differs from valueA and the sign
			// index differs from valueB. On level 1, a valueB of 1 forces index 0, the plus sign.
			sign = arraysign[check(0, 2)];
			for (int i = 0; i < 4; i++) {
				buble[i].moveX = speed[0][0];
				buble[i].moveY = speed[0][1];
			}
		} else if (level == level_2) {
			valueA = check(5, 10) + "";
			valueB = check(5, 10) + "";
			sign = arraysign[check(0, 2)];
			for (int i = 0; i < 4; i++) {
				buble[i].moveX = speed[randam(1, 3)][0];
				buble[i].moveY = speed[randam(1, 3)][1];
			}
		} else if (level == level_3) {
			valueA = check(10, 15) + "";
			valueB = check(10, 15) + "";
			sign = arraysign[check(0, 2)];
			for (int i = 0; i < 4; i++) {
				buble[i].moveX = speed[randam(3, 6)][0];
				buble[i].moveY = speed[randam(3, 6)][1];
			}

		} else if (level == level_4) {
			valueA = check(15, 20) + "";
			valueB = check(15, 20) + "";
			sign = arraysign[check(0, 2)];
			for (int i = 0; i < 4; i++) {
				buble[i].moveX = speed[randam(6, 10)][0];
				buble[i].moveY = speed[randam(6, 10)][1];
			}
		}
	}

	public void setPos(Graphics g) {
		g.setColor(0, 0, 0);
		// Text starts 50 px right and 18 px down from the sprite, and each piece is offset by the
		// earlier widths in context.drawAll.font. There are 5 px gaps before valueB and "=", and
		// "?" sits 20 px past valueB's end so it clears "=".
		g.drawString(valueA, questionSprite.getX() + 50, questionSprite.getY()
				+ 18, Graphics.TOP | Graphics.LEFT);
		g.drawString(sign,
				questionSprite.getX() + 50 + context.drawAll.font.stringWidth(valueA),
						questionSprite.getY() + 18, Graphics.TOP | Graphics.LEFT);
		g.drawString(
						valueB,
						questionSprite.getX() + 50
								+ context.drawAll.font.stringWidth(valueA) + 5
								+ context.drawAll.font.stringWidth(sign),
						questionSprite.getY() + 18, Graphics.TOP | Graphics.LEFT);
		g.drawString(
						"=",
						questionSprite.getX() + 50
								+ context.drawAll.font.stringWidth(valueA) + 5
								+ context.drawAll.font.stringWidth(sign) + 5
								+ context.drawAll.font.stringWidth(valueB),
						questionSprite.getY() + 18, Graphics.TOP | Graphics.LEFT);
		g.drawString(
						"?",
						questionSprite.getX() + 50
								+ context.drawAll.font.stringWidth(valueA) + 5
								+ context.drawAll.font.stringWidth(sign) + 5
								+ context.drawAll.font.stringWidth(valueB) + 20,
						questionSprite.getY() + 18, Graphics.TOP | Graphics.LEFT);

	}

	public void setAnsPos(Graphics g) {
	}

	/**
	 * Returns a value from st up to end - 1, so randam(0, 5) gives 0 to 4. end must exceed st,
	 * since a zero span divides by zero.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
	}

	// Picks a random value that differs from the previously picked one
	public int check(int x, int y) {
		int temp;
		do {
			temp = randam(x, y);

		} while (count == temp);
		count=temp;
		return temp;
	}

	/**
	 * Unfilled slots still hold 0, so a draw is rejected if it equals any earlier value or 0. The
	 * range [strtY, endY) must hold four usable values or the loop never ends.
	 */
	public int[] ExactRandom_forY(int[] a) {
		int strtY = Midlet.AdHeight + questionSprite.getHeight()+ context.button1.getHeight();
		int endY = ScreenH - Midlet.AdHeight - DrawableObjects.bubbleSprite.getHeight();
		int i = 0;
		int position = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {
			int RandomNumber = randam(strtY, endY);
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					position = j;
					break;
				}
			}
			if (Found) {
				Found = false;
			} else {
				a[i] = RandomNumber;
				i++;
			}
			if (i > (a.length - 1))
				UnfilledArray = false;
		}

		return a;
	}

	public void move() {
		for (int i = 0; i < 4; i++) {
			buble[i].move();
		}
	}
	
	public void setAnswers() {
		// Subtraction may go negative, e.g. 3 - 4 gives "-1", which the string compare in
		// HandleCheck and pointerCheck still matches.
		int x = Integer.parseInt(valueA);
		int y = Integer.parseInt(valueB);

		if (sign.equals("+")) {
			int z = x + y;
			ansFinal = Integer.toString(z);
		} else if (sign.equals("-")) {
			int z = x - y;
			ansFinal = Integer.toString(z);
		}
	}
	
	/**
	 * Draws 0 to 4, but 0 always matches an unfilled slot and is rejected, so the result is a
	 * shuffle of 1 to 4 such as {3, 1, 4, 2}.
	 */
	public int[] ExactRandom_forX(int[] a) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {
			int RandomNumber = randam(0,5);
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found) {
				Found = false;
			} else {
				a[i] = RandomNumber;
				i++;
			}
			if (i > (a.length - 1))
				UnfilledArray = false;
		}
		return a;
	}
	
	/**
	 * counterSel is 1-based, matching DrawAll.counter. A right answer scores one and builds a new
	 * question. A wrong one sets DrawAll.STATE to GAME_OVER and swaps the car sound for the
	 * game-over sound.
	 */
	public void HandleCheck(int counterSel){
		
		if(buble[counterSel-1].strVal.equalsIgnoreCase(ansFinal)){
			context.Score_Keeper(1);
			resetAllValues();
		}else{
			DrawAll.STATE = DrawAll.GAME_OVER;
			context.drawAll.AppMidlet.sound.stop(Sound.SOUND_CAR);
			context.drawAll.AppMidlet.sound.play(Sound.SOUND_GAME_OVER);
			context.drawAll.Game_Over_Congo=false;
		}
		
	}
	
	/**
	 * Bounds are strict, so a touch on a bubble's edge pixel hits nothing.
	 */
	public void pointerCheck(int x, int y){
		for (int i = 0; i < 4; i++) {
			if (x > buble[i].posX && x < (buble[i].posX
					+ buble[i].bubbleSprite.getWidth() )) {
				if (y > buble[i].posY && y < (buble[i].posY+ buble[i].bubbleSprite.getHeight())) {
					if(buble[i].strVal.equalsIgnoreCase(ansFinal) ){
						context.Score_Keeper(1);
						resetAllValues();
					}
					else{
						DrawAll.STATE = DrawAll.GAME_OVER;
						context.drawAll.AppMidlet.sound.stop(Sound.SOUND_CAR);
						context.drawAll.AppMidlet.sound.play(Sound.SOUND_GAME_OVER);	
						context.drawAll.Game_Over_Congo=false;
					}
					// One tap answers once, even if a new sum puts another bubble under it.
					break;
				}

			}
		}

	}
}
