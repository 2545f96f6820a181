package ssd.mse.client.ui.swing.playgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ejb.AsyncEJBClient;
import ssd.mse.client.ejb.StandInFixture;
import ssd.mse.client.ui.swing.ActionManager;
import ssd.mse.client.ui.swing.ClientExceptionHandler;
import ssd.mse.client.ui.swing.MenuCreator;
import ssd.mse.client.ui.swing.SuDuelKuFrame;
import ssd.mse.client.ui.swing.dialog.CreateGameDialog;
import ssd.mse.client.ui.swing.dialog.JoinGameRoomDialog;
import ssd.mse.client.ui.swing.dialog.PlayGameDialog;
import ssd.mse.client.ui.swing.listgames.ListGamesTable;
import ssd.mse.client.ui.swing.log.Message;
import ssd.mse.client.ui.swing.score.Score;
import ssd.mse.standin.StandInServer;
import ssd.mse.util.SuDuelKuProperties;

/**
 * SWING mode: two players' windows, built as SwingInit builds them, play a game on the stand-in.
 */
public class SwingModeTest {

    /** The components of a type below a container, in order */
    static List find(Container cont, Class type) {
        // Depth first: a matching container is added before the matches inside it, so results
        // follow tree order.
        List rtn = new ArrayList();
        Component[] comps = cont.getComponents();
        for (int i = 0; i < comps.length; i++) {
            if (type.isInstance(comps[i])) rtn.add(comps[i]);
            if (comps[i] instanceof Container) rtn.addAll(find((Container)comps[i], type));
        }
        return rtn;
    }

    static AbstractButton button(Container cont, String text) {
        List buttons = find(cont, AbstractButton.class);
        for (int i = 0; i < buttons.size(); i++)
            if (text.equals(((AbstractButton)buttons.get(i)).getText())) return (AbstractButton)buttons.get(i);
        throw new AssertionError("No button " + text);
    }

    static Window window(Class type, String title) throws InterruptedException {
        // Polls every 100 ms for up to 10 seconds, because the windows open from other threads. A
        // non-null title is read through Dialog, so titles are only passed for dialog classes.
        for (int tries = 0; tries < 100; tries++) {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                if (type.isInstance(windows[i]) && windows[i].isShowing()
                    && (title == null || title.equals(((java.awt.Dialog)windows[i]).getTitle())))
                    return windows[i];
            Thread.sleep(100);
        }
        throw new AssertionError("No window " + type + " " + title);
    }

    /** Types into the dialog's text fields in order and presses OK */
    static void fill(Container dialog, String first, String second) {
        // Relies on the first two text fields in tree order being the ones to fill.
        List fields = find(dialog, JTextField.class);
        ((JTextField)fields.get(0)).setText(first);
        ((JTextField)fields.get(1)).setText(second);
        button(dialog, "OK").doClick();
    }

    static SuDuelKuFrame frame(SuDuelKuClient client, ClientExceptionHandler handler) {
        ActionManager actions = new ActionManager(client, handler);
        // The frame needs the actions' join action and menu bar, and the actions need the frame,
        // so the frame is handed to them after construction.
        SuDuelKuFrame frame = new SuDuelKuFrame(client, 60000, actions.JOIN_GAME_ACTION, handler,
                                                new MenuCreator(actions).createMenuBar());
        actions.setMainFrame(frame);
        frame.setVisible(true);
        return frame;
    }

    /** Clicks File > Create Game in a thread of its own, as the dialog it opens is modal */
    static Thread createGame(final SuDuelKuFrame frame) {
        Thread rtn = new Thread() {
            public void run() {
                // Clicks the first item of the first menu. The click does not return while the
                // modal dialog is open, hence the extra thread.
                frame.getJMenuBar().getMenu(0).getItem(0).doClick();
            }
        };
        rtn.start();
        return rtn;
    }

    static String lastLog(PlayGamePanel panel) {
        JTable log = (JTable)find(panel.mLogPanel, JTable.class).get(0);
        // Row 0 holds the newest entry, and column 1 holds its Message.
        return log.getRowCount() == 0 ? "" : ((Message)log.getValueAt(0, 1)).mMessage;
    }

    static void awaitLog(PlayGamePanel panel, String text) throws InterruptedException {
        // Waits up to 10 seconds for the newest entry to end with the text, then asserts it.
        for (int tries = 0; tries < 100 && !lastLog(panel).endsWith(text); tries++)
            Thread.sleep(100);
        String last = lastLog(panel);
        assertTrue(last, last.endsWith(text));
    }

    /** Picks the digit, then clicks the square */
    static void enter(PlayGamePanel panel, int digit, int row, int col) {
        // The digit is picked first; selecting the square is what the panel takes as the click.
        panel.mSelectNumPanel.select(digit);
        panel.mPlayGameTable.changeSelection(row, col, false, false);
    }

