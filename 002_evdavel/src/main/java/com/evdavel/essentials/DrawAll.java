package com.evdavel.essentials;

import Main.Common;

import com.evdavel.drawables.DrawableObjects;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import lib.InnovazioneLabsBannerAd;

/**
 * Game canvas: draws the game, ad bands and overlays, and routes keys and touches by
 * CURRENT_SCREEN and STATE. Drawing and input stop while booleanOrientaion is false.
 */
public class DrawAll extends Canvas
{

    /**
     * These initializers read Common before the constructor replaces both values with the canvas
     * size.
     */
    private int ScreenH = Common.DeviceH;
    private int ScreenW = Common.DeviceW;
    public Midlet AppMidlet;
    Image imageGameBackGround;  // Background Sprite
    Image imageGameOver; //Gameover Sprite
    Image imagePause;  //Paused Sprite
    Image imagelevel;  //Level Sprite
    Image imageIntro;   //Intro Sprite
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public final static int PAUSE_STATE = 0;  //pause state for game 
    public final static int RESUME_STATE = 1;  //resumestate for game 
    public final static int LEVEL_UP_STATE = 5;  //level up state for the game 
    public final static int INTRO_STATE = 2;  //Intro state OR menu satate for game screen
    public final static int GAME_OVER_STATE = 3;  //Game over state for game 
    public final static int INITIAL_STATE = 4;  //Initial state for Game Screen
    public static int STATE = INTRO_STATE;  // Initial State for game 
    private int MaxOnScreenItems = 1; // Maximum on-screen menu items other than Advertisements 
    public int TOP_ADVERT = 0;  // Top ad position 
    /**
     * Selection rows are 0 for the top ad, 1 for the game and 2 for the bottom ad. This works only
     * because MaxOnScreenItems is declared above, so it already holds 1 when this initializer
     * runs.
     */
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;   // Bottom ad position 
    private int MinTravelingValue;
    private int MaxTravelingValue;
    public boolean[] IsBannerAdPresent = {true, true};
    private static int CurrentSelection = 1;  // Current selected set to 1
    public final static int GAME_SCREEN = 1; // Game Screen On-Activity 
    public final static int IN_APP_ADD_SCREEN = 3; // InApp Screen On-Activity 
    public static int CURRENT_SCREEN = GAME_SCREEN;  // Initial screen for game 
    private int In_App_AD_COUNTER = 0;  // AD counter
    int counterCycle = 0;
    int tempscreesx;
	int tempscreeny;
    DrawableObjects drawableObjects;

