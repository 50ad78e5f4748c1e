package com.evdavel.essentials;

import Main.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Options screen: the About, Help and Disclaimer texts are drawn as one column that scrolls
 * upward. ReduceHieghtBy is the offset subtracted from every row's y.
 */
public class Options {

	Canvas_Menu MS;

	int Aboutj;
	int Abouty;
	int Helpj;
	int Helpy;
	int Disclaimerj;
	int Disclaimery;

	int ReduceHieghtBy = 0;
	String AboutText = "[ABOUT U S] ! ! Maths Magicia n ! Version 1.0. 0 ! B y ! Example Studio";
	String HelpText = "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Click ok or touch to begi n. ! 3. Click right-left buttons, or tap on the HATS to score point s. ! 4. Tap maximum bubbles in 100 sec to score maximum points.";
	String Disclaimer = "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";
	String[] AboutArry;
	String[] Helparray;
	String[] DisclaimerArray;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public Options(Canvas_Menu MS) {
		this.MS = MS;
	}

	public void reset() {
		// Each entry restarts the scroll with the text already raised by the ad band height.
		ReduceHieghtBy = Midlet.AdHeight;
	}

	/**
	 * The text is rewrapped on every paint. Wrap width is DeviceW minus four 8% margins, e.g.
	 * DeviceW 240 gives WidthSPACE 19 and a 164-pixel row width.
	 */
	public void paint(Graphics g) {

		// Take into account the width of side LEFT and RIGHT PERCENT
		int WidthSPACE = (int) (Common.DeviceW * 0.08);

		// Create a Text Array Of Specific Font with Available Width to write
		// the text.
		AboutArry = Common.Text_Row_Conversion(
				AboutText, font, Common.DeviceW - (4 * WidthSPACE));
		Helparray = Common.Text_Row_Conversion(
				HelpText, font, Common.DeviceW - (4 * WidthSPACE));
		DisclaimerArray = Common.
				Text_Row_Conversion(Disclaimer, font, Common.DeviceW
						- (4 * WidthSPACE));

		// Starting position of the scrolling text.
		Abouty = Common.DeviceH - 50;
		Aboutj = 0;

		// ABOUT OUR GAME
		g.setColor(255, 255, 255);
		// The clip keeps the scrolling rows out of the top and bottom ad bands, each AdHeight
		// tall.
		g.setClip(0, Midlet.AdHeight, Common.DeviceW, Common.DeviceH
				- (2 * Midlet.AdHeight));
		while (Aboutj < AboutArry.length) {
			g.drawString(AboutArry[Aboutj], Common.DeviceW / 2, Abouty
					- ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
			Abouty = Abouty + font.getHeight();
			Aboutj++;
		}

		// HOW TO PLAY
		Helpy = Abouty + (AboutArry.length * Aboutj);
		// 1er (Row) line...must be centered.
		Helpj = 0;
		while (Helpj < Helparray.length) {
			if (Helpj == 0) {
				g.drawString(Helparray[Helpj], Common.DeviceW / 2,
						Helpy - ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy,
						Graphics.TOP | Graphics.LEFT);
			}
			Helpy = Helpy + font.getHeight();
			Helpj++;
		}

		// DISCLAIMER
		Disclaimery = Helpy + (Helparray.length * Helpj);
		// 1er (Row) line...must be centered.
		Disclaimerj = 0;
		while (Disclaimerj < DisclaimerArray.length) {
			if (Disclaimerj == 0) {
				g.drawString(DisclaimerArray[Disclaimerj], Common.DeviceW / 2,
						Disclaimery - ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawString(DisclaimerArray[Disclaimerj], 2, Disclaimery
						- ReduceHieghtBy, Graphics.TOP | Graphics.LEFT);
			}
			Disclaimery = Disclaimery + font.getHeight();
			Disclaimerj++;
		}

		// Scroll the text up by 5 pixels on each paint while this screen is shown
		if (Canvas_Menu.CURRENT_SCREEN == Canvas_Menu.OPTION_SCREEN) {
			ReduceHieghtBy = ReduceHieghtBy + 5;
		}

		// Once the screen Reaches the top of Device stop it , at that height
		// from where it started
		if ((Disclaimery - ReduceHieghtBy) < 50) {
			ReduceHieghtBy = 0;
			Abouty = Common.DeviceH - 50;
		}

		// Clean CLip
		g.setClip(0, 0, Common.DeviceW, Common.DeviceH);
	}

	/**
	 * Key -7 leaves to the menu and -5 triggers the ad click. Other keys are ignored.
	 */
	public void OptionkeyPressed(int keyCode) {
		switch (keyCode) {
		case -7: {
			gotoMenuScreen();

			break;
		}
		case -5: {
			HandleOK();

			break;
		}
		default: {
			break;
		}
		}
	}

	void HandleOK() {
		MS.midlet.ClickAd();
	}

	public void keyReleased(int keyCode) {

	}

	public void pointerPressed(int x, int y) {

	}

	/**
	 * The back-button corner is tested first, so it wins over the bottom ad band. Each ad band
	 * responds only while its AdOnChecker flag is set.
	 */
	public void pointerReleased(int x, int y) {
		// Back Button Pressed
		if (x > (Common.DeviceW - MS.midlet.backButton.getWidth())
				&& y > (Common.DeviceH - MS.midlet.backButton.getHeight())) {
			gotoMenuScreen();
		} else if (y < Midlet.AdHeight && MS.AdOnChecker[0]) {
			MS.midlet.ClickAd();
		} else if (y >= (Common.DeviceH - Midlet.AdHeight)
				&& MS.AdOnChecker[1]) {
			MS.midlet.ClickAd();
		}
	}

	private void gotoMenuScreen() {
		Canvas_Menu.CURRENT_SCREEN = Canvas_Menu.MENU_SCREEN;
		MS.CurrentItemY = 1;
	}
}
