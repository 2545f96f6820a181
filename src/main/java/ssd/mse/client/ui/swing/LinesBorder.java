package ssd.mse.client.ui.swing;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.border.MatteBorder;

/**
 * A border of one colour whose every side is as thick as its inset.
 */
public class LinesBorder extends MatteBorder {

    public LinesBorder(Color color, Insets insets) {
        super(insets, color);
    }
}
