package ssd.mse.client;

import java.util.List;

import ssd.mse.Answer;
import ssd.mse.ClientCallback;
import ssd.mse.Game;
import ssd.mse.Player;
import ssd.mse.Square;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.Logger;

/**
   Clients call methods on an object implementing this
   interface to send requests to the Server.
*/



public interface SuDuelKuClient
    extends ClientCallback, Cloneable
{
    /**
     * In ClientImpl this is the game stored through setGame, which a gameStarted update (hint 2)
     * also calls.
     */
    public Game getGame();
    /**
       Creates a game for sudoku.
       It triggers creates a game on the server.
	   @param players		
			  players games capacity
	   @param name 
			  name of the game
       @throws SuDuelKuServerException when an error occurs.
    */
    public void createGame(int players, String name)
	throws SuDuelKuServerException;

    /**
     * The returned Player is what later calls use for the player's e-mail address. EJBClient also
     * takes its client ID from this call and resets its message counter, so it must come before
     * the other server calls.
     */
    public Player joinGameRoom(String playerEmailAddress, String playerName)
          	throws SuDuelKuServerException;
       
    /**
       Joins a game on the server.
		 @param gameName
                name of the game
       @throws SuDuelKuServerException when an error occurs.
    */
    public void joinGame( String gameName )
	throws SuDuelKuServerException;
    
    /**
       Retrieves a list of games on the server.
    */        
    public List listGames()
	throws SuDuelKuServerException;    
        
    /**
    * Informs the server that the client is ready to play.
    */
    public void readToPlay() throws SuDuelKuServerException;          
    /**
       Exits a game in which the client is playing.
       @param gameName name of the game to leave
       @throws SuDuelKuServerException when an error occurs.	    
    */
    public void exitGame(String gameName)
        throws SuDuelKuServerException;
    
    /**
       Attempts to enter an answer for a given square.
       @throws SuDuelKuServerException when an error occurs.
       @param an - what number is player entering
       @param sq - coordinates of the place where this number is to be entered
    */
    public void enterAnswer( Answer an, Square sq )
        throws SuDuelKuServerException;    
    
    /**
       Cleans up anything that is necessary...
    */
    public void finilize();
    
    /**
       Sets the Logger conduit for this instance
       @param logger  
    */
    public void setLogger( Logger logger );

    /**
       Makes a copy of this object
       @return copy   
    */
    public Object clone();

    /**
       Sets the Observer(for callbacks to GUI)
       @param observer
    */

    public void setObserver( GameChangeObserver observer );
    
    /**
       Gets player's info for a given client
       @return player   
    */
    public Player getPlayer();
    
    /**
       Gets the local board of this client.
       @return localBoard
    */   
    public LocalBoard getLocalBoard();
    
}
