package ssd.mse.naming.util;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import ssd.mse.client.JNDIUtil;
import ssd.mse.naming.Naming;
import ssd.mse.naming.NamingHome;
import ssd.mse.util.ServerLocation;

/**
 * Creates naming servers from their location.
 */
public class EJBNamingUtil {
    /**
     * Looks up the naming server's home at the location and creates a naming server.
     */
    public static Naming createNaming(ServerLocation location)
        throws RemoteException, CreateException, NamingException {
        NamingHome home = (NamingHome) JNDIUtil.lookup(location.getHost(), location.getPort(),
                NamingHome.JNDI_NAME);
        return home.create();
    }
}
