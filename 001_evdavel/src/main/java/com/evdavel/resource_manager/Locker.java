package com.evdavel.resource_manager;

/**
 * Lock flags of the levels and of each level's modes (1 open, 0 locked), kept through Rms, and
 * the level and mode last chosen.
 */
public class Locker {

	public static final int Level_Size = 3;
	public static final int Mode_Size = 3;
	public static int[] level_lock = new int[Level_Size];
	public static int[][] Mode_lock = new int[Level_Size][Mode_Size];
	public static int Current_LevelNumber;
	public static int Current_ModeNumber;

	public static void Locker_Fetch_Level_Data() {
		for (int level = 0; level < Level_Size; level++) {
			level_lock[level] = Fetch_Lock("level_lock" + level, level == 0);
		}
	}

	public static void Locker_Fetch_Mode_Data() {
		for (int level = 0; level < Level_Size; level++) {
			for (int mode = 0; mode < Mode_Size; mode++) {
				Mode_lock[level][mode] = Fetch_Lock("mode_lock" + level + mode, mode == 0);
			}
		}
	}

	/**
	 * Where nothing is stored, only the first item is open.
	 */
	private static int Fetch_Lock(String key, boolean first) {
		String value = Rms.Get(key);
		if (value != null) {
			return Integer.parseInt(value.trim());
		}
		return first ? 1 : 0;
	}

	public static void Locker_Set_Level(int level) {
		Current_LevelNumber = level;
	}

	public static void Locker_Set_Mode(int mode) {
		Current_ModeNumber = mode;
	}

}
