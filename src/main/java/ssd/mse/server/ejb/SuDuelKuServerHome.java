package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the game server, bound under the JNDI name "SuDuelKuServer".
 */
public interface SuDuelKuServerHome extends EJBHome {
    public static final String JNDI_NAME = "SuDuelKuServer";

    public SuDuelKuServer create() throws RemoteException, CreateException;
}
