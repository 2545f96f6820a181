package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;
import java.util.List;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Lists all the games on the server
 *
 */
public class ListGamesCall extends TransactionServerCall {
    /**
     * Constructor
     *
     * @param server    the server to call it on
     * @param clientID  the message's clientID
     * @param messageID the message's message ID
     */    
    public ListGamesCall(SuDuelKuServer server, byte clientID, byte messageID) {
        super(server, clientID, messageID);
    }
    
    /**
     * List games ... it's just a call to our server
     */
    public void run() throws SuDuelKuServerException, RemoteException {
        // The list is stored as the server returns it.
        result = server.listGames(clientID, messageID);
    }   
    
    /**
     * Get's the list of game info
     */
    public List getResult() {
        // Null until run() completes normally, and the same list object is returned each time.
        return result;
    }
    
    protected List result;
}
