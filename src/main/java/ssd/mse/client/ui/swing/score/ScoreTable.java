/*
 * A gridless JTable with no selection, holding one Score per row. Every column is drawn by the
 * score renderer, because the model reports Score as the class of each column.
 */
package ssd.mse.client.ui.swing.score;

import java.util.Collection;

import javax.swing.JTable;

import ssd.mse.Player;
import ssd.mse.client.ui.swing.PlayerColors;

/**
 * ScoreTable
 */

public class ScoreTable extends JTable {

	public ScoreTable(PlayerColors playerColors) {
		// Headers and column count come from the renderer, so the model's columns match the cases
		// it draws.
		super(new ScoreTableModel(ScoreTableCellRenderer.getHeaders(), ScoreTableCellRenderer.COLS));
		setDefaultRenderer(Score.class, new ScoreTableCellRenderer(playerColors));

		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
		setCellSelectionEnabled(false);
		setShowGrid(false);
	}

	public void updatePlayers(Collection players) {
		getScoreModel().updatePlayers(players);
	}

	public void updateScore(Player player, long score) {
		getScoreModel().updateScore(player, score);
	}

	/**
	 * The cast holds only while the model set in the constructor is not replaced.
	 */
	protected ScoreTableModel getScoreModel() {
		return (ScoreTableModel)getModel();
	}

} // End of ScoreTable
