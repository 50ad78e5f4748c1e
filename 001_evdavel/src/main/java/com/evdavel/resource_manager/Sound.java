/*
 * Loads six audio clips from the jar once, when the object is built, and puts each through create,
 * realize and prefetch before setting its volume, so later starts have less work to do. Callers
 * pick a clip with one of the six int codes: play sends it to a private starter only while
 * SettingsManager reports sound on, and stop sends it to a stopper with no such check. A clip that
 * failed to load stays null, and each starter and stopper then skips it. Media and load errors are
 * caught and printed, not passed to the caller.
 */
package com.evdavel.resource_manager;

import com.evdavel.essentials.Midlet;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {

	/**
	 * Request codes for play and stop; a value outside 1 to 6 matches no branch, so the call does
	 * nothing.
	 */
	public static final int SOUND_SELECTION = 1;
	public static final int SOUND_CAR = 2;
	public static final int SOUND_GAME_OVER = 3;
	public static final int SOUND_POINTS = 4;
	public static final int SOUND_BANG = 5;
	public static final int PreGame = 6;

	Player PreGameSound;
	VolumeControl volumePreGameSound;

	Player soundSelection;
	Player soundCar;
	Player soundGameOver;
	Player soundPoints;
	Player soundBang;

	Midlet midlet;

	VolumeControl volumeSoundSelection;
	VolumeControl volumeSoundCar;
	VolumeControl volumeSoundGameOver;
	VolumeControl volumeSoundPoints;
	VolumeControl volumeSoundBang;

	/**
	 * Returns true only when the platform property exists and equals "true" in any letter case; a
	 * missing property counts as false.
	 */
	public static boolean supportsMixing() {
		String s = System.getProperty("supports.mixing");
		return s != null && s.equalsIgnoreCase("true");
	}

	public Sound(Midlet m) {
		midlet = m;
		// All players are built here, so each Sound object loads every clip once and keeps it.
		loadSounds();
	}

	public final void vibrate(int time_miliseconds) {
		// Vibration has its own SettingsManager flag, separate from the sound flag that play
		// checks.
		if (SettingsManager.isVibrateOn()) {
			Display.getDisplay(midlet).vibrate(time_miliseconds);
			// e.g vibrate(500); - vibrate device for 500ms
		}
	}

	/**
	 * Each clip takes the same steps: create from a jar resource with a MIME type, realize,
	 * prefetch, then fetch its VolumeControl and set a level from 0 to 100. A failed creation
	 * leaves the field null and skips the later steps for that clip. A failed realize or prefetch
	 * is only logged, and the volume step still runs.
	 */
	void loadSounds() {
		try {

			soundSelection = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/select.wav"), "audio/x-wav");

			// This clip is created with type audio/wav, while the other wave clips use
			// audio/x-wav.
			PreGameSound = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/gems.wav"), "audio/wav");

		} catch (java.io.IOException ex) {
			System.out.println("ERROR LOADED SELECTIONAND PREGAME");
		} catch (Exception ex) {
			System.out.println("ERROR LOADED SELECTIONAND PREGAME");
		}
		// Both calls share one try, so if soundSelection.realize throws, PreGameSound.realize is
		// skipped. The same holds for the prefetch pair below. A player that could not be made
		// stays null and is left alone here and in play and stop.
		if (soundSelection != null && PreGameSound != null) {
			try {
				soundSelection.realize();
				PreGameSound.realize();
			} catch (MediaException ex) {
				System.out.println("ERROR REALIZE SELECTIONAND PREGAME");
			}
			try {
				soundSelection.prefetch();
				PreGameSound.prefetch();
			} catch (MediaException ex) {
				System.out.println("ERROR PREFETCH SELECTIONAND PREGAME");
			}
			// Only the selection clip gets its volume in this block; PreGameSound's level is set
			// in the final block of the method.
			volumeSoundSelection = (VolumeControl) soundSelection.
					getControl("VolumeControl");
			volumeSoundSelection.setLevel(50);
		}

		// Sound of car Playback
		try {
			soundCar = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/playback.mid"), "audio/x-midi");
		} catch (java.io.IOException ex) {
			System.out.println("ERROR LOADED PLAYBACK");
		} catch (Exception ex) {
			System.out.println("ERROR LOADED PLAYBACK");
		}
		if (soundCar != null) {
			try {
				soundCar.realize();
			} catch (MediaException ex) {
				System.out.println("ERROR REALIZE PLAYBACK");
			}
			try {
				soundCar.prefetch();
			} catch (MediaException ex) {
				System.out.println("ERROR PREFETCH PLAYBACK");
			}
			// A loop count of -1 repeats the clip with no end, so it keeps sounding until
			// stop(SOUND_CAR) is called.
			soundCar.setLoopCount(-1);
			volumeSoundCar = (VolumeControl) soundCar.getControl("VolumeControl");
			// Levels set across the method: car 40, selection 50, game over 60, and points, bang
			// and pre-game 100.
			volumeSoundCar.setLevel(40);
		}

		// Sound of GAME OVER
		try {
			soundGameOver = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/game_over.wav"), "audio/x-wav");
		} catch (java.io.IOException ex) {
			System.out.println("ERROR SOUND GAME OVER");
		} catch (Exception ex) {
			System.out.println("ERROR SOUND GAME OVER");
		}
		if (soundGameOver != null) {
			try {
				soundGameOver.realize();
			} catch (MediaException ex) {
				System.out.println("ERROR SOUND GAME OVER REALIZE");
			}
			try {
				soundGameOver.prefetch();
			} catch (MediaException ex) {
				System.out.println("ERROR SOUND GAME OVER PREFETCH");
			}
			volumeSoundGameOver = (VolumeControl) soundGameOver.
					getControl("VolumeControl");
			volumeSoundGameOver.setLevel(60);
		}

		// Sound of POINT
		try {
			soundPoints = Manager.createPlayer(getClass()
					.getResourceAsStream("/sound/point.WAV"), "audio/x-wav");
		} catch (java.io.IOException ex) {
			System.out.println("ERROR soundPoints PLAYBACK");
		} catch (Exception ex) {
			System.out.println("ERROR soundPoints PLAYBACK");
		}
		if (soundPoints != null) {
			try {
				soundPoints.realize();
			} catch (MediaException ex) {
				System.out.println("ERROR soundPoints PLAYBACK");
			}
			try {
				soundPoints.prefetch();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
			volumeSoundPoints = (VolumeControl) soundPoints.
					getControl("VolumeControl");
			volumeSoundPoints.setLevel(100);
		}

		// Sound of Crash
		try {
			soundBang = Manager.createPlayer(getClass().getResourceAsStream(
					"/sound/bang.WAV"), "audio/x-wav");
		} catch (java.io.IOException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (soundBang != null) {
			try {
				soundBang.realize();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
			try {
				soundBang.prefetch();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
			volumeSoundBang = (VolumeControl) soundBang.getControl("VolumeControl");
			volumeSoundBang.setLevel(100);
		}

		// Checked on its own because a failure anywhere in the first try can leave PreGameSound
		// null while other clips still loaded.
		if (PreGameSound != null) {
			volumePreGameSound = (VolumeControl) PreGameSound.
					getControl("VolumeControl");
			volumePreGameSound.setLevel(100);
		}
	}

	/**
	 * Dispatches a request code to its clip only while sound is enabled; with sound off, every
	 * request is dropped.
	 */
	public void play(int SOUND_PLAY_REQUEST) {
		// Playing Preference
		if (SettingsManager.isSoundOn()) {
			if (SOUND_PLAY_REQUEST == SOUND_SELECTION) {
				play_sound_selection();
			} else if (SOUND_PLAY_REQUEST == SOUND_CAR) {
				play_sound_Car();
			} else if (SOUND_PLAY_REQUEST == SOUND_GAME_OVER) {
				play_sound_Game_Over();
			} else if (SOUND_PLAY_REQUEST == SOUND_POINTS) {
				play_sound_Point();
			} else if (SOUND_PLAY_REQUEST == SOUND_BANG) {
				play_sound_Bang();
			} else if (SOUND_PLAY_REQUEST == PreGame) {
				play_SoundPreGame();
			}
		}
	}

	/**
	 * No settings check here, so a clip can still be stopped after sound has been turned off.
	 */
	public void stop(int SOUND_PLAY_REQUEST) {
		if (SOUND_PLAY_REQUEST == SOUND_SELECTION) {
			stop_sound_selection();
		} else if (SOUND_PLAY_REQUEST == SOUND_CAR) {
			stop_sound_Car();
		} else if (SOUND_PLAY_REQUEST == SOUND_GAME_OVER) {
			stop_sound_Game_Over();
		} else if (SOUND_PLAY_REQUEST == SOUND_POINTS) {
			stop_sound_Point();
		} else if (SOUND_PLAY_REQUEST == SOUND_BANG) {
			stop_sound_Bang();
		} else if (SOUND_PLAY_REQUEST == PreGame) {
			stop_SoundPreGame();
		}
	}

	private void play_sound_selection() {
		try {
			if (soundSelection != null)
				soundSelection.start();

		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void stop_sound_selection() {
		try {
			if (soundSelection != null)
				soundSelection.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// play SoundPreGame
	private void play_SoundPreGame() {
		// Unlike the other clips, a MediaException for this one is caught with no message printed.
		try {

			if (PreGameSound != null)
				PreGameSound.start();

		} catch (MediaException ex) {
			
		}
	}

	private void stop_SoundPreGame() {
		try {
			if (PreGameSound != null)
				PreGameSound.stop();
			
		} catch (MediaException ex) {
			
		}
	}

	// play Car Sound

	private void play_sound_Car() {
		try {
			if (soundCar != null)
				soundCar.start();

		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Player.stop pauses at the current media time, so a later play(SOUND_CAR) resumes the loop
	 * from that point instead of the start.
	 */
	private void stop_sound_Car() {
		try {
			if (soundCar != null)
				soundCar.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// play Game Over
	private void play_sound_Game_Over() {
		try {
			if (soundGameOver != null)
				soundGameOver.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void stop_sound_Game_Over() {
		try {
			if (soundGameOver != null)
				soundGameOver.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// play Game Point
	private void play_sound_Point() {
		try {
			if (soundPoints != null)
				soundPoints.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void stop_sound_Point() {
		try {
			if (soundPoints != null)
				soundPoints.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	// play Sound BANG
	private void play_sound_Bang() {
		try {
			if (soundBang != null)
				soundBang.start();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void stop_sound_Bang() {
		try {
			// Stopping a clip that is not playing does nothing, so stop may be called for any code
			// without checking state first.
			if (soundBang != null)
				soundBang.stop();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

}
