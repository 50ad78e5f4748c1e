/*
 * A bubble labelled with a string that drifts diagonally and bounces inside the play area between
 * the header and the bottom AdHeight strip. Its sprite frame is fixed once at construction, and
 * all bubbles share the static DrawableObjects.bubbleSprite, repositioning it before each paint.
 */
package com.evdavel.drawables;

import Main.Common;

import com.evdavel.essentials.Midlet;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bubble {
	private int ScreenH = Common.DeviceH;
	private int ScreenW = Common.DeviceW;
	int tempscreesx;
	int tempscreeny;
	public Image bubble;
	public int posX;
	public int posY;
	int fNo;
	int countX;
	int countY;
	int moveX=1;
	int moveY=1;
	int count=0;
Question context;
Sprite bubbleSprite;
	public boolean flag=false;
	public String strVal;
	int x,y;
	Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public Bubble(Question c)
	{
		if (ScreenW < ScreenH) {
			// Portrait
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			// Landscape
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}
	
		
	context=c;	
	bubbleSprite=DrawableObjects.bubbleSprite;
	
	int values[] = new int[4];
	// The new array starts zeroed, so a drawn 0 always counts as already present and the picks end
	// up as distinct values 1 to 4; fNo takes the first of them.
	values = ExactRandom_forX(values);
	fNo=values[0];


	}


	public void resetAllValues(int coordX,int coordY,String str)
	{

		// Screens larger than 240x320 get a random speed of 2 or 3 per axis; smaller ones move one
		// pixel per tick.
		if (ScreenW > 240 && ScreenH > 320){
			moveX=randam(2,4);
			moveY=randam(2,4);
		}else{
			moveX=1;
			moveY=1;
		}
		this.posX=coordX;
		this.posY=coordY;
		
		strVal=str;
		flag=false;
		
		// String concatenation turns a null str into the text "null".
		strVal=""+str;
	}

	


	public void getRequiresImages()
	{
		
		

	}
	public void drawBubble(Graphics g)
	{
		
				DrawableObjects.bubbleSprite.setFrame(fNo);
				DrawableObjects.bubbleSprite.setPosition(posX , posY);
				DrawableObjects.bubbleSprite.paint(g);
				g.setColor(0xff, 0xff, 0xff);
				g.setFont(font);
				// The label is centred horizontally on the bubble, its top 6 pixels above the
				// sprite's vertical middle.
				g.drawString(strVal, posX+bubbleSprite.getWidth()/2, posY+bubbleSprite.getHeight()/2-6, Graphics.TOP|Graphics.HCENTER);
			
			               
	

	}
	

	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		// Returns a value from st up to end minus one, so end must be greater than st.
		return st + (no % (end - st));
	}
	public void move() {
	
		
		
			posY -= moveY;
			posX -= moveX;

			// Only the first matching edge flips direction in a tick; the top bound lies below the
			// AdHeight strip, the question image and the score button.
			if (posY < Midlet.AdHeight + context.questionSprite.getHeight() + context.context.button1.getHeight()) {
				moveY = -moveY;
			} else if (posY + bubbleSprite.getHeight() > ScreenH - Midlet.AdHeight) {
				
				moveY = -moveY;
			} else if (posX + bubbleSprite.getWidth() > ScreenW) {
				moveX = -moveX;
			} else if (posX < 0) {//left
				posX = 1;
				moveX = -moveX;
			}


		
		
		
	}


	public int [] ExactRandom_forX(int[]a)
	{
		int num = 0;
		boolean UnfilledArray	= true;
		boolean Found=false;

		int j = 0;

		while (UnfilledArray)
		{
			int RandomNumber = randam(0, 5);

			for (j =0;  j < a.length; j++)
			{

				if (a[j] == RandomNumber)
				{
					Found=true;

					break;
				}
			}

			if (Found)
			{
				Found=false;
			}
			else
			{
				a[num]	= RandomNumber;

				num++;
			}

			if (num > a.length - 1)
			{
				UnfilledArray = false;
			}
		}
		return a;
	}

	
}
