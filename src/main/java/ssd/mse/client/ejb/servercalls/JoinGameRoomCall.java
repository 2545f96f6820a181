/*
 * Wraps a joinGameRoom request: construction stores the email address and player name, run sends
 * them and keeps the returned JoinGameRoomData, and getResult hands it back. Unlike the
 * transaction calls, it carries no client or message ID.
 */
package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.ClientCallback;
import ssd.mse.JoinGameRoomData;
import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * A class representing a join game room call
 *
 */
public class JoinGameRoomCall extends BasicServerCall {

    public JoinGameRoomCall(SuDuelKuServer server,
                            String playerEmailAddress,
                            String playerName) {
        super(server);
        this.playerName = playerName;
        this.playerEmailAddress = playerEmailAddress;
        
    }
           
    public void run() throws SuDuelKuServerException, RemoteException {
        result = server.joinGameRoom(playerEmailAddress, playerName);
    }

    /**
     * Returns null until run has completed without throwing.
     */
    public JoinGameRoomData getResult() {
        return result;
    }
    
    protected JoinGameRoomData result; 
    protected ClientCallback callback;
    protected String playerName;
    protected String playerEmailAddress;
}
