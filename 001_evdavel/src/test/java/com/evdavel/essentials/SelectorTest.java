/*
 * Walks the menu, level selector and mode selector through Host, which sends key codes and taps
 * and hands back the screen of a named class with reach. Each move between screens is checked to
 * go through MemoryCleaner. From item 1, key -5 leaves the selector current, while key -7 or a
 * bottom-right tap goes back one screen.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.Host;
import com.evdavel.resource_manager.MemoryCleaner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SelectorTest {

    @Test
    public void eachChangeOfScreenPassesThroughLoadingWhichFreesTheOthersAndLoadsTheNext() {
        Canvas_Menu menu = Host.menu();
        // The menu drops its icons and records the level screen as the loading screen's target
        // before MemoryCleaner is shown.
        Host.key(-5);
        assertNull(menu.menuicons);
        assertTrue(Canvas_Menu.ImagesDumped);
        assertEquals(Midlet.LEVEL_SCREEN, MemoryCleaner.NEXT_CANVAS);
        Host.reach(MemoryCleaner.class);
        // The icons are loaded again only on the selector that loading handed over to.
        assertNotNull(Host.reach(Canvas_LevelSelector.class).menuicons);
    }

    @Test
    public void theOpenLevelGoesOnALockedOneDoesNothingAndBackReturnsToTheMenu() {
        Host.menu();
        Host.key(-5);
        Canvas_LevelSelector levels = Host.reach(Canvas_LevelSelector.class);
        Host.key(-4, -5);
        assertEquals(1, levels.CurrentItemX);
        assertSame(levels, Host.current());
        Host.key(-7);
        Host.reach(Canvas_Menu.class);
        Host.key(-5);
        Host.reach(Canvas_LevelSelector.class);
        Host.tap(Common.DeviceW - 1, Common.DeviceH - 1);
        Host.reach(Canvas_Menu.class);
        Host.key(-5);
        Host.reach(Canvas_LevelSelector.class);
        Host.key(-5);
        Host.reach(Canvas_ModeSelector.class);
    }

    @Test
    public void theOpenModeStartsTheGameALockedOneDoesNothingAndBackReturnsToTheLevels() {
        Host.menu();
        Host.key(-5);
        Host.reach(Canvas_LevelSelector.class);
        Host.key(-5);
        Canvas_ModeSelector modes = Host.reach(Canvas_ModeSelector.class);
        Host.key(-4, -5);
        assertEquals(1, modes.CurrentItemX);
        assertSame(modes, Host.current());
        Host.key(-7);
        Host.reach(Canvas_LevelSelector.class);
        Host.key(-5);
        Host.reach(Canvas_ModeSelector.class);
        Host.key(-5);
        Host.reach(DrawAll.class);
    }
}
