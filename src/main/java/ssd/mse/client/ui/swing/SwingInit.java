/*
 * Builds the Swing client at construction and shows it in run(). setup wires the exception
 * handler, actions, menu and frame. run() shows the frame, then blocks on the modal room-join
 * dialog, and starts the games list only after that dialog closes.
 */
package ssd.mse.client.ui.swing;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.dialog.JoinGameRoomDialog;
import ssd.mse.util.SuDuelKuProperties;

public class SwingInit {
    protected SuDuelKuProperties props;
    protected SuDuelKuClient client;
    protected SuDuelKuFrame frame;

    public SwingInit(SuDuelKuClient client, SuDuelKuProperties props) {
        this.client = client;
        this.props = props;
        setup();
    }

    public void run() {
        frame.setLocation(200, 200);
        frame.pack();
        frame.setVisible(true);
        // The dialog is modal, so frame.start() runs only after the user joins or closes the
        // dialog.
        new JoinGameRoomDialog(frame, client).setVisible(true);
        frame.start();
    }

    protected void setup() {
        ClientExceptionHandler exceptionHandler = new ClientExceptionHandler();
        // The ActionManager comes first because the menu bar and the frame's join action both come
        // from it.
        ActionManager actionManager = new ActionManager(client, exceptionHandler);
        JMenuBar menuBar = new MenuCreator(actionManager).createMenuBar();

        this.frame = new SuDuelKuFrame(client, props.getListGamesPollTime(),
                actionManager.JOIN_GAME_ACTION, exceptionHandler, menuBar);
        this.frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // This runs after the frame exists and closes the gap in which ActionManager's actions
        // would see a null frame.
        actionManager.setMainFrame(frame);
    }
}
