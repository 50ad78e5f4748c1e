/*
 * Stand-in for the ad service's full-screen ad (stubs/, see README). No ad is ever fetched, so
 * each call hands control straight on to the listener, the MIDlet that built it.
 */
package lib;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class InnovazioneLabsFullScreenAd {

    private final MIDlet midlet;
    private final InnovazioneLabsFullScreenAdListener listener;

    public InnovazioneLabsFullScreenAd(MIDlet midlet, String adId) {
        this.midlet = midlet;
        this.listener = (InnovazioneLabsFullScreenAdListener) midlet;
        listener.constructorMainApp();
        listener.startMainApp();
    }

    public void showMidBillboard() {
        listener.resumeMainApp();
    }

    /**
     * MicroEmulator hides and shows again a screen that is made current while it is current, and
     * the game pauses when hidden; no ad was shown, so the screen that is current stays as it is.
     */
    public void resumeMainApp(Displayable displayable) {
        if (Display.getDisplay(midlet).getCurrent() != displayable) {
            Display.getDisplay(midlet).setCurrent(displayable);
        }
    }

    public void exitApp() {
        midlet.notifyDestroyed();
    }
}
