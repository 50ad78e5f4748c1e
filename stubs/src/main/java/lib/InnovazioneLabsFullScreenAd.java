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

    public void resumeMainApp(Displayable displayable) {
        Display.getDisplay(midlet).setCurrent(displayable);
    }

    public void exitApp() {
        midlet.notifyDestroyed();
    }
}
