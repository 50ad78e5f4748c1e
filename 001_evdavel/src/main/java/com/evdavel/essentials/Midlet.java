/*
 * Owns the app's canvases, shared images, sound and ad objects, and switches screens by setting
 * the static CURRENT_SCREEN and making the matching canvas current. constructorMainApp builds the
 * canvases and must run before startMainApp. startMainApp shows the screen named by CURRENT_SCREEN
 * and starts a timer that drives the game canvas through FrameRate. showMidBillboard records the
 * displayed canvas before showing a full-screen ad, and resumeMainApp hands that canvas back to
 * the ad object to return to it.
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

    public static final int First_AD = 1;
    public static final int Second_AD = 2;
    public static int AD_STATE = First_AD;
    private Timer refreshScreenTimer;
    /**
     * Period of the refresh timer in milliseconds; 50 gives 20 ticks a second.
     */
    public static int AppTimerSpeed = 50;
    /**
     * Height of each banner strip; ShowAd and DrawAll use it for both the top and the bottom
     * strip.
     */
    public static int AdHeight = 35;//set again in GetUniversalInitials()
    public static int ExtraAdSpace = 5;
    public Displayable DisplayableMidWrapper;
    private Timer requestAdTimer;
    public static boolean logic = true;
    public static final int PREMENU_SCREEN = 1;
    public static final int MENU_SCREEN = 2;
    public static final int GAME_SCREEN = 3;
    public static final int LEVEL_SCREEN = 4;
    public static final int MODE_SCREEN = 5;
    public static final int MEMORYCLEANER_SCREEN = 6;
    /**
     * Starts on the memory cleaner, so the first startMainApp goes there with the pre-menu as
     * target.
     */
    public static int CURRENT_SCREEN = MEMORYCLEANER_SCREEN;
    /*-----MANDATORY CLASSES-------*/
    public FrameRate frameRate;
    public Canvas_PreMenu cpm;
    public Canvas_Menu cm;
    public DrawAll cg;
    public Canvas_LevelSelector cls;
    public Canvas_ModeSelector cms;
    public MemoryCleaner memoryCleaner;
    public Sound sound;
    /*-----MANDATORY IMAGES-------*/
    public Image inHouseAd;
    public Image backButton;
    public Image adSelected;
    public Image I_Logo;
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static boolean TouchPad;
    public InnovazioneLabsBannerAd bannerAd;
    public InnovazioneLabsFullScreenAd fullScreenAd;
    /**
     * Ad service ids: BID for the banner ad, WID for the full screen ad
     */
    private String BID = "YOUR_BANNER_AD_ID";
    private String WID = "YOUR_FULLSCREEN_AD_ID";

    public Midlet() {
        CURRENT_SCREEN = MEMORYCLEANER_SCREEN;
    }

    public void beginApp() {
    }

    private void GetUniversalInitials() {

        // Ten percent of the screen height, truncated: 320 gives 32. This runs in
        // constructorMainApp and again in startMainApp, the second time after DrawAll has stored
        // the measured canvas size in Common.
        AdHeight = (int) (.1 * Common.DeviceH);
        ExtraAdSpace = 5;

        /*SCREEN SIZE*/
        Common.ScreenSize = true;
    }

    private void GetUniversalImages() {

        // All images share one try block, so a failure leaves the rest of this list unloaded. The
        // back button is a square with AdHeight sides, which DrawAll uses for its bottom corner
        // buttons and their touch areas.
        try {
            inHouseAd = Common.Resizer(Image.createImage("/images/essentials/inHouseAd.png"), Common.DeviceW, AdHeight);
            backButton = Common.Resizer(Image.createImage("/images/essentials/back.png"), AdHeight, AdHeight);
            adSelected = Common.Resizer(Image.createImage("/images/essentials/adSelected.png"), Common.DeviceW, ExtraAdSpace);

            // In portrait the logo spans the screen width; in landscape its width is the screen
            // height. Its height is 30% of the screen width in both cases.
            if (Common.DeviceW < Common.DeviceH) {
                I_Logo = Common.Resizer(Image.createImage("/images/essentials/logo.png"), Common.DeviceW, (int) (Common.DeviceW * 0.3));
            } else {
                I_Logo = Common.Resizer(Image.createImage("/images/essentials/logo.png"), Common.DeviceH, (int) (Common.DeviceW * 0.3));
            }
        } catch (IOException ex) {
            System.out.println("MidLET GET IMAGES ERROR");
        }
    }

    public void startApp() {
        // Only the full-screen ad object is created here, with this midlet as its listener; the
        // canvases come from constructorMainApp.
        fullScreenAd = new InnovazioneLabsFullScreenAd(this, WID);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {

        // Ends the MIDlet whatever the unconditional flag says.
        notifyDestroyed();

    }

    /**
     * Shows the canvas for CURRENT_SCREEN without reloading images or resetting anything; an
     * unknown value leaves the display unchanged.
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

    private void startRefreshScreen() {
        // The null check keeps repeated startMainApp calls from creating a second timer; the first
        // tick comes after 10 ms, then every AppTimerSpeed ms.
        if (refreshScreenTimer == null) {
            refreshScreenTimer = new java.util.Timer();
            refreshScreenTimer.schedule(new FrameRate(this, cg), 10, AppTimerSpeed);
        }

    }

    /**
     * Each Display_Canvas method sets CURRENT_SCREEN, lets the canvas load its images through
     * After_GetImages, then shows it.
     */
    public void Display_Canvas_PreMenu() {
        CURRENT_SCREEN = PREMENU_SCREEN;
        cpm.After_GetImages();
        Display.getDisplay(this).setCurrent(cpm);
    }

    public void Display_Canvas_MemoryCleaner(int CallTo) {
        CURRENT_SCREEN = MEMORYCLEANER_SCREEN;
        memoryCleaner.After_GetImages();
        Display.getDisplay(this).setCurrent(memoryCleaner);
        // DumpAll runs after the cleaner is already current; CallTo is a screen constant, and the
        // shown callers pass MENU_SCREEN or PREMENU_SCREEN.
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

    public void Display_Canvas_Game() {
        CURRENT_SCREEN = GAME_SCREEN;
        // The game canvas is reset for a new game instead of loading images.
        cg.resetsAllValues();
        Display.getDisplay(this).setCurrent(cg);
    }

    /**
     * The Resume methods only change the displayed canvas, leaving CURRENT_SCREEN, images and game
     * state as they are.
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

    //Draws the banner ad, or the in-house ad if none was loaded
    public void ShowAd(Graphics g, int Position) {
        // A loaded banner image takes priority over the in-house ad. Position 0 anchors the bottom
        // edge at AdHeight so the ad fills the top strip, 1 centres it on screen, and 2 anchors
        // its top edge at DeviceH - AdHeight so it fills the bottom strip. Any other position
        // draws nothing.
        if (InnovazioneLabsBannerAd.adImg != null) {
            if (Position == 0) {
                g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
            } else if (Position == 1) {
                g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
            } else if (Position == 2) {
                g.drawImage(InnovazioneLabsBannerAd.adImg, Common.DeviceW / 2, Common.DeviceH - AdHeight, Graphics.TOP | Graphics.HCENTER);
            }
        } else {
            if (Position == 0) {
                g.drawImage(inHouseAd, Common.DeviceW / 2, AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
            } else if (Position == 1) {
                g.drawImage(inHouseAd, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
            } else if (Position == 2) {
                g.drawImage(inHouseAd, Common.DeviceW / 2, Common.DeviceH - AdHeight, Graphics.TOP | Graphics.HCENTER);
            }
        }

    }

    public void ClickAd() {
        bannerAd.clickAd();
    }

    public void constructorMainApp() {
        // DrawAll is built after GetUniversalInitials but before Sound and the shared images
        // exist, so its constructor needs neither; its images that depend on backButton load later
        // through getRequiredImages.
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
     * Each start returns the ad state to the first ad and recomputes AdHeight before the screen is
     * chosen.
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

    public void showMidBillboard() {
        // If CURRENT_SCREEN matches none of these, the previously stored canvas is kept.
        if (CURRENT_SCREEN == MENU_SCREEN) {
            DisplayableMidWrapper = cm;
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
            DisplayableMidWrapper = cg;
        } else if (CURRENT_SCREEN == PREMENU_SCREEN) {
            DisplayableMidWrapper = cpm;
        } else if (CURRENT_SCREEN == LEVEL_SCREEN) {
            DisplayableMidWrapper = cls;
        } else if (CURRENT_SCREEN == MEMORYCLEANER_SCREEN) {
            DisplayableMidWrapper = memoryCleaner;
        } else if (CURRENT_SCREEN == MODE_SCREEN) {
            DisplayableMidWrapper = cms;
        }
        fullScreenAd.showMidBillboard();
    }

    public void exitApp() {
        fullScreenAd.exitApp();
    }

    public void resumeMainApp() {
        // Returns to the canvas stored by the last showMidBillboard call.
        fullScreenAd.resumeMainApp(DisplayableMidWrapper);
    }
}
