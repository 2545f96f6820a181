/*
 * Gives each player a colour on first request and returns the same colour for that player on later
 * calls.
 */
package ssd.mse.client.ui.swing;

import java.awt.Color;
import java.util.Map;
import java.util.TreeMap;

import ssd.mse.Player;

/**
 * A colors manager so players have different colors
 */
public class PlayerColors {

    public static Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.YELLOW, Color.CYAN};

    /**
     * A TreeMap without a comparator needs Player keys that are Comparable.
     */
    protected Map mPlayerColors = new TreeMap();
    protected int mPlayers;

    public synchronized Color getColor(Player player) {
        Color color = (Color)mPlayerColors.get(player);
        if (color == null) {
            color = COLORS[mPlayers];
            // The counter stops at the last index, so the sixth new player and every later one get
            // CYAN.
            if (mPlayers < COLORS.length - 1) mPlayers ++;
            mPlayerColors.put(player, color);
        }
        return color;
    }
}
