/*
 * Animates a power effect over the player. It starts on frames 0-2; reset switches to frames 3-5
 * and raises both static background speeds to maxspeed. draw paints it only in the static, right
 * or left states.
 */
package com.evdavel.drawables;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Power

{
	DrawableObjects drawableobjects;
	Sprite power;
	int framno[][] = { { 0, 1, 2 }, { 3, 4, 5 } };

	public Power(DrawableObjects drawableObjects, Sprite powerObject) {
		drawableobjects = drawableObjects;
		power = powerObject;
		resetAllValue();
	}

	public void resetAllValue() {
		power.setFrameSequence(framno[0]);
	}

	public void animate() {
		power.nextFrame();
	}

	public void reset() {
		power.setFrameSequence(framno[1]);
		DrawableObjects.bg2Speed = drawableobjects.maxspeed;
		DrawableObjects.bg1Speed = drawableobjects.maxspeed;

	}

	public void draw(Graphics g) {
		if (Player.player_State == Player.player_State_Static
				|| Player.player_State == Player.player_State_Right
				|| Player.player_State == Player.player_State_Left) {
			// Placed at the player sprite's X and a quarter of playerSprite's height below its Y.
			power.setPosition(drawableobjects.player.playerSprit.getX(),
					drawableobjects.player.playerSprit.getY()
							+ drawableobjects.playerSprite.getHeight() / 4);
			power.paint(g);
		}
	}
}
