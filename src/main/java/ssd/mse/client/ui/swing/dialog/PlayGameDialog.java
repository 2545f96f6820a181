/*
 * A non-modal window holding the game panel for one client. The panel is rebuilt each time
 * setVisible is called. Closing the window asks the client to exit its current game.
 */
package ssd.mse.client.ui.swing.dialog;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JFrame;

import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.ClientExceptionHandler;
import ssd.mse.client.ui.swing.playgame.PlayGamePanel;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class PlayGameDialog extends JDialog implements WindowListener {

    protected PlayGamePanel mPanel;
    protected SuDuelKuClient mClient;

    public PlayGameDialog(JFrame owner, SuDuelKuClient client, ClientExceptionHandler exceptionHandler) {
        // The title reads the client's player name, so the client must already have a player when
        // this is built.
        super(owner, "Good luck " + client.getPlayer().getName(), false);
        mClient = client;
        setup(exceptionHandler);
        pack();
    }

    /**
     * mPanel.setup() and pack() run on every call, including setVisible(false), before the dialog
     * is shown or hidden.
     */
    public void setVisible(boolean b) {
        mPanel.setup();
        pack();
        super.setVisible(b);
    }

    protected void setup(ClientExceptionHandler exceptionHandler) {
        this.setContentPane(mPanel = new PlayGamePanel(mClient, exceptionHandler));
        // The dialog listens to its own window events, so windowClosing fires when the user closes
        // it.
        addWindowListener(this);
    }

    public void windowOpened(WindowEvent event) { }

    public void windowClosing(WindowEvent event) {
        // Exit the game
        try {
            // The game name comes from the client's current game. A server error is only printed,
            // and the window still closes by JDialog's default hide-on-close.
            mClient.exitGame(mClient.getGame().getName());
        } catch (SuDuelKuServerException e1) {
            e1.printStackTrace();
        }
    }

    public void windowClosed(WindowEvent event) { }

    public void windowIconified(WindowEvent event) { }

    public void windowDeiconified(WindowEvent event) { }

    public void windowActivated(WindowEvent event) { }

    public void windowDeactivated(WindowEvent event) { }
}
