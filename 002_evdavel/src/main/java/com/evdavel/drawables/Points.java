/*
 * Moves one coin down the screen, using the coin sprite taken from DrawableObjects. move advances
 * posY by the static bg2Speed; once the coin passes one and a half screen heights or collision is
 * set, reset draws fresh random X and Y values and puts the coin above the top edge. animate steps
 * the 8-frame sequence and draw paints the coin.
 */
package com.evdavel.drawables;

import Main.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Points {
	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int posX, posY;
	/**
	 * Hold the shorter and longer device dimension, so the pair does not depend on orientation.
	 */
	int tempscreesx, tempscreeny;
	int[] frameSequence = { 0, 1, 2, 3, 4, 5, 6, 7 };
	DrawableObjects drawableObjects_Context;
	Sprite spritePoints;
	int maxitem;
	public boolean collision;

	public Points(DrawableObjects drawObject) {
		maxitem = 5;
		drawableObjects_Context = drawObject;
		if (ScreenW < ScreenH) {
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}
		getRequiredImages();
	}

	public void resetAllValues(int x, int y) {
		x--;
		posX = x;
		// Negated so the coin restarts above the screen; a y from ExactRandom_forY puts posY
		// between -(1.5*ScreenH - 1) and minus the sprite height.
		posY = -y;
		collision = false;
	}

	void reset() {
		// Arrays are sized by maxpoint, yet only the first entry of each is used.
		int tempX[] = new int[drawableObjects_Context.maxpoint];
		int tempY[] = new int[drawableObjects_Context.maxpoint];

		tempX = ExactRandom_forX(tempX);
		tempY = ExactRandom_forY(tempY);

		resetAllValues(tempX[0], tempY[0]);
	}

	private void getRequiredImages() {
		spritePoints = drawableObjects_Context.coinSprite;

		spritePoints.setFrameSequence(frameSequence);

	}

	public void draw(Graphics g) {
		spritePoints.setPosition(posX, posY);

		spritePoints.paint(g);

	}

	public void animate() {
		spritePoints.nextFrame();

	}

	public void move() {
		posY += DrawableObjects.bg2Speed;
		if (posY > ScreenH + ScreenH / 2 || collision) {
			reset();
		}

	}

	// Fills the array with random x positions not already present in it.
	public int[] ExactRandom_forX(int[] values) {
		int i = 0;
		boolean Found = false, UnfilledArray = true;
		while (UnfilledArray) {

			int RandomNumber = randam(0, ScreenW - 5);
			for (int j = 0; j < values.length; j++) {
				// Unfilled slots still hold 0, so 0 is always rejected; the loop only ends once
				// every slot gets a distinct value.
				if (values[j] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found) {
				Found = false;
			} else {
				values[i] = RandomNumber;
				i++;
			}
			if (i > values.length - 1) {
				UnfilledArray = false;
			}
		}

		return values;

	}

	public int[] ExactRandom_forY(int[] values) {
		int dest = spritePoints.getHeight();
		// maxpoint divides here, so it must not be zero.
		int temp_ = ScreenH / drawableObjects_Context.maxpoint;
		int temp_goes = temp_ - spritePoints.getHeight();
		int i = 0, position = 0;
		boolean Found = false, UnfilledArray = true;
		while (UnfilledArray) {

			int RandomNumber = randam(spritePoints.getHeight(), ScreenH
					+ ScreenH / 2);

			for (int j = 0; j < values.length; j++) {
				if (values[j] == RandomNumber) {
					Found = true;
					position = j;
					break;
				}
			}

			if (Found) {
				Found = false;
			} else {

				values[i] = RandomNumber;
				i++;
				int temp = dest;

				dest = temp_goes;
				temp_goes = temp_goes + temp_;

			}
			if (i > values.length - 1) {
				UnfilledArray = false;
			}
		}

		return values;

	}

	/**
	 * Result lies in st..end-1, for example randam(0, 500) gives 0..499; end must exceed st, as
	 * equal values divide by zero.
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + no % (end - st);
	}

}
