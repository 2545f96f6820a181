package ssd.mse.client.ejb.servercalls;

import ssd.mse.server.ejb.SuDuelKuServer;

/**
 * Server call about one player in one game
 *
 */
public abstract class GameServerCall extends TransactionServerCall {

    /**
     * Constructor
     *
     * @param server      the object to call the method "on"
     * @param clientID    the client's ID
     * @param messageID   the client's message ID
     * @param gameName    the game the player is in
     * @param playerName  the name of the player
     */
    public GameServerCall(SuDuelKuServer server,
                          byte clientID,
                          byte messageID,
                          String gameName,
                          String playerName) {
        super(server, clientID, messageID);

        this.gameName = gameName;
        this.playerName = playerName;
    }

    protected String gameName;
    protected String playerName;
}
