/*
 * Drops one gift sprite from a random spot above the screen. move pushes it down by the third
 * background's accelrate and respawns it through resetAllValue, and draw paints it at the stored
 * position.
 */
package com.evdavel.drawables;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Gifts {

	DrawableObjects drawableobjects;
	Sprite sprite;
	int giftY, giftX;
	public static int giftEnd;
	int temp;

	public Gifts(DrawableObjects drawableObjects, Sprite ObjectsTouchImage) {
		drawableobjects = drawableObjects;
		giftEnd = 10;
		sprite = ObjectsTouchImage;
	}

	public void resetAllValue() {
		giftX = random(0, Bground.ScreenW - sprite.getWidth());
		giftY = -random(0, Bground.ScreenH);

	}

	public void draw(Graphics g) {
		sprite.setPosition(giftX, giftY);
		sprite.paint(g);
	}

	public void move() {
		giftY += drawableobjects.bground3.accelrate;
		temp = random(0, 500);
		// Because && binds tighter than ||, touching the player always respawns the gift. Falling
		// past twice the screen height also needs temp in 2..9, which is 8 of 500 draws while
		// giftEnd is 10.
		if ((temp > 1 && temp < giftEnd)
				&& sprite.getY() > Bground.ScreenH * 2
				|| sprite.collidesWith(drawableobjects.player.playerSprit, true)) {
			resetAllValue();
		}

	}

	public int random(int low, int high) {
		Random random = new Random();

		int no = Math.abs(random.nextInt());

		return low + no % (high - low);
	}

}
