package ssd.mse.client.ejb;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import ssd.mse.Answer;
import ssd.mse.JoinGameRoomData;
import ssd.mse.Player;
import ssd.mse.Square;
import ssd.mse.Update;
import ssd.mse.client.ClientImpl;
import ssd.mse.client.JNDIUtil;
import ssd.mse.client.ejb.servercalls.BasicServerCall;
import ssd.mse.client.ejb.servercalls.CreateGameCall;
import ssd.mse.client.ejb.servercalls.EnterAnswerCall;
import ssd.mse.client.ejb.servercalls.ExitGameCall;
import ssd.mse.client.ejb.servercalls.JoinGameCall;
import ssd.mse.client.ejb.servercalls.JoinGameRoomCall;
import ssd.mse.client.ejb.servercalls.ListGamesCall;
import ssd.mse.client.ejb.servercalls.ReadyToPlayCall;
import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.ejb.SuDuelKuServerHome;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.ServerLocation;
import ssd.mse.util.SuDuelKuProperties;
import ssd.mse.util.TimingUtil;
import ssd.mse.util.probe.ClientProbe;

/**
   Implements the minimum needed to talk to an EJB.
*/
public class EJBClient extends ClientImpl{
    
    public static final long serialVersionUID = 1L;        
    /**
     * Index into the initial game servers list; createServerNoNaming flips it between 0 and 1.
     */
    protected int serverNum;    
    protected ServerFetcher serverFetcher;

    // Server data field
    protected SuDuelKuServer server;

    /* messageID increases with every call sent from this client */
    protected byte clientID;
    /**
     * A byte counter, so it wraps from 127 to -128. It is reset to 0 by joinGameRoom and
     * incremented before every send attempt, retries included.
     */
    protected byte messageID;
    protected SuDuelKuProperties clientProps;


