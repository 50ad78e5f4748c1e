/*
 * Stand-in for the phone's sound API (stubs/, see README).
 */
package javax.microedition.media;

public class MediaException extends Exception {

    public MediaException(String reason) {
        super(reason);
    }
}
