/*
 * Wraps one component in a centred FlowLayout panel, so it keeps its preferred size with the
 * padding as its margin.
 */
package ssd.mse.client.ui.swing;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class PaddedComponent extends JPanel {

    public PaddedComponent(int padding, Component comp) {
        super(new FlowLayout(FlowLayout.CENTER, padding, padding));
        add(comp);
    }
}
