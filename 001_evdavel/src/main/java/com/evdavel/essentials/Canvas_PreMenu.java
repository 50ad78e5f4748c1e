/*
 * Shows the first screen after loading: the background scaled to the measured screen size, the
 * logo centred over it and a prompt above the bottom ad band. Any key press or pointer release
 * hands over to the menu through the Midlet's memory-cleaning switch. GetImages loads the
 * background and DumpImages drops it. paint copes with either state, drawing only white, logo and
 * prompt where no background is held.
 */
package com.evdavel.essentials;

import Main.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The screen before the menu: the menu's background and the logo, with one line asking for a key.
 * Any key or tap goes on to the menu.
 */
public class Canvas_PreMenu extends Canvas {

    public Midlet midlet;
    private Image background;

    public Canvas_PreMenu(Midlet m) {
        setFullScreenMode(true);
        this.midlet = m;
        // Sets the shared Midlet.TouchPad flag from whether this canvas gets pointer events.
        Midlet.TouchPad = hasPointerEvents();
    }

    public void GetImages() {
        try {
            // The image is scaled to Common.DeviceW x DeviceH, so those must be measured before
            // this call; a failed load leaves background null, which paint then skips.
            background = Common.Resizer(Image.createImage("/images/essentials/background.png"), Common.DeviceW, Common.DeviceH);
            System.out.println("LOADED PREMENU IMAGES");
        } catch (IOException ex) {
            System.out.println("CANVAS PREMENU IMAGE ERROR");
        }
    }

    public void DumpImages() {
        background = null;
        System.out.println("DUMPED PREMENU IMAGES");
    }

    public void After_GetImages() {
        repaint();
    }

    protected void paint(Graphics g) {
        // The white fill clears the screen whether or not a background is loaded.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (background != null) {
            g.drawImage(background, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        g.drawImage(midlet.I_Logo, Common.DeviceW / 2, Common.DeviceH / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.setColor(0, 0, 0);
        // The prompt's bottom edge sits AdHeight above the screen's bottom, clear of the ad band.
        g.drawString("PRESS ANY KEY", Common.DeviceW / 2, Common.DeviceH - Midlet.AdHeight, Graphics.BOTTOM | Graphics.HCENTER);
    }

    protected void keyPressed(int keyCode) {
        // Every key code goes to MENU_SCREEN, not just select.
        midlet.Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
    }

    protected void pointerReleased(int x, int y) {
        midlet.Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
    }
}
