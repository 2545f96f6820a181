package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.Game;
import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Used for remtely enetering an answer
 *
 */
public class EnterAnswerCall extends GameServerCall {
    
    /**
     * Constructor
     *
     * @param server      the server to call "on"
     * @param clientID    the client ID used in message handling
     * @param messageID   the message ID used in message handling
     * @param gameName    the game the player is in
     * @param playerName  the name of the player
     * @param answer      the player's answer
     * @param row         the row of the answer spot
     * @param col         the column of the answer spot
     */
    public EnterAnswerCall(SuDuelKuServer server,
                           byte clientID,
                           byte messageID,
                           String gameName,
                           String playerName,
                           byte answer,
                           byte row,
                           byte col) {
        // The game name comes before the player name here, matching the superclass order.
        super(server, clientID, messageID, gameName, playerName);

        setAnswer(answer);
        setRow(row);
        setCol(col);
    }
            
    /**
     * Enters the player's answer
     */
    public void run() throws SuDuelKuServerException, RemoteException {
        // The server takes the player name before the game name.
        result = server.enterAnswer(clientID,
                                       messageID,
                                       playerName,
                                       gameName,
                                       answer,
                                       row,
                                       col);
    }

    /** Sets the player's answer */
    public void setAnswer(byte answer) {
        this.answer = answer;
    }

    /** Sets the row */
    public void setRow(byte row) {
        this.row = row;
    }

    /** Sets the col */
    public void setCol(byte col) {
        this.col = col;
    }

    /** Returns the results */
    public Game getResult() {
        // Null until run() completes normally.
        return result;
    }
    
    protected Game result;
    protected byte answer;
    protected byte row;
    protected byte col;
}
