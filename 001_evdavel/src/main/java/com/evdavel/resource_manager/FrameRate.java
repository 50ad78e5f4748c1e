/*
 * A timer task whose every run redraws the game through DrawAll.mypaint, on whatever schedule the
 * Timer holding it sets.
 */
package com.evdavel.resource_manager;

import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

	DrawAll drawAll;
	Midlet midletContext;
	int frameCount = 0;
	int delay;

	public FrameRate(Midlet midletContext, DrawAll drawAll) {
		this.drawAll = drawAll;
		this.midletContext = midletContext;
		// Integer division, so a speed of 100 gives 900, and a speed of zero throws
		// ArithmeticException.
		delay = 90000/Midlet.AppTimerSpeed;
	}

	public void run() {
		drawAll.mypaint();	
	}

}
