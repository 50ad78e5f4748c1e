/*
 * Checks Rms as a key-value store where the last Set wins and an unknown key gives null, and
 * Locker's reading of lock flags from it into level_lock and Mode_lock.
 */
package com.evdavel.resource_manager;

import com.evdavel.Host;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StorageTest {

    @BeforeClass
    public static void host() {
        Host.midlet();
    }

    @Test
    public void rmsGivesBackTheLastValueSetAndNullForAnUnknownKey() {
        assertNull(Rms.Get("unknown"));
        Rms.Set("name", "first");
        Rms.Set("name", "second");
        assertEquals("second", Rms.Get("name"));
    }

    @Test
    public void lockerOpensTheFirstLevelAndModeUntilFlagsAreStoredThenReadsThem() {
        // With no flag stored, entry 0 reads as 1 and the rest as 0.
        Locker.Locker_Fetch_Level_Data();
        Locker.Locker_Fetch_Mode_Data();
        assertArrayEquals(new int[] {1, 0, 0}, Locker.level_lock);
        assertArrayEquals(new int[] {1, 0, 0}, Locker.Mode_lock[2]);
        // Keys are a prefix followed by the indices: level_lock1 fills level_lock[1], and
        // mode_lock22 fills Mode_lock[2][2].
        Rms.Set("level_lock1", "1");
        Rms.Set("mode_lock20", "0");
        Rms.Set("mode_lock22", "1");
        Locker.Locker_Fetch_Level_Data();
        Locker.Locker_Fetch_Mode_Data();
        assertArrayEquals(new int[] {1, 1, 0}, Locker.level_lock);
        assertArrayEquals(new int[] {0, 0, 1}, Locker.Mode_lock[2]);
    }
}
