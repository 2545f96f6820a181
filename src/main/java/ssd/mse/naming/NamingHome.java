package ssd.mse.naming;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home of the naming server, bound under the JNDI name "Naming".
 */
public interface NamingHome extends EJBHome {
    public static final String JNDI_NAME = "Naming";

    public Naming create() throws RemoteException, CreateException;
}
