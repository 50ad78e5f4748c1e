/*
 * Stand-in for MicroEmulator's Sprite (stubs/, see README). MicroEmulator 2.0.4 cuts the frame by
 * its row count instead of its column count when it checks a pixel-level collision, so on a sheet
 * of several columns it reads outside the image and throws. This one has only the members the
 * games call; a frame is drawn and compared as Graphics.drawRegion draws it.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    public static final int TRANS_NONE = 0;
    public static final int TRANS_MIRROR_ROT180 = 1;
    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_MIRROR_ROT270 = 4;
    public static final int TRANS_ROT90 = 5;
    public static final int TRANS_ROT270 = 6;
    public static final int TRANS_MIRROR_ROT90 = 7;

    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private final int columns;
    private int[] sequence;
    private int frame;
    private int transform;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        columns = image.getWidth() / frameWidth;
        setFrameSequence(null);
    }

    public void setFrameSequence(int[] frames) {
        if (frames == null) {
            frames = new int[columns * (image.getHeight() / frameHeight)];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = i;
            }
        }
        sequence = frames.clone();
        frame = 0;
    }

    public void setFrame(int index) {
        if (index < 0 || index >= sequence.length) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        frame = index;
    }

    public int getFrame() {
        return frame;
    }

    public void nextFrame() {
        frame = (frame + 1) % sequence.length;
    }

    /** A transform of a quarter turn swaps the sprite's width and height. */
    public void setTransform(int transform) {
        this.transform = transform;
        boolean quarterTurn = transform >= TRANS_MIRROR_ROT270;
        setSize(quarterTurn ? frameHeight : frameWidth, quarterTurn ? frameWidth : frameHeight);
    }

    public void paint(Graphics g) {
        if (isVisible()) {
            int f = sequence[frame];
            g.drawRegion(image, f % columns * frameWidth, f / columns * frameHeight, frameWidth, frameHeight,
                    transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    /** Bounds overlap; at pixel level, some pixel is opaque in both sprites. */
    public final boolean collidesWith(Sprite other, boolean pixelLevel) {
        int left = Math.max(getX(), other.getX());
        int top = Math.max(getY(), other.getY());
        int width = Math.min(getX() + getWidth(), other.getX() + other.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), other.getY() + other.getHeight()) - top;
        if (!isVisible() || !other.isVisible() || width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(left, top, width, height);
        int[] theirs = other.pixels(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The ARGB pixels this sprite draws in the given area of the screen. */
    private int[] pixels(int left, int top, int width, int height) {
        int f = sequence[frame];
        Image drawn = Image.createImage(image, f % columns * frameWidth, f / columns * frameHeight, frameWidth,
                frameHeight, transform);
        int[] argb = new int[width * height];
        drawn.getRGB(argb, 0, width, left - getX(), top - getY(), width, height);
        return argb;
    }
}
