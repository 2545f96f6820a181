package ssd.mse.client.ejb;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import ssd.mse.naming.Naming;
import ssd.mse.naming.util.EJBNamingUtil;
import ssd.mse.server.ejb.EJBSuDuelKuServerUtil;
import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.ServerLocation;
import ssd.mse.util.SuDuelKuProperties;
import ssd.mse.util.TimingUtil;

/**
 * Class that fetches the active server(s) from the root/primary naming
 * server
 *
 */
public class ServerFetcher extends Thread {

    /**
     * Constructor
     *
     * @param props  the properties holding the initial naming servers
     */        
    public ServerFetcher(SuDuelKuProperties props) throws RemoteException {
        // mProps must be set before initServers(), which reads the initial naming servers from it.
        // The constructor throws RemoteException if none of those locations gives a usable Naming
        // object.
        mProps = props;
        initServers();
    }

    /**
     * Returns a game server instance
     */
    public synchronized SuDuelKuServer getServer() {
        // May return null when the current naming server has no primary game server or creating
        // one failed.
        return mServer;
    }

    /**
     * Creates a server instance
     */
    public synchronized SuDuelKuServer createServer()
        throws RemoteException {
        
        // Check the index to see if there are
        // any more GameServer's

        try{
            // Every failure on the current naming server, or having none, is caught below, so the
            // code falls through to refreshing the list and trying the others.
            if(mCurNaming == null || mCurNaming.getPrimaryGameServer() == null) {
                throw new RemoteException("No more gaming servers");
            }
            
            return EJBSuDuelKuServerUtil.createServer(mCurNaming.getPrimaryGameServer());
            
        } catch(RemoteException ce) {
        } catch(NamingException ne) {
        } catch(CreateException ce) {
        } catch(SuDuelKuServerException se) {
        }

        /* We couldn't get a server to use so try refreshing
           our list of naming servers */
        refreshList();
        
        // After refreshList the list may be a new object. Naming servers are tried in list order,
        // and the first game server created is returned.
        Iterator itr = mNamingServers.iterator();
        while(itr.hasNext()) {
            Naming naming = (Naming)itr.next();

            try {
                if(naming.getPrimaryGameServer() == null) {
                    continue; // move on to the next naming server
                }

                return EJBSuDuelKuServerUtil.createServer(naming.getPrimaryGameServer());

            } catch(RemoteException re) {
            } catch(NamingException ne) {
            } catch(CreateException ce) {
            } catch(SuDuelKuServerException se) {
            }
        }

        // Oh... we're out of naming servers... and game servers
        throw new RemoteException("No naming servers available");
    }

    /**
     * Polls the naming servers until the sleep is interrupted
     */

    public void run() {
        // The list is refreshed once before the first sleep. A failed refresh is only logged, so
        // polling goes on until TimingUtil.sleep returns false.
        do {
            try {
                refreshList();
            } catch(RemoteException re) {
                re.printStackTrace();
                System.err.println("Uh oh ... Out of naming servers");
            }

        } while(TimingUtil.sleep(mProps.getNamingServerPollTime()));
    }

    /////////////////////////////////////////////////////
    // Protected Methods ///////////////////////////////

    /**
     * Sets mCurNaming and mNamingServers to the
     * first naming server from our initial list
     */
    protected void initServers() throws RemoteException {
        setCurrentAndList(mProps.getInitialNamingServers());
    }

    /**
     * Sets the Naming servers based on the list of
     * server locations we got from the Naming Server
     */        
    protected void setCurrentAndList(List namingServers) throws RemoteException {
        // Create the update the namingservers from the list
        // of locations we got from the remote naming server
        mNamingServers = createNamingListFromLocs(namingServers);
        // An empty result clears the current naming and game server before throwing, so
        // getServer() returns null afterwards.
        if(mNamingServers.isEmpty()) {
            mCurNaming = null;
            mServer = null;
            throw new RemoteException("No naming servers");
        }
        /* Holding a lock while making calls can
           be bad, we are doing it here to ensure
           that the object's integrity is maintained.
           Since the lock is only held for a very short
           period of time, it should be ok
        */
        
        synchronized(this) {
            // Set the new naming server as the first one
            mCurNaming = (Naming)mNamingServers.get(0);
            // This runs under the lock so that getServer() never sees the new mCurNaming paired
            // with the old mServer.
            updateCurrentServer();
        }
    }

