/*
 * Stand-in for the phone's sound API (stubs/, see README).
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface VolumeControl extends Control {

    int setLevel(int level);
}
