/*
 * Runs the game screen as a full-screen canvas. It sizes its overlay images to the screen and
 * paints the game scene from DrawableObjects, with ad banners, a back button, a pause button and
 * an overlay for the current state on top. It also turns keys and touches into state changes. Play
 * is driven by the static STATE (intro, resume, pause, game over, pop-up, congrats) and
 * CURRENT_SCREEN, plus CurrentSelection, which moves between the top banner (0), the game area (1)
 * and the bottom banner (2). Input handlers only change these fields, and paint reads them on the
 * next repaint. getRequiredImages must run before the first paint in play, and resetsAllValues
 * starts each game.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.drawables.DrawableObjects;
import com.evdavel.resource_manager.SettingsManager;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawAll extends Canvas {

    /**
     * These start from the values in Common and are overwritten with the measured canvas size in
     * the constructor; sizeChanged compares new sizes against them.
     */
    private int ScreenH = Common.DeviceH;
    private int ScreenW = Common.DeviceW;

    public Midlet AppMidlet;

    Image imageGameBackGround;
    Image imageGameOver;
    Image imagePause;

    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static final int PAUSE_STATE = 0;
    public static final int RESUME_STATE = 1;
    public static final int INTRO_STATE = 2;
    public static final int GAME_OVER = 3;

    /**
     * Static, so there is one state for every instance; it starts at the intro.
     */
    public static int STATE = INTRO_STATE;

    /***** MENU *******/
    private int MaxOnScreenItems = 1;
    public int TOP_ADVERT = 0;
    /**
     * With MaxOnScreenItems at 1 this is 2, so selections run 0 (top banner), 1 (game area) and 2
     * (bottom banner).
     */
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    /**
     * Lower and upper bounds for CurrentSelection, set by GetMinMaxSelecteion from which banners
     * are present.
     */
    private int MinTravelingValue;
    private int MaxTravelingValue;
    /**
     * Index 0 is the top banner and index 1 the bottom banner; the bounds are computed from this
     * once in the constructor, so a later change needs GetMinMaxSelecteion to run again.
     */
    public boolean[] IsBannerAdPresent = {true, true};
    /**
     * Chooses the game-over overlay: true draws the congrats image with both scores, false draws
     * the game-over image.
     */
    public boolean Game_Over_Congo;
    public static int CurrentSelection = 1;
    public static final int GAME_SCREEN = 1;
    public static final int IN_APP_ADD_SCREEN = 3;
    public static int CURRENT_SCREEN = GAME_SCREEN;
    private int In_App_AD_COUNTER = 0;

    /****** PRIVATE VARIABLES ******/
    int counterCycle = 0;
    int tempscreesx, tempscreeny;

    DrawableObjects drawableObjects;
    public static int GAME_AREA;
    public static int SCORE_AREA;
    // --- variables for touch events
    int xPressed, xReleased, yPressed, yReleased;

    /*BOOLEAN FOR CHECKING IF ORIENTAION CHANGED IS PERFORMED*/
    private boolean booleanOrientaion;

    public static int counter = 1;
    Image introImage;
    Image pause;

    /**POP UP**/
    public static final int popUpState = 4;
    Image popUpImage;

    public Image congrats;
    public static final int congratsState = 5;

    /******************************/
    //CONSTRUCTORS
    /*****************************/
    DrawAll(Midlet app) {

        setFullScreenMode(true);

        AppMidlet = app;
        booleanOrientaion = true;//DEFAULT

        // Stores the measured size both here and in Common so other classes use the same
        // dimensions; ScreenW and ScreenH then act as the reference size for sizeChanged.
        Common.DeviceW = ScreenW = getWidth();
        Common.DeviceH = ScreenH = getHeight();
        // shorter side in tempscreesx, longer side in tempscreeny
        if (this.ScreenW < this.ScreenH) {
            tempscreesx = this.ScreenW;
            tempscreeny = this.ScreenH;
        } else {
            tempscreesx = this.ScreenH;
            tempscreeny = this.ScreenW;
        }

        // Screens under 220 pixels tall get the small bold font, and taller ones get the large
        // bold font.
        if (Common.DeviceH < 220) {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);

        }

        // Built only after the size fields are set, since it receives this canvas.
        drawableObjects = new DrawableObjects(this);
        GetMinMaxSelecteion();

    }

    /**
     * With both banners present the range is 0 to 2; without the top banner it starts at 1, and
     * without the bottom one it ends at MaxOnScreenItems (1).
     */
    private void GetMinMaxSelecteion() {
        if (IsBannerAdPresent[0] == true) {
            MinTravelingValue = 0;
        } else {
            MinTravelingValue = 1;
        }

        if (IsBannerAdPresent[1] == true) {
            MaxTravelingValue = MaxOnScreenItems + 1;
        } else {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /** *************************/
    //ORIENTATION CHANGES
    /****************************/

    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight) {

        // Only the size captured at construction counts as valid. Any other size pauses a game
        // under way, and paint shows only the unsupported-size message until the size matches
        // again.
        if (CurrentScreenWidth == ScreenW && CurrentScreenHeight == ScreenH) {
            //ORIENTATION IS SAME AS WE WANT
            booleanOrientaion = true;
        } else {
            //ORIENTATION IS OPPOSITE
            booleanOrientaion = false;
            PAUSE_GAME();
        }

    }

    /*-------------*/
    public void getRequiredImages() {
        // Most images load in their own try block, so a missing file leaves only that field null;
        // the first block loads the game-over and pause images together. The pause image is scaled
        // to AppMidlet.backButton, so the midlet's shared images must already be loaded. Sizes
        // come from the shorter side (tempscreesx) and the longer side (tempscreeny): on 240x320
        // the game-over, pause and congrats images are 200x100.
        try {

            imageGameOver = Common.Resizer(Image.createImage("/images/game/gameover.png"), tempscreesx * 5 / 6, tempscreeny * 5 / 16);
            pause = Common.Resizer(Image.createImage("/images/game/common_material/pause.png"), AppMidlet.backButton.getWidth(), AppMidlet.backButton.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            imagePause = Common.Resizer(Image.createImage("/images/game/pause.png"), tempscreesx * 5 / 6, tempscreeny * 5 / 16);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            introImage = Common.Resizer(Image.createImage("/images/game/intro.png"), ScreenW, ScreenH);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // On 240x320 the width is 0.41666666 * 240 = 99.99..., which the cast truncates to 99,
            // and the height is 320*5/40 = 40.
            popUpImage = Common.Resizer(Image.createImage("/images/game/correct.png"), (int) (0.41666666 * tempscreesx), tempscreeny * 5 / 40);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

         try {
            congrats = Common.Resizer(Image.createImage("/images/game/welldone.png"), tempscreesx * 5 / 6, tempscreeny * 5 / 16);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Drops the references and reloads every overlay image; pause is not cleared here but is
     * reassigned by getRequiredImages.
     */
    public void DumpImages() {
        congrats = null;
        popUpImage = null;
        introImage = null;
        imagePause = null;
        imageGameOver = null;
        imageGameBackGround = null;
        getRequiredImages();
        System.out.println("DUMPED DRAW ALL IMAGES");
    }

    /**
     * Starts a new game: it plays the car sound, returns to the intro on the game screen, sets
     * SCORE_AREA to two thirds of the width (240 gives 240 - 80 = 160), then resets the game
     * objects. HandleOk and doXY also call it to restart after game over.
     */
    public void resetsAllValues() {

        AppMidlet.sound.play(Sound.SOUND_CAR);
        In_App_AD_COUNTER = 0;
        STATE = INTRO_STATE;
        CURRENT_SCREEN = GAME_SCREEN;
        counterCycle = 0;

        SCORE_AREA = ScreenW - ScreenW / 3;

        drawableObjects.resetAllValues();

    }

    /*------------------------------------------*/
    //PAINT
    /*----------------------------------------*/
    protected void paint(Graphics g) {

        // While the size differs from the reference, only the unsupported-size message is drawn.
        if (!booleanOrientaion) {
            drawOrientationChanged(g);
            return;
        }

        // Layers are drawn back to front: game scene, both banners, back and pause buttons, then
        // the overlay for the current STATE on top.
        drawBackGround(g);
        // The in-app ad screen draws nothing beyond the background.
        if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            } else {
                drawGameScence(g);
                drawAdvert(g);
                drawBackButton(g);
                drawPauseButtonb(g);

                if (STATE == GAME_OVER) {
                    // The congrats and game-over images are resized to the same dimensions, so
                    // placing the restart line by imageGameOver's height puts it just below
                    // whichever image is shown.
                    if (Game_Over_Congo) {

                        g.drawImage( congrats,ScreenW/2,ScreenH/ 2, Graphics.HCENTER | Graphics.VCENTER);
                         g.setColor(255, 255, 255);
                        g.drawString("YOUR SCORE: " + DrawableObjects.score, ScreenW / 2, ScreenH / 2 + 18, Graphics.HCENTER | Graphics.TOP);
                        // This line sits three widths of 'A' in the canvas font below the centre,
                        // while the score line sits a fixed 18 pixels below.
                        g.drawString("YOUR BEST SCORE: " + DrawableObjects.HIGH_SCORE, ScreenW / 2, ScreenH / 2 + font.charWidth('A')*3, Graphics.HCENTER | Graphics.TOP);


                        g.setColor(154, 192, 205);
                        g.drawString("Ok/Touch to restart", ScreenW / 2, ScreenH / 2 + imageGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);

                    }else {

                    g.drawImage(imageGameOver, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                    g.setColor(154, 192, 205);
                    g.drawString("Ok/Touch to restart", ScreenW / 2, ScreenH / 2 + imageGameOver.getHeight() / 2, Graphics.HCENTER | Graphics.TOP);

                    }
                }
                if (STATE == PAUSE_STATE) {

                    g.drawImage(imagePause, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                }
                if (STATE == popUpState) {

                    g.drawImage(popUpImage, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
                }

                 if (STATE == congratsState) {

                     // The top-left corner is computed by hand, which gives the same placement as
                     // centre anchoring.
                     g.drawImage(congrats, ScreenW / 2 - congrats.getWidth()/ 2, ScreenH / 2 - congrats.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
                }
            }

        } else {
        } //ERROR MUST NEVER HAPPEN

    }

    /*
     *  Function when orientation of screen changes*/
    private void drawOrientationChanged(Graphics g) {

        // Drawn at the left edge halfway down; MIDP treats anchor 0 as top-left.
        g.drawString("SIZE NOT SUPPORTED", 0, Common.DeviceH / 2, 0);

    }

    /*************************/
    //GSC METHODS
    /***********************/
    void drawGameScence(Graphics g) {
        drawableObjects.draw(g);
    }
    /*-----------------------*/

    public void drawAdvert(Graphics g) {
        // Position 0 puts a banner in the top strip and position 2 in the bottom strip; see
        // Midlet.ShowAd.
        AppMidlet.ShowAd(g, 0);
        AppMidlet.ShowAd(g, 2);
    }

    /*---------------*/
    void OrientationChanges() {

        // Takes the size from Common rather than from the canvas, then rebuilds the images.
        // getRequiredImages scales from tempscreesx and tempscreeny, which this does not
        // recompute, except for the intro image, which uses ScreenW and ScreenH.
        ScreenW = Common.DeviceW;
        ScreenH = Common.DeviceH;

        getRequiredImages();

    }


    /** *************************/
    //INTRO STATE OF GSC METHODS
    /**********************************/
    private void drawIntroState(Graphics g) {
        // The intro image fills the screen from the top-left corner.
        g.drawImage(introImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /*-------------------------*/
    //IMMEDIATE REPAINT
    /*-------------------------*/
    public void mypaint() {

        // repaint only queues a paint; serviceRepaints blocks until it has run, so the frame is on
        // screen when this returns.
        repaint();
        serviceRepaints();

    }

    /*
    * DRAWING COMMON MENU
    */
    private void drawBackGround(Graphics g) {
    }

    public void drawBackButton(Graphics g) {
        // Anchored at its top right, the button sits in the bottom-right corner.
        g.drawImage(AppMidlet.backButton, ScreenW, ScreenH - AppMidlet.backButton.getHeight(), Graphics.TOP | Graphics.RIGHT);
    }

    public void drawPauseButtonb(Graphics g) {
        // Anchored at its top left, the pause button sits in the bottom-left corner.
        g.drawImage(pause, 0, ScreenH - AppMidlet.backButton.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void PAUSE_GAME() {
        // The intro and a finished game keep their state; only a game under way is paused.
        if (STATE != INTRO_STATE && STATE != GAME_OVER) {
            STATE = PAUSE_STATE;
        }
        // This runs in every state, so the car sound stops even when the state is kept.
        AppMidlet.sound.stop(Sound.SOUND_CAR);
    }

    public void RESUME_GAME() {
        // Resuming also puts the selection back on the game area, so the arrow keys act on the
        // game again.
        CurrentSelection = 1;
        STATE = RESUME_STATE;
    }
    /* Key Pressed Events */

    public void keyPressed(int keyCode) {

        // Keys are ignored while the size is unsupported. During the intro any key starts play;
        // otherwise the key goes to key().
        if (booleanOrientaion) {
            if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
                AppMidlet.sound.play(Sound.SOUND_SELECTION);
            } else if (CURRENT_SCREEN == GAME_SCREEN) {
                if (STATE == INTRO_STATE) {
                    STATE = RESUME_STATE;
                    AppMidlet.sound.play(Sound.SOUND_CAR);
                } else {
                    key(keyCode);
                }
            } else {
            }
        }

    }

    public void keyReleased(int keyCode) {

        if (!booleanOrientaion) {
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
        } else {//ERROR MUST NEVER HAPPEN
        }

    }

    private void key(int keyCode) {

        // Invoking corresponding key handler (UP, DOWN, FIRE ...)
        switch (keyCode) {
            // Codes -1 to -7 go to the up, down, left, right, OK, pause-toggle and back-to-menu
            // handlers; any other code does nothing.
            case -1:
                HandleUP();
                break;
            case -2:
                HandleDOWN();
                break;

            case -3:
                leftArrow();
                break;
            case -4:
                rightArrow();

                break;
            case -5:
                HandleOk();
                break;
            case -6:
                pauseGame();
                break;

            case -7:
                gotoMenuScreen();
                break;
            default:
                break;
        }
    }

    void pauseGame() {
        // Toggles: a paused game resumes, and any other state goes through PAUSE_GAME, which
        // leaves the intro and game over unchanged.
        if (STATE == PAUSE_STATE) {
            RESUME_GAME();
        } else {
            PAUSE_GAME();
        }
    }

    /**
     * Wraps below Min to Max. With both banners, 1 goes to 0 and pauses, 0 wraps to 2 and pauses,
     * and 2 goes to 1 and resumes, unless the game is over.
     */
    void HandleUP() {
        /*------------UP------------------------*/

        CurrentSelection--;
        if (CurrentSelection < (MinTravelingValue)) {
            CurrentSelection = MaxTravelingValue;

        }

        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT) {
            PAUSE_GAME();
        }
        if (CurrentSelection == 1 && STATE != GAME_OVER) {
            STATE = RESUME_STATE;
        }

    }

    /**
     * Moves the other way and wraps above Max to Min. With both banners, 2 wraps to 0 and pauses,
     * 0 goes to 1 and resumes unless the game is over, and 1 goes to 2 and pauses.
     */
    void HandleDOWN() {
        /*------------DOWN--------------------------*/

        CurrentSelection++;

        if (CurrentSelection > MaxTravelingValue) {
            CurrentSelection = MinTravelingValue;
        }

        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT) {
            PAUSE_GAME();
        }
        if (CurrentSelection == 1 && STATE != GAME_OVER) {
            STATE = RESUME_STATE;
        }

    }

    /**
     * OK on a banner opens the ad and pauses. On the game area it either restarts after game over
     * and shows the full-screen ad, or resumes and passes counter to ques.HandleCheck. It vibrates
     * first in every case.
     */
    void HandleOk() {
        /*----------HANDLER FOR OK BUTTON-------------*/
        AppMidlet.sound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_Top_Advert();
            PAUSE_GAME();


        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_Bottom_Advert();
            PAUSE_GAME();
        } else {
            if (CurrentSelection == 1) {
                //******************THIS IS FOR NOT A IN_APP_AD
                if (STATE == GAME_OVER) {

                    resetsAllValues();

                    AppMidlet.showMidBillboard();

                } else {
                    RESUME_GAME();
                    drawableObjects.ques.HandleCheck(counter);

                }
            }
        }
    }

    /**
     * Both banners open the same banner ad.
     */
    public void Click_Top_Advert() {
        AppMidlet.bannerAd.clickAd();
    }

    public void Click_Bottom_Advert() {
        AppMidlet.bannerAd.clickAd();
    }

    void In_App_Update() {
    }

    /**
     * Raises counter through 1 to 4, with 4 wrapping to 1, only while play runs on the game area;
     * leftArrow lowers it, with 1 wrapping to 4. HandleOk passes the resulting value to
     * ques.HandleCheck.
     */
    void rightArrow() {

        In_App_Update();
        advanceCycle();
        if (STATE == RESUME_STATE) {
            if (CurrentSelection == 1) {

                //------------IN GAME AREA--------------------

                counter++;
                if (counter > 4) {
                    counter = 1;
                }
            }
        }

    }

    void leftArrow() {

        In_App_Update();
        if (STATE == RESUME_STATE) {
            if (CurrentSelection == 1) {

                counter--;
                if (counter < 1) {
                    counter = 4;
                }
            }
        }
    }

    void advanceCycle() {
    }

    //*****************************/
    //TOUCH EVENTS
    /***************************/
    public void pointerPressed(int x, int y) {

        // Touches are ignored while the size is unsupported; every other touch vibrates first.
        // During the intro a touch starts play; otherwise doXY decides by position.
        if (booleanOrientaion) {
            AppMidlet.sound.vibrate(20);
            if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
                AppMidlet.sound.play(Sound.SOUND_SELECTION);
            } else if (CURRENT_SCREEN == GAME_SCREEN) {
                if (STATE == INTRO_STATE) {
                    STATE = RESUME_STATE;
                    AppMidlet.sound.play(Sound.SOUND_CAR);
                } else {
                    doXY(x, y);
                }
            } else {//ERROR MUST NEVER HAPPEN
            }
        }

    }

    public void pointerReleased(int x, int y) {
        if (booleanOrientaion) {
            if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            } else if (CURRENT_SCREEN == GAME_SCREEN) {

                // A release between the two banner strips is read as a horizontal swipe from the
                // last press point, which doXY records only in RESUME_STATE. Pressing at x 150 and
                // releasing at 60 gives 90 > 0 and calls rightArrow, the reverse calls leftArrow,
                // and an equal x does nothing. A release in a banner strip only checks the back
                // button corner.
                if ((y > Midlet.AdHeight) && (y < ScreenH - Midlet.AdHeight)) {
                    /*ANY DRAG MOVEMENT LEFT AND RIGHT IN VERTICALLY IN MIDDLE*/
                    xReleased = x;
                    yReleased = y;

                    if ((xPressed - (xReleased)) > 0) {

                        //*****IN GAME AREA*****
                        if (SettingsManager.isSoundOn()) {
                        }
                        rightArrow();

                    }
                    if ((xPressed - (xReleased)) < 0) {

                        //******************IN GAME AREA*****************
                        if (SettingsManager.isSoundOn()) {
                        }
                        leftArrow();
                    }
                } else {
                    /*ANY TOUCH NOT MOVE EXCUTED*/

                    //BACK BUTTON
                    if ((x > ScreenW - AppMidlet.backButton.getWidth())) {

                        if (y > ScreenH - AppMidlet.backButton.getHeight()) {

                            gotoMenuScreen();
                        }
                    }
                }
            } else {

                //ERROR MUST NEVER HAPPEN
            }
        }

    }

    protected void pointerDragged(int x, int y) {

        if (!booleanOrientaion) {
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        } else if (CURRENT_SCREEN == GAME_SCREEN) {
        }

    }

    /*---------------*/
    public void doXY(int x, int y) {
        // Regions are tested in order: back button corner, pause button corner, top banner, bottom
        // banner, then the game area. The corner buttons therefore win over the bottom banner
        // strip they overlap.
        if (x > (ScreenW - AppMidlet.backButton.getWidth()) && y > (ScreenH - AppMidlet.backButton.getHeight())) //BACK BUTTON, handled on release
        {
        } else if (x < pause.getWidth() && y > (ScreenH - AppMidlet.backButton.getHeight())) {
            pauseGame();
        } else if (y < Midlet.AdHeight && IsBannerAdPresent[0]) {

            CurrentSelection = TOP_ADVERT;
            // Routed through keyPressed with the OK code -5, which reaches HandleOk because doXY
            // only runs outside the intro.
            keyPressed(-5);

        } else if (y >= (ScreenH - Midlet.AdHeight) && IsBannerAdPresent[1]) {

            // When the bottom banner is present, MaxTravelingValue is 2, equal to BOTTOM_ADVERT,
            // so HandleOk treats this as a bottom-banner click.
            CurrentSelection = MaxTravelingValue;

            keyPressed(-5);

        } else {

            // In the game area, a touch restarts after game over. During play it records the press
            // point, plays the car sound and passes the point to ques.pointerCheck. In any other
            // state (pause, pop-up, congrats) it resumes play.
            if (STATE == GAME_OVER) {

              resetsAllValues();

                 AppMidlet.showMidBillboard();

            } else if (STATE == RESUME_STATE) {
                /********************IN GAME ************************/
                CurrentSelection = 1;
                xPressed = x;
                yPressed = y;
                AppMidlet.sound.play(Sound.SOUND_CAR);
                drawableObjects.ques.pointerCheck(x, y);


            } else {

                STATE = RESUME_STATE;
            }
        }

    }

    /**
     * Pauses first so the game stays paused, or over, if this canvas is shown again.
     */
    private void gotoMenuScreen() {
        PAUSE_GAME();
        AppMidlet.Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
    }

    /*------------------CANVAS HIDE-----------------------*/
    protected void hideNotify() {

        super.hideNotify();
        // Leaving the screen pauses a game under way and always stops the car sound.
        PAUSE_GAME();
    }
}