    /**
     * This never lets an exception out. Any failure, including a missing primary game server,
     * leaves mServer null.
     */
    protected void updateCurrentServer() throws RemoteException {
        // Update the current server based on the first Naming sever
        try {
            if(mCurNaming.getPrimaryGameServer() == null) {
                // This is thrown only to reach the catch below that clears mServer.
                throw new RemoteException();
            }
            mServer =
                EJBSuDuelKuServerUtil.createServer(mCurNaming.getPrimaryGameServer());

        } catch(RemoteException re) {
                mServer = null;
        } catch(NamingException ne) {
                mServer = null;
        } catch(CreateException ce) {
                mServer = null;
        } catch(SuDuelKuServerException se) {
                mServer = null;
        }        
    }    
    
    /**
     * Creates a list of Naming servers from a List
     * of locations of the actual Naming servers
     */
    protected List createNamingListFromLocs(List list) {
        // Locations that fail to resolve are dropped silently and order is kept. The result may be
        // shorter than the input, or empty.
        List rtn = new ArrayList();

        Iterator itr = list.iterator();
        while(itr.hasNext()) {
            ServerLocation loc = (ServerLocation)itr.next();
            try {
                Naming naming = createNamingServer(loc);
                rtn.add(naming);
            } catch(RemoteException re) {
            } catch(CreateException ce) {
            } catch(NamingException ne) {
            }            
        }
        return rtn;
    }

    /**
     * Creates a Naming object from a server location
     */
    protected Naming createNamingServer(ServerLocation loc) throws RemoteException,
        CreateException, NamingException {

        return  EJBNamingUtil.createNaming(loc);
    }
    

    /**
     * Tries to get the new list of servers
     */
    protected void refreshList() throws RemoteException {

        // Try to get the newest list of servers
        // from the current naming server first

        boolean success = false;
        
            // The iterator below walks the list as it was when the loop began. A successful
            // getNamingServer call assigns a new list to mNamingServers without changing the one
            // being walked. With no current naming server (no location resolved last time) only
            // the list is tried.
            if(mCurNaming != null && getNamingServer(mCurNaming) == true) {

                return; // nothing special

            } else {
                // We failed, try with the rest...
                Iterator itr = mNamingServers.iterator();
                // Stops at the first naming server that reports success.
                while(itr.hasNext() && success == false) {

                    Naming naming = (Naming)itr.next();

                    if(getNamingServer(naming) == true) {
                        success = true; // we have set the currnet naming server
                    }
                }
            }
    }

    /**
     * grab the servers from the given naming server
     */

    protected boolean getNamingServer(Naming server) throws RemoteException {
        List serverLocs = null;
        
        boolean success = false;
        try {
            // A failure here only marks this naming server as unreachable. The RemoteException
            // from setCurrentAndList, when no returned location resolves, still propagates.
            serverLocs = server.getNameServers();
            success = true;
        } catch(RemoteException e1) {
        } catch (SuDuelKuServerException e) {
        }

        
        if(success == false) {
            return false;
        } else {
            // Set as current naming server (it worked)
            setCurrentAndList(serverLocs);
            return true;
        }
    }
    
  

    /////////////////////////////////////////////////////
    // Member variables /////////////////////////////////

    /** The current game server */
    protected SuDuelKuServer mServer;
    
    /** The list of Naming Servers */
    protected List mNamingServers;
    
    /** The current naming server */
    protected Naming mCurNaming;

    
    /**
     * This supplies the initial naming servers and the poll time.
     */
    protected SuDuelKuProperties mProps;
}
