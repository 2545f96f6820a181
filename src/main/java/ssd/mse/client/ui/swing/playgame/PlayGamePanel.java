/*
 * Builds the in-game screen: the board table with the digit picker above it on the left, and the
 * score panel over the log panel on the right. Server notifications arrive through a
 * ClientListener that the constructor registers on the client, and are passed on to the table, the
 * score panel and the log. A selection in the table calls click, which sends the picked digit for
 * the selected square to the client and logs whether it was accepted. No answer is attempted until
 * gameStarted has set mStartGame.
 */
package ssd.mse.client.ui.swing.playgame;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import ssd.mse.Answer;
import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.Square;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.UI;
import ssd.mse.client.ui.swing.ClientExceptionHandler;
import ssd.mse.client.ui.swing.PaddedComponent;
import ssd.mse.client.ui.swing.PlayerColors;
import ssd.mse.client.ui.swing.log.LogPanel;
import ssd.mse.client.ui.swing.log.Message;
import ssd.mse.client.ui.swing.score.ScorePanel;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class PlayGamePanel extends JPanel
{
	public PlayGamePanel(SuDuelKuClient client, ClientExceptionHandler handler)
	{
		mClient = client;
		mExceptionHandler = handler;
		mPlayerColors = new PlayerColors();
		// From here on the client reports board, player, score and game-start changes to this
		// panel through the inner ClientListener.
		mClient.setObserver(new ClientListener());
		mPlayGameTable = new PlayGameTable(mPlayerColors, mClient.getPlayer(), client);
		// Only the row selection model is watched, so click runs when the selected row changes and
		// then reads both the row and the column.
		mPlayGameTable.getSelectionModel().addListSelectionListener(new PlayGameSelectionListener(this));
		mScorePanel = new ScorePanel(mPlayerColors);
		mLogPanel = new LogPanel();
		mSelectNumPanel = new SelectNumberPanel();
	}

	protected void updateBoard(Board board)
	{
		mPlayGameTable.updateBoard(board);
	}
	
	public void click()
	{
		byte row = (byte) mPlayGameTable.getSelectedRow();
		byte col = (byte) mPlayGameTable.getSelectedColumn();
		byte answer = mSelectNumPanel.getSelectedNum();
		// only unanswered squares that are not part of the puzzle's given numbers can be answered,
		// once a digit is picked
		if (mStartGame && answer != 0 && row != -1 && col != -1 && 
				!mClient.getLocalBoard().isAnswered(row, col) 
				&& !mClient.getGame().getBoard().getAnswerAndOwner(new Square(row, col)).isDefault())
		{
			// getSelectedRow and getSelectedColumn return -1 when nothing is selected, and the
			// byte cast keeps that -1, which the check above rejects.
			try
			{
				// The success message is logged only when enterAnswer returns without throwing.
				mClient.enterAnswer(new Answer(answer), new Square(row, col));
				log(row, col, answer + " is a valid answer", Message.SUCCESS);
			}
			catch(SuDuelKuServerException e)
			{
				// A rejected answer is logged first and then handed to the exception handler.
				log(row, col, answer + " is not a valid answer", Message.ERROR);
				mExceptionHandler.handleServerException(e);
			}
		}
		// Clearing the selection lets the same cell be picked again later; if this fires a nested
		// click, that call finds row -1, skips the answer and only clears again.
		mPlayGameTable.getSelectionModel().clearSelection();
	}

	protected void updatePlayers(Collection players)
	{
		mScorePanel.updatePlayers(players);
	}

	protected void startGame(Game game)
	{
		// mStartGame lets click send answers, and the table model stops returning NO_ANSWER for
		// every cell once it is started.
		mStartGame = true;
		mPlayGameTable.startGame();
		log("Game started", Message.NORMAL);
		updateBoard(game.getBoard());
	}

	protected void log(int row, int col, String str, int type)
	{
		// For example, row 2, column 5 and "7 is a valid answer" give "At (2, 5)  -  7 is a valid
		// answer".
		String log = "At (" +row+ ", " + col + ")  -  " + str;
		log(log, type);
	}
	
	protected void log(String str, int type)
	{
		mLogPanel.log(str, type);
	}


	/**
	 * Must be called once after construction, because the constructor creates the child components
	 * but adds none of them to this panel.
	 */
	public void setup()
	{
		JSplitPane pane = new JSplitPane();
		pane.setDividerSize(DIV_SIZE);
		setLayout(new BorderLayout());
		pane.setLeftComponent(new PaddedComponent(20, getBoard()));
		pane.setRightComponent(getRightPanel());
		add(pane, BorderLayout.CENTER);
	}

	protected Component getRightPanel()
	{
		JSplitPane pane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		pane.setDividerSize(DIV_SIZE);
		pane.setLeftComponent(mScorePanel);
		pane.setRightComponent(mLogPanel);
		pane.setResizeWeight(0.5);
		pane.setDividerLocation(0.5);
		// The right side asks for a width of 300 and the table's own preferred height, so both
		// halves start out level.
		pane.setPreferredSize(new Dimension(300, (int)mPlayGameTable.getPreferredSize().getHeight()));
		return pane;
	}

	protected Component getBoard()
	{
		JPanel rtn = new JPanel(new BorderLayout());
		rtn.add(new JScrollPane(mPlayGameTable), BorderLayout.CENTER);
		rtn.add(mSelectNumPanel, BorderLayout.NORTH);
		return rtn;
	}

	/**
	 * Every player-list change is logged as a new player joining, and score changes reuse the same
	 * updatePlayers path.
	 */
	public class ClientListener extends UI
	{
		public void boardChanged(Board board)
		{
			updateBoard(board);
		}

		public void playerListChanged(List players)
		{
			updatePlayers(players);
			PlayGamePanel.this.log("New player joined", Message.NORMAL);
		}
		
		public void scoreChanged(List scores)
		{
			updatePlayers(scores);
		}

		public void gameStarted(Game game)
		{
			startGame(game);
		}
	}
	
	/**
	 * Divider width in pixels for both split panes.
	 */
	protected final int DIV_SIZE = 5;
	protected boolean mStartGame;
	protected PlayerColors mPlayerColors;
	protected ScorePanel mScorePanel;
	protected ClientExceptionHandler mExceptionHandler;
	protected SuDuelKuClient mClient;
	protected LogPanel mLogPanel;
	protected SelectNumberPanel mSelectNumPanel;
	protected PlayGameTable mPlayGameTable;
}
