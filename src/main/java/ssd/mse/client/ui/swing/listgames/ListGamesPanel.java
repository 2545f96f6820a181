/*
 * Puts the polled game table beside a detail panel, with Join and Refresh buttons below the
 * details. Each selection change in the table runs updateGameInfo, which fills or blanks the info
 * panel and enables joining only while a game is selected. The join button reads the table's
 * selection at click time and hands that game to the JoinGameAction. The table polls only after
 * start is called, while refresh reloads the list once.
 */
package ssd.mse.client.ui.swing.listgames;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ssd.mse.GameData;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.ClientExceptionHandler;
import ssd.mse.client.ui.swing.actions.JoinGameAction;

/**
 * Lists the games in a JTable
 */
public class ListGamesPanel extends JPanel
{
	public ListGamesPanel(JoinGameAction joinGame, SuDuelKuClient client, long pollRate,
								 ClientExceptionHandler handler)
	{
		super(new BorderLayout());

		// This action has to exist before setup runs, because getButtonPanel wraps it in a button.
		joinGameButtonClick = new JoinGameButtonClick(joinGame);
		// Off until a game is selected.
		joinGameButtonClick.setEnabled(false);
		setup(client, pollRate, handler);
	}

	public void start()
	{
		table.startPolling();
	}

	public void refresh()
	{
		table.refresh();
	}

	protected void setup(SuDuelKuClient client, long pollRate, ClientExceptionHandler handler)
	{
		add(getTable(client, pollRate, handler),
			 BorderLayout.CENTER);
		add(getRightPanel(), BorderLayout.EAST);
	}

	private Component getTable(SuDuelKuClient client, long pollRate, ClientExceptionHandler handler)
	{
		table = new ListGamesTable(client, pollRate, handler);
		// Selection changes drive the detail panel and the join button's enabled state, so without
		// this listener both would stay in their initial blank, disabled state.
		table.getSelectionModel().addListSelectionListener(new GameListSelectionListener());
		return(new JScrollPane(table));
	}

	private Component getRightPanel()
	{
		JPanel rtn = new JPanel(new BorderLayout());
		rtn.add(getInfoPanel(), BorderLayout.NORTH);
		rtn.add(getButtonPanel(), BorderLayout.SOUTH);
		return(rtn);
	}

	private Component getInfoPanel()
	{
		return(gameInfoPanel = new GameInfoPanel());
	}

	private Component getButtonPanel()
	{
		JPanel rtn = new JPanel();
		// A JButton built from an Action follows the action's enabled state, so disabling
		// joinGameButtonClick greys out this button.
		rtn.add(new JButton(joinGameButtonClick));
		rtn.add(new JButton(REFRESH));
		return(rtn);
	}

	protected void updateGameInfo()
	{
		GameData data;
		// The result is null when no row is selected, because the model returns null for row -1.
		data = table.getSelectedGame();

		if (data == null)
			gameInfoPanel.blankOut();
		else
			gameInfoPanel.update(data);

		// Joining is allowed only while a game is shown, which keeps the info panel and the button
		// in step.
		joinGameButtonClick.setEnabled(data != null);
	}

	public class GameListSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			updateGameInfo();
		}
	}

	/**
	 * Reloads the list right away, apart from the polling timer; as an instance field it is set
	 * before the constructor body calls setup, which uses it.
	 */
	protected final Action REFRESH = new AbstractAction("Refresh")
	{
		public void actionPerformed(ActionEvent e)
		{
			refresh();
		}
	};

	public class JoinGameButtonClick extends AbstractAction
	{
		public JoinGameButtonClick(JoinGameAction act)
		{
			// The button text comes from the JoinGameAction's name.
			super(act.getName());
			this.act = act;
		}

		public void actionPerformed(ActionEvent e)
		{
			GameData data;

			// The selection is read on each click rather than cached, so the game joined is
			// whichever row is selected at that moment.
			data = table.getSelectedGame();
			act.joinGame(data);
		}

		protected JoinGameAction act;
	}

	protected GameInfoPanel gameInfoPanel;
	protected ListGamesTable table;
	protected JoinGameButtonClick joinGameButtonClick;
}
