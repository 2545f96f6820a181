/*
 * Lets the player pick the digit to enter from nine labels, 1 to 9, each with a mouse listener
 * that calls select with its digit when it is pressed. The chosen digit is kept in selected and
 * read through getSelectedNum.
 */
package ssd.mse.client.ui.swing.playgame;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ssd.mse.client.ui.swing.SwingUtils;

// row of the digits 1 to 9; the selected digit is shown in black, the others in red
public class SelectNumberPanel extends JPanel
{
	public byte getSelectedNum()
	{
		return (byte) selected;
	}

	public SelectNumberPanel()
	{
		super(new FlowLayout(FlowLayout.CENTER, 15, 15));
		setup();
		// select(0) matches no label, so all the labels start red and getSelectedNum returns 0,
		// which click treats as no digit picked.
		select(0);
	}

	protected void setup()
	{
		for (int i=0; i < NUM_NUMBERS; ++i) 
		{
			numbers[i] = new JLabel(Integer.toString(i+1));
			numbers[i].addMouseListener(new NumberPanelMouseListener(i+1));
			SwingUtils.increaseFontSize(numbers[i], 10);
			add(numbers[i]);
		}
	}

	protected void select(int num)
	{
		for (int i=0; i < NUM_NUMBERS; ++i) 
		{
			// The label at index i holds the digit i+1, so for example num 4 turns numbers[3]
			// black.
			if (i+1 == num) select(numbers[i]);
			else notSelcted(numbers[i]);
		}
		selected = num;
	}

	private void notSelcted(JLabel label)
	{
		label.setForeground(Color.red);
	}

	private void select(JLabel label)
	{
		label.setForeground(Color.black);
	}
	
	protected class NumberPanelMouseListener extends MouseAdapter
	{
		public NumberPanelMouseListener(int num)
		{
			number = num;
		}

		public void mousePressed(MouseEvent e)
		{
			// Each press calls select again, even for the digit already chosen; no press can set
			// the choice back to 0.
			select(number);
		}
		
		protected int number;
	}
	
	protected int selected;
	protected JLabel[] numbers = new JLabel[NUM_NUMBERS];
	public static final int NUM_NUMBERS = 9;
}
