package com.evdavel;

import com.evdavel.essentials.Canvas_LevelSelector;
import com.evdavel.essentials.Canvas_Menu;
import com.evdavel.essentials.Canvas_ModeSelector;
import com.evdavel.essentials.Canvas_PreMenu;
import com.evdavel.essentials.DrawAll;
import com.evdavel.essentials.Midlet;
import com.evdavel.resource_manager.MemoryCleaner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Starts the MIDlet once per test JVM in MicroEmulator's headless mode, and sends it keys and taps
 * through the host, waiting until the host has handled them.
 */
public final class Host {

    private static Midlet midlet;

    public static Midlet midlet() {
        if (midlet == null) {
            Headless.main(new String[] {"--appclassloader", "system", "com.evdavel.essentials.Midlet"});
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    public static DisplayAccess display() {
        midlet();
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return Display.getDisplay(midlet()).getCurrent();
    }

    /** Waits until the host has handled every event sent so far. */
    public static void settle() {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(midlet()).callSerially(done::countDown);
        try {
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException ex) {
            fail(ex.toString());
        }
    }

    public static void key(int... codes) {
        for (int code : codes) {
            display().keyPressed(code);
            display().keyReleased(code);
        }
        settle();
    }

    public static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        settle();
    }

    /** The texts the current screen draws when it is painted. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Object[] text : placedTexts()) {
            texts.add((String) text[0]);
        }
        return texts;
    }

    /** The texts the current screen draws when it is painted, each with the x and y it is drawn at. */
    public static List<Object[]> placedTexts() {
        List<Object[]> texts = new ArrayList<>();
        Graphics graphics = new Graphics() {
            public void drawString(String text, int x, int y, int anchor) {
                texts.add(new Object[] {text, x, y});
            }

            public void drawImage(Image image, int x, int y, int anchor) {
            }

            public void drawRegion(Image image, int left, int top, int width, int height, int transform, int x,
                    int y, int anchor) {
            }

            public void fillRect(int x, int y, int width, int height) {
            }

            public void setClip(int x, int y, int width, int height) {
            }

            public void setColor(int rgb) {
            }

            public void setFont(Font font) {
            }
        };
        // Painted on the host's event thread, where the MIDlet's own repaints run, so that the two
        // never overlap: a game checks its collisions while it paints.
        RuntimeException[] thrown = new RuntimeException[1];
        Display.getDisplay(midlet()).callSerially(() -> {
            try {
                display().paint(graphics);
            } catch (RuntimeException ex) {
                thrown[0] = ex;
            }
        });
        settle();
        if (thrown[0] != null) {
            throw thrown[0];
        }
        return texts;
    }

    /** Polls every 5 ms for at most 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException ex) {
                fail(ex.toString());
            }
        }
    }

    public static <T extends Displayable> T reach(Class<T> screen) {
        await(screen.getSimpleName(), () -> screen.isInstance(current()));
        return screen.cast(current());
    }

    /** Goes to the menu: from the start as a player does, from another screen as its back does. */
    public static Canvas_Menu menu() {
        await("the loading screen to hand over", () -> current() != null && !(current() instanceof MemoryCleaner));
        if (current() instanceof Canvas_PreMenu) {
            key(-5);
        } else if (!(current() instanceof Canvas_Menu)) {
            midlet().Display_Canvas_MemoryCleaner(Midlet.MENU_SCREEN);
        }
        return reach(Canvas_Menu.class);
    }

    /** Goes from the start to a new game as a player does: a key, then Play, the first level and mode. */
    public static DrawAll startGame() {
        menu();
        key(-5);
        reach(Canvas_LevelSelector.class);
        key(-5);
        reach(Canvas_ModeSelector.class);
        key(-5);
        return reach(DrawAll.class);
    }

    /** A new game at its intro: the game on screen is reset, or one is started from wherever the MIDlet is. */
    public static DrawAll newGame() {
        if (current() instanceof DrawAll) {
            midlet().cg.resetsAllValues();
            return midlet().cg;
        }
        return startGame();
    }

    /** A field the tests' package can't see, such as DrawAll's drawableObjects. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError(ex);
        }
    }

    /** What the action prints to System.out. */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
}
