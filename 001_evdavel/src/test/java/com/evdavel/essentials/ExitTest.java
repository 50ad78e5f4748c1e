/*
 * Moves two icons right from Play in the menu and selects that icon, then waits for the MIDlet to
 * end.
 */
package com.evdavel.essentials;

import com.evdavel.Host;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void theExitIconEndsTheMidlet() {
        Host.menu();
        Host.key(-4, -4);
        // Only a press is sent, with no settle; the await below polls until the host no longer
        // runs this Midlet.
        Host.display().keyPressed(-5);
        Host.await("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Midlet));
    }
}
