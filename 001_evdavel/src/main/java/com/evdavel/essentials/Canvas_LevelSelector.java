/*
 * Runs the level-select screen: a row of level icons with the chosen one drawn large in the
 * middle, optional ad rows above and below, arrow buttons and a back button. The constructor
 * records the screen size and row range. GetImages then loads and scales the sprites,
 * After_GetImages resets the selection, loads lock data and starts a repeating timer, and
 * DumpImages stops the timer and drops the icons. CurrentItemX picks the level and CurrentItemY
 * the row: 0 for the top ad, 1 for the levels and 2 for the bottom ad. Keys and touches move them
 * through the same handlers.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.resource_manager.Locker;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Canvas_LevelSelector extends Canvas {

	public Midlet midlet;
	public int AppTimerSpeed = 100;
	/**
	 * Whether the top and bottom ad rows can be selected; GetRange clears both when ads are off.
	 */
	public boolean[] AdOnChecker = {true, true};

	/*Handling Touch Button*/
	private boolean ButtonPressedState;

	/*Memory Management*/
	private boolean ImagesDumped = true;


	public Sprite menuicons, menuicons1,locker;
	

	public Timer refreshScreenTimer;

	public int MinRangeY = 0;
	public int MinRangeX = 0;
	public int MaxRangeY = 2;
	public int MaxRangeX = Locker.Level_Size-1;
	public int TotalRows = 1; //Don't Adjust
	public int TotalCols = 3; //Don't Adjust

	public int CurrentItemY = 1;
	public int CurrentItemX = 0;
	
		
	protected void sizeChanged(int w, int h) {

			Common.OrientationChecker(Common.DeviceW, Common.DeviceH, w, h);

	}

	public Canvas_LevelSelector(Midlet m) {

			setFullScreenMode(true);
			midlet = m;
			Before_GetImages();

	}

	private void Before_GetImages() {

			Common.DeviceW = getWidth();
			Common.DeviceH = getHeight();
			GetRange();

	}

	public void GetRange() {
		if (Common.DeviceH < 240) {
			Midlet.AdHeight = 35;
		} else {
			Midlet.AdHeight = 50;
		}

		if (!Common.isAdsOn) {
			AdOnChecker[0] = false;
			AdOnChecker[1] = false;
		}
		if (AdOnChecker[0]) {
			MinRangeY = 0;
		} else {
			MinRangeY = 1;
		}

		// MaxRangeY is lowered from its current value, so each call with the bottom ad off takes
		// one more off. With ads off, both bounds end at 1, which keeps up and down on the level
		// row.
		if (AdOnChecker[1]) {
			MaxRangeY = MaxRangeY;
		} else {
			MaxRangeY = MaxRangeY - 1;
		}

		MinRangeX = 0;



	}

	public void GetImages() {
		try {
			int tempHeight;
			int tempWidth;
			if (Common.DeviceW>Common.DeviceH) {
				 tempHeight = Common.DeviceH;
				 tempWidth = Common.DeviceW;
			}
			else{
				tempHeight = Common.DeviceW;
				tempWidth = Common.DeviceH;
			}
			// Small icons are square cells a tenth of the longer side, one frame per column: 32 px
			// on a 320 x 240 screen.
			Image temp = Common.Resizer(Image.createImage("/images/game/level/stages.png"), (int)(tempWidth*0.1)*TotalCols, (int)(tempWidth*0.1)*TotalRows);
			menuicons1 = new Sprite(temp, temp.getWidth() / TotalCols, temp.getHeight() / TotalRows);
			temp=Common.Resizer(Image.createImage("/images/game/level/lock.png"), (int)(tempWidth*0.1*2), (int)(tempWidth*0.1));
			locker=new Sprite(temp,temp.getWidth()/2,temp.getHeight());
			int tempX;
            // The large icon fills the shorter side less both ad bands and two small-icon heights.
            // With a 240 px side, 50 px bands and 32 px icons, that is 240 - 100 - 64 = 76 px.
            if(tempHeight<360)
            	tempX = (tempHeight - (2 * Midlet.AdHeight)- (2 * menuicons1.getHeight()));
            else
            	tempX = (tempHeight -(2 * Midlet.AdHeight)- (2 * menuicons1.getHeight()));
            	temp = Common.Resizer(Image.createImage("/images/game/level/stages.png"), tempX*TotalCols, tempX*TotalRows);
            	menuicons= new Sprite(temp, temp.getWidth() / TotalCols, temp.getHeight() / TotalRows);
			// Cleared only once every sprite has loaded, so an IOException leaves paint drawing
			// nothing.
			ImagesDumped = false;
			System.out.println("LOADED LEVEL IMAGES");
		} catch (IOException ex) {
			System.out.println("CANVAS MENU IMAGE ERROR");
		}
	}

	public void DumpImages() {
		endRefreshScreen();
		ImagesDumped = true;
		menuicons1 = null;
		menuicons=null;
		System.out.println("DUMPED LEVEL IMAGES");
	}

	public void After_GetImages() {
		CurrentItemY = 1;
		CurrentItemX = 0;
		ButtonPressedState = false;
		Locker.Locker_Fetch_Level_Data();
		
		startRefreshScreen();
	}

	public void startRefreshScreen() {
		// The null check keeps one timer at a time; it first fires after 50 ms, then every
		// AppTimerSpeed ms.
		if (refreshScreenTimer == null) {
			refreshScreenTimer = new Timer();
			refreshScreenTimer.schedule(new Canvas_LevelTimer(this),50, AppTimerSpeed);
		}

	}

	public void endRefreshScreen() {
		if (refreshScreenTimer != null) {
			refreshScreenTimer.cancel();
			refreshScreenTimer = null;

		}
	}

	//Graphics
	protected void paint(Graphics g) {
		if (!ImagesDumped) {
			paint_DefaultBackground(g);
			if (Common.ScreenSize) {
				paint_Menu(g);
				if (Common.isAdsOn) {
					paint_Ads_Vertical(g);
				}
				paint_Back(g);
			} else {
				g.drawString("SIZE NOT SUPPORTED", Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}

	private void paint_DefaultBackground(Graphics g) {
		g.setColor(255, 255, 255); // To make background white
		g.fillRect(0, 0, getWidth(), getHeight());
		if (Common.ScreenSize) {
			g.drawImage(Canvas_Menu.background, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	private void paint_Menu(Graphics g) {
		int CenterX = (Common.DeviceW - menuicons.getWidth()) / 2;
		int CenterY = (Common.DeviceH - menuicons.getHeight()) / 2;
		// Small icons share the screen's vertical center; SmallCenterX uses the height, which
		// equals the width for these square cells.
		int SmallCenterY = (Common.DeviceH - menuicons1.getHeight()) / 2;
		int SmallCenterX = (Common.DeviceW - menuicons1.getHeight()) / 2;
		int space=(int) (Common.DeviceW*0.01);
		
		for (int i = 0; i <=MaxRangeX; i++) {

			if (i == CurrentItemX) {
					
				menuicons.setFrame(i);
				menuicons.setPosition(CenterX, CenterY);
				menuicons.paint(g);
				// A level_lock of 0 marks a locked level and lays lock frame 0 over the large
				// icon; handleOkPressed opens only levels whose value is 1.
				if (Locker.level_lock[i]==0){
					locker.setFrame(Locker.level_lock[i]);
					locker.setPosition(SmallCenterX, SmallCenterY);
					locker.paint(g);
				}
			} else {
				menuicons1.setFrame(i);
				// temp counts places from the selection, positive to the left. Right neighbours
				// also skip past the large icon: temp = -1 gives CenterX + large width + space,
				// and temp = -2 sits one small width and one space further. On the left, temp = 1
				// gives CenterX - small width - space.
				int temp = CurrentItemX - i;
				if (temp < 0) {
					menuicons1.setPosition((CenterX - (temp + 1) * menuicons1.getWidth() + menuicons.getWidth())-temp*space, SmallCenterY);
				} else {
					menuicons1.setPosition((CenterX - (temp) * menuicons1.getWidth()-temp*space), SmallCenterY);
				}
				menuicons1.paint(g);
			}

		}

		Paint_Touch_Keys(g);
	}

	private void Paint_Touch_Keys(Graphics g) {
		if (Midlet.TouchPad) {

			if (ButtonPressedState) {
				Canvas_Menu.direction.setFrame(1);
			} else {
				Canvas_Menu.direction.setFrame(0);
			}
			// One arrow sprite serves both sides: it is drawn untransformed at bottom right above
			// the ad band, then mirrored at bottom left.
			Canvas_Menu.direction.setTransform(Sprite.TRANS_NONE);
			Canvas_Menu.direction.setPosition(Common.DeviceW - (Canvas_Menu.direction.getWidth()), Common.DeviceH - Midlet.AdHeight - (Canvas_Menu.direction.getHeight()));
			Canvas_Menu.direction.paint(g);

			if (ButtonPressedState) {
				Canvas_Menu.direction.setFrame(1);
			} else {
				Canvas_Menu.direction.setFrame(0);
			}

			Canvas_Menu.direction.setTransform(Sprite.TRANS_MIRROR);
			Canvas_Menu.direction.setPosition(0, Common.DeviceH - Midlet.AdHeight - (Canvas_Menu.direction.getHeight()));
			Canvas_Menu.direction.paint(g);
		}
	}

	private void paint_Ads_Vertical(Graphics g) {
		if (AdOnChecker[0]) {
			midlet.ShowAd(g, 0);
		}
		if (AdOnChecker[1]) {
			midlet.ShowAd(g, 2);
		}
		if (AdOnChecker[0]) {
			if (CurrentItemY == 0) {
				g.drawImage(midlet.adSelected, Common.DeviceW / 2, Midlet.AdHeight, Graphics.HCENTER | Graphics.BOTTOM);
			}
		}
		if (AdOnChecker[1]) {
			if (CurrentItemY == MaxRangeY) {
				g.drawImage(midlet.adSelected, Common.DeviceW / 2, Common.DeviceH - Midlet.AdHeight, Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	private void paint_Back(Graphics g) {
		g.drawImage(midlet.backButton,  Common.DeviceW, Common.DeviceH, Graphics.RIGHT | Graphics.BOTTOM);
	}

	//Handling Keyboards
	protected void keyPressed(int keyCode) {
		if (Common.ScreenSize) {
			key(keyCode);
		}
	}

	private void key(int keyCode) {
		// Raw key codes are matched, not game actions: -1 to -4 are up, down, left and right, -5
		// confirms and -7 returns to the menu.
		switch (keyCode) {
			case -7: {
				rightSoftKeyPressed();
				break;
			}
			case -5: {
				handleOkPressed();
				break;
			}
			case -4: {
				handleRightPressed();
				break;
			}
			case -3: {
				handleLeftPressed();
				break;
			}
			case -2: {
				handleDownPressed();
				break;
			}
			case -1: {
				handleUpPressed();
				break;
			}
			default: {
				break;
			}
		}
	}

	private void handleOkPressed() {
		// Rows 0 and 2 both open the ad; on the level row, a locked level ignores the press.
		if (CurrentItemY == 0) {
			midlet.ClickAd();
		} else if (CurrentItemY == 1 && Locker.level_lock[CurrentItemX]==1) {
			Locker.Locker_Set_Level(CurrentItemX);
			midlet.Display_Canvas_MemoryCleaner(Midlet.MODE_SCREEN);
		} 
		else if (CurrentItemY == 2) {
			midlet.ClickAd();
		}
	}

	private void handleLeftPressed() {
		if (CurrentItemX > MinRangeX && CurrentItemY == 1) {
			CurrentItemX--;
		}
		// The click sound is stopped first so it restarts, even when the selection is at an edge.
		midlet.sound.stop(Sound.PreGame);
		midlet.sound.play(Sound.PreGame);
	}

	private void handleRightPressed() {
		if (CurrentItemX < MaxRangeX && CurrentItemY == 1) {
			CurrentItemX++;
		}
		midlet.sound.stop(Sound.PreGame);
		midlet.sound.play(Sound.PreGame);
	}

	private void handleDownPressed() {
		// Up and down wrap between MinRangeY and MaxRangeY; with both ads on, down from 2 goes to
		// 0.
		CurrentItemY++;
		if (CurrentItemY > MaxRangeY) {
			CurrentItemY = MinRangeY;
		}

	}

	private void handleUpPressed() {
		CurrentItemY--;
		if (CurrentItemY < MinRangeY) {
			CurrentItemY = MaxRangeY;
		}

	}

	private void rightSoftKeyPressed() {
		midlet.Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
	}

	//Handling Touch
	protected void pointerPressed(int x, int y) {
		if (Common.ScreenSize) {
			
		}
		refreshScreen();
	}

	protected void pointerReleased(int x, int y) {
		if (Common.ScreenSize) {
			// Touches split by band. The top band opens the ad. The bottom band returns to the
			// menu within the back button's width from the right edge and opens the ad elsewhere.
			// Anything between goes to menutouch.
			if (y < Midlet.AdHeight) {
				midlet.ClickAd();
			} else if (y > (Common.DeviceH - Midlet.AdHeight)) {
				if (x > (Common.DeviceW - midlet.backButton.getWidth())) {
					rightSoftKeyPressed();
				} else {
					midlet.ClickAd();
				}
			} else {
				menutouch(x, y);
			}
			refreshScreen();
		}
	}

	void menutouch(int x, int y) {
		// A touch between the ad bands acts on the level row, even if an ad row was chosen by key.
		CurrentItemY = 1;
		// Touches inside the bottom band never reach here, so the arrow zones are the strip just
		// above it.
		if (x < Canvas_Menu.direction.getWidth() && y > (Common.DeviceH - Midlet.AdHeight - (Canvas_Menu.direction.getHeight()))) {
			handleLeftPressed();
		} else if (x > Common.DeviceW - (Canvas_Menu.direction.getWidth()) && y > (Common.DeviceH - Midlet.AdHeight - (Canvas_Menu.direction.getHeight()))) {
			handleRightPressed();
		} else if (x > (Common.DeviceW - menuicons.getWidth()) / 2 && x < (Common.DeviceW + menuicons.getWidth()) / 2) {
			handleOkPressed();
		}
	}

	protected void hideNotify() {
		super.hideNotify();
	}

	public void refreshScreen() {
		repaint();
		serviceRepaints();
	}
}
