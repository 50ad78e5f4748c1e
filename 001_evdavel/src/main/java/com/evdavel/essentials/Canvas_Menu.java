/*
 * Draws and drives a full-screen main menu: a horizontal row of seven icons between two optional
 * ad strips, with an options screen swapped in through CURRENT_SCREEN. The constructor records the
 * screen size and works out which rows can be selected. GetImages then loads and sizes the sprite
 * sheets and clears ImagesDumped, and After_GetImages resets the selection and starts a refresh
 * Timer; until GetImages has run, paint draws nothing. On the menu, key and pointer input move
 * CurrentItemX along the icon row or CurrentItemY between the ad rows and the icons, and an OK
 * press or tap acts on the selected item; on the options screen, input and painting go to the
 * Options object. DumpImages stops the timer and raises ImagesDumped before releasing the icon
 * sprites.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.resource_manager.SettingsManager;
import com.evdavel.resource_manager.Sound;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Canvas_Menu extends Canvas {

    public Midlet midlet;
    /**
     * Static, so it is shared by all instances; paint, keyPressed and the pointer methods branch
     * on it by comparing it with MENU_SCREEN (1) or OPTION_SCREEN (2).
     */
    public static int CURRENT_SCREEN;
    public static int MENU_SCREEN = 1;
    public static int OPTION_SCREEN = 2;
    public int AppTimerSpeed = 100;
    /**
     * Index 0 is the top ad strip and index 1 the bottom one; GetRange clears both when ads are
     * off, which removes those rows from vertical selection.
     */
    public boolean[] AdOnChecker = {true, true};
    private boolean ButtonPressedState;
    public static Image background;
    public static Sprite InHouseAd;
    public static Sprite direction;
    public Sprite menuicons;
    public Sprite menuicons1;
    private final Options OScreen;
    public Timer refreshScreenTimer;
    public int MinRangeY = 0;
    public int MinRangeX = 0;
    /**
     * Vertical selection rows are 0 for the top ad, 1 for the icon row and 2 for the bottom ad; X
     * runs from 0 to 6 over the seven menu items.
     */
    public int MaxRangeY = 2;
    public int MaxRangeX = 6;
    /**
     * Both icon sheets are cut into TotalCols by TotalRows, giving eight frames: items 0 to 6 plus
     * the sound-off frame 7.
     */
    public int TotalRows = 2;
    public int TotalCols = 4;
    public int CurrentItemY = 1;
    public int CurrentItemX = 0;
    /**
     * Starts true, so paint draws nothing until GetImages has finished.
     */
    public static boolean ImagesDumped = true;
    
    protected void sizeChanged(int w,int h) {
        // Passes the stored size and the new one to Common.OrientationChecker; DeviceW and DeviceH
        // are not updated here.
        Common.OrientationChecker(Common.DeviceW,Common.DeviceH,w,h);
    }

    public Canvas_Menu(Midlet m) {
        setFullScreenMode(true);
        this.midlet = m;
        OScreen = new Options(this);
        Before_GetImages();
    }

    private void Before_GetImages() {
        Common.DeviceW = getWidth();
        Common.DeviceH = getHeight();
        GetRange();
    }

    /**
     * Sets the ad strip height from the screen height (35 below 240 pixels, else 50) and the
     * vertical selection range. With ads off, both flags clear, MinRangeY becomes 1 and MaxRangeY
     * drops from 2 to 1, so up and down stay on the icon row.
     */
    public void GetRange() {
        if(Common.DeviceH<240)
            Midlet.AdHeight = 35; 
        else
            Midlet.AdHeight = 50; 
        if(!Common.isAdsOn){
           AdOnChecker[0]= false;
           AdOnChecker[1]= false;
        }
        if (AdOnChecker[0]) {
            MinRangeY = 0;
        } else {
            MinRangeY = 1;
        }
        if (AdOnChecker[1]) {
            MaxRangeY = MaxRangeY;
        } else {
            MaxRangeY--;
        }
        MinRangeX = 0;
    }

    public void GetImages() {
        try {
            background = Common.Resizer(Image.createImage("/images/essentials/background.png"),Common.DeviceW,Common.DeviceH);
            Image temp=Common.Resizer(Image.createImage("/images/essentials/inHouseAd.png"),Common.DeviceH,Midlet.AdHeight);
            InHouseAd = new Sprite(temp);
            int tempHeight,tempWidth;
            // tempWidth takes the longer screen side and tempHeight the shorter, so icon sizes
            // come out the same in portrait and landscape.
            if(Common.DeviceW>Common.DeviceH){
                tempHeight=Common.DeviceH;
                tempWidth=Common.DeviceW;
            }
            else{
                tempHeight=Common.DeviceW;
                tempWidth=Common.DeviceH;
            }

            // Each small icon gets a tenth of the longer side; on 240x320 that is 32, so a 128x64
            // sheet is requested and cut into 32x32 frames.
            temp = Common.Resizer(Image.createImage("/images/menu/menuicons1.png"), (int)(tempWidth*0.1)*TotalCols,(int)(tempWidth*0.1)*TotalRows);
            menuicons1 = new Sprite(temp,temp.getWidth()/TotalCols,temp.getHeight()/TotalRows);

            // The large icon fills what is left of the shorter side after two ad strips and two
            // small icon heights: 240 - 2*50 - 2*32 = 76, giving 76x76 frames.
            int tempX;
            if(tempHeight<360){
                tempX = (tempHeight-2*Midlet.AdHeight-2*menuicons1.getHeight());
            }
            else{
                tempX = (tempHeight-2*Midlet.AdHeight-2*menuicons1.getHeight());
            }
            temp = Common.Resizer(Image.createImage("/images/menu/menuicons.png"),tempX*TotalCols,tempX*TotalRows);
            menuicons = new Sprite(temp,temp.getWidth()/TotalCols,temp.getHeight()/TotalRows);
            
            // An odd size is halved and rounded up before it sizes the arrow image, while an even
            // size is used whole, so 76 gives a 76x38 image cut into two 38x38 frames, normal and
            // pressed.
            if(tempX%2!=0){
                tempX = tempX/2 + 1;
            }
            temp = Common.Resizer(Image.createImage("/images/menu/direction.png"),tempX,tempX/2);
            direction = new Sprite(temp, temp.getWidth()/2, temp.getHeight());
            // Cleared only after every sprite is built; an IOException skips this line, so paint
            // keeps drawing nothing.
            ImagesDumped = false;
            System.out.println("LOADED MENU IMAGES");
        } catch (IOException ex) {
            System.out.println("CANVAS MENU IMAGE ERROR");
        }
    }

    public void DumpImages() {
        // The timer is stopped and the flag raised before the icon sprites are nulled, so paint
        // skips them; the static background, InHouseAd and direction stay loaded.
        endRefreshScreen();
        ImagesDumped = true;
        menuicons1 = null;
        menuicons = null;
        System.out.println("DUMPED MENU IMAGES");
    }

    public void After_GetImages() {
        // Selection starts on the first icon of the icon row.
        CurrentItemY = 1;
        CurrentItemX = 0;
        ButtonPressedState = false;
        CURRENT_SCREEN = MENU_SCREEN;
        startRefreshScreen();
    }

    public void startRefreshScreen() {
        // Only one timer runs at a time, and a second call while it runs does nothing; the first
        // run comes after 50 ms, then every AppTimerSpeed (100) ms.
        if (refreshScreenTimer == null) {
            refreshScreenTimer = new Timer();
            refreshScreenTimer.schedule(new Canvas_MenuTimer(this), 50, AppTimerSpeed);
        }
    }

    public void endRefreshScreen() {
        if (refreshScreenTimer != null) {
            // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
            // startRefreshScreen builds a new one.
            refreshScreenTimer.cancel();
            refreshScreenTimer = null;
        }
    }

    protected void paint(Graphics g) {
        if(!ImagesDumped){
            // Layers are drawn in this order: background, then menu or options content, then the
            // ad strips over it, then the back button on top for the options screen.
            paint_DefaultBackground(g);
            if (Common.ScreenSize) {
                if (CURRENT_SCREEN == MENU_SCREEN) {
                    paint_Menu(g);
                }
                if (CURRENT_SCREEN == OPTION_SCREEN) {
                    OScreen.paint(g);
                }
                if (Common.isAdsOn) {
                    paint_Ads_Vertical(g);
                }
                if (CURRENT_SCREEN == OPTION_SCREEN) {
                    paint_Back(g);
                }
            } else {
                // When Common.ScreenSize is false, only this message over the white fill is shown.
                g.drawString("SIZE NOT SUPPORTED", Common.DeviceW / 2, Common.DeviceH / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
    }

    private void paint_DefaultBackground(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (Common.ScreenSize) {
            g.drawImage(background, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    private void paint_Menu(Graphics g) {
        // The selected item is drawn large at the screen centre; the others use the small sheet,
        // vertically centred on the same line.
        int CenterX = (Common.DeviceW - menuicons.getWidth()) / 2;
        int CenterY = (Common.DeviceH - menuicons.getHeight()) / 2;
        int SmallCenterY = (Common.DeviceH - menuicons1.getHeight()) / 2;
        int space = (int)(Common.DeviceW*0.01);
        for (int i = 0; i <= MaxRangeX; i++) {
            if (i == CurrentItemX) {
                // The sound-off icon sits four frames after the sound icon
                if (i == 3 && !SettingsManager.soundOn)
                    menuicons.setFrame(i+4);
                else
                    menuicons.setFrame(i);
                menuicons.setPosition(CenterX, CenterY);
                menuicons.paint(g);
            } else {
                if (i == 3 && !SettingsManager.soundOn)
                    menuicons1.setFrame(i+4);
                else
                    menuicons1.setFrame(i);
                // temp is how many places item i lies left (positive) or right (negative) of the
                // selection, with gaps of space (1% of width). With CurrentItemX 2, item 1 (temp
                // 1) lands at CenterX - smallW - space, just left of the large icon; item 3 (temp
                // -1) lands at CenterX + largeW + space, just right of it.
                int temp = CurrentItemX - i ;
                if(temp<0)
                    menuicons1.setPosition(CenterX -((temp+1))*menuicons1.getWidth() +menuicons.getWidth()- temp*space, SmallCenterY);
                else
                    menuicons1.setPosition(CenterX -(temp)*menuicons1.getWidth() - temp*space, SmallCenterY);
                menuicons1.paint(g);
            }
        }
        Paint_Touch_Keys(g);
    }
    
    private void Paint_Touch_Keys(Graphics g){
        // Arrows are drawn only on touch devices, using one sprite: unmirrored in the bottom-right
        // corner, mirrored in the bottom-left, both just above the bottom ad strip, with frame 1
        // while ButtonPressedState is set.
        if (Midlet.TouchPad) {
            if(ButtonPressedState){   //False = Normal True = Pressed
                direction.setFrame(1);
            }
            else{
                direction.setFrame(0);
            }
            direction.setTransform(Sprite.TRANS_NONE);
            direction.setPosition(Common.DeviceW-direction.getWidth(), Common.DeviceH-Midlet.AdHeight - direction.getHeight());
            direction.paint(g);

            if(ButtonPressedState){   //False = Normal True = Pressed
                direction.setFrame(1);
            }
            else{
                direction.setFrame(0);
            }
            direction.setTransform(Sprite.TRANS_MIRROR);
            direction.setPosition(0, Common.DeviceH-Midlet.AdHeight-direction.getHeight());
            direction.paint(g);
        }
    }

    private void paint_Ads_Vertical(Graphics g) {
        // ShowAd gets 0 for the top strip and 2 for the bottom one, the same numbers as their
        // selection rows.
        if (AdOnChecker[0]) {
            midlet.ShowAd(g, 0);
        }
        if (AdOnChecker[1]) {
            midlet.ShowAd(g, 2);
        }
        // With the selection on an ad row, the highlight is drawn centred, either with its bottom
        // on the top strip's lower edge or with its top on the bottom strip's upper edge.
        if (AdOnChecker[0] == true && CurrentItemY == 0) {
            g.drawImage(midlet.adSelected,Common.DeviceW/2,Midlet.AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
        }
        if (AdOnChecker[1] == true && CurrentItemY == MaxRangeY) {
            g.drawImage(midlet.adSelected,Common.DeviceW/2,Common.DeviceH-Midlet.AdHeight, Graphics.TOP | Graphics.HCENTER);
        }
    }

    private void paint_Back(Graphics g) {
        g.drawImage(midlet.backButton, Common.DeviceW, Common.DeviceH, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected void keyPressed(int keyCode) {
        // Keys are ignored when the size is unsupported; on the options screen they go to Options
        // unchanged.
        if (Common.ScreenSize) {
            if(CURRENT_SCREEN == MENU_SCREEN)
                key(keyCode);
            else if(CURRENT_SCREEN == OPTION_SCREEN)
                OScreen.OptionkeyPressed(keyCode);
        }
    }
    
    private void key(final int keyCode){
        // Each of the six codes is routed to its handler; any other code is ignored.
        switch (keyCode) {
        case -7:
            rightSoftKeyPressed();
            break;
        case -5:
            handleOkPressed();
            break;
        case -4:
            handleRightPressed();
            break;
        case -3:
            handleLeftPressed();
            break;
        case -2:
            handleDownPressed();
            break;
        case -1:
            handleUpPressed();
            break;
        }
    }

    private void handleOkPressed() {
        // Rows 0 and 2 are the ad strips and click the ad. On row 1, CurrentItemX chooses: 0 level
        // screen, 1 options, 2 exit, 3 sound toggle, 4 to 6 external pages.
        if (CurrentItemY == 0) {
            midlet.ClickAd();
        } else if (CurrentItemY == 1 && CurrentItemX == 0) {
            midlet.Display_Canvas_MemoryCleaner(Midlet.LEVEL_SCREEN);
        } else if (CurrentItemY == 1 && CurrentItemX == 1) {
            OScreen.reset();
            // Only CURRENT_SCREEN changes here; from the next paint and key press on, the options
            // screen is drawn and Options handles input.
            CURRENT_SCREEN = OPTION_SCREEN;
            midlet.showMidBillboard();
        } else if (CurrentItemY == 1 && CurrentItemX == 2) {
            midlet.exitApp();
        }  else if (CurrentItemY == 1 && CurrentItemX == 3) {
            // paint_Menu reads SettingsManager.soundOn on every paint, so the sound icon switches
            // frames on the next refresh.
            SettingsManager.toggleSoundOn();
        } else if (CurrentItemY == 1 && CurrentItemX == 4) {
            facebook();
        } else if (CurrentItemY == 1 && CurrentItemX == 5) {
            twitter();
        }  else if (CurrentItemY == 1 && CurrentItemX == 6) {
            policyView();
        } else if (CurrentItemY == 2) {
            midlet.ClickAd();
        }
    }
    
    private void facebook() {
		// A failed platformRequest is ignored and the menu stays as it was; the two methods below
		// do the same.
		try {
			midlet.platformRequest("https://www.facebook.com/ExampleStudio");
		} catch (ConnectionNotFoundException ex) {
		}
	}
	
	private void twitter() {
		try {
			midlet.platformRequest("https://twitter.com/ExampleStudio");
		} catch (ConnectionNotFoundException ex) {
		}
	}
	
	private void policyView() {
		try {
			midlet.platformRequest("http://studio.example/privacy-policy.html");
		} catch (ConnectionNotFoundException ex) {
		}
	}

    private void handleLeftPressed() {
        // Moves only on the icon row and stops at 0 without wrapping; the sound is stopped and
        // restarted on every press, even when nothing moved.
        if (CurrentItemX > MinRangeX && CurrentItemY == 1) {
            CurrentItemX--;
        }
            midlet.sound.stop(Sound.PreGame);
            midlet.sound.play(Sound.PreGame);
    }

    private void handleRightPressed() {
        // Stops at MaxRangeX (6) without wrapping, and also moves only on the icon row.
        if (CurrentItemX < MaxRangeX && CurrentItemY == 1) {
            CurrentItemX++;
        }
            midlet.sound.stop(Sound.PreGame);
            midlet.sound.play(Sound.PreGame);
    }

    private void handleDownPressed() {
        // Down wraps: with ads on, moving down from row 2 goes to row 0; with ads off both ends
        // are 1, so the selection stays put.
        CurrentItemY++;
        if (CurrentItemY > MaxRangeY) {
            CurrentItemY = MinRangeY;
        }
    }

    private void handleUpPressed() {
        // Up wraps the same way, from MinRangeY to MaxRangeY.
        CurrentItemY--;
        if (CurrentItemY < MinRangeY) {
            CurrentItemY = MaxRangeY;
        }
    }

    private void rightSoftKeyPressed() {
    }

    protected void pointerPressed(int x, int y) {
        if (Common.ScreenSize) {
            // On the menu screen a press only repaints; menu actions happen on release.
            if (CURRENT_SCREEN != MENU_SCREEN) {
                if(CURRENT_SCREEN == OPTION_SCREEN)
                    OScreen.pointerPressed(x, y);
            }
        }
        refreshScreen();
    }

    protected void pointerReleased(int x, int y) {
        if (Common.ScreenSize) {
            if (CURRENT_SCREEN == MENU_SCREEN) {
                // Touches inside the top or bottom AdHeight strip click the ad: with AdHeight 50
                // on a 320-high screen, that is y below 50 or above 270.
                if (y < Midlet.AdHeight) {
                    midlet.ClickAd();
                } else if (y > Common.DeviceH - Midlet.AdHeight) {
                    midlet.ClickAd();
                }else {
                    menutouch(x,y);
                }
            } else if (CURRENT_SCREEN == OPTION_SCREEN) {
                OScreen.pointerReleased(x, y);
            }
        // Repaints only when the size is supported.
        refreshScreen();
        }
    }

    void menutouch(int x, int y) {
        // A touch between the ad strips acts on the icon row, even if an ad row was chosen by key.
        CurrentItemY = 1;
        // Arrow zones are corner rectangles as wide as the arrow sprite, starting at its top edge.
        // Elsewhere, a touch within the large icon's horizontal span acts as OK at any height; on
        // a 240-wide screen with a 76-pixel icon, that span is x strictly between 82 and 158.
        if (x < direction.getWidth() && y > Common.DeviceH - Midlet.AdHeight - direction.getHeight()) {
            handleLeftPressed();
        } else if (x > Common.DeviceW - direction.getWidth() && y > Common.DeviceH - Midlet.AdHeight - direction.getHeight()) {
            handleRightPressed();
        } else if (x>(Common.DeviceW-menuicons.getWidth())/2 && x<(Common.DeviceW+menuicons.getWidth())/2) {
            handleOkPressed();
        }
    }

    protected void hideNotify() {

        super.hideNotify();
    }

    public void refreshScreen() {
        // serviceRepaints blocks until the pending paint has run, so the screen is current when
        // this returns.
        repaint();
        serviceRepaints();
    }
}
