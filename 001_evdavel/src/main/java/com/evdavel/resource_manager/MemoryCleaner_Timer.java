package com.evdavel.resource_manager;

import java.util.TimerTask;

/**
 * Each tick moves the loading screen on one stage.
 */
public class MemoryCleaner_Timer extends TimerTask {

	MemoryCleaner screen;

	public MemoryCleaner_Timer(MemoryCleaner screen) {
		this.screen = screen;
	}

	public void run() {
		screen.refreshScreen();
	}

}
