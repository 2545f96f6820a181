package ssd.mse.naming;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.ServerLocation;

/**
 * Remote interface of the naming server, which tells where the naming servers and the primary
 * game server are.
 */
public interface Naming extends EJBObject {
    /** @return the ServerLocations of the naming servers */
    public List getNameServers() throws RemoteException, SuDuelKuServerException;

    /** @return the primary game server, or null when there is none */
    public ServerLocation getPrimaryGameServer() throws RemoteException, SuDuelKuServerException;
}
