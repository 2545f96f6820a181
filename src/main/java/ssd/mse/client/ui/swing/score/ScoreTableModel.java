/*
 * Keeps one Score per player in a list sorted highest score first, and returns that same Score as
 * the value of every cell in its row. updatePlayers rebuilds the list from each player's current
 * score. updateScore changes one entry in place and re-sorts. Both fire a full data-changed event,
 * so a player's row index can shift after any update.
 */
package ssd.mse.client.ui.swing.score;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import ssd.mse.Player;

/**
 * ScoreTableModel
 */

public class ScoreTableModel extends AbstractTableModel {

	public static final long serialVersionUID = 1L;

	public ScoreTableModel(List headers, int colCount) {
		mColCount = colCount;
		mHeaders = headers;
		mScores = new ArrayList();
	}

	public int	getColumnCount() { 
		return mColCount; 
	}

	public void updatePlayers(Collection players) {
		mScores.clear();
		Iterator itr = players.iterator();
		while (itr.hasNext()) {
			Player player = (Player)itr.next();
			mScores.add(new Score(player, player.getScore()));
		}

		Collections.sort(mScores, new ScoreComparator());


		fireTableDataChanged();
	}

	public int getRowCount() {
		return mScores == null ? 
			0 : mScores.size();
	}

	public void updateScore(Player player, long score) {
		// mScores holds Score entries, so look the player up by entry
		Score scoreObj = null;
		Iterator itr = mScores.iterator();
		while (itr.hasNext()) {
			Score candidate = (Score)itr.next();
			if (player.equals(candidate.mPlayer)) {
				scoreObj = candidate;
				break;
			}
		}
		// Players not loaded by the last updatePlayers are ignored.
		if (scoreObj == null)
			return;
		scoreObj.mScore = score;
		Collections.sort(mScores, new ScoreComparator());
		fireTableDataChanged();
	}

	public Class getColumnClass(int columnIndex) {
		return Score.class;
	}

	public String getColumnName(int col) { 
		// A column index past the end of the header list makes List.get throw.
		return mHeaders == null ? "" : (String)mHeaders.get(col); 
	}

	public Score getScore(int row) {
		return(Score)mScores.get(row);
	}

	public Object getValueAt(int row, int col) {
		return getScore(row);
	}

	/**
	 * Appends zero-score entries without clearing, sorting or firing a change event.
	 */
	protected void setup(Collection players) {
		Iterator itr = players.iterator();
		while (itr.hasNext()) {
			Player player = (Player)itr.next();
			mScores.add(new Score(player, 0));
		}
	}

	protected int mColCount;
	protected List mScores;
	protected List mHeaders;

} // End of ScoreTableModel
