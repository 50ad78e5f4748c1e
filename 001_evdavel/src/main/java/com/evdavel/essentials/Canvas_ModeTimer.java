package com.evdavel.essentials;

import java.util.TimerTask;

/**
 * Each tick redraws the screen, as FrameRate does for the game.
 */
public class Canvas_ModeTimer extends TimerTask {

    Canvas_ModeSelector screen;

    public Canvas_ModeTimer(Canvas_ModeSelector screen) {
        this.screen = screen;
    }

    public void run() {
        screen.refreshScreen();
    }
}
