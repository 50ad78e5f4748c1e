package com.evdavel.resource_manager;

/**
 * The player's settings: sound starts on and the menu toggles it; vibration is always on.
 */
public class SettingsManager {

	public static boolean soundOn = true;

	public static void toggleSoundOn() {
		soundOn = !soundOn;
	}

	public static boolean isSoundOn() {
		return soundOn;
	}

	public static boolean isVibrateOn() {
		return true;
	}

}
