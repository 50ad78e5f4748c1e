/*
 * Stand-in for the ad service's client (stubs/, see README): the listener the full-screen ad
 * hands control to.
 */
package lib;

public interface InnovazioneLabsFullScreenAdListener {

    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();
}
