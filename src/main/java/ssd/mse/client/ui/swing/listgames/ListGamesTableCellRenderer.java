/*
 * Draws the cells of the game list, where every cell gets the whole GameData of its row and the
 * column index picks which field becomes the text. getHeaders supplies the column titles placed by
 * the same column constants, and COL_COUNT gives the model its column count.
 */
package ssd.mse.client.ui.swing.listgames;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ssd.mse.GameData;
import ssd.mse.util.Assert;

public class ListGamesTableCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
																  boolean hasFocus, int row, int column)
	{
		GameData data;

		// The model returns the row's GameData for every column, so this cast holds for each cell.
		data = (GameData) value;
		// The superclass applies the selection colours; passing false for hasFocus leaves out the
		// focus border, and the text it sets is then replaced below.
		super.getTableCellRendererComponent(table, value, isSelected, false, row, column);

		if (column == GAME_NAME_COL)
			handleGameNameCol(data);
		else if (column == NUM_PLAYERS_COL)
			handleNumPlayers(data);
		else
			Assert.check(false, "Invalid column");

		return(this);
	}

	private void handleGameNameCol(GameData data)
	{
		setText(data.getName());
	}

	private void handleNumPlayers(GameData data)
	{
		setText(Integer.toString(data.getNumPlayers()));
	}

	public static List getHeaders()
	{
		ArrayList rtn;

		rtn = new ArrayList();
		// Inserting at the column constants ties each title to its column, index 0 then index 1.
		rtn.add(GAME_NAME_COL, "Game Name");
		rtn.add(NUM_PLAYERS_COL, "Numer Of Players");
		return(rtn);
	}

	protected static final int GAME_NAME_COL = 0;
	protected static final int NUM_PLAYERS_COL = 1;
	public static final int COL_COUNT = 2;
}
