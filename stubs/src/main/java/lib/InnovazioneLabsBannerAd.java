/*
 * Stand-in for the ad service's banner (stubs/, see README). No ad is ever fetched, so adImg stays
 * null and the MIDlet draws its in-house ad.
 */
package lib;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class InnovazioneLabsBannerAd {

    public static Image adImg;

    public InnovazioneLabsBannerAd(MIDlet midlet, String adId) {
    }

    public void clickAd() {
        System.out.println("BANNER AD CLICKED");
    }
}
