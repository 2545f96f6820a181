package ssd.mse.standin;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/**
 * STAND-IN for the EJB container of the JBoss server, which is not rebuilt here. A stand-in bean
 * is one RMI object that is its own home; the container's bookkeeping calls, which the client
 * never makes, do nothing.
 */
public abstract class EJBStandIn implements EJBObject, EJBHome {
    public EJBHome getEJBHome() {
        return this;
    }

    public Object getPrimaryKey() {
        return null;
    }

    public void remove() {
    }

    public Handle getHandle() {
        return null;
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return equals(other);
    }

    public void remove(Handle handle) {
    }

    public void remove(Object primaryKey) {
    }

    public EJBMetaData getEJBMetaData() {
        return null;
    }

    public HomeHandle getHomeHandle() {
        return null;
    }
}
