package ssd.mse.server.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import ssd.mse.client.JNDIUtil;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.ServerLocation;

/**
 * Creates game servers from their location.
 */
public class EJBSuDuelKuServerUtil {
    /**
     * Looks up the game server's home at the location and creates a server.
     */
    public static SuDuelKuServer createServer(ServerLocation location)
        throws RemoteException, NamingException, CreateException, SuDuelKuServerException {
        SuDuelKuServerHome home = (SuDuelKuServerHome) JNDIUtil.lookup(location.getHost(),
                location.getPort(), SuDuelKuServerHome.JNDI_NAME);
        return home.create();
    }
}
