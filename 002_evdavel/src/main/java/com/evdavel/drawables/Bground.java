/*
 * Scrolls one background layer vertically by stacking two copies of the same sprite, one directly
 * above the other, and shifting both by accelrate on each move. DrawableObjects overwrites
 * accelrate from its shared speeds before each draw. The position arrays are allocated only in
 * resetAllVaues, so it must run before drawbground or move.
 */
package com.evdavel.drawables;

import Main.Common;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bground
{
	public static int ScreenH = Common.DeviceH;//screen hight
	public static int ScreenW = Common.DeviceW;// scrren  width
	int tempscreesx;
	int tempscreeny;
	Timer AnimationRoad;
	public Sprite[] spriteRoad = new Sprite[2];
	int speed;
	int accelrate;
	public static final int noOfBground = 2;
	int[] bgroundX;
	int[] bgroundY;
	public static int hight;
	public static int width;

	DrawableObjects drawableobjects;

	public Bground(DrawableObjects drawableobjects, Sprite sprt, int speed,
			int accelrate)
	{
		this.accelrate = accelrate;
		this.drawableobjects = drawableobjects;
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

		for (int i = 0; i < noOfBground; i++)
			spriteRoad[i] = sprt;
		this.speed = speed;

	}

	public void resetAllVaues()
	{
		// Tile 0 starts at y 0 and tile 1 one sprite height above it, off the top of the screen.
		bgroundX = new int[noOfBground];
		bgroundY = new int[noOfBground];
		int temp_back = 0;
		for (int i = 0; i < noOfBground; i++)
		{
			bgroundY[i] = temp_back;
			temp_back -= spriteRoad[i].getHeight();
			bgroundX[i] = 0;
		}
	}

	public void drawbground(Graphics g)
	{
		for (int i = 0; i < noOfBground; i++)
		{
			spriteRoad[i].setFrame(0);
			spriteRoad[i].setPosition(bgroundX[i], bgroundY[i]);
			spriteRoad[i].paint(g);
		}
	}

	/**
	 * Once tile 0 passes the screen edge the pair is re-stacked. With ScreenH 320 and a 320-high
	 * sprite, tile 0 at 316 plus 6 gives 322, so the tiles return to 0 and -320. A zero accelrate
	 * takes the else branch and puts tile 0 at ScreenH and tile 1 at ScreenH minus the height.
	 */
	public void move()
	{
		for (int i = 0; i < noOfBground; i++)
		{

			if (accelrate > 0)
			{
				bgroundY[i] += accelrate;
				if (bgroundY[0] >= ScreenH)
				{
					int temp_back = 0;
					for (int j = 0; j < noOfBground; j++)
					{
						bgroundY[j] = temp_back;
						temp_back -= spriteRoad[i].getHeight();
						bgroundX[j] = 0;
					}
					// Both tiles are placed, so none moves again in this pass.
					break;
				}

			}
			else
			{
				bgroundY[i] += accelrate;
				if (bgroundY[0] <= 0)
				{
					int temp_back = ScreenH;
					for (int j = 0; j < noOfBground; j++)
					{
						bgroundY[j] = temp_back;
						temp_back -= spriteRoad[i].getHeight();
						bgroundX[j] = 0;
					}
					// Both tiles are placed, so none moves again in this pass.
					break;
				}

			}
		}
	}

}
