package ssd.mse.standin;

import java.util.ArrayList;
import java.util.List;

import ssd.mse.naming.Naming;
import ssd.mse.naming.NamingHome;
import ssd.mse.util.ServerLocation;

/**
 * STAND-IN for the naming server bean of the JBoss server: the only naming server it knows is
 * itself, and its primary game server is the game server beside it.
 */
public class NamingStandIn extends EJBStandIn implements Naming, NamingHome {
    protected ServerLocation mLocation;

    public NamingStandIn(ServerLocation location) {
        mLocation = location;
    }

    public Naming create() {
        return this;
    }

    public List getNameServers() {
        List rtn = new ArrayList();
        rtn.add(mLocation);
        return rtn;
    }

    public ServerLocation getPrimaryGameServer() {
        return mLocation;
    }
}
