/*
 * Shows a mode-selection screen: a row of mode icons with the chosen one drawn large in the centre
 * and the rest drawn small beside it, plus optional ad bands above and below. The constructor
 * records the screen size and works out which rows can be selected. GetImages must run before
 * anything is painted, and After_GetImages then resets the selection, loads the lock table and
 * starts a repaint timer. DumpImages stops that timer and drops the sprites again. Keys and
 * touches move a cursor whose row 0 is the top ad, row 1 is the modes and row 2 is the bottom ad.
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

public class Canvas_ModeSelector extends Canvas
{
    public Midlet midlet;
    ///////////////TIMER/////////////////
    public int AppTimerSpeed = 100;
    /**
     * Read by GetRange, which clears both flags when ads are globally off, and by painting and row
     * wrapping.
     */
    public boolean[] AdOnChecker = {true, true}; // UpperAd,BottomAd;

    ///////////BUTTON STATE////////////////
    private boolean ButtonPressedState;

    /**
     * While true, paint draws nothing at all. It becomes false only after GetImages has loaded
     * every sprite without an IOException.
     */
    private boolean ImagesDumped;
    
    // ************MENU************** \\
    public Sprite menuicons,menuicons1;
    public Sprite locker;

    /**
     * Kept non-null only while a refresh task is scheduled, which lets start and end be called
     * more than once without stacking timers.
     */
    public Timer refreshScreenTimer;
    /**
     * Limits of the cursor: Y picks the row (0 top ad, 1 modes, 2 bottom ad) and X picks the mode
     * index inside row 1.
     */
    public int MinRangeY;
    public int MinRangeX;
    public int MaxRangeY;
    public int MaxRangeX;
    /**
     * Grid of the modes.png sheet: 3 frames side by side in one row, used to split both mode
     * sprites into frames.
     */
    public int TotalRows;
    public int TotalCols ;
    public int CurrentItemY ;
    public int CurrentItemX ;

    protected void sizeChanged(int w, int h)
    {
        // The stored device size is passed as the old size together with the new one.
        Common.OrientationChecker(Common.DeviceW, Common.DeviceH, w, h);
    }

    public Canvas_ModeSelector(Midlet m)
    {
        this.MinRangeY = 0;
        this.MinRangeX = 0;
        this.MaxRangeY = 2;
        // One column per mode, so with three modes X runs from 0 to 2.
        this.MaxRangeX = Locker.Mode_Size - 1;
        this.TotalRows = 1;
        this.TotalCols = 3;
        this.CurrentItemY = 1;
        this.CurrentItemX = 0;
        this.ImagesDumped = true;
        setFullScreenMode(true);
        
        midlet = m;
        Before_GetImages();
    }

    private void Before_GetImages()
    {
        Common.DeviceW = getWidth();
        Common.DeviceH = getHeight();
        GetRange();

    }

    /**
     * MaxRangeY is lowered from its current value, not reset, so with the constructor's 2 and the
     * bottom ad off it becomes 1. With both ads off the range is 1..1 and up and down keep the
     * cursor on the modes.
     */
    public void GetRange()
    {
        // Screens shorter than 240 pixels get a 35-pixel ad band, all others get 50.
        if (Common.DeviceH < (240))
        {
            Midlet.AdHeight = 35;
        }
        else
        {
            Midlet.AdHeight = 50;
        }

        if (!Common.isAdsOn)
        {
            AdOnChecker[0] = false;
            AdOnChecker[1] = false;
        }

        // Ad On Checking ***********Y***********\\
        if (AdOnChecker[0])
        {
            //Upper Ad On
            MinRangeY = 0;
        }
        else
        {
            MinRangeY = 1;
        }

        if (AdOnChecker[1])
        {
            //Bottom Ad On
            MaxRangeY = MaxRangeY;
        }
        else
        {
            MaxRangeY = MaxRangeY - 1;
        }

        // Ad On Checking ***********X***********\\
        MinRangeX = 0;

    }

    /**
     * tempWidth is the longer screen side and tempHeight the shorter, so sizes do not change with
     * orientation. On a 320x240 screen each small icon is (int)(320*0.1)=32 pixels square, giving
     * a 96x32 strip.
     */
    public void GetImages()
    {
        try
        {
            Image temp;
            int tempHeight, tempWidth, tempX;
            if (Common.DeviceW > Common.DeviceH)
            {
                tempHeight = Common.DeviceH;
                tempWidth = Common.DeviceW;
            }
            else
            {
                tempHeight = Common.DeviceW;
                tempWidth = Common.DeviceH;
            }

            //************** MENU **********************\\
            temp = Common.Resizer(Image.createImage("/images/game/mode/modes.png"), (int) (tempWidth * (0.1)) * TotalCols, (int) (tempWidth * (0.1)) * TotalRows);
            menuicons1 = new Sprite(temp, temp.getWidth() / TotalCols, temp.getHeight() / TotalRows);
            
            // Two lock frames side by side, each the same size as a small icon.
            temp = Common.Resizer(Image.createImage("/images/game/level/lock.png"), (int) (tempWidth * (0.1)*2), (int) (tempWidth * (0.1)));
            locker = new Sprite(temp, temp.getWidth() / 2, temp.getHeight());

            //********************** SAGA MENU ********************************\\
            if (tempHeight < 360)
            {
                // The large icon gets the short side minus both ad bands and two small-icon
                // heights. With a short side of 240, AdHeight 50 and small icons 32, that is
                // 240-100-64=76 pixels.
                tempX = tempHeight - (2 * Midlet.AdHeight) - (2 * menuicons1.getHeight());
            }
            else
            {
                tempX = tempHeight - (2 * Midlet.AdHeight) - (2 * menuicons1.getHeight());
            }
            temp = Common.Resizer(Image.createImage("/images/game/mode/modes.png"), tempX * TotalCols, tempX * TotalRows);
            menuicons = new Sprite(temp, temp.getWidth() / TotalCols, temp.getHeight() / TotalRows);
            temp = null;
            // Set only after every sprite exists, because paint dereferences all of them as soon
            // as this is false.
            ImagesDumped = false;
            System.out.println("LOADED LEVEL IMAGES");
        }
        catch (IOException ex)
        {
            System.out.println("CANVAS MENU IMAGE ERROR");
        }
    }

    public void DumpImages()
    {
        // The timer is stopped before the sprites are cleared, and ImagesDumped is set so later
        // paints skip the nulled sprites.
        endRefreshScreen();
        ImagesDumped = true;
        menuicons1 = null;
        menuicons = null;
        System.out.println("DUMPED LEVEL IMAGES");
    }

    public void After_GetImages()
    {
        this.CurrentItemY = 1;
        this.CurrentItemX = 0;
        ButtonPressedState = false;
        // Refreshes Locker.Mode_lock, which painting and the OK handler read for the current
        // level.
        Locker.Locker_Fetch_Mode_Data();
        startRefreshScreen();
    }

    public void startRefreshScreen()
    {
        if (refreshScreenTimer == null)
        {
            refreshScreenTimer = new Timer();
            // The first run comes 50 ms after scheduling, then one every AppTimerSpeed ms.
            refreshScreenTimer.schedule(new Canvas_ModeTimer(this), 50, AppTimerSpeed);
        }
    }

    public void endRefreshScreen()
    {
        if (refreshScreenTimer != null)
        {
            refreshScreenTimer.cancel();
            refreshScreenTimer = null;
        }
    }

    protected void paint(Graphics g)
    {
        if (!ImagesDumped)
        {
            paint_DefaultBackground(g);
            if (Common.ScreenSize)
            {
                paint_Menu(g);

                if (Common.isAdsOn)
                {
                    paint_Ads_Vertical(g);
                }
                paint_Back(g);
            }
            else
            {
                g.drawString("SIZE NOT SUPPORTED", Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
            }
        }
    }

    private void paint_DefaultBackground(Graphics g)
    {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        if (Common.ScreenSize)
        {
            // The background image is a static owned by Canvas_Menu, so that screen must have
            // loaded it first.
            g.drawImage(Canvas_Menu.background, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    private void paint_Menu(Graphics g)
    {
        int CenterX = (Common.DeviceW - menuicons.getWidth()) / 2;
        int CenterY = (Common.DeviceH - menuicons.getHeight()) / 2;
        int SmallCenterY = (Common.DeviceH - menuicons1.getHeight()) / 2;
        int SmallCenterX = (Common.DeviceW - menuicons1.getHeight()) / 2;
        int space = (int) (Common.DeviceW * (0.01));

        // Small icons are placed relative to the selected one. temp=CurrentItemX-i, so icons to
        // the left have a positive temp and icons to the right a negative one.
        for (int i = 0; i <= MaxRangeX; i++)
        {
            if (i == CurrentItemX)
            {
                menuicons.setFrame(i);
                menuicons.setPosition(CenterX, CenterY);
                menuicons.paint(g);
                // A lock value of 0 draws frame 0 of the lock sprite over the large icon.
                // handleOkPressed starts only modes whose value is 1.
                if(Locker.Mode_lock[Locker.Current_LevelNumber][i] == 0)
                {
                    locker.setFrame(Locker.Mode_lock[Locker.Current_LevelNumber][i]);
                    locker.setPosition(SmallCenterX, SmallCenterY);
                    locker.paint(g);
                }
            }
            else
            {
                menuicons1.setFrame(i);
                int temp = CurrentItemX - i;
                if (temp < 0)
                {
                    // Right side: with temp=-1 the icon starts at CenterX+large width+space, and
                    // each further step adds one small width plus one space.
                    menuicons1.setPosition(CenterX - ((temp + 1) * menuicons1.getWidth()) + menuicons.getWidth() - (temp * space), SmallCenterY);
                }
                else
                {
                    // Left side: with temp=1, width 32 and space 3 (1% of a 320-pixel width), the
                    // icon sits 35 pixels left of CenterX.
                    menuicons1.setPosition(CenterX - (temp * menuicons1.getWidth()) - (temp * space), SmallCenterY);
                }

                menuicons1.paint(g);
            }

        }
        Paint_Touch_Keys(g);
    }

    private void Paint_Touch_Keys(Graphics g)
    {
        if (Midlet.TouchPad)
        {
            if (ButtonPressedState)
            {
                Canvas_Menu.direction.setFrame(1);
            }
            else
            {
                Canvas_Menu.direction.setFrame(0);
            }
            // The same Canvas_Menu sprite is left mirrored by the previous paint, so the transform
            // must be reset before the right arrow is drawn.
            Canvas_Menu.direction.setTransform(Sprite.TRANS_NONE);
            // Both arrows sit just above the bottom ad band, where menutouch looks for arrow taps.
            Canvas_Menu.direction.setPosition(Common.DeviceW - Canvas_Menu.direction.getWidth(),
                    Common.DeviceH - Midlet.AdHeight - Canvas_Menu.direction.getHeight());
            Canvas_Menu.direction.paint(g);

            if (ButtonPressedState)
            {
                Canvas_Menu.direction.setFrame(1);
            }
            else
            {
                Canvas_Menu.direction.setFrame(0);
            }
            // The left arrow is the right arrow mirrored.
            Canvas_Menu.direction.setTransform(Sprite.TRANS_MIRROR);
            Canvas_Menu.direction.setPosition(0, Common.DeviceH - Midlet.AdHeight - Canvas_Menu.direction.getHeight());
            Canvas_Menu.direction.paint(g);
        }
    }

    private void paint_Ads_Vertical(Graphics g)
    {
        // Slots 0 and 2 are passed to ShowAd for the top and bottom bands.
        if (AdOnChecker[0])
        {
            //Upper Ad
            midlet.ShowAd(g, 0);
        }

        if (AdOnChecker[1])
        {
            //Bottom Ad
            midlet.ShowAd(g, 2);
        }

        // Ad on CurrentScreen
        if (AdOnChecker[0] && CurrentItemY == 0)
        {
            // The marker sits just above the top ad band's lower edge.
            g.drawImage(midlet.adSelected, Common.DeviceW / 2, Midlet.AdHeight, Graphics.HCENTER | Graphics.BOTTOM);
        }
        if (AdOnChecker[1] && CurrentItemY == MaxRangeY)
        {
            // The marker is placed at the bottom band's upper edge.
            g.drawImage(midlet.adSelected, Common.DeviceW / 2, Common.DeviceH - Midlet.AdHeight, Graphics.HCENTER | Graphics.TOP);
        }
    }

    private void paint_Back(Graphics g)
    {
        g.drawImage(midlet.backButton, Common.DeviceW, Common.DeviceH, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected void keyPressed(int keyCode)
    {
        if (Common.ScreenSize)
        {
            key(keyCode);
        }
    }

    private void key(int keyCode)
    {
        switch (keyCode)
        {
            // Each code is routed to the handler named in its case, and any other code is ignored.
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

    private void handleOkPressed()
    {
        // Rows 0 and 2 forward OK to the ad, and row 1 starts the current mode only if it is
        // unlocked.
        if (this.CurrentItemY == 0) // For ADS
        {
            {
                midlet.ClickAd();
            }
        }
        else if(this.CurrentItemY == 1)
        {
            if(Locker.Mode_lock[Locker.Current_LevelNumber][CurrentItemX] == 1)
            {
                // The mode is stored in Locker before the switch to the game screen.
                Locker.Locker_Set_Mode(CurrentItemX);
                midlet.Display_Canvas_MemoryCleaner(Midlet.GAME_SCREEN);
            }
        }
        else if (this.CurrentItemY == 2) // For ADS
        {
            midlet.ClickAd();
        }
        System.out.println(Locker.Current_LevelNumber +" : "+Locker.Current_ModeNumber);
    }

    private void handleLeftPressed()
    {
        if (this.CurrentItemX > this.MinRangeX && this.CurrentItemY == 1)
        {
            this.CurrentItemX--;
        }
        // The sound is stopped and replayed on every left or right press, even at the edge of the
        // row or off row 1.
        midlet.sound.stop(Sound.PreGame);
        midlet.sound.play(Sound.PreGame);
    }

    private void handleRightPressed()
    {
        if (this.CurrentItemX < this.MaxRangeX && this.CurrentItemY == 1)
        {
            this.CurrentItemX++;
        }
        midlet.sound.stop(Sound.PreGame);
        midlet.sound.play(Sound.PreGame);
    }

    private void handleDownPressed()
    {
        // Wraps past the last row to MinRangeY, so with both ads on the order is 0, 1, 2, 0.
        this.CurrentItemY++;
        if (this.CurrentItemY > this.MaxRangeY)
        {
            this.CurrentItemY = this.MinRangeY;
        }
    }

    private void handleUpPressed()
    {
        // Wraps below MinRangeY back to MaxRangeY, mirroring the down key.
        this.CurrentItemY--;
        if (this.CurrentItemY < this.MinRangeY)
        {
            this.CurrentItemY = this.MaxRangeY;
        }
    }

    private void rightSoftKeyPressed()
    {
        midlet.Display_Canvas_MemoryCleaner(Midlet.LEVEL_SCREEN);
    }

    protected void pointerPressed(int x, int y)
    {
        if (Common.ScreenSize)
        {
        }
        // A press only repaints; all touch actions happen on release.
        refreshScreen();
    }

    protected void pointerReleased(int x, int y)
    {
        if (Common.ScreenSize)
        {

            // The bands are found by AdHeight alone, not by the AdOnChecker flags. In the bottom
            // band the back button's width at the right edge is kept for going back.
            if (y < Midlet.AdHeight)
            {
                // TOP
                midlet.ClickAd();
            }
            else if (y > Common.DeviceH - Midlet.AdHeight)
            {
                // BOTTOM
                if (x > Common.DeviceW - midlet.backButton.getWidth())
                {
                    // RIGHT
                    rightSoftKeyPressed();
                }
                else
                {
                    midlet.ClickAd();
                }
            }
            else
            {
                menutouch(x, y);
            }
            refreshScreen();
        }
    }

    /**
     * Checked in order: left-arrow zone, right-arrow zone, then the vertical strip under the large
     * icon, which acts as OK. Touches elsewhere only change the row.
     */
    void menutouch(int x, int y)
    {
        // A touch between the ad bands acts on the mode row, even if an ad row was chosen by key.
        CurrentItemY = 1;
        if (x < Canvas_Menu.direction.getWidth() && y > Common.DeviceH - Midlet.AdHeight - Canvas_Menu.direction.getHeight())
        {
            handleLeftPressed();
        }
        else if (x > Common.DeviceW - Canvas_Menu.direction.getWidth() && y > Common.DeviceH - Midlet.AdHeight - Canvas_Menu.direction.getHeight())
        {
            handleRightPressed();
        }
        else if (x > (Common.DeviceW - menuicons.getWidth()) / 2 && x < (Common.DeviceW + menuicons.getWidth()) / 2)
        {
            handleOkPressed();
        }
    }

    protected void hideNotify()
    {
        super.hideNotify();
    }

    public void refreshScreen()
    {
        this.repaint();
        // Forces any pending paint to finish before this call returns, so a touch is shown at once
        // rather than on the next timer tick.
        this.serviceRepaints();
        
    }
}
