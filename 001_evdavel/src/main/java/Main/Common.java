package Main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Values and helpers shared by every canvas: the measured screen size, whether it is still the
 * one in use, whether ads are shown, image scaling and text wrapping.
 */
public class Common {

    public static int DeviceW;
    public static int DeviceH;
    public static boolean ScreenSize;
    public static boolean isAdsOn = true;

    /**
     * Scales img to exactly w x h, nearest pixel, keeping transparency.
     */
    public static Image Resizer(Image img, int w, int h) {
        int srcW = img.getWidth();
        int srcH = img.getHeight();
        int[] src = new int[srcW * srcH];
        img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                dst[y * w + x] = src[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(dst, w, h, true);
    }

    /**
     * Splits text into rows no wider than width in font. Words are separated by spaces; a "!" on
     * its own ends the row, and a word wider than width is cut.
     */
    public static String[] Text_Row_Conversion(String text, Font font, int width) {
        Vector rows = new Vector();
        String row = "";
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            if (word.equals("!")) {
                rows.addElement(row);
                row = "";
            } else if (word.length() > 0) {
                String joined = row.length() == 0 ? word : row + " " + word;
                if (font.stringWidth(joined) <= width) {
                    row = joined;
                } else {
                    if (row.length() > 0) {
                        rows.addElement(row);
                    }
                    while (font.stringWidth(word) > width && word.length() > 1) {
                        int cut = word.length() - 1;
                        while (cut > 1 && font.stringWidth(word.substring(0, cut)) > width) {
                            cut--;
                        }
                        rows.addElement(word.substring(0, cut));
                        word = word.substring(cut);
                    }
                    row = word;
                }
            }
        }
        if (row.length() > 0) {
            rows.addElement(row);
        }
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }

    /**
     * Only the measured size w x h is supported; any other size turns ScreenSize off.
     */
    public static void OrientationChecker(int w, int h, int newW, int newH) {
        ScreenSize = w == newW && h == newH;
    }
}
