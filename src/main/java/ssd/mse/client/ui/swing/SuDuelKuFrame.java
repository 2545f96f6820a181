/*
 * Builds the main window around a games list panel and exposes that panel's start and refresh to
 * callers. setup runs in the constructor, so the panel exists before start or refreshGamesList can
 * be called.
 */
package ssd.mse.client.ui.swing;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.actions.JoinGameAction;
import ssd.mse.client.ui.swing.listgames.ListGamesPanel;

public class SuDuelKuFrame extends JFrame {

    protected ListGamesPanel listGame;

    public SuDuelKuFrame(SuDuelKuClient client, long listGamesPollTime,
                         JoinGameAction action, ClientExceptionHandler handler, JMenuBar bar) {
        super("SuDuelKu");
        setup(listGamesPollTime, action, client, handler, getContentPane());
        setJMenuBar(bar);
    }

    /**
     * SwingInit calls this only after the modal room-join dialog has closed.
     */
    public void start() {
        listGame.start();
    }

    /**
     * ActionManager calls this after creating or joining a game.
     */
    public void refreshGamesList() {
        listGame.refresh();
    }

    protected void setup(long listGamesPollTime, JoinGameAction action,
                         SuDuelKuClient client, ClientExceptionHandler handler, Container cont) {
        cont.setLayout(new BorderLayout());
        // Assigning listGame here is what start and refreshGamesList rely on; the panel fills the
        // centre region.
        cont.add(listGame = new ListGamesPanel(action, client, listGamesPollTime, handler));
    }
}
