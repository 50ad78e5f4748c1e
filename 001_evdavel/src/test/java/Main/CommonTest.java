/*
 * Checks Common's two helpers on the running MIDlet: text wrapping against a real small monospace
 * font, and nearest-pixel resizing of a two-pixel image.
 */
package Main;

import com.evdavel.Host;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommonTest {

    @BeforeClass
    public static void host() {
        // Starts the host once, so that lcdui Font and Image can be used in the tests.
        Host.midlet();
    }

    @Test
    public void rowsKeepWithinTheWidthBreakAtExclamationMarksAndLoseNoWord() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String text = "[ABOUT] ! ! Maths Magician and a wordtoolongforanyrowatall ! end";
        // The width exactly fits "Maths Magician", so those two words share a row, while the long
        // word must be cut over several rows.
        int width = font.stringWidth("Maths Magician");
        String[] rows = Common.Text_Row_Conversion(text, font, width);
        assertEquals("[ABOUT]", rows[0]);
        // The second "!" right after the first ends a row that holds nothing.
        assertEquals("", rows[1]);
        assertEquals("Maths Magician", rows[2]);
        assertEquals("end", rows[rows.length - 1]);
        StringBuilder words = new StringBuilder();
        for (String row : rows) {
            assertTrue(row, font.stringWidth(row) <= width);
            words.append(row.replace(" ", ""));
        }
        // Joining the rows without spaces must give the text without spaces and "!", so cutting a
        // word loses no letter.
        assertEquals(text.replace(" ", "").replace("!", ""), words.toString());
    }

    @Test
    public void resizerGivesExactlyTheSizeAskedWithThePixelsStretched() {
        Image image = Image.createRGBImage(new int[] {0xffff0000, 0xff0000ff}, 2, 1, true);
        // Trace: 2x1 to 4x3 maps x to x*2/4, so columns 0 and 1 read red and columns 2 and 3 read
        // blue; every row reads the single source row.
        Image resized = Common.Resizer(image, 4, 3);
        assertEquals(4, resized.getWidth());
        assertEquals(3, resized.getHeight());
        int[] pixels = new int[12];
        resized.getRGB(pixels, 0, 4, 0, 0, 4, 3);
        int red = 0xffff0000;
        int blue = 0xff0000ff;
        assertArrayEquals(new int[] {red, red, blue, blue, red, red, blue, blue, red, red, blue, blue}, pixels);
    }
}
