/*
 * Checks the Swing helpers one rule at a time, with no server. It covers LogListCellRenderer's
 * foreground per message type, PlayerColors' colour per player, ListGamesTable's sorting and
 * selection across refreshes, its polling thread, and ScoreTableModel's ranking. The game-list
 * tests override StubClient.listGames to return a list the test controls.
 */
package ssd.mse.client.ui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ssd.mse.GameData;
import ssd.mse.Player;
import ssd.mse.client.StubClient;
import ssd.mse.client.ui.swing.listgames.ListGamesTable;
import ssd.mse.client.ui.swing.log.LogListCellRenderer;
import ssd.mse.client.ui.swing.log.Message;
import ssd.mse.client.ui.swing.score.ScoreTableModel;

/**
 * The rules the windows draw by: log colours, player colours, the game list's order and refresh,
 * and the score ranking.
 */
public class SwingRulesTest {

    @Test
    public void logMessagesAreColouredByType() {
        JTable table = new JTable();
        LogListCellRenderer renderer = new LogListCellRenderer();
        // Error red, success a darker green, normal black; each is rendered as column 1.
        Color[] expected = { Color.RED, Color.GREEN.darker(), Color.BLACK };
        int[] types = { Message.ERROR, Message.SUCCESS, Message.NORMAL };
        for (int i = 0; i < types.length; i++)
            assertEquals(expected[i], renderer.getTableCellRendererComponent(table,
                new Message(0, "m", types[i]), false, false, 0, 1).getForeground());
    }

    @Test
    public void eachPlayerKeepsAColourAndLatePlayersShareTheLast() {
        PlayerColors colors = new PlayerColors();
        // Each new player takes the next entry of COLORS, in order of first request.
        for (int i = 0; i < PlayerColors.COLORS.length; i++)
            assertEquals(PlayerColors.COLORS[i], colors.getColor(new Player("p" + i + "@MAIL.EXAMPLE", "p")));
        // A player with an email already seen keeps that player's first colour under a new name;
        // the test expects it to be red.
        assertEquals(Color.RED, colors.getColor(new Player("p0@MAIL.EXAMPLE", "again")));
        // With COLORS used up, a newcomer is expected to get cyan.
        assertEquals(Color.CYAN, colors.getColor(new Player("late@MAIL.EXAMPLE", "late")));
    }

    @Test
    public void gamesAreListedByNameAndTheSelectionFollowsItsGame() {
        final List games = new ArrayList();
        games.add(new GameData("zeta", (byte)2, "ann", 0, (byte)1));
        games.add(new GameData("alpha", (byte)2, "bob", 0, (byte)1));
        ListGamesTable table = new ListGamesTable(new StubClient() {
            public List listGames() {
                return new ArrayList(games);
            }
        }, 60000, new ClientExceptionHandler());
        // Polling is never started here, so only these explicit refresh calls change the rows.
        table.refresh();
        // Rows are sorted by name, so alpha comes before zeta.
        assertEquals("alpha", ((GameData)table.getValueAt(0, 0)).getName());
        // Selects zeta at row 1. Adding beta moves zeta to row 2, and the selection must move with
        // it.
        table.changeSelection(1, 0, false, false);
        games.add(new GameData("beta", (byte)2, "cy", 0, (byte)1));
        table.refresh();
        assertEquals("zeta", table.getSelectedGame().getName());
        assertEquals(2, table.getSelectedRow());
    }

    @Test
    public void pollingRefreshesTheListOnTheEventThread() throws Exception {
        final boolean[] onEventThread = new boolean[1];
        // Released by the first listGames call.
        final CountDownLatch listed = new CountDownLatch(1);
        new ListGamesTable(new StubClient() {
            public List listGames() {
                onEventThread[0] = SwingUtilities.isEventDispatchThread();
                listed.countDown();
                return new ArrayList();
            }
        }, 60000, new ClientExceptionHandler()).startPolling();
        assertTrue(listed.await(10, TimeUnit.SECONDS));
        assertTrue(onEventThread[0]);
    }

    @Test
    public void aScoreChangeKeepsTheHighestScoreFirst() {
        ScoreTableModel model = new ScoreTableModel(null, 3);
        Player ann = new Player("ann@MAIL.EXAMPLE", "ann");
        Player bob = new Player("bob@MAIL.EXAMPLE", "bob");
        model.updatePlayers(Arrays.asList(new Player[] { ann, bob }));
        // Bob is listed after ann but scores higher, so he must move to row 0.
        model.updateScore(bob, 2);
        model.updateScore(ann, 1);
        assertEquals("bob ann", model.getScore(0).mPlayer.getName() + " " + model.getScore(1).mPlayer.getName());
    }
}
