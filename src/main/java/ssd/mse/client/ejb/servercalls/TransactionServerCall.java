package ssd.mse.client.ejb.servercalls;

import ssd.mse.server.ejb.SuDuelKuServer;

/**
 * Server call that needs a transaction
 *
 */
public abstract class TransactionServerCall extends  BasicServerCall {

    /**
     * Constructor
     *
     * @param server      the object to call the method "on"
     * @param clientID    the client's ID
     * @param messageID   the client's message ID
     */
    public TransactionServerCall(SuDuelKuServer server,
                                 byte clientID,
                                 byte messageID) {
        // Subclasses pass these IDs unchanged into each server method.
        super(server);

        setClientID(clientID);
        setMessageID(messageID);
    }
    
    /**
     * Set the client ID
     */
    public void setClientID(byte id) {
        clientID =id;
    }

    /**
     * Set the message ID
     */
    public void setMessageID(byte id) {
        messageID = id;
    }
    
    /**
     * Both IDs are bytes, so they only range from -128 to 127.
     */
    protected byte clientID;
    protected byte messageID;
}
