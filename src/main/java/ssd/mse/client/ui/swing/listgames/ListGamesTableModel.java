/*
 * Holds the list of games fetched from the client, sorted by name, and gives each row's GameData
 * as the value of every column. refresh fetches and sorts outside the lock, swaps the list in
 * under the model's monitor, then fires a full data change. Server errors go to the exception
 * handler and leave the old list in place. Before the first successful refresh the list is null,
 * and the model reports zero rows.
 */
package ssd.mse.client.ui.swing.listgames;

import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import ssd.mse.GameData;
import ssd.mse.SortGameDataByName;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.ClientExceptionHandler;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class ListGamesTableModel extends AbstractTableModel
{
	protected SuDuelKuClient client;
	protected List games;
	protected ClientExceptionHandler exceptionHandler;
	protected int colCount;
	protected List headers;
	public static final long serialVersionUID = 1L;
	
	public static final Class RTN_CLASS = GameData.class;

	public ListGamesTableModel(SuDuelKuClient client, int colCount,
										ClientExceptionHandler handler, List headers)
	{
		this.client = client;
		this.colCount = colCount;
		this.exceptionHandler = handler;
		this.headers = headers;
	}

	public String getColumnName(int column)
	{
		return((String) headers.get(column));
	}

	/**
	 * Matching uses GameData.equals through indexOf, and a game that is not listed gives -1.
	 */
	public synchronized int getRow(GameData selected)
	{
		return(games.indexOf(selected));
	}

	public int getColumnCount()
	{
		return(colCount);
	}

	/**
	 * Like getGame and getRow, this synchronizes on the model, the same monitor refresh holds
	 * while it swaps in the new list.
	 */
	public synchronized int getRowCount()
	{
		int rtn;

		rtn = 0;

		if (games != null)
			rtn = games.size();

		return(rtn);
	}

	public synchronized GameData getGame(int row)
	{
		GameData rtn;

		rtn = null;

		// Rows out of range give null instead of throwing, including -1 from JTable.getSelectedRow
		// when nothing is selected.
		if ((games != null) && (row >= 0) && (row < games.size()))
			rtn = (GameData) games.get(row);

		return(rtn);
	}

	/**
	 * Every column returns the same GameData, and the renderer picks the field by column index.
	 */
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return(getGame(rowIndex));
	}

	public Class getColumnClass(int columnIndex) {
		return(RTN_CLASS);
	}

	public void refresh()
	{
		List tempGames;

		try
		{
			tempGames = client.listGames();
			// The list is sorted before it is published, so readers never see it half sorted.
			Collections.sort(tempGames, new SortGameDataByName());

			synchronized (this)
			{
				games = tempGames;
			}

			fireTableDataChanged();
		}
		catch (SuDuelKuServerException e)
		{
			exceptionHandler.handleServerException(e);
		}
	}
}
