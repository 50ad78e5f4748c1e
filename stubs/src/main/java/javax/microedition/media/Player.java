/*
 * Stand-in for the phone's sound API (stubs/, see README): a player keeps its state, loop count
 * and volume, and plays nothing.
 */
package javax.microedition.media;

public interface Player {

    int UNREALIZED = 100;
    int REALIZED = 200;
    int PREFETCHED = 300;
    int STARTED = 400;

    void realize() throws MediaException;

    void prefetch() throws MediaException;

    void start() throws MediaException;

    void stop() throws MediaException;

    void setLoopCount(int count);

    int getState();

    Control getControl(String controlType);
}
