/*
 * Places a score table in a scroll pane below a "Scores" header and passes player-list and score
 * updates on to it. The table is created in setup, so mScoreTable stays null until the constructor
 * finishes.
 */
package ssd.mse.client.ui.swing.score;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ssd.mse.Player;
import ssd.mse.client.ui.swing.PlayerColors;
import ssd.mse.client.ui.swing.SwingUtils;

/**
 * ScorePanel
 */

public class ScorePanel extends JPanel {

	public ScorePanel(PlayerColors playerColors) {
		super(new BorderLayout());
		setup(playerColors);
	}

	public void updatePlayers(Collection players) {
		mScoreTable.updatePlayers(players);
	}

	public void updateScore(Player player, long score) {
		mScoreTable.updateScore(player, score);
	}

	/**
	 * Sizes the panel from the table's preferred viewport size, not from the header plus scroll
	 * pane.
	 */
	public Dimension getPreferredSize() {
		return mScoreTable.getPreferredScrollableViewportSize();
	}

	protected void setup(PlayerColors playerColors) {
		add(SwingUtils.createHeader("Scores"), BorderLayout.NORTH);
		add(new JScrollPane(mScoreTable = new ScoreTable(playerColors)), BorderLayout.CENTER);
	}

	protected ScoreTable		mScoreTable;

} // End of ScorePanel
