package com.evdavel.essentials;

import java.util.TimerTask;

/**
 * Each tick redraws the screen, as FrameRate does for the game.
 */
public class Canvas_MenuTimer extends TimerTask {

    Canvas_Menu screen;

    public Canvas_MenuTimer(Canvas_Menu screen) {
        this.screen = screen;
    }

    public void run() {
        screen.refreshScreen();
    }
}
