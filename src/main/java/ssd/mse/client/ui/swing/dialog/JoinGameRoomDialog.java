/*
 * A modal dialog that collects a player name and an email address and joins the game room through
 * the client. It has only an OK button. OK closes the dialog only when both fields are filled and
 * the join succeeds, so it stays open after an error.
 */
package ssd.mse.client.ui.swing.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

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
import ssd.mse.client.ui.swing.PaddedComponent;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Dialog used to join a game room.
 */
public class JoinGameRoomDialog extends JDialog {
    public JoinGameRoomDialog(JFrame owner, SuDuelKuClient client) {
        // Modal, so SwingInit.run waits here before starting the games list.
        super(owner, "Join Game Room", true);
        this.setLocation(300, 300);
        this.client = client;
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
        // No cancel button is added; the window's close button is the only other way out.
        rtn.add(new JButton(APPROVE_ACTION));
        return rtn;
    }

    protected Component getMain() {
        JPanel rtn = new JPanel();
        rtn.setLayout(new GridLayout(2, 2, 10, 10));

        rtn.add(new JLabel("Name "));
        rtn.add(userName = new JTextField());

        rtn.add(new JLabel("Email Address: "));
        rtn.add(email = new JTextField());

        return rtn;
    }

    protected final Action APPROVE_ACTION = new AbstractAction("OK") {
        public void actionPerformed(ActionEvent e) {
            String nameStr = userName.getText();
            String emailStr = email.getText();

            // Only empty text is rejected, so a field of spaces passes this check.
            if (nameStr.equals("") || emailStr.equals("")) {
                JOptionPane.showMessageDialog(JoinGameRoomDialog.this, "Please enter a valid name or email",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            try {
                // The email is passed before the name, the reverse of the field order on screen.
                client.joinGameRoom(emailStr, nameStr);
            } catch (SuDuelKuServerException e1) {
                JOptionPane.showMessageDialog(JoinGameRoomDialog.this, "Error joining game room: " + e1.getMessage(),
                        "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Reached only when the join succeeds; every error path returns earlier and leaves the
            // dialog open.
            dispose();
        }
    };

    protected SuDuelKuClient client;

    protected JTextField userName;
    protected JTextField email;
}
