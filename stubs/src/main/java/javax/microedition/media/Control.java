/*
 * Stand-in for the phone's sound API (stubs/, see README).
 */
package javax.microedition.media;

public interface Control {
}
