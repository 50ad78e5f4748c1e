/*
 * Moves one enemy sprite down by the front layer's accelrate and respawns it at a random spot
 * above the screen once it has fallen below. On touching the player it plays a bang, sets both
 * shared speeds to -2 and switches the player to falling.
 */
package com.evdavel.drawables;

import com.evdavel.resource_manager.Sound;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy
{
	DrawableObjects drawableobjects;
	Sprite sprite;
	int enemyY;
	int enemyX;
	public static int temp;
	public static int tempStart = 40;
	public static int tempEnd = 60;
	int sequence[] =
	{ 0, 1, 2, 3 };

	public Enemy(DrawableObjects drawableobjects, Sprite sprt)
	{
		this.drawableobjects = drawableobjects;
		sprite = sprt;

	}

	public void resetAllValue()
	{
		sprite.setFrameSequence(sequence);
		// X keeps the whole sprite on screen, and Y starts up to one screen height above the top.
		enemyX = random(0, Bground.ScreenW - sprite.getWidth());
		enemyY = 0 - random(0, Bground.ScreenH);
	}

	public void draw(Graphics g)
	{
		sprite.setPosition(enemyX, enemyY);
		sprite.paint(g);
	}
 
	/**
	 * To Move The enemy
	 */
	public void move()
	{
		enemyY += drawableobjects.bground3.accelrate;
		temp = random(0, 100);
		// sprite.getY() is the position set by the last draw. Respawn also needs a roll strictly
		// between tempStart and tempEnd, which is 41 to 59 out of 0 to 99, or 19% per call at the
		// start, so the enemy can stay below the screen for several ticks.
		if ((temp > tempStart && temp < tempEnd) && sprite.getY() > Bground.ScreenH)
		{
			resetAllValue();
		}
		// A hit respawns the enemy, sets both speeds to -2 and makes the player fall.
		if (sprite.collidesWith(drawableobjects.player.playerSprit, true))
		{
			drawableobjects.drawAll.AppMidlet.sound
					.play(Sound.SOUND_BANG);
			resetAllValue();
			DrawableObjects.bg2Speed = -2;
			DrawableObjects.bg1Speed = -2;
			Player.player_State = Player.player_State_Fall;
		}
	}

	public void animated()
	{
		sprite.nextFrame();
	}

	/**
	 * Returns a value in [st, end); end must be greater than st, and a new Random is created on
	 * each call.
	 */
	public int random(int st, int end)
	{
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));

	}

}
