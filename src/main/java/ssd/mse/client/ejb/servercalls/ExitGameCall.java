package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Used for remtely exiting a game
 *
 */
public class ExitGameCall extends GameServerCall {
    /**
     * Constructor
     *
     * @param server      the server to call "on"
     * @param clientID    the client ID used in message handling
     * @param messageID   the message ID used in message handling
     * @param playerName  the name of the player
     * @param gameName    the game the player is in
     */

    public ExitGameCall(SuDuelKuServer server,
                        byte clientID,
                        byte messageID,
                        String playerName,
                        String gameName) {
        // This constructor takes the player name before the game name, and the superclass takes
        // them in reverse. Swapping the arguments here would mix the two up.
        super(server, clientID, messageID, gameName, playerName);
        // Nothing special
    }
    
    public void run() throws SuDuelKuServerException, RemoteException {
        // The server takes the player name, then the game name.
        server.exitGame(clientID,
                           messageID,
                           playerName,
                           gameName);
    }
}
