package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A class representing a creat ga,e call
 *
 */
public class CreateGameCall extends TransactionServerCall {
    
    /**
     * Constructor
     *
     * @param server           the server to call the object "on"
     * @param clientID         the client's ID
     * @param messageID        the client's message ID
     * @param playerName       the player's name
     * @param numberOfPlayers  the numner of players in the game
     * @param gameName         the name of the game
     */
    
    public CreateGameCall(SuDuelKuServer server,
                          byte clientID,
                          byte messageID,
                          String playerName,
                          int numberOfPlayers,
                          String gameName) {
        // clientID and messageID are stored by TransactionServerCall.
        super(server, clientID, messageID);

        setPlayerName(playerName);
        // The player count is passed to the server as is; there is no range check here.
        setPlayers(numberOfPlayers);
        setName(gameName);
    }

    /**
     * Creates the given game
     */
    public void run() throws SuDuelKuServerException, RemoteException {
        // The server takes the player name before the game name.
        server.createGame(clientID,
                           messageID,
                           playerName,
                           name,
                           players);
    }

    public void setPlayerName(String name) {
        playerName = name;
    }
    
    public void setPlayers(int numberOfPlayers) {
        players = numberOfPlayers;
    }

    /**
     * This can change the name after construction. WaitingEJBClient uses it to make game names
     * unique.
     */
    public void setName(String gameName) {
        name = gameName;
    }

    protected String playerName;
    protected int players;
    protected String name;
}
