/*
 * Runs the game clock: DrawableObjects schedules it on a java.util.Timer, and each run reads the
 * shared DrawAll.STATE and does that state's work. During play it slows the shared background
 * speeds on a fixed period, adds to Player.playerRate from bg2Speed, then moves and animates
 * everything through DrawableObjects. The initial state only moves the player, the level-up state
 * counts down to levelUp, and game over counts down to stopping the car sound.
 */
package com.evdavel.drawables;

import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.Sound;

import java.util.TimerTask;

class AnimationTimer extends TimerTask
{
	DrawableObjects context;
	int count_delay = 0;
	int count_game_over = 0;
	int count_animate = 0;
	int delay;
	int playerDelay;
	public static int playertemp;
	int gameOverDelay;
	int animateDelay;
	static int speedDelay;
	static int tempDelay;
	int stateup;
	int statecount;
	int k;

	AnimationTimer(DrawableObjects context)
	{
		this.context = context;
		// All delays are tick counts, found by dividing milliseconds by context.time; with time 80
		// that gives speedDelay 31, delay 6, gameOverDelay 9 and animateDelay 3, each rounded
		// down.
		speedDelay = 2500 / context.time;
		playerDelay = 25;
		playertemp = 0;
		statecount = 0;
		stateup = 10;
		delay = 500 / context.time;
		gameOverDelay = 750 / context.time;
		animateDelay = 300 / context.time;
		tempDelay = 0;
		k = 0;

	}

	public void run()
	{
		if (DrawAll.STATE == DrawAll.RESUME_STATE)
		{
			count_delay++;
			tempDelay++;
			playertemp++;
			if (count_delay == delay)
				count_delay = 0;
		
			// Every speedDelay ticks both speeds drop by 2, and if bg2Speed lands exactly on 0
			// both drop 1 more, so bg2Speed 2 becomes -1 rather than stopping.
			if(tempDelay==speedDelay)
			{
				context.power.resetAllValue();
				DrawableObjects.bg2Speed -= 2;
				DrawableObjects.bg1Speed -= 2;
				if(DrawableObjects.bg2Speed == 0)
				{
					DrawableObjects.bg2Speed -= 1;
					DrawableObjects.bg1Speed -= 1;
				}
				tempDelay=0;
			}
			if(playertemp<playerDelay)
			{
				
				if(context.playerSprite.getY() > ((3*Bground.ScreenH)/4) - Midlet.AdHeight)
				{
					
					Player.playerRate += (DrawableObjects.bg2Speed)/2;
				}
			}
			playertemp = 0;
			if(DrawableObjects.bg1Speed <= context.minimumSpeed)
			{
					if(context.playerSprite.getY() < Bground.ScreenH)
					{
						Player.playerRate += DrawableObjects.bg2Speed;
					}
			}
			
				context.move();
				count_animate+=5;
				// count_animate steps by 5 against an animateDelay of 3, so with time 80 animate
				// runs on every tick.
				if (count_animate >= animateDelay)
				{
					count_animate = 0;
					context.animate();
				}

		}

		if (DrawAll.STATE == DrawAll.LEVEL_UP_STATE)
		{
			statecount++;
			// The level-up state is held for stateup (10) ticks before levelUp and resume.
			if(statecount == stateup)
			{
				statecount = 0;
				System.out.println(statecount+"      "+stateup);
				context.levelUp();
				context.drawAll.RESUME_GAME();
				
			}
		}

		if (DrawAll.STATE == DrawAll.INITIAL_STATE)
		{
			count_delay++;
			
			if (count_delay == delay)
				count_delay = 0;
			context.player_move();
			count_animate+=5;
			if (count_animate >= animateDelay)
			{
				count_animate = 0;
				context.animate();
			}
		}

		if (DrawAll.STATE == DrawAll.GAME_OVER_STATE)
		{
			count_game_over++;
			// The counter resets after each match, so the car sound is stopped again every
			// gameOverDelay ticks for as long as the game-over state lasts.
			if (gameOverDelay == count_game_over)
			{
				count_game_over = 0;
				context.drawAll.AppMidlet.sound.stop(Sound.SOUND_CAR);
			}
		}

	}
}
