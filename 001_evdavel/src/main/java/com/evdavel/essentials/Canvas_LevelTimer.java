package com.evdavel.essentials;

import java.util.TimerTask;

/**
 * Each tick redraws the screen, as FrameRate does for the game.
 */
public class Canvas_LevelTimer extends TimerTask {

    Canvas_LevelSelector screen;

    public Canvas_LevelTimer(Canvas_LevelSelector screen) {
        this.screen = screen;
    }

    public void run() {
        screen.refreshScreen();
    }
}
