/*
 * HIGH_SCORE is read from Rms when a DrawableObjects is built, so it stays 0 until a new one is
 * made after the Set.
 */
package com.evdavel.drawables;

import com.evdavel.Host;
import com.evdavel.resource_manager.Rms;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HighScoreTest {

    @Test
    public void aGameBuiltAfterABestWasStoredShowsThatBest() {
        Host.reach(com.evdavel.essentials.Canvas_PreMenu.class);
        assertEquals(0, DrawableObjects.HIGH_SCORE);
        Rms.Set("highScore", "42");
        new DrawableObjects(Host.midlet().cg);
        assertEquals(42, DrawableObjects.HIGH_SCORE);
    }
}