    /** Renders the square on the event thread, which shares the one renderer while it paints */
    static Color colour(PlayGamePanel panel, final int row, final int col) throws Exception {
        final JTable table = panel.mPlayGameTable;
        final Color[] rtn = new Color[1];
        // invokeAndWait returns only after the event thread has read the background, so the shared
        // renderer is not used mid-paint.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                rtn[0] = table.prepareRenderer(table.getCellRenderer(row, col), row, col).getBackground();
            }
        });
        return rtn[0];
    }

    static long score(JTable scores, int row) {
        // Returns -1 when the table has fewer rows than asked for.
        return scores.getRowCount() <= row ? -1 : ((Score)scores.getValueAt(row, 0)).mScore;
    }

    /** Waits until the panel's scores add up to the total; returns its score table */
    static JTable awaitTotal(PlayGamePanel panel, long total) throws InterruptedException {
        JTable scores = (JTable)find(panel.mScorePanel, JTable.class).get(0);
        for (int tries = 0; tries < 100; tries++) {
            long sum = 0;
            for (int row = 0; row < scores.getRowCount(); row++)
                sum += score(scores, row);
            // Stops once the total matches; after 10 seconds it returns anyway and leaves the
            // check to the caller.
            if (sum == total) break;
            Thread.sleep(100);
        }
        return scores;
    }

    static String name(JTable scores, int row) {
        return ((Score)scores.getValueAt(row, 0)).mPlayer.getName();
    }

    @Test
    public void twoPlayersPlayAGameInTheirWindows() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        SuDuelKuProperties settings = StandInFixture.settings(false, new int[] { port });
        ClientExceptionHandler handler = new ClientExceptionHandler();
        try {
            AsyncEJBClient ann = new AsyncEJBClient(settings);
            SuDuelKuFrame annFrame = frame(ann, handler);
            // The first field takes the player name, the second the email.
            fill(new JoinGameRoomDialog(annFrame, ann), "Ann", "ann@MAIL.EXAMPLE");
            // a cancelled Create Game opens no game window
            Thread cancelled = createGame(annFrame);
            // The thread that opened the dialog ends once the modal dialog closes; join waits at
            // most 10 seconds.
            button(window(CreateGameDialog.class, null), "Cancel").doClick();
            cancelled.join(10000);
            Window[] shown = Window.getWindows();
            for (int i = 0; i < shown.length; i++)
                assertFalse(shown[i] instanceof PlayGameDialog && shown[i].isShowing());
            createGame(annFrame);
            // Game name then player count; the game window's title carries the player's name.
            fill(window(CreateGameDialog.class, null), "race", "2");
            PlayGamePanel annPanel = (PlayGamePanel)((PlayGameDialog)window(PlayGameDialog.class, "Good luck Ann")).getContentPane();

            AsyncEJBClient bob = new AsyncEJBClient(settings);
            SuDuelKuFrame bobFrame = frame(bob, handler);
            fill(new JoinGameRoomDialog(bobFrame, bob), "Bob", "bob@MAIL.EXAMPLE");
            button(bobFrame.getContentPane(), "Refresh").doClick();
            ((ListGamesTable)find(bobFrame.getContentPane(), ListGamesTable.class).get(0)).changeSelection(0, 0, false, false);
            List labels = find(bobFrame.getContentPane(), JLabel.class);
            assertEquals("Ann", ((JLabel)labels.get(labels.size() - 3)).getText());
            assertEquals("1", ((JLabel)labels.get(labels.size() - 1)).getText());
            button(bobFrame.getContentPane(), "Join Game").doClick();
            PlayGameDialog bobWindow = (PlayGameDialog)window(PlayGameDialog.class, "Good luck Bob");
            PlayGamePanel bobPanel = (PlayGamePanel)bobWindow.getContentPane();

            awaitLog(annPanel, "Game started");
            awaitLog(bobPanel, "Game started");
            // 1 is wrong at (0,0), whose answer is 4.
            enter(annPanel, 1, 0, 0);
            awaitLog(annPanel, "1 is not a valid answer");
            // a given square of the row first: the open square's click still counts
            enter(annPanel, 4, 0, 5);
            enter(annPanel, 4, 0, 0);
            awaitLog(annPanel, "4 is a valid answer");
            // each window takes the server's updates before its next click
            awaitTotal(bobPanel, 1);
            enter(bobPanel, 9, 2, 6);
            awaitLog(bobPanel, "9 is a valid answer");
            // A total of 2 means both Ann's 4 and Bob's 9 have reached Ann's window.
            awaitTotal(annPanel, 2);
            enter(annPanel, 4, 4, 4);
            awaitLog(annPanel, "4 is a valid answer");
            // Waits for the total of 3 that includes Ann's second right answer.
            awaitTotal(annPanel, 3);
            enter(annPanel, 2, 8, 8);
            awaitLog(annPanel, "2 is a valid answer");

            // Four right answers in all: three by Ann and one by Bob.
            JTable scores = awaitTotal(bobPanel, 4);
            assertEquals("Ann 3 Bob 1", name(scores, 0) + " " + score(scores, 0) + " " + name(scores, 1) + " " + score(scores, 1));
            Color annColour = annPanel.mPlayerColors.getColor(ann.getPlayer());
            // Ann's square (0,0) shows her colour in her own window. In Bob's window, (8,8) shows
            // Ann's colour and (2,6) shows Bob's, as Bob's panel assigns them.
            assertEquals(annColour, colour(annPanel, 0, 0));
            assertEquals(bobPanel.mPlayerColors.getColor(ann.getPlayer()), colour(bobPanel, 8, 8));
            assertEquals(bobPanel.mPlayerColors.getColor(bob.getPlayer()), colour(bobPanel, 2, 6));

            // Sends the closing event a user's close would send; Bob leaving should drop him from
            // Ann's scores.
            bobWindow.dispatchEvent(new WindowEvent(bobWindow, WindowEvent.WINDOW_CLOSING));
            JTable annScores = (JTable)find(annPanel.mScorePanel, JTable.class).get(0);
            for (int tries = 0; tries < 100 && annScores.getRowCount() != 1; tries++)
                Thread.sleep(100);
            assertEquals(1, annScores.getRowCount());
        } finally {
            // Every window is disposed even when the test fails, so no dialog stays open after it.
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
                windows[i].dispose();
            server.stop();
        }
    }
}
