/*
 * A single-selection JTable of games backed by ListGamesTableModel, with one renderer drawing
 * every GameData cell. startPolling schedules a timer task that posts refresh to the Swing event
 * thread every rate milliseconds. refresh remembers the selected game, reloads the model, and
 * selects that game again at its position in the new list.
 */
package ssd.mse.client.ui.swing.listgames;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import ssd.mse.GameData;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.ClientExceptionHandler;

public class ListGamesTable extends JTable
{
	public ListGamesTable(SuDuelKuClient client, long pollRate, ClientExceptionHandler handler)
	{
		super(new ListGamesTableModel(client, ListGamesTableCellRenderer.COL_COUNT, handler,
												ListGamesTableCellRenderer.getHeaders()));
		// The model reports RTN_CLASS for every column, so this renderer draws all cells.
		setDefaultRenderer(ListGamesTableModel.RTN_CLASS,
								 new ListGamesTableCellRenderer());

		// The timer runs RefreshTimerTask on its own background thread, which hands the refresh to
		// the Swing event thread.
		timer = new Timer();

		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// This only stores the period, which is read when startPolling schedules the task.
		setPollRate(pollRate);
	}

	public GameData getSelectedGame()
	{
		return(getListGamesModel().getGame(getSelectedRow()));
	}

	/**
	 * Reloads the game list, keeping the current selection if possible
	 */
	public void refresh()
	{
		GameData selected;

		selected = getSelectedGame();
		// A full data change clears the table's selection, which is why the game remembered above
		// is selected again afterwards.
		getListGamesModel().refresh();

		if (selected != null)
			setSelectedGame(selected);
	}

	public void setPollRate(long rate)
	{
		this.rate = rate;
	}

	public void startPolling()
	{
		// A delay of 0 makes the first reload happen at once, then it repeats every rate
		// milliseconds; Timer.schedule throws IllegalArgumentException if rate is not positive,
		// and each call adds another task.
		timer.schedule(new RefreshTimerTask(), 0, rate);
	}

	protected ListGamesTableModel getListGamesModel()
	{
		return((ListGamesTableModel) getModel());
	}

	protected void setSelectedGame(GameData selected)
	{
		int row;

		// getRow uses List.indexOf, so the match depends on GameData.equals and gives -1 when the
		// game is no longer listed.
		row = getListGamesModel().getRow(selected);
		getSelectionModel().setSelectionInterval(row, row);
	}

	public class RefreshTimerTask extends TimerTask
	{
		public void run()
		{
			// The task runs on the Timer's own thread, so invokeLater moves the refresh, which
			// touches the model and the selection, onto the event dispatch thread.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					refresh();
				}
			});
		}
	}

	protected Timer timer;
	protected long rate;
}
