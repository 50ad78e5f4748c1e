package com.evdavel.resource_manager;

import Main.Common;

import com.evdavel.essentials.Midlet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen shown between canvases. BarWidth marks the load stage, not only a bar length.
 */
public class MemoryCleaner extends Canvas {

	Midlet midlet;

	/**
	 * Target for Load_Page, one of Midlet's screens: pre-menu, menu, game, level or mode. It is
	 * static, so one value is shared.
	 */
	public static int NEXT_CANVAS;
	
	int BarHeight = 20;
	int BarWidth = 10;
	int AppTimerSpeed=100;

	public Timer refreshScreenTimer;
	
	public MemoryCleaner(Midlet m) {
		super();
		// Main MIDLET REFERENCE
		this.setFullScreenMode(true);
		this.midlet = m;

		NEXT_CANVAS = Midlet.PREMENU_SCREEN;
	}

	public void After_GetImages() {
		startRefreshScreen();
		BarWidth = 10;
	}

	public void startRefreshScreen() {
		if (refreshScreenTimer == null) {
			refreshScreenTimer = new Timer();
			refreshScreenTimer.schedule(new MemoryCleaner_Timer(this), 50,
					AppTimerSpeed);
		}
	}

	public void endRefreshScreen() {
		if (refreshScreenTimer != null) {
			refreshScreenTimer.cancel();
			refreshScreenTimer = null;
		}
	}

	public void paint(Graphics g) {
		// Background
		g.setColor(116, 115, 110);
		g.fillRect(0, 0, Common.DeviceW, Common.DeviceH);
		g.drawImage(midlet.I_Logo, Common.DeviceW / 2, Common.DeviceH / 2,
				Graphics.HCENTER | Graphics.VCENTER);

		g.drawString("LOADING.....", Common.DeviceW / 2, Common.DeviceH
				- BarHeight, Graphics.BOTTOM | Graphics.HCENTER);
	}

	public void DumpAll(int CallTo) {

		NEXT_CANVAS = CallTo;

		// Clear All others Images
		midlet.cpm.DumpImages();
		midlet.cls.DumpImages();
		midlet.cg.DumpImages();
		midlet.cm.DumpImages();
		midlet.cms.DumpImages();

		// DeviceW / 4 marks the images as freed, so the next tick loads the target's images.
		BarWidth = Common.DeviceW / 4;

	}

	public void GetResource() {
		BarWidth = Common.DeviceW / 2;

		if (NEXT_CANVAS == Midlet.PREMENU_SCREEN) {
			midlet.cpm.GetImages();
		} else if (NEXT_CANVAS == Midlet.MENU_SCREEN) {
			midlet.cm.GetImages();
		} else if (NEXT_CANVAS == Midlet.LEVEL_SCREEN) {
			midlet.cls.GetImages();
		} else if (NEXT_CANVAS == Midlet.GAME_SCREEN) {
			midlet.cg.getRequiredImages();
		} else if (NEXT_CANVAS == Midlet.MODE_SCREEN) {
			midlet.cms.GetImages();
		}

		BarWidth = Common.DeviceW - 20;
	}

	public void refreshScreen() {

		// Loading runs once: DeviceW / 2 marks it under way and DeviceW - 20 marks it done.
		if (((BarWidth != (Common.DeviceW / 2)) && BarWidth < (Common.DeviceW - 20))) {
			GetResource();
		}

		// From DeviceW - 20 the bar grows 4 pixels per tick. With DeviceW 240, 220 passes 240 on
		// the sixth tick.
		if (BarWidth >= (Common.DeviceW - 20))
			BarWidth = BarWidth + 4;

		if (BarWidth > Common.DeviceW)
			Load_Page();

	}

	void Load_Page() {
		// Resetting here lets a later startRefreshScreen begin from the initial stage. It comes
		// before the next screen is shown, so a key pressed there at once starts a new load.
		BarWidth = 10;
		endRefreshScreen();
		if (NEXT_CANVAS == Midlet.PREMENU_SCREEN) {
			midlet.Display_Canvas_PreMenu();
		} else if (NEXT_CANVAS == Midlet.MENU_SCREEN) {
			midlet.Display_Canvas_Menu();
		} else if (NEXT_CANVAS == Midlet.LEVEL_SCREEN) {
			midlet.Display_Canvas_Level();
		} else if (NEXT_CANVAS == Midlet.GAME_SCREEN) {
			midlet.Display_Canvas_Game();
		} else if (NEXT_CANVAS == Midlet.MODE_SCREEN) {
			midlet.Display_Canvas_Mode();
		}
	}

}
