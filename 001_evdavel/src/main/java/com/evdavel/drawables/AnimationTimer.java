/*
 * Drives the game loop as a TimerTask: each tick it moves and animates the scene and plays sounds,
 * resets the question once a popup has waited its delay, counts the on-screen timer down and ends
 * the game when it runs out. Tick counters stand in for time, so every delay is milliseconds
 * divided by the tick period.
 */
package com.evdavel.drawables;

import com.evdavel.essentials.DrawAll;
import com.evdavel.resource_manager.Sound;

import java.util.TimerTask;

class AnimationTimer extends TimerTask {

	DrawableObjects context;
	int count_delay = 0;
	int count_game_over = 0;
	int count_animate = 0;
	int delay; 
	int gameOverDelay;
	int animateDelay;
	int nosDelay;
	int k;
	int popUp = 0;
	int popUpDelay;
	int timerOn=0;
	int timerDelay;
	int congo=0;
	int congoDelay;
	AnimationTimer(DrawableObjects context)
	{
		this.context=context;
		// With context.time at 10 ms this gives delay 50 ticks, gameOverDelay 100, animateDelay
		// 30, nosDelay 200, popUpDelay 30, timerDelay 100 (one second per countdown step) and
		// congoDelay 50.
		delay = 500  / context.time;
		gameOverDelay = 1000 / context.time;
		animateDelay = 300 / context.time;
		nosDelay = 2000 / context.time;
		k = 0;
		popUpDelay = 300 / context.time;
		timerDelay = 1000/context.time;
		congoDelay = 500/context.time;
	}
	public void run() {	
		// game screen
		if(DrawAll.STATE == DrawAll.RESUME_STATE)
		{
			
			count_delay++;
			if(count_delay == delay)
				count_delay = 0;

			context.move();	

			count_animate++;
			if(count_animate >= animateDelay)
			{
				count_animate = 0;
				context.animate();
			}



			context.drawAll.AppMidlet.sound.play(Sound.SOUND_CAR);
		}
		if(DrawAll.STATE == DrawAll.GAME_OVER)
		{
		}
		if(DrawAll.STATE == DrawAll.popUpState)
		{
			popUp++;
			if(popUp >= popUpDelay)
			{
				popUp = 0;
				context.drawAll.AppMidlet.sound.play(Sound.SOUND_BANG);
				context.popUp();
				context.drawAll.RESUME_GAME();
			}

		}	


		if(DrawAll.CURRENT_SCREEN == DrawAll.GAME_SCREEN){
			if(DrawAll.STATE == DrawAll.RESUME_STATE){
				timerOn++;
				if(timerOn==timerDelay){
					context.countTimer=context.countTimer-1;
					timerOn = 0;

				}
				context.drawAll.AppMidlet.sound.play(Sound.SOUND_CAR);
			}else if(DrawAll.STATE == DrawAll.GAME_OVER){
				// Resetting to 100 here also stops the run-out branch below from firing again on
				// the ticks after it set GAME_OVER.
				context.countTimer=100;
			}
			if(context.countTimer<=0){
				congo++;
				// The game ends congoDelay ticks (half a second at 10 ms) after the countdown
				// reaches zero.
				if(congo>=congoDelay){
					congo=0;
					// game over
					DrawAll.STATE = DrawAll.GAME_OVER;
					context.drawAll.Game_Over_Congo = true;
					context.drawAll.AppMidlet.sound.play(Sound.SOUND_GAME_OVER);
				}
			}
		}


	}



}
