/*
 * Static helpers for enlarging fonts, formatting epoch milliseconds as time strings in the default
 * time zone, and making large centred header labels.
 */
package ssd.mse.client.ui.swing;

import java.awt.Component;
import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;

public class SwingUtils {

    /**
     * Increases a font size by the given number of points
     * The change is permanent
     */
    public static Component increaseFontSize(Component comp, int size) {
        Font font = comp.getFont();
        // The new size is the old size plus the given points, so a 12-point font with size 10
        // becomes 22 points.
        font = font.deriveFont((float)font.getSize() + size);
        comp.setFont(font);
        return comp;
    }

    /**
     * Formats as 24-hour time, for example "14:05:09".
     */
    protected static DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss");

    public static String toTime(long time) {
        return TIME_FORMAT.format(new Date(time));
    }

    /**
     * Puts the date before the time, for example "2000.01.31 14:05:09".
     */
    protected static DateFormat DATE_AND_TIME_FORMAT = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    public static String toDateAndTime(long time) {
        return DATE_AND_TIME_FORMAT.format(new Date(time));
    }

    public static Component createHeader(String string) {
        JLabel rtn = new JLabel(string);
        rtn.setHorizontalAlignment(JLabel.CENTER);
        // Makes headers 10 points larger than the label's default font.
        increaseFontSize(rtn, 10);
        return rtn;
    }
}
