/*
 * Stand-in for the phone's sound API (stubs/, see README). createPlayer reads the whole stream;
 * the player it gives plays nothing, since these machines have no sound device.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;

public final class Manager {

    private Manager() {
    }

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("null stream");
        }
        byte[] buffer = new byte[1024];
        while (stream.read(buffer) != -1) {
        }
        stream.close();
        return new SilentPlayer();
    }

    private static class SilentPlayer implements Player, VolumeControl {

        private int state = UNREALIZED;
        private int loopCount = 1;
        private int level = 100;

        public void realize() {
            if (state < REALIZED) {
                state = REALIZED;
            }
        }

        public void prefetch() {
            if (state < PREFETCHED) {
                state = PREFETCHED;
            }
        }

        public void start() {
            state = STARTED;
        }

        public void stop() {
            if (state == STARTED) {
                state = PREFETCHED;
            }
        }

        /**
         * This stub stores any count, whereas MIDP's Player rejects zero with
         * IllegalArgumentException.
         */
        public void setLoopCount(int count) {
            loopCount = count;
        }

        public int getState() {
            return state;
        }

        /**
         * Below REALIZED this stub gives null, whereas MIDP's Player throws IllegalStateException.
         */
        public Control getControl(String controlType) {
            return "VolumeControl".equals(controlType) && state >= REALIZED ? this : null;
        }

        public int setLevel(int newLevel) {
            level = Math.max(0, Math.min(100, newLevel));
            return level;
        }
    }
}
