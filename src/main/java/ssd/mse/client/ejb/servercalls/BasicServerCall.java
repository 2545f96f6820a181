package ssd.mse.client.ejb.servercalls;

import java.rmi.RemoteException;

import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Abstract base class of all server calls
 *
 */
public abstract class BasicServerCall {
    /**
     * Constructor
     *
     * @param server   the server we are calling
     */        
    public BasicServerCall(SuDuelKuServer server) {
        // The server can be replaced with setServer before run(), so one call object can be sent
        // to a different server.
        setServer(server);
    }

    /**
     * Sets the server instance for the call to be
     * made upon
     *
     * @param server   the server to call
     */        
    public void setServer(SuDuelKuServer server) {
        this.server = server;
    }

    /**
     * Runs the server CAll
     */        
    public abstract void run() throws SuDuelKuServerException, RemoteException;


    /////////////////////////////////////
    // Protected Member Variables ///////

    /** The server */
    protected SuDuelKuServer server;
}
