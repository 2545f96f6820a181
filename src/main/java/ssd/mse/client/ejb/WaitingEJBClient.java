package ssd.mse.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import ssd.mse.client.ejb.servercalls.BasicServerCall;
import ssd.mse.client.ejb.servercalls.CreateGameCall;
import ssd.mse.client.ejb.servercalls.FakeCreateGameCall;
import ssd.mse.client.ejb.servercalls.FakeListGamesCall;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.SuDuelKuProperties;
import ssd.mse.util.TimingUtil;

/**
 * Used for running various tests based on the EJBClient;
 * it can wait a fixed time after each call.
 *
 */
public class WaitingEJBClient extends EJBClient {
    /**
     * Constructor
     *
     * @param clientProps   the client properties
     * @param repStyle      the reply style
     * @param numClients    the number of clients
     * @param interReqTime  the time between requests
     * @param replySize     the reply size
     * @param hostname      the host name
     * @param teamNo        the team number
     */            
    public WaitingEJBClient(SuDuelKuProperties clientProps,
                            String repStyle,
                            int    numClients,
                            int    interReqTime,
                            int    replySize,
                            String hostname, int teamNo)
        throws RemoteException, 
        CreateException,
        NamingException,
        FinderException, SuDuelKuServerException {        

        // Everything is passed to EJBClient unchanged. This class adds only the wait after each
        // call and unique game names.
        super(clientProps, 
              repStyle,
              numClients,  interReqTime,
              replySize, hostname, teamNo);
    }

    /**
     * Set the wait time
     */
    public void setWait(long milis) {
        // Zero turns the wait off. Any other value turns it on, negative values included.
        waitTimeSet = (milis != 0);
        waitTime = milis;
    }
    
    /**
     * This is used to test the FakeCreateGameCall fromt the OurServerThread
     */
    public void fakeCreateGame() throws SuDuelKuServerException {
        // Just create a fake create game call and run it
        runServerCall(this.createFakeCreateGameCall());
    }

    /**
     * This is used to test the FakeListGamesCall from the OurServerThread
     */
    public void fakeListGames() throws SuDuelKuServerException {
        
        runServerCall(this.createFakeListGamesCall());
    }


    /////////////////////////////////////////////////////////
    // Protected Methods  ///////////////////////////////////

    /**
     * Gets the game name to use for CreateGameCall's
     */
    protected String getGameName(String first) {
        // For example, first "Bob", clientID 3, messageID 7 and counter 0 give "Bob-3-7-0". The
        // counter advances after each use, so one instance never repeats a name.
        return  first +
        "-" + clientID +
        "-" + messageID + "-" + lastCreateGame++;
    }

    /**
     * Creates a FakeListGamesCall
     */
    protected FakeListGamesCall createFakeListGamesCall() {
        // Uses the server, clientID and messageID held by EJBClient at the time of the call.
        return new FakeListGamesCall(server, clientID, messageID);
    }

    /**
     * Creates a CreateGameCall
     */
    protected CreateGameCall createCreateGameCall(int noPlayers, String name) {
        // The caller's name becomes a prefix, so repeated creates from one client get distinct
        // game names.
        CreateGameCall rtn = super.createCreateGameCall(noPlayers, name);
        rtn.setName(getGameName(name));
        return rtn;

    }
    
    /**
     * Makes a fake create game call
     */
    protected FakeCreateGameCall createFakeCreateGameCall() {

        // Fake games are named from GAME_PREFIX, so they follow the same numbering as real
        // creates.
        String name = getGameName(GAME_PREFIX);
        return new FakeCreateGameCall(server,
                                      clientID,
                                      messageID,
                                      getPlayerEmail(),
                                      1, // numbners don't matter
                                      name);
    }

    /**
     * Runs the call immediately and then waits if a wait time is set
     *
     */
    protected void runCallNow(BasicServerCall call)
              throws RemoteException, SuDuelKuServerException {
        // The wait comes after the call returns, so it adds to the gap between requests, not to
        // the measured call. If the call throws, there is no wait.
        super.runCallNow(call);

        if(waitTimeSet) {
            TimingUtil.sleep(waitTime);
        }
    }

    /**
     * Turns logging off
     */
    protected void log(String message) {
        // Do nothing - Turn off logging.
    }
         
    /**
     * This is static and not final, so changing it affects every instance.
     */
    protected static String GAME_PREFIX = "Bob";
    /**
     * The counter is per instance. Names from different instances differ only through clientID and
     * messageID.
     */
    protected int lastCreateGame = 0;

    /**
     * Stays false until setWait is called with a nonzero value.
     */
    protected boolean waitTimeSet;
    protected long waitTime;
}
