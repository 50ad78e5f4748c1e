/*
 * Scrolls a background made of two copies of one sprite stacked vertically: each move pushes both
 * down by speed and restacks them once the first passes the screen bottom. resetAllVaues must run
 * before drawing or moving, since it creates the position arrays.
 */
package com.evdavel.drawables;

import Main.Common;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Background {

	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int tempscreesx;
	int tempscreeny;
	Timer AnimationRoad;
	
	public Sprite spriteRoad[];
	public final static int noOfRoads = 2;
	int roadX[];
	int roadY[];
	public int i;
	public int speed;
	DrawableObjects drawableobjects;

	/**
	 * speeds is copied here; DrawableObjects.resetAllValues sets speed again for each new game.
	 */
	public Background(DrawableObjects dO, Sprite spriteConcrete , int speeds) {
		this.speed = speeds;
		this.drawableobjects = dO;

		if (ScreenW < ScreenH) {
			//Portrait
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			//Landscape
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}

		getRequiredImages();

		spriteRoad = new Sprite[noOfRoads];

		for(i = 0;i < noOfRoads;i++)
		{
			// Both slots hold the same Sprite object, so drawBackground sets its position right
			// before each paint.
			spriteRoad[i] = spriteConcrete;
		}
	
	}

	private void getRequiredImages() {
	

	}

	public void resetAllVaues()
	{
		roadX = new int[noOfRoads];
		roadY = new int[noOfRoads];

		int temp_back = 0;

		for(int i = 0;i < noOfRoads;i++)
		{
			roadY[i] = temp_back;
			// Each copy sits one sprite height above the previous; with height 320 the Y values
			// are 0 and -320.
			temp_back -= spriteRoad[i].getHeight();
			roadX[i] = 0;
		}
	}

	public void drawBackground(Graphics g)
	{
		for(int i = 0;i < noOfRoads;i++)
		{
			spriteRoad[i].setFrame(0);
			spriteRoad[i].setPosition(roadX[i], roadY[i]);
			spriteRoad[i].paint(g);
		}
	}
	public void Animate()
	{

	}
	public void move()
	{
		for(int i = 0;i < noOfRoads;i++)
		{
			roadY[i] =( roadY[i] + speed);
			// Example: ScreenH 320, speed 1: after 320 ticks roadY[0] reaches 320 and both copies
			// are restacked from 0 upward.
			if( roadY[0] >= ScreenH){
				int temp_back = 0;
				for(int j = 0;j < noOfRoads;j++)
				{
					roadY[j] = temp_back;
					temp_back -= spriteRoad[i].getHeight();
					roadX[j] = 0;
				}		

			}

		}
	}

	
}
