package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Used to fake a  list games call just for timing purposes.
 *
 */
public class FakeListGamesCall extends ListGamesCall {
    
    /**
     * Constructor
     *
     * @param server      the server to call "on"
     * @param clientID    the message's clientID
     * @param messageID   the message's message ID
     */
    public FakeListGamesCall(SuDuelKuServer server,
                              byte clientID,
                              byte messageID) {
        // The inherited result field is never set by this class's run().
        super(server, clientID, messageID);
    }

    /**
     * Fakes a list game call
     */
    public void run() throws SuDuelKuServerException, RemoteException {
        // The return value of fakeListGames is not stored, so getResult() stays null.
        server.fakeListGames(clientID, messageID);
    }
}
