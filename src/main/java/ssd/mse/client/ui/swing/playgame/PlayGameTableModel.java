/*
 * Presents the board to the table as a Board.SIZE by Board.SIZE grid of AnswerAndOwner values.
 * Until startGame has been called and a board has been set, every cell reads as
 * AnswerAndOwner.NO_ANSWER. Both setters fire a full data change so that the table repaints every
 * cell.
 */
package ssd.mse.client.ui.swing.playgame;

import javax.swing.table.AbstractTableModel;

import ssd.mse.AnswerAndOwner;
import ssd.mse.Board;
import ssd.mse.Square;

public class PlayGameTableModel extends AbstractTableModel
{
	public static final Class RTN_CLASS = AnswerAndOwner.class;
	
	public Class getColumnClass(int columnIndex)
	{
		return RTN_CLASS;
	}

	public int getColumnCount()
	{
		return Board.SIZE;
	}

	public int getRowCount()
	{
		return Board.SIZE;
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return getAnswer(rowIndex, columnIndex);
	}

	public AnswerAndOwner getAnswer(int row, int col)
	{
		// Both conditions are needed: a board can arrive before the game starts, and the game can
		// start before any board is set.
		return (mStartGame && mBoard != null) ? 
				mBoard.getAnswerAndOwner(new Square((byte)row, (byte)col)) : AnswerAndOwner.NO_ANSWER;
	}

	public void setBoard(Board board)
	{
		mBoard = board;
		fireTableDataChanged();
	}

	public void startGame()
	{
		mStartGame = true;
		fireTableDataChanged();
	}

	public boolean isAnswered(byte row, byte col)
	{
		// This reads the same gated value as the table, so it reflects NO_ANSWER before the game
		// starts.
		return !getAnswer(row, col).mAnswer.isNotAnswered();
	}

	protected Board mBoard;
	public static final long serialVersionUID = 1;
	protected boolean mStartGame;
}
