/*
 * Acts as the application controller: it owns every screen canvas, the sound player, the shared ad
 * and button images and the banner and full-screen ad objects, and switches the display between
 * screens by id. constructorMainApp must run before startMainApp, since the latter shows canvases
 * and starts the frame timer using objects the former creates. Each Display_Canvas_* method
 * records the screen id in the static CURRENT_SCREEN, refreshes that canvas's images and makes it
 * current; showMidBillboard reads that id to remember which screen resumeMainApp hands back to the
 * full-screen ad.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.resource_manager.FrameRate;
import com.evdavel.resource_manager.MemoryCleaner;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import lib.InnovazioneLabsBannerAd;
import lib.InnovazioneLabsFullScreenAd;
import lib.InnovazioneLabsFullScreenAdListener;

public class Midlet extends MIDlet implements InnovazioneLabsFullScreenAdListener {

    private Timer refreshScreenTimer;
    public static int AppTimerSpeed = 50;
    /**
     * Replaced by GetUniversalInitials with a tenth of the device height; the game canvas and
     * ShowAd use it as the height of the top and bottom ad strips.
     */
    public static int AdHeight = 35;
    public static int ExtraAdSpace = 5;
    public Displayable DisplayableMidWrapper;
    private Timer requestAdTimer;
    public static boolean logic = true;
    public final static int PREMENU_SCREEN = 1;
    public final static int MENU_SCREEN = 2;
    public final static int GAME_SCREEN = 3;
    public final static int LEVEL_SCREEN = 4;
    public final static int MODE_SCREEN = 5;
    public final static int MEMORYCLEANER_SCREEN = 6;
    /**
     * Starts at the memory-cleaner screen, so a first startMainApp goes through
     * Display_Canvas_MemoryCleaner with PREMENU_SCREEN as its target.
     */
    public static int CURRENT_SCREEN = MEMORYCLEANER_SCREEN;
    public FrameRate frameRate;
    public Canvas_PreMenu cpm;
    public Canvas_Menu cm;
    public DrawAll cg;
    public Canvas_LevelSelector cls;
    public Canvas_ModeSelector cms;
    public MemoryCleaner memoryCleaner; // Instance of the memory cleaner
    public Sound sound;
    public Image inHouseAd;
    public Image backButton;
    public Image adSelected;
    public Image I_Logo;
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);
    public static boolean TouchPad;
    private String BID = "YOUR_BANNER_AD_ID"; //banner ad id
    private String WID = "YOUR_FULLSCREEN_AD_ID"; //full screen ad id

    public void beginApp() {
    }

    /**
     * Sizes the ad strips from Common.DeviceH, e.g. a 320-pixel-high screen gives an AdHeight of
     * 32.
     */
    private void GetUniversalInitials() {
		AdHeight = (int) (Common.DeviceH * 0.1);
				ExtraAdSpace = 5;
				Common.ScreenSize = true;
	}

    /**
     * Runs after the game canvas has written its measured size into Common.DeviceW and DeviceH, so
     * these images match the canvas. In portrait a 240-wide screen gets a 240 by 72 logo; in
     * landscape the logo is as wide as the screen height but still 0.3 of the width high.
     */
    private void GetUniversalImages() {
        try {
            inHouseAd = Common.Resizer(Image.createImage("/images/essentials/inHouseAd.png"), Common.DeviceW, AdHeight);
            backButton = Common.Resizer(Image.createImage("/images/essentials/back.png"), AdHeight, AdHeight);
            adSelected = Common.Resizer(Image.createImage("/images/essentials/adSelected.png"), Common.DeviceW, ExtraAdSpace);
            if (Common.DeviceW < Common.DeviceH) {
                I_Logo = Common.Resizer(Image.createImage("/images/essentials/logo.png"), Common.DeviceW, (int) (Common.DeviceW * .3));
            } else {
                I_Logo = Common.Resizer(Image.createImage("/images/essentials/logo.png"), Common.DeviceH, (int) (Common.DeviceW * .3));
            }
        } catch (IOException ex){
            System.out.println("MidLET GET IMAGES ERROR");
        }
    }

    /**
     * Only creates the full-screen ad, with this midlet as its listener; the canvases are built
     * later in constructorMainApp.
     */
    public void startApp() {
        fullScreenAd=new InnovazioneLabsFullScreenAd(this,WID);
    }
    

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * Picks the canvas for CURRENT_SCREEN like startMainApp does, but shows it without calling
     * After_GetImages first.
     */
    private void ChooseCanvas() {
        if (CURRENT_SCREEN == PREMENU_SCREEN) {
            Display.getDisplay(this).setCurrent(cpm);
        } else if (CURRENT_SCREEN == MENU_SCREEN) {
            Display.getDisplay(this).setCurrent(cm);
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
            Display.getDisplay(this).setCurrent(cg);
        } else if (CURRENT_SCREEN == LEVEL_SCREEN) {
            Display.getDisplay(this).setCurrent(cls);
        } else if (CURRENT_SCREEN == MEMORYCLEANER_SCREEN) {
            Display.getDisplay(this).setCurrent(memoryCleaner);
        } else if (CURRENT_SCREEN == MODE_SCREEN) {
            Display.getDisplay(this).setCurrent(cms);
        }
    }

    /**
     * The null check keeps a second call from starting a second timer; the first frame comes after
     * 10 ms and then one every AppTimerSpeed (50 ms, about 20 per second).
     */
    private void startRefreshScreen() {

        if (refreshScreenTimer == null) {
            refreshScreenTimer = new Timer();
            refreshScreenTimer.schedule(new FrameRate(this, cg), 10, AppTimerSpeed);
        }

    }

    public void Display_Canvas_PreMenu() {
        CURRENT_SCREEN = PREMENU_SCREEN;
        cpm.After_GetImages();

        Display.getDisplay(this).setCurrent(cpm);
    }

    /**
     * The loading screen is made current before DumpAll runs; CallTo is the id of the screen to
     * reach afterwards, e.g. MENU_SCREEN when the game's back button is used.
     */
    public void Display_Canvas_MemoryCleaner(int CallTo) {
        CURRENT_SCREEN = MEMORYCLEANER_SCREEN;
        memoryCleaner.After_GetImages();
        Display.getDisplay(this).setCurrent(memoryCleaner);

        memoryCleaner.DumpAll(CallTo);

    }

    public void Display_Canvas_Level() {
        CURRENT_SCREEN = LEVEL_SCREEN;
        cls.After_GetImages();
        Display.getDisplay(this).setCurrent(cls);
    }

    public void Display_Canvas_Mode() {
        CURRENT_SCREEN = MODE_SCREEN;
        cms.After_GetImages();
        Display.getDisplay(this).setCurrent(cms);
    }

    public void Display_Canvas_Menu() {
        CURRENT_SCREEN = MENU_SCREEN;
        cm.After_GetImages();
        Display.getDisplay(this).setCurrent(cm);
    }

    /**
     * resetsAllValues puts the game canvas back to its intro state with counters at zero, so every
     * entry to the game starts from the intro image.
     */
    public void Display_Canvas_Game() {
        CURRENT_SCREEN = GAME_SCREEN;
        cg.resetsAllValues();
        Display.getDisplay(this).setCurrent(cg);
    }

    /**
     * Each Resume* method only makes a canvas current again: CURRENT_SCREEN and the loaded images
     * are left as they are.
     */
    public void ResumeMenu() {
        Display.getDisplay(this).setCurrent(cm);
    }

    public void ResumeLevel() {
        Display.getDisplay(this).setCurrent(cls);
    }

    public void ResumeMode() {
        Display.getDisplay(this).setCurrent(cms);
    }

    public void ResumeLoading() {
        Display.getDisplay(this).setCurrent(memoryCleaner);
    }

    public void ResumeGame() {
        Display.getDisplay(this).setCurrent(cg);
    }

    //	Display the Advertisement On to the Screen 0->Top 1->Center 2->Bottom 
    public void ShowAd(Graphics g, int Position) {
            if (InnovazioneLabsBannerAd.adImg != null) {
                if (Position == 0) {
                    g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, AdHeight, Graphics.HCENTER | Graphics.BOTTOM);
                } else if (Position == 1) {
                    g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
                } else if (Position == 2) {
                    g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, Common.DeviceH - AdHeight, Graphics.HCENTER | Graphics.TOP);
                }
            } else {
                if (Position == 0) {
                    g.drawImage(inHouseAd, Common.DeviceW / 2, AdHeight, Graphics.HCENTER | Graphics.BOTTOM);
                } else if (Position == 1) {
                    g.drawImage(inHouseAd, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
                } else if (Position == 2) {
                    g.drawImage(inHouseAd, Common.DeviceW / 2, Common.DeviceH - AdHeight, Graphics.HCENTER | Graphics.TOP);
                }
            }
    }
     public InnovazioneLabsFullScreenAd fullScreenAd;
     public InnovazioneLabsBannerAd bannerAd;
     public void ClickAd()
    {
        bannerAd.clickAd();
    }

    /**
     * GetUniversalInitials runs before the game canvas is built because DrawAll sizes its pause
     * icon from AdHeight; the banner ad is created first so clicks through bannerAd have an
     * object.
     */
    public void constructorMainApp() {
   bannerAd = new InnovazioneLabsBannerAd(this, BID);
        cpm = new Canvas_PreMenu(this);
        cm = new Canvas_Menu(this);
        cls = new Canvas_LevelSelector(this);
        cms = new Canvas_ModeSelector(this);
        GetUniversalInitials();
        cg = new DrawAll(this);
        sound = new Sound(this);
        memoryCleaner = new MemoryCleaner(this);
        GetUniversalImages();
    }

    /**
     * Recomputes AdHeight now that the game canvas has set Common.DeviceH, then opens the screen
     * named by CURRENT_SCREEN and starts the frame timer.
     */
    public void startMainApp() {
        AD_STATE = First_AD;
        GetUniversalInitials();
        if (CURRENT_SCREEN == PREMENU_SCREEN) {
            Display_Canvas_PreMenu();
        } else if (CURRENT_SCREEN == MENU_SCREEN) {
            Display_Canvas_Menu();
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
            Display_Canvas_Game();
        } else if (CURRENT_SCREEN == LEVEL_SCREEN) {
            Display_Canvas_Level();
        } else if (CURRENT_SCREEN == MEMORYCLEANER_SCREEN) {
            Display_Canvas_MemoryCleaner(PREMENU_SCREEN);
        } else if (CURRENT_SCREEN == MODE_SCREEN) {
            Display_Canvas_Mode();
        }
        startRefreshScreen();
    }

	/**
	 * Remembers the canvas for the current screen id so resumeMainApp can give it back to the
	 * full-screen ad; the game canvas calls this after a finished game is reset.
	 */
	public void showMidBillboard() {
		if (CURRENT_SCREEN == MENU_SCREEN) {
			DisplayableMidWrapper = cm;
		} else if (CURRENT_SCREEN == GAME_SCREEN) {
			DisplayableMidWrapper = cg;
		} else if(CURRENT_SCREEN == PREMENU_SCREEN){
			DisplayableMidWrapper = cpm;
		}else if(CURRENT_SCREEN == LEVEL_SCREEN){
			DisplayableMidWrapper = cls;
		}else if(CURRENT_SCREEN == MEMORYCLEANER_SCREEN){
			DisplayableMidWrapper = memoryCleaner;
		}else if(CURRENT_SCREEN == MODE_SCREEN){
			DisplayableMidWrapper = cms;
		}
		fullScreenAd.showMidBillboard();
	}

	public void exitApp() {
		fullScreenAd.exitApp();
	}

	public void resumeMainApp() {
		fullScreenAd.resumeMainApp(DisplayableMidWrapper);
	}

	/**
	 * Set back to First_AD by each startMainApp.
	 */
	public static int AD_STATE = 1;
	public static final int First_AD = 1;
	public static final int Second_AD = 2;

	
}
