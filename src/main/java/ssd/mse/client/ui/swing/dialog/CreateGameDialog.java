/*
 * A modal dialog that reads a game name and a player count and asks the client to create the game.
 * Cancel or a failed OK closes it or keeps it open without recording a game. isCreated reports
 * success to the caller, which waits in setVisible because the dialog is modal.
 */
package ssd.mse.client.ui.swing.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.cli.CLIUtil;
import ssd.mse.client.ui.swing.PaddedComponent;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Dialog used to create a game
 */
public class CreateGameDialog extends JDialog {
    public CreateGameDialog(JFrame owner, SuDuelKuClient client) {
        // The true argument makes the dialog modal, so the caller's setVisible(true) blocks until
        // it is disposed.
        super(owner, "Create Game", true);
        this.setLocation(300, 300);
        this.client = client;
        // The action fields are set by their initializers before this constructor body runs, so
        // getDismiss can use them here.
        setup(this.getContentPane());
        pack();
    }

    protected void setup(Container container) {
        container.setLayout(new BorderLayout());
        container.add(getPaddedMain(), BorderLayout.CENTER);
        container.add(getDismiss(), BorderLayout.SOUTH);
    }

    protected Component getPaddedMain() {
        return new PaddedComponent(15, getMain());
    }

    protected Component getDismiss() {
        JPanel rtn = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        rtn.add(new JButton(APPROVE_ACTION));
        rtn.add(new JButton(CANCEL_ACTION));
        return rtn;
    }

    /**
     * This assigns the gameName and numPlayers fields that APPROVE_ACTION reads, so setup must run
     * before OK can be pressed.
     */
    protected Component getMain() {
        JPanel rtn = new JPanel();
        rtn.setLayout(new GridLayout(2, 2, 10, 10));

        rtn.add(new JLabel("Game Name: "));
        rtn.add(gameName = new JTextField());

        rtn.add(new JLabel("Num Players: "));
        rtn.add(numPlayers = new JTextField());

        return rtn;
    }

    protected final Action CANCEL_ACTION = new AbstractAction("Cancel") {
        public void actionPerformed(ActionEvent e) {
            // created stays false, so ActionManager skips showing the play dialog.
            dispose();
        }
    };

    protected final Action APPROVE_ACTION = new AbstractAction("OK") {
        public void actionPerformed(ActionEvent e) {
            String name = gameName.getText();
            String players = numPlayers.getText();

            int playersInt;
            try {
                // A non-numeric count shows an error and leaves the dialog open for another try.
                playersInt = CLIUtil.parseInt(players);
            } catch (IOException e1) {
                JOptionPane.showMessageDialog(CreateGameDialog.this, "Invalid number of players",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            try {
                // The name is sent as typed, even when empty; the server decides whether it is
                // acceptable.
                client.createGame(playersInt, name);
            } catch (SuDuelKuServerException e1) {
                JOptionPane.showMessageDialog(CreateGameDialog.this, "Error creating game: " + e1.getMessage(),
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // This is set only after createGame returns without error, and before dispose unblocks
            // the caller.
            created = true;
            dispose();
        }
    };

    /**
     * Whether OK created a game before the dialog was dismissed
     */
    public boolean isCreated() {
        return created;
    }

    /**
     * The client here is the one the caller will play with, so the game is created on that client.
     */
    protected SuDuelKuClient client;
    protected boolean created;

    protected JTextField gameName;
    protected JTextField numPlayers;
}
