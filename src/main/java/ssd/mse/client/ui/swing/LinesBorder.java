package ssd.mse.client.ui.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * A border of one colour whose every side is as thick as its inset.
 */
public class LinesBorder extends EmptyBorder {
    protected Color color;

    public LinesBorder(Color color, Insets insets) {
        super(insets);
        this.color = color;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(color);
        g.fillRect(x, y, width, top);
        g.fillRect(x, y + height - bottom, width, bottom);
        g.fillRect(x, y, left, height);
        g.fillRect(x + width - right, y, right, height);
        g.setColor(old);
    }
}
