package com.evdavel.essentials;

import com.evdavel.Host;
import com.evdavel.resource_manager.MemoryCleaner;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void loadingHandsOverToThePreMenuAndAKeyReachesTheMenu() {
        Host.midlet();
        assertTrue(Host.current() instanceof MemoryCleaner);
        Host.reach(Canvas_PreMenu.class);
        Host.key(-5);
        assertTrue(Host.current() instanceof MemoryCleaner);
        Host.reach(Canvas_Menu.class);
    }
}
