package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Used for remotely telling the server a player is ready to play
 *
 */
public class ReadyToPlayCall extends GameServerCall {

    /**
     * Constructor
     *
     * @param server      the server to call "on"
     * @param clientID    the client ID used in message handling
     * @param messageID   the message ID used in message handling
     * @param playerName  the name of the player
     * @param gameName    the game the player is in
     */
    public ReadyToPlayCall(SuDuelKuServer server,
                           byte clientID,
                           byte messageID,
                           String playerName,
                           String gameName) {
        // The constructor takes the player before the game, and the superclass takes them in
        // reverse order.
        super(server, clientID, messageID, gameName, playerName);
        
        // Nothing special
    }
           
    public void run() throws SuDuelKuServerException, RemoteException {
        // The server takes the player name, then the game name.
        server.readyToPlay(clientID,
                             messageID,
                             playerName,
                             gameName);
    }
}
