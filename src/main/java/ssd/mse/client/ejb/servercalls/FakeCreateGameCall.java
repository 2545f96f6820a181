/*
 * Carries the same player name, player count and game name as a real create-game call, but run
 * passes them to the server's fakeCreateGame instead of createGame.
 */
package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Used to fake creating a game JUST FOR TIMING PURPOSES
 *
 */
public class FakeCreateGameCall extends CreateGameCall {
    /**
     * Constructor
     */
    public FakeCreateGameCall(SuDuelKuServer server,
                              byte clientID,
                              byte messageID,
                              String playerName,
                              int players,
                              String gameName) {

          super(server, clientID, messageID, playerName, players, gameName);
      }

    /**
     * Creates the given fake game
     */
    public void run() throws SuDuelKuServerException, RemoteException {
        // Reads the inherited fields when run is called, not when the object is built, so setName
        // or other setters used in between change what is sent.
        server.fakeCreateGame(clientID,
                               messageID,
                               playerName,
                               name,
                               players);
    }
}
