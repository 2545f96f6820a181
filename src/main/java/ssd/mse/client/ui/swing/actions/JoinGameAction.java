/*
 * A callback that joins the game a GameData describes, with a name for showing the action.
 */
package ssd.mse.client.ui.swing.actions;

import ssd.mse.GameData;

public interface JoinGameAction {
    void joinGame(GameData data);
    String getName();
}
