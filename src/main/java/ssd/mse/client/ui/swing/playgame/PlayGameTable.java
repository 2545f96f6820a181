/*
 * A JTable with no header and no grid that shows the board through a PlayGameTableModel, and
 * paints it with a PlayGameTableCellRenderer registered for the model's AnswerAndOwner column
 * class. Its public methods forward to the model: startGame turns the display on, updateBoard
 * swaps in a new Board, and isAnswered checks one cell.
 */
package ssd.mse.client.ui.swing.playgame;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

import ssd.mse.Board;
import ssd.mse.Player;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.PlayerColors;

public class PlayGameTable extends JTable
{
	public PlayGameTable(PlayerColors colors, Player playerId, SuDuelKuClient client)
	{
		super(new PlayGameTableModel());
		setDefaultRenderer(PlayGameTableModel.RTN_CLASS, 
				new PlayGameTableCellRenderer(playerId, colors, client));
		setTableHeader(null);
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
		setCellSelectionEnabled(false);
		setShowGrid(false);
		// With zero spacing between cells, only the renderer's borders draw the grid lines.
		setIntercellSpacing(new Dimension(0, 0));
		// The renderer's HEIGHT and WIDTH are 40 pixels, so the grid is 360 by 360.
		setRowHeight(PlayGameTableCellRenderer.HEIGHT);
		setWidth();
	}

	protected void setWidth()
	{
		// Each column gets the renderer's width, so the table width is the column count times
		// WIDTH.
		for (int i = 0; i < getColumnCount(); ++i)
		{
			TableColumn col = this.getColumnModel().getColumn(i);
			col.setPreferredWidth(PlayGameTableCellRenderer.WIDTH);
		}
	}

	public void startGame()
	{
		getPlayGameModel().startGame();
	}

	/**
	 * The scroll pane asks for the whole table, so the full grid shows without scrolling when
	 * there is room for it.
	 */
	public Dimension getPreferredScrollableViewportSize()
	{
		return getPreferredSize();
	}

	public void updateBoard(Board board)
	{
		getPlayGameModel().setBoard(board);
	}

	protected PlayGameTableModel getPlayGameModel()
	{
		return (PlayGameTableModel)this.getModel();
	}

	public boolean isAnswered(byte row, byte col)
	{
		return getPlayGameModel().isAnswered(row, col);
	}
}
