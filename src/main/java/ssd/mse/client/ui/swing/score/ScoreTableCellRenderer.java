/*
 * Draws each cell of a score row from the whole Score object. Column 0 shows the player's name,
 * column 1 is a blank cell filled with the player's color, and column 2 shows the score as text.
 * The one renderer component is reused for every cell, so each call resets both text and
 * background.
 */
package ssd.mse.client.ui.swing.score;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ssd.mse.client.ui.swing.PlayerColors;
import ssd.mse.util.Assert;

/**
 * ScoreTableCellRenderer
 */

public class ScoreTableCellRenderer extends DefaultTableCellRenderer {

	public ScoreTableCellRenderer(PlayerColors playerColors) {
		mPlayerColors = playerColors;
	}

	public Component getTableCellRendererComponent(JTable tab, Object value,
												   boolean isSelected, boolean hasFocus, int row, int col) {

		Score score = (Score)value;

		// Selection and focus are passed as false so highlighting never replaces the colors set
		// below.
		super.getTableCellRendererComponent(tab, value, false, false, row, col);

		if (col == 0)
			setTextAndColor(score.mPlayer.getName(), Color.WHITE);
		else if (col == 1)
			setTextAndColor("", mPlayerColors.getColor(score.mPlayer));
		else if (col == 2)
			setTextAndColor(Long.toString(score.mScore), Color.WHITE);
		else
			Assert.check(false);
		

		return this;
	}

	static public List getHeaders() {
		List rtn = new ArrayList();
		rtn.add("Name");
		rtn.add("Color");
		rtn.add("Score");
		return rtn;
	}

	protected void setTextAndColor(String text, Color c) {
		setText(text);
		setBackground(c);
	}

	/**
	 * Must equal the number of headers and the column cases handled above.
	 */
	public static int COLS = 3;

	protected PlayerColors mPlayerColors;

} // End of ScoreTableCellRenderer
