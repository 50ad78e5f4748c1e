/*
 * Drives the menu canvas through the host by keys and taps: walking the seven icons, wrapping
 * through the ad rows, opening and leaving options, toggling sound, the link icons, banner clicks
 * and an unsupported screen size. Each test starts at the menu and takes the click Player from the
 * MIDlet's Sound by reflection, so that Player's state shows whether a click was started. One test
 * loads a second copy of Sound through its own class loader, to see how Sound copes when one sound
 * file cannot be found.
 */
package com.evdavel.essentials;

import Main.Common;

import com.evdavel.Host;
import com.evdavel.resource_manager.SettingsManager;
import com.evdavel.resource_manager.Sound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenuTest {

    private Canvas_Menu menu;
    private Player click;

    @Before
    public void atTheMenuOnPlay() {
        menu = Host.menu();
        menu.After_GetImages();
        click = Host.field(Host.midlet().sound, "PreGameSound");
    }

    @Test
    public void rightAndLeftWalkTheSevenIconsWithTheClickAndStopAtTheEnds() {
        // Eight presses for seven icons: the index stops at 6 and the extra press changes nothing;
        // eight presses left likewise stop at 0.
        Host.key(-4, -4, -4, -4, -4, -4, -4, -4);
        assertEquals(6, menu.CurrentItemX);
        // Moves start the click Player while sound is on.
        assertEquals(Player.STARTED, click.getState());
        Host.key(-3, -3, -3, -3, -3, -3, -3, -3);
        assertEquals(0, menu.CurrentItemX);
    }

    @Test
    public void downAndUpWrapThroughTheAdRowsWhereLeftAndRightDoNotMove() {
        // From the icon row, down reaches row 2 and down again wraps to row 0; on that ad row -4
        // leaves CurrentItemX at 0, and up wraps from 0 to 2.
        Host.key(-2);
        assertEquals(2, menu.CurrentItemY);
        Host.key(-2);
        assertEquals(0, menu.CurrentItemY);
        Host.key(-4);
        assertEquals(0, menu.CurrentItemX);
        Host.key(-1);
        assertEquals(2, menu.CurrentItemY);
    }

    @Test
    public void tapsOnTheArrowsMoveAndATapOnTheCentreIconSelectsIt() {
        // The arrows are tapped at the vertical middle of the direction image, which sits just
        // above the bottom ad band; x at the right edge and at 0 hit the two arrows.
        int arrowY = Common.DeviceH - Midlet.AdHeight - Canvas_Menu.direction.getHeight() / 2;
        Host.tap(Common.DeviceW - 1, arrowY);
        assertEquals(1, menu.CurrentItemX);
        Host.tap(0, arrowY);
        assertEquals(0, menu.CurrentItemX);
        Host.tap(Common.DeviceW - 1, arrowY);
        // With icon 1 highlighted, the centre tap opens the options screen.
        Host.tap(Common.DeviceW / 2, Common.DeviceH / 2);
        assertEquals(Canvas_Menu.OPTION_SCREEN, Canvas_Menu.CURRENT_SCREEN);
    }

    @Test
    public void optionsOpenOnTheMenuScrollOnEachPaintAndGoBackBySoftKeyOrBackButton() {
        // Icon 1 opens options inside the same menu canvas, changing CURRENT_SCREEN rather than
        // the shown Displayable.
        Host.key(-4, -5);
        Host.settle();
        assertEquals(Canvas_Menu.OPTION_SCREEN, Canvas_Menu.CURRENT_SCREEN);
        assertSame(menu, Host.current());
        Options options = Host.field(menu, "OScreen");
        // Each paint scrolls the options text by 5 in ReduceHieghtBy; Host.texts paints once,
        // hence scrolled + 5.
        int scrolled = options.ReduceHieghtBy;
        assertTrue(Host.texts().contains("[ABOUT U S]"));
        assertEquals(scrolled + 5, options.ReduceHieghtBy);
        List<Object> helpX = new ArrayList<>();
        for (Object[] text : Host.placedTexts()) {
            if (text[0].equals("[ HELP ]")) {
                helpX.add(text[1]);
            }
        }
        // "[ HELP ]" is drawn exactly once, centred on the screen's width.
        assertEquals(Collections.singletonList(Common.DeviceW / 2), helpX);
        Host.key(-7);
        assertEquals(Canvas_Menu.MENU_SCREEN, Canvas_Menu.CURRENT_SCREEN);
        Host.key(-5);
        assertEquals(Canvas_Menu.OPTION_SCREEN, Canvas_Menu.CURRENT_SCREEN);
        // The bottom-right tap acts as back, like -7.
        Host.tap(Common.DeviceW - 1, Common.DeviceH - 1);
        assertEquals(Canvas_Menu.MENU_SCREEN, Canvas_Menu.CURRENT_SCREEN);
    }

    @Test
    public void theSoundIconTurnsSoundOffAndOnAndNoClickStartsWhileOff() {
        // Icon 3 is sound: selecting it turns sound off, and after the next paint the icon sprite
        // shows frame 7; once sound is on again it shows frame 3.
        Host.key(-4, -4, -4, -5);
        assertFalse(SettingsManager.isSoundOn());
        Host.texts();
        assertEquals(7, menu.menuicons.getFrame());
        Host.key(-3);
        // While sound is off, a move starts no click.
        assertNotEquals(Player.STARTED, click.getState());
        Host.key(-4, -5);
        assertTrue(SettingsManager.isSoundOn());
        Host.texts();
        assertEquals(3, menu.menuicons.getFrame());
    }

    /** Sound is loaded again by a class loader that finds no click sound, as where that file is missing. */
    @Test
    public void aSoundThatCannotBeMadeIsLeftOutAndTheOthersStillPlay() throws Exception {
        // The loader defines its own Sound from the app's class bytes, so that Sound is built
        // again against this loader's resources; every other class still comes from the app
        // loader, so Midlet and Player are shared with the running app.
        ClassLoader app = Sound.class.getClassLoader();
        ClassLoader noClick = new ClassLoader(app) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(Sound.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = app.getResourceAsStream(name.replace('.', '/') + ".class")) {
                    for (int b = in.read(); b != -1; b = in.read()) {
                        bytes.write(b);
                    }
                } catch (IOException ex) {
                    throw new ClassNotFoundException(name, ex);
                }
                return defineClass(name, bytes.toByteArray(), 0, bytes.size());
            }

            public InputStream getResourceAsStream(String name) {
                // Only sound/gems.wav is hidden, and the assertion below shows it is the one
                // behind PreGameSound.
                return name.equals("sound/gems.wav") ? null : super.getResourceAsStream(name);
            }
        };
        Class<?> sound = noClick.loadClass(Sound.class.getName());
        Object sounds = sound.getConstructor(Midlet.class).newInstance(Host.midlet());
        // Play and stop on the missing click must not throw, and soundCar must still start.
        sound.getMethod("play", int.class).invoke(sounds, Sound.PreGame);
        sound.getMethod("stop", int.class).invoke(sounds, Sound.PreGame);
        sound.getMethod("play", int.class).invoke(sounds, Sound.SOUND_CAR);
        assertNull(Host.field(sounds, "PreGameSound"));
        assertEquals(Player.STARTED, Host.<Player>field(sounds, "soundCar").getState());
    }

    @Test
    public void theLinkIconsAskTheHostToOpenTheirPages() {
        List<String> requests = Collections.synchronizedList(new ArrayList<String>());
        // The host reports each page request through Message, and its text is collected here.
        Message.addListener((level, title, text, error) -> requests.add(text));
        // Right four times then select, and again for the next two icons: three link icons, three
        // requests.
        Host.key(-4, -4, -4, -4, -5, -4, -5, -4, -5);
        Host.await("three page requests", () -> requests.size() == 3);
        String asked = requests.toString();
        assertTrue(asked, asked.contains("https://www.facebook.com/ExampleStudio"));
        assertTrue(asked, asked.contains("https://twitter.com/ExampleStudio"));
        assertTrue(asked, asked.contains("http://studio.example/privacy-policy.html"));
    }

    @Test
    public void selectOnAnAdRowAndATapInAnAdBandClickTheBanner() {
        Host.key(-2);
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        Host.key(-2);
        assertTrue(Host.printed(() -> Host.key(-5)).contains("BANNER AD CLICKED"));
        // A tap at y 1 falls in the top ad band.
        assertTrue(Host.printed(() -> Host.tap(Common.DeviceW / 2, 1)).contains("BANNER AD CLICKED"));
    }

    @Test
    public void aSizeOtherThanTheMeasuredOneShowsSizeNotSupported() {
        // Swapped width and height differ from the measured size, so paint draws only the notice;
        // the measured size brings the menu back.
        menu.sizeChanged(Common.DeviceH, Common.DeviceW);
        assertEquals(Collections.singletonList("SIZE NOT SUPPORTED"), Host.texts());
        menu.sizeChanged(Common.DeviceW, Common.DeviceH);
        assertFalse(Host.texts().contains("SIZE NOT SUPPORTED"));
    }
}