    /**
     * Probes stay null unless the probe constructor ran and created them; every use checks for
     * null.
     */
    private ClientProbe outProbe;
    private ClientProbe inProbe;
    private ClientProbe msgProbe;
    private ClientProbe sourceProbe;
    private ClientProbe faultProbe;
    private ClientProbe discoveryProbe;
    private ClientProbe namingProbe;
    private ClientProbe replicaProbe;

    
    public EJBClient(SuDuelKuProperties clientProps)
        throws RemoteException, CreateException, NamingException, FinderException,
    SuDuelKuServerException {

        setupProps( clientProps );
    }
    
    
    /**
     * Creates a client that records measurements with probes.
     */
    
    
    public EJBClient(SuDuelKuProperties clientProps, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo)
        throws RemoteException, CreateException, NamingException, FinderException,
    SuDuelKuServerException {
    	
    	// If one creation throws IOException, that probe and all later ones stay null. The client
    	// is still built and runs without them.
    	try{
			outProbe = ClientProbe.createOutProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
			inProbe = ClientProbe.createInProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
			msgProbe = ClientProbe.createMsgProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
			sourceProbe = ClientProbe.createSourceProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
			faultProbe = ClientProbe.createFaultProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
            discoveryProbe = ClientProbe.createDiscoveryProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
            namingProbe = ClientProbe.createNamingProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
            replicaProbe = ClientProbe.createReplicaProbe(clientProps.getProbesPath(), repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    	}
    	catch(IOException e)
    	{
    		e.printStackTrace();
    	}

        // Runs after probe creation so faultProbe exists when setupProps stamps it.
        setupProps( clientProps );

    }    
	
    /**
       Delegates to the superclass and logs the received update.
    */
    public void gameChange( Update update ){
        // The observer is notified before the update is logged.
        super.gameChange( update );
        log("received " + update);               
    }
    
    private void setupProps(SuDuelKuProperties clientProps)
        throws RemoteException, CreateException, NamingException, FinderException,
    SuDuelKuServerException {

        this.clientProps = clientProps;
        if(faultProbe != null){
        	faultProbe.timestamp();
        }
        // The fetcher is started before createServer because, with naming on,
        // createServerWithNaming asks it for the server.
        if (clientProps.useNaming()){
            serverFetcher = new ServerFetcher( clientProps );
        serverFetcher.start();
        }
    // Server data field
        server = createServer();
    }
     
    /**
       Creates a game on the server and then joins it.
       @param players
              number of players
       @param name
              name of the game being created
    */
    
    public void createGame(int players, String name)
	throws SuDuelKuServerException{
        // On success the creator then joins the new game by name. A failed creation throws before
        // any join is attempted.
        CreateGameCall call = createCreateGameCall(players, name);
        runServerCall(call);
        joinGame(name);
    }
     /**
      * Connects to the server by sending player email address and name.
      * The server returns back the remote player object
      * from which this client fetches the id  
      * @param playerEmailAddress
      * @param playerName
      * @return the player returned by the server
      * @throws SuDuelKuServerException
      */
     public Player  joinGameRoom(String playerEmailAddress, String playerName) 
     throws SuDuelKuServerException{
     	Player rtn =null;
     	// Built before the client ID is known; this call carries no clientID or messageID.
     	JoinGameRoomCall joinGameRoom = createJoinGameRoomCall(playerEmailAddress, playerName);
     	runServerCall(joinGameRoom);
     	
     	JoinGameRoomData result = joinGameRoom.getResult();		
     	// A new client ID restarts numbering, so the next call is built with messageID 0.
     	messageID=0;
     	clientID=result.getClientID();     	
        rtn = result.getPlayer();   
    			
		setPlayer(rtn);
     	return rtn;
     }
		/**
    * Joins the game specified with the <code>gameName</code>
    * parameter on the server.
    * @param gameName name of the game to be joined
	* @throws SuDuelKuServerException
   */
	
    public void joinGame( String gameName )
		throws SuDuelKuServerException{	        
        JoinGameCall call = createJoinGameCall(gameName);
        runServerCall(call);        
	}
    
/**
 * Exit Game handles exit of client from server
 * @param gameName name of the game to be left 
 * @throws SuDuelKuServerException
 */
   public void exitGame(String gameName)
		throws SuDuelKuServerException{
        ExitGameCall call = createExitGameCall(gameName);
        runServerCall(call);        
    }

   /**
    * List the game's
    */
   public List listGames() throws SuDuelKuServerException {            
       ListGamesCall call = createListGamesCall();
       runServerCall(call);		
       // Only reached when a send succeeded; exhausted retries throw first.
       return call.getResult();
   }
   
    /**
    * Fill in the cell with the given value. Sends specified answer to a given Square sq to the server
    * @param an a given answer
    * @param sq 
    * @throws SuDuelKuServerException
    */        
	public void enterAnswer( Answer an, Square sq )
		throws SuDuelKuServerException{
        EnterAnswerCall call = createEnterAnswerCall(an,sq);
        runServerCall(call);
        setGame(call.getResult());
        // Marked only after the server accepted the answer. An exception from runServerCall leaves
        // the cell unmarked.
        localBoard.setAnswered(sq.getRow(),sq.getCol(), true);
    }
    
    /**
       Cleans up anything that is necessary...
    */
    public void finilize(){
 		// Stops the naming poll, if any, and flushes the probes; it does not touch the server
 		// reference.
 		if (serverFetcher != null)
 			serverFetcher.interrupt();
 		if (outProbe != null)
 			outProbe.flush();
  		if (inProbe != null)
  			inProbe.flush();
  		if (msgProbe != null)
  			msgProbe.flush();
  		if (sourceProbe != null)
  			sourceProbe.flush();
  		if (faultProbe != null)
  			faultProbe.flush();
  		if (discoveryProbe != null)
  			discoveryProbe.flush();
  		if (namingProbe != null)
  			namingProbe.flush();
  		if (replicaProbe != null)
  			replicaProbe.flush();
    }

    /**
       Handles creation of a JoinGameCall
       @param name of the game to join.
    */
    protected JoinGameCall createJoinGameCall(String gameName){
                // clientID and messageID are passed at build time. runServerCall increments
                // messageID afterwards, so the call holds the value from before its own send.
                return new JoinGameCall(server, clientID, messageID, 
								getPlayerEmail(), gameName);    
    }
     /**
       Handles creation of an ExitGameCall
       @param name of the game to exit
    */
    protected ExitGameCall createExitGameCall(String gameName){
        return new ExitGameCall(server, clientID, messageID,
								getPlayerEmail(), gameName);
    }
    
     /**
       Handles creation of an ListGamesCall
    */    
	protected ListGamesCall createListGamesCall(){
		return new ListGamesCall(server, clientID, messageID);
	}
                
    /**
    * Creates ReadyTOPlayCall
    * @return ReadyToPlayCall object	
    */
    protected ReadyToPlayCall createReadyToPlayCall(){
		return new ReadyToPlayCall(server,clientID,messageID, 
								getPlayerEmail(),getGameName() );
    }
        
    /**
    * Readies to Play with given Game name and player address 
    *
    */
    public void readToPlay() throws SuDuelKuServerException {                
    	runServerCall(createReadyToPlayCall());
    }	                
    
   /**
    * Create a CreateGameCall object specifying player's address and desired number
    * of players and a Game name
    * @param players number of players
    * @param name name of the game which is created by this call
    * @return CreateGameCall object
	 */
	protected CreateGameCall createCreateGameCall(int players, String name){   
		return new CreateGameCall(server, clientID, messageID, 
							getPlayerEmail(), players, name);

    }
   
   /**
    * Creates EnterAnswerCall
    * @param an an answer
    * @param sq the Item(Square) of the matrix to which an is entered
    * @return EnterAnswerCall object
    */
    protected EnterAnswerCall createEnterAnswerCall(Answer an, Square sq){
		
		// Needs both game and player set, for the game name and the e-mail address.
		return new EnterAnswerCall(server,clientID,messageID,getGameName(),
					getPlayerEmail(),an.getAnswer(),sq.getRow(),sq.getCol());
	}    

    /**
    * Create a JoinGameRoomCall object specifying player's address and 
    * user provided nickname
    * @param playerEmailAddress player's E-mail address
    * @param playerName user provided nickname
    * @return JoinGameRoomCall object
	 */
       
    protected JoinGameRoomCall createJoinGameRoomCall(String playerEmailAddress, String playerName){
    	return new JoinGameRoomCall(server, playerEmailAddress,  playerName);
    }

   /**
       Handles creation of our server instance.  Uses naming resolver if
       configured in <code>clientProps</code>.
       @see <code>SuDuelKuProperties</code>
    */
   protected SuDuelKuServer createServer()
        throws CreateException, RemoteException, NamingException,
        FinderException, SuDuelKuServerException {
		
        return (clientProps.useNaming()) ? createServerWithNaming() :
            createServerNoNaming();         
    }

    protected SuDuelKuServer createServerWithNaming()
        throws CreateException, RemoteException, NamingException,
        FinderException, SuDuelKuServerException {

    	// Notice a change
        if(namingProbe != null){
    		namingProbe.timestamp();
    	}
        
    	// namingProbe before and replicaProbe after bracket the time taken to obtain the server.
    	SuDuelKuServer newServer =  serverFetcher.createServer();
      if(replicaProbe != null){
    	  replicaProbe.timestamp();
    	}
   	
    return newServer;
    }
    
    /**
       Creates a Server
       @return - EJB reference for the server
    */
	protected SuDuelKuServer createServerNoNaming()
		throws RemoteException, NamingException, CreateException {
        List servers = clientProps.getInitialGameServers();
        // Entry 0 is used first, then 1, 0, 1, and so on. Once a second server is requested, the
        // list needs at least two entries or get throws IndexOutOfBoundsException.
        ServerLocation addr = (ServerLocation)servers.get(serverNum);
        //Toggle between the servers
        serverNum = (serverNum==0) ? 1 : 0;
        log("Switching to server: "+addr);  	
    	
    	// Notice a change
        if(namingProbe != null){
    	  namingProbe.timestamp();
    	}

        SuDuelKuServer newServer = createServer(addr);
        
        if(replicaProbe != null){
          	  replicaProbe.timestamp();
          	}

        return newServer;
	}
		
    /**
     * Looks up the server home at the given host and port,
     * creates a server and returns a reference to that server.
     * @param serverLocation server's host and port number
     * @return SuDuelKuServer
     * @throws NamingException
     * @throws RemoteException
     * @throws CreateException
     */
	protected SuDuelKuServer createServer(ServerLocation serverLocation)
		throws NamingException, RemoteException, CreateException {
		
		// Looks up the home under the JNDI name "SuDuelKuServer". discoveryProbe marks the point
		// after lookup and before create.
		SuDuelKuServerHome home = (SuDuelKuServerHome) JNDIUtil.lookup(serverLocation.getHost(), 
						serverLocation.getPort(), SuDuelKuServerHome.JNDI_NAME);
         // Notify our probe

       if(discoveryProbe != null)
    	   discoveryProbe.timestamp();
		
		return home.create();
	}
		
	/**
       runs an EJB call
	   This method must be used for every call by the client to the server.		
       @param call - an Object of class derived from <code>BasicServerCall</code>
       @see BasicServerCall
    */    

    protected void runServerCall(BasicServerCall call)
		throws SuDuelKuServerException {
    // Send out probe
    	if(outProbe != null){
    		outProbe.timestamp();
    	}
    	
        // With retries of 0 or less the loop never sends, and the call fails with "No Servers
        // Found".
        int retries = clientProps.getClientFailOverRetries();
        if(clientProps.useNaming())
        {
	        // With naming on, the fetcher's newest server replaces the current one before the
	        // first attempt; a null keeps the current server.
	        SuDuelKuServer newServer = serverFetcher.getServer();
        	if(newServer != null)
        	{
        		server = newServer;
        		call.setServer(server);
        	}
        }
        int sends;
        for( sends=0; sends < retries; sends++) {            
            try {
                // Incremented before each attempt, so a retried call increments it again.
                messageID++;                
                runCallNow(call);
                //No exception so we're done
                if(faultProbe != null){
                	faultProbe.log("0" + "\n");
                }
                if(discoveryProbe != null){
                	discoveryProbe.log("0" + "\n");
                }
                if(namingProbe != null){
                	namingProbe.log("0" + "\n");
                }
                if(replicaProbe != null){
                	replicaProbe.log("0" + "\n");
                }
                // Leaving by break keeps sends below retries, which is how success is told apart
                // after the loop.
                break;
            } catch( RemoteException err ) {
            	// Fault occurred, timestamp
            	if(faultProbe != null){
                	faultProbe.timestamp();
                	}

                // Waits, then may replace server. An application exception is rethrown instead,
                // and leaves runServerCall without the probe logging below.
                handleRemoteException(err);
            } catch( SuDuelKuServerException err ) {
            	// Fault occurred, timestamp
            	if(faultProbe != null){
                	faultProbe.timestamp();
                	}
            	handleSuDuelKuException(err);
            }
            // Points the call at whatever server failover produced, for the next attempt.
            if (server!=null) call.setServer(server);
        }
       // MessageLoss case - number of retries exceeded the limit
        if( sends == retries ) {
            // Notify our probe
        		if(inProbe != null)
        			inProbe.log("0" + "\n");
        		if(msgProbe != null)
        			msgProbe.log(call.getClass().getName() + "\n");
        		if(sourceProbe != null)
        			sourceProbe.log(clientID + "\n");
        		
                // All attempts hit communication failures.
                throw new SuDuelKuServerException("No Servers Found");
        }
            		   
        // Notify our probes
    		if(inProbe != null)
    			inProbe.timestamp();
    		if(msgProbe != null)
    			msgProbe.log(call.getClass().getName() + "\n");
    		if(sourceProbe != null)
    			sourceProbe.log(clientID + "\n");
    }
    
    /**
    Each call isvalue object that implemements the run()
    method
       @param call -- Object of class extended or derived from BasicServerCall
    */

    protected void runCallNow(BasicServerCall call)
		throws RemoteException, SuDuelKuServerException {
        // Separate hook so subclasses can change how one attempt runs without touching the retry
        // loop.
        call.run();
    }
    
    /**
       Some app-level exception has been received
    */

    private void handleSuDuelKuException( SuDuelKuServerException err )
	throws SuDuelKuServerException {
        //application specific exceptions from the server are passed on to the caller
        if (err.isApplicationException())
            throw err;
        // Only non-application exceptions lead to a wait and a failover.
        handleCommException();
    }

    /**
       Some remote/network exception was received
    */

    private void handleRemoteException( RemoteException err ){
        handleCommException();
    }

    /**
       Generic code to handle Exception.
       Since the previous attempt to 
       connect to a server failed we will try to fail to another server.
       We'll wait for SOME time before our first attempt.
       
    */

    private void handleCommException(){
        log("There was a communication exception");
        //Wait (hopefully things are back in order)
        TimingUtil.sleep(clientProps.getWaitTimeForClientFailover());
        log("Attempting to fail to a new server");
        try {
            // Failover errors are logged and swallowed, so the retry loop continues with the
            // current server.
            failToNewServer();
        } catch ( FinderException e ){
            log("Naming Error: "+e.getMessage());
            e.printStackTrace();
        } catch ( SuDuelKuServerException e ){
            log("Naming Error: "+e.getMessage());
            e.printStackTrace();
        }
    }

    /** 
    fail over to the new server
    creates the server object with the belonging 
    data values 
    */
    private void failToNewServer()
		throws FinderException, SuDuelKuServerException {
        try {
            // When creation throws one of these, server keeps its previous value and the next
            // attempt reuses it.
            server=createServer();
        } catch ( RemoteException e ){
        } catch ( CreateException e ){
        }catch ( NamingException e ){
        }
    }

    /**
       Outputs simple loging information about the client.  Format is as follows: "Client [ID]: message in str parameter".
       @param str - message for the logger to log in
    */
    
    protected void log( String str ){
        // Overrides ClientImpl.log, so this class always prints to standard output and ignores the
        // logger set through setLogger.
        System.out.println("Client "+clientID+": "+str);
    }    

}//EJBClient
