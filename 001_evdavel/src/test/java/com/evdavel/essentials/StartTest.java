/*
 * Checks start-up: loading hands over to the pre-menu, and key -5 there goes back through loading
 * to the menu.
 */
package com.evdavel.essentials;

import com.evdavel.Host;
import com.evdavel.resource_manager.MemoryCleaner;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingHandsOverToThePreMenuAndAKeyReachesTheMenu() {
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_PreMenu.class);
        Host.key(-5);
        Host.reach(MemoryCleaner.class);
        Host.reach(Canvas_Menu.class);
    }
}