    DrawAll(Midlet midlet)
    {
        this.setFullScreenMode(true);
        this.AppMidlet = midlet;
        booleanOrientaion = true;
        // This runs after full-screen mode is requested, and the canvas size is copied back into
        // Common for code that reads the shared values.
        Common.DeviceW = ScreenW = getWidth();
        Common.DeviceH = ScreenH = getHeight();
        
        // tempscreesx holds the shorter side and tempscreeny the longer, so the overlay images get
        // the same size in either orientation.
        if (ScreenW < ScreenH) {
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		} else {
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}
        // Heights under 220 pixels get the small font, all others the large one.
        if (Common.DeviceH < 220) {
			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_SMALL);
		} else {
			font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
					Font.SIZE_LARGE);
		}
        drawableObjects = new DrawableObjects(this);
        getRequiredImages();
        GetMinMaxSelecteion();
    }

    /**
     * Sets the wrap-around range for CurrentSelection: 0..2 with both ads, 1..2 without the top
     * ad, 0..1 without the bottom one. It runs only from the constructor, so later changes to
     * IsBannerAdPresent do not move the range.
     */
    private void GetMinMaxSelecteion()
    {
        //	Invert the corressponding MinTravelingValue and MaxTravelingValue 
        //	if xyz advertisement is not displayed on screen 
        if (IsBannerAdPresent[0])
        {
            MinTravelingValue = 0;
        }
        else
        {
            MinTravelingValue = 1;
        }
        if (IsBannerAdPresent[1])
        {
            MaxTravelingValue = MaxOnScreenItems + 1;
        }
        else
        {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /**
     * Any size other than the one captured in the constructor blocks painting and input and pauses
     * a game under way. Returning to that size lifts the block but leaves the game paused.
     */
    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight)
    {
        if (CurrentScreenWidth == ScreenW && CurrentScreenHeight == ScreenH)
        {
            booleanOrientaion = true;
        }
        else
        {
            booleanOrientaion = false;
            PAUSE_GAME();
        }
    }

    //gets all the required images according to screen dimensions 
    public void getRequiredImages()
    {
        // Each image loads in its own try block, so one missing file leaves only that field unset
        // and the rest still load.
        try {
			imageGameBackGround = Common.Resizer(Image.createImage("/images/game/bg1.png"), ScreenW, ScreenH);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
        try {
			// Overlays are about five sixths of the short side by 0.3125 of the long side, so a
			// 240x320 screen gives 200x100. The cast truncates.
			imageGameOver = Common.Resizer(
					Image.createImage("/images/game/gameover.png"),
					(int) (tempscreesx * 0.833333333333333333333), (int) (tempscreeny * 0.3125));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			imagePause = Common.Resizer(
					Image.createImage("/images/game/pause.png"),
					(int) (tempscreesx * 0.833333333333333333333), (int) (tempscreeny * 0.3125));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			imagelevel = Common.Resizer(
					Image.createImage("/images/game/level.png"),
					(int) (tempscreesx * 0.833333333333333333333), (int) (tempscreeny * 0.3125));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The intro image and the pause icon share one block, so if the intro fails the icon is
		// not loaded either. The icon is a square of Midlet.AdHeight, which must already be set.
		try {
			imageIntro = Common.Resizer(
					Image.createImage("/images/game/intro.png"), ScreenW, ScreenH);

			pause = Common.Resizer(Image.createImage(
					"/images/game/common_material/pause.png"), Midlet.AdHeight, Midlet.AdHeight);
		} catch (Exception e) {
			System.out.println("DRAW ALL ERROR");
		}
	}

    /**
     * Leaves every image null. getRequiredImages must run again before the next paint, since
     * drawing a null image throws.
     */
    public void DumpImages()
    {
        pause = null;
    	imageGameBackGround = null;
        imageGameOver = null;
        imagePause = null;
        imagelevel = null;
        imageIntro = null;
        System.out.println("DUMPED GAME IMAGES");
    }

        //resets all variables to get ready for new game 
        public void resetsAllValues() {
		// CurrentSelection keeps its value across a reset.
		In_App_AD_COUNTER = 0;
		STATE = INTRO_STATE;
		CURRENT_SCREEN = GAME_SCREEN;
		counterCycle = 0;
		drawableObjects.resetAllValues();
	}

	protected void paint(Graphics g) {

		if (!booleanOrientaion) {
			drawOrientationChanged(g);
			return;
		}

		// Draw order matters: background first, then game objects, ads and buttons, and last the
		// state overlay so it covers them.
		drawBackGround(g);
		if (CURRENT_SCREEN == GAME_SCREEN) {
			if (STATE == INTRO_STATE) {

				drawIntroState(g);
			} else {

				drawGameScence(g);
				drawAdvert(g);
				drawBackButton(g);
				drawPauseButtonb(g);
				if (STATE == GAME_OVER_STATE) {
					g.drawImage(imageGameOver, ScreenW / 2, ScreenH / 2,
							Graphics.HCENTER | Graphics.VCENTER);
					g.setColor(154, 192, 205);
					g.drawString("Ok/Touch to restart", ScreenW / 2, ScreenH
							/ 2 + imageGameOver.getHeight() / 2, Graphics.TOP
							| Graphics.HCENTER);

				}
				if (STATE == PAUSE_STATE) {
					g.drawImage(imagePause, ScreenW / 2, ScreenH / 2,
							Graphics.HCENTER | Graphics.VCENTER);
				}
				if (STATE == LEVEL_UP_STATE) {
					g.drawImage(imagelevel, ScreenW / 2, ScreenH / 2,
							Graphics.HCENTER | Graphics.VCENTER);
				}
			}
		} else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
		}
	}

    private void drawOrientationChanged(Graphics g)
    {
        g.drawString("NOT SUPPORTED", Common.DeviceW / 2, Common.DeviceH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    //Drawing all dynamic and static elements on the screen 
    void drawGameScence(Graphics g)
    {

        drawableObjects.draw(g);
    }

    //Draw The Advert at Top and at Bottom
    public void drawAdvert(Graphics g)
    {
        //Draw Top Advert 
        if (InnovazioneLabsBannerAd.adImg != null)
        {
            // Each banner is anchored at the inner edge of its band. The top one ends at AdHeight;
            // the bottom one starts at ScreenH - AdHeight and runs to the screen edge.
            g.drawImage(InnovazioneLabsBannerAd.adImg, 0, Midlet.AdHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        else
        {
            g.drawImage(AppMidlet.inHouseAd, 0, Midlet.AdHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        //Draw Bottom Advert
        if (InnovazioneLabsBannerAd.adImg != null)
        {
            g.drawImage(InnovazioneLabsBannerAd.adImg, 0, ScreenH - Midlet.AdHeight, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
            g.drawImage(AppMidlet.inHouseAd, 0, ScreenH - Midlet.AdHeight, Graphics.TOP | Graphics.LEFT);
        }
        //Advert Selection
        if (CurrentSelection == TOP_ADVERT)
        {
            // The highlight strip sits just inside the play area, below the top band or above the
            // bottom band.
            g.drawImage(AppMidlet.adSelected, 0, Midlet.AdHeight, Graphics.TOP | Graphics.LEFT);
        }
        else if (CurrentSelection == BOTTOM_ADVERT)
        {
            g.drawImage(AppMidlet.adSelected, 0, ScreenH - Midlet.AdHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    void OrientationChanges()
    {
        ScreenW = Common.DeviceW;
        ScreenH = Common.DeviceH;
        getRequiredImages();
    }

    private void drawIntroState(Graphics g)
    {
        g.drawImage(imageIntro, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so the frame is drawn before this
     * returns.
     */
    public void mypaint()
    {
        repaint();
        serviceRepaints();
    }

    //Draws the Background 
    private void drawBackGround(Graphics g)
    {
        g.drawImage(imageGameBackGround, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
    /*Draws the back and pause button on the either ends of the bottom ad line*/

	public void drawBackButton(Graphics g) {
		g.drawImage(AppMidlet.backButton, ScreenW, ScreenH - AppMidlet.backButton.getHeight(), Graphics.TOP | Graphics.RIGHT);
	}

	public void drawPauseButtonb(Graphics g) {
		// Both buttons use backButton's height for y so they line up on the bottom band.
		g.drawImage(pause, 0, ScreenH - AppMidlet.backButton.getHeight(), Graphics.TOP | Graphics.LEFT);
	}
    //Pause the game 
    public void PAUSE_GAME()
    {
        // The car sound stops here and RESUME_GAME plays it again. The intro and a finished game
        // keep their state; only a game under way is paused.
        if (STATE != INTRO_STATE && STATE != GAME_OVER_STATE)
        {
            STATE = PAUSE_STATE;
        }
        AppMidlet.sound.stop(Sound.SOUND_CAR);
    }

    //Resume the game 
    public void RESUME_GAME()
    {
        // The selection returns to the game row so no ad stays highlighted after resuming.
        CurrentSelection = 1;
        STATE = RESUME_STATE;
        AppMidlet.sound.play(Sound.SOUND_CAR);
    }

    public void keyPressed(int keyCode)
    {
    	
        if (!booleanOrientaion)
        {
            return;
        }

        // Any key moves intro to initial and initial to running; only later keys reach key().
        if (CURRENT_SCREEN == GAME_SCREEN)
        {

            if (STATE == INTRO_STATE) {

				STATE = INITIAL_STATE;
			} else if (STATE == INITIAL_STATE) {
				STATE = RESUME_STATE;
			} else {
				key(keyCode);

			} 
            } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN)
        {

            AppMidlet.sound.play(Sound.SOUND_SELECTION);
        }

    }

    //when key is released 
    public void keyReleased(int keyCode)
    {
        if (!booleanOrientaion)
        {
            return;
        }

        if (CURRENT_SCREEN == GAME_SCREEN)
        {
            // Releasing a key while running stops sideways movement.
            if (STATE == RESUME_STATE)
            {
                staticArrow();
            }
        }
        else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN)
        {
        }

    }

    /**
     * -7 goes back to the menu and -6 toggles pause; the other negative codes are direction and
     * fire keys.
     */
    private void key(int keyCode) {
		switch (keyCode) {
		case -4:
			rightArrow();
			break;

		case -3:
			leftArrow();
			break;

		case -2:
			HandleDOWN();
			break;

		case -1:
			HandleUP();
			break;

		case -5:
			HandleOk();
			break;
		case -7: {//back
			gotoMenuScreen();
			break;
		}
		case -6: {
			pauseGame();
			break;
		}
		}
	}
    
        void pauseGame()
        {
            if (STATE == PAUSE_STATE)
            {
             RESUME_GAME();
            }
            else
            {
             PAUSE_GAME();
            }
        }
    
    //handle up key 
    void HandleUP()
    {
        // Moving up wraps from the lowest row to the highest: 0 becomes -1, which is below 0, so
        // it becomes 2. Landing on an ad row pauses the game so it does not run while an ad is
        // highlighted.
        CurrentSelection -= 1;
        if (CurrentSelection < MinTravelingValue)
        {
            CurrentSelection = MaxTravelingValue;
        }
        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT)
        {
            PAUSE_GAME();
        }
    }

    //handle down key 
    void HandleDOWN()
    {
        // Moving down wraps the other way: 2 becomes 3, which is above 2, so it becomes 0.
        CurrentSelection += 1;
        if (CurrentSelection > MaxTravelingValue)
        {
            CurrentSelection = MinTravelingValue;
        }
        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT)
        {
            PAUSE_GAME();
        }
    }

    // On click handler 
    void HandleOk()
    {
        AppMidlet.sound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT)
        {
            Click_Top_Advert();
            PAUSE_GAME();
        }
        else if (CurrentSelection == BOTTOM_ADVERT)
        {
            Click_Bottom_Advert();
            PAUSE_GAME();
        }
        else if (CurrentSelection == 1)
        {
            // On the game row, OK starts play from initial, restarts after game over, and resumes
            // from any other state, including pause and level-up.
            if (STATE == INITIAL_STATE)
            {
                STATE = RESUME_STATE;
            }
            else if (STATE == GAME_OVER_STATE)
            {
                // The reset puts STATE back to intro before the full-screen ad is requested.
                resetsAllValues();
                AppMidlet.showMidBillboard();
            }
            else
            {
                RESUME_GAME();
            }
        }
    }

    //click the advert on the top  
    public void Click_Top_Advert()
    {
            AppMidlet.bannerAd.clickAd();
    }

    //click the advert on the bottom  
    public void Click_Bottom_Advert()
    {
            AppMidlet.bannerAd.clickAd();
    }

    void rightArrow()
    {
        if (STATE == RESUME_STATE)
        {
            drawableObjects.moveRight();
        }
    }

    void leftArrow()
    {
        if (STATE == RESUME_STATE)
        {
            drawableObjects.moveLeft();
        }
    }

    void staticArrow()
    {
        if (STATE == RESUME_STATE)
        {
            drawableObjects.moveStatic();
        }
    }
    int xPressed;
    int xReleased;
    int yPressed;
    int yReleased;
    private boolean booleanOrientaion;
    public Image pause;

    public void pointerPressed(int x, int y) {
		if (!booleanOrientaion) {
			return;
		}
		// Vibrates before the screen check, so every touch vibrates. Only the running state acts
		// on a press; other state changes wait for release.
		AppMidlet.sound.vibrate(20);
		if (CURRENT_SCREEN == GAME_SCREEN) {

			if (STATE == RESUME_STATE) {
				doXY(x, y);
			}
		} else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {

			AppMidlet.sound.play(Sound.SOUND_SELECTION);
		}
	}

    //handle pointer released event 
	public void pointerReleased(int x, int y) {
		if (!booleanOrientaion) {
			return;
		}

		if (CURRENT_SCREEN == GAME_SCREEN) {

			if (STATE == INTRO_STATE) {
				STATE = INITIAL_STATE;
			} else if (STATE == INITIAL_STATE) {
				STATE = RESUME_STATE;
				// A release between the ad bands stops movement; a release on the bottom-right
				// back button leaves the game.
				if (y > Midlet.AdHeight && y < ScreenH - Midlet.AdHeight) {
					xReleased = x;
					yReleased = y;
					drawableObjects.moveStatic();
				} else if (x > ScreenW - AppMidlet.backButton.getWidth() && y > ScreenH - AppMidlet.backButton.getHeight()) {
					gotoMenuScreen();
				}
			} else if (STATE == RESUME_STATE) {
				if (y > Midlet.AdHeight && y < ScreenH - Midlet.AdHeight) {
					xReleased = x;
					yReleased = y;
					drawableObjects.moveStatic();
				} else if (x > ScreenW - AppMidlet.backButton.getWidth() && y > ScreenH - AppMidlet.backButton.getHeight()) {
					gotoMenuScreen();
				}
			} 
			else if (STATE == GAME_OVER_STATE) {
				/*x of the backbutton check*/
				if (x > ScreenW - AppMidlet.backButton.getWidth() && y > ScreenH - AppMidlet.backButton.getHeight()) {
					gotoMenuScreen();
				}
				if (x < ScreenW && y < ScreenH - Midlet.AdHeight && y > Midlet.AdHeight) {
					// Display_Canvas_Game resets the game, so a restart opens on the intro screen.
					AppMidlet.Display_Canvas_Game();
				}
			} else if (STATE == PAUSE_STATE) {
				if (x < ScreenW && y < ScreenH - Midlet.AdHeight && y > Midlet.AdHeight) {
					RESUME_GAME();  
				}
			}
		} else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
		}

	}

    protected void pointerDragged(int x, int y)
    {
        if (!booleanOrientaion)
        {
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN)
        {
        }
        else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN)
        {
        }
    }

    //Get (x,y) and perform the action 
    private void doXY(int x, int y) {
		//back button
		if (x > ScreenW - AppMidlet.backButton.getWidth() && y > ScreenH - AppMidlet.backButton.getHeight()) {
			// The back and pause buttons are tested first because both lie inside the bottom ad
			// band, so a touch on them never reaches the bottom ad branch below.
			gotoMenuScreen();
	}
		//pause button
		else if (x < pause.getWidth() && y > ScreenH - AppMidlet.backButton.getHeight()) {
			pauseGame();
		} else if (y < Midlet.AdHeight && IsBannerAdPresent[0]) {
			// A touch on the top band selects the top ad and replays the OK key, so it takes the
			// same path as the keypad: click the ad, then pause.
			CurrentSelection = TOP_ADVERT;
			keyPressed(-5);
		} else if (y >= ScreenH - Midlet.AdHeight && IsBannerAdPresent[1]) {
			// This branch requires the bottom ad, and with it MaxTravelingValue equals
			// BOTTOM_ADVERT (2), so HandleOk clicks the bottom ad. When either flag is false, a
			// touch in that band falls through to the play-area branch.
			CurrentSelection = MaxTravelingValue;
			keyPressed(-5);
		} else {
			// Play-area touch: the selection returns to the game row and the object moves toward
			// the touched half. A touch exactly on ScreenW / 2 moves nothing. The synthetic OK key
			// then runs HandleOk, which resumes the game and plays the car sound again.
			CurrentSelection = 1;
			if (x > ScreenW / 2) {
				//move right
				drawableObjects.moveRight();
			} else if (x < ScreenW / 2) {
				//move left
				drawableObjects.moveLeft();
			}
			keyPressed(-5);
		}
	}
    //Goto menu screen through the memory cleaner 

    private void gotoMenuScreen()
    {
        // STATE is set to intro first so re-entering the game starts from the intro screen.
        STATE = INTRO_STATE;
        AppMidlet.Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
    }

    protected void hideNotify()
    {
        super.hideNotify();
        // Pauses a game under way whenever the canvas is hidden.
        PAUSE_GAME();
    }
}
