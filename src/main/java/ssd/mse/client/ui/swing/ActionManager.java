/*
 * Holds the Swing actions the main window and its menu use, and ties them to a shared client and
 * exception handler. Creating or joining a game clones the client, so each game window talks
 * through its own client instance. setMainFrame must be called before any action fires, because
 * every action that opens a dialog uses mainFrame as its owner and refreshes its games list.
 */
package ssd.mse.client.ui.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ssd.mse.GameData;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.actions.JoinGameAction;
import ssd.mse.client.ui.swing.dialog.CreateGameDialog;
import ssd.mse.client.ui.swing.dialog.PlayGameDialog;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class ActionManager {
    protected ClientExceptionHandler exceptionHandler;
    protected SuDuelKuFrame mainFrame;
    protected SuDuelKuClient client;

    public ActionManager(SuDuelKuClient client, ClientExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        this.client = client;
    }

    /**
     * SwingInit calls this after building the frame; until then mainFrame is null.
     */
    public void setMainFrame(SuDuelKuFrame frame) {
        this.mainFrame = frame;
    }

    /**
     * Passed to the games list frame; the list calls it with the selected game's data.
     */
    public final JoinGameAction JOIN_GAME_ACTION = new JoinGameAction() {
        public void joinGame(GameData data) {
            try {
                // The play dialog is built before joinGame, so its title comes from the player the
                // cloned client already holds.
                SuDuelKuClient newClient = (SuDuelKuClient)client.clone();
                PlayGameDialog dlg = new PlayGameDialog(mainFrame, newClient, exceptionHandler);
                newClient.joinGame(data.getName());
                // Refreshes the list after joining so the change shows in the main window before
                // the play dialog opens.
                mainFrame.refreshGamesList();
                dlg.setVisible(true);
            } catch (SuDuelKuServerException e) {
                // A failed join is sent to the handler, and the play dialog is never shown.
                exceptionHandler.handleServerException(e);
            }
        }

        public String getName() {
            return "Join Game";
        }
    };

    public final Action QUIT = new AbstractAction("Quit") {
        public void actionPerformed(ActionEvent e) {
            // Ends the whole JVM, closing any open game dialogs without their exit handling.
            System.exit(0);
        }
    };

    public final Action CREATE_GAME = new AbstractAction("Create Game") {
        public void actionPerformed(ActionEvent e) {
            // Each created game gets its own cloned client, and CreateGameDialog creates the game
            // through that same clone.
            SuDuelKuClient newClient = (SuDuelKuClient) client.clone();
            PlayGameDialog dlg = new PlayGameDialog(mainFrame, newClient, exceptionHandler);
            // CreateGameDialog is modal, so the list refresh and the play dialog wait until it is
            // dismissed. The play dialog is shown only if a game was created.
            CreateGameDialog create = new CreateGameDialog(mainFrame, newClient);
            create.setVisible(true);
            mainFrame.refreshGamesList();
            if (create.isCreated())
                dlg.setVisible(true);
        }
    };
}
