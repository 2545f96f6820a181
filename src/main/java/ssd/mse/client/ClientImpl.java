package ssd.mse.client;

import java.util.List;

import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.Player;
import ssd.mse.Update;
import ssd.mse.util.Assert;
import ssd.mse.util.Logger;

/**
   Provides common utilities to the Client Implementations
   @see ssd.mse.client.SuDuelKuClient
*/

public abstract class ClientImpl implements SuDuelKuClient {
    protected LocalBoard localBoard;    
    protected GameChangeObserver observer;
    protected Logger logger;   
    protected Player player;
    protected Game game;    

    /**
     * Starts with the default logger and an empty LocalBoard, so log() and getLocalBoard() work
     * before any setter is called.
     */
    public ClientImpl(){ 
    	logger =Logger.DEF_LOGGER;
        localBoard = new LocalBoard();
    }

    public void setObserver(GameChangeObserver observer){
        this.observer=observer;
    }

    public void setGame(Game game){ 
    	this.game = game; 
    }

    public void setLogger(Logger log){ 
    	logger = log; 
    }
    
    public Game getGame(){ 
    	return game; 
    }    
    
    public Player getPlayer(){ 
    	return player; 
    }
    
    public void setPlayer(Player newPlayer){  
    	this.player = newPlayer; 
    }

    /**
       This is a basic implementation of the GUI callback method.
       It maps calls into the GUI over to a more
       convenient 'observer' callback mechanism.
       Clients automatically glue the <code>gameChange</code>
       call over to this method.    
       @param update - An object encapsulating the message.
    */
    public void gameChange(Update update){	
        // Updates that arrive before an observer is set are dropped, not queued. mUpdate is cast
        // by mHint: 0 is a Board, 1 a score List, 2 a Game, 3 the final score List and 4 the
        // player List. Any other hint fails the assertion.
        if (observer==null) return;
       	if (update.mHint==0)
       	{
       		// The game's board is kept current, so the game sees answers of the other players.
       		game.setBoard((Board)update.mUpdate);
       		observer.boardChanged((Board)update.mUpdate);
       	}
       	else if (update.mHint==1)
       			observer.scoreChanged((List)update.mUpdate);
            else if (update.mHint==2)
            {
            	// The game is stored before the observer hears of it, so getGame() and
            	// getGameName() called from gameStarted already see the new game.
            	setGame((Game)update.mUpdate);
            	observer.gameStarted((Game)update.mUpdate);
            }	
            else if (update.mHint==3)
            		observer.gameFinished((List)update.mUpdate);
           		 else if (update.mHint==4)
           			observer.playerListChanged((List)update.mUpdate);
           		else
                    Assert.check(false);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares localBoard, observer, logger, player
     * and game with this instance. SuDuelKuClient extends Cloneable, so the catch is not reached
     * through this class.
     */
    public Object clone(){
        Object rtn = null;
        try {
            rtn=super.clone();
        } catch (CloneNotSupportedException err){
            Assert.check(false);
        }
        return rtn;
    }    

    public LocalBoard getLocalBoard() { return localBoard; }
        
    /**
       Convenience to get E-mail address for the player
       @return String
    */
    protected String getPlayerEmail() {
        // Needs player to be set through setPlayer or joinGameRoom; with a null player this throws
        // NullPointerException.
        return player.getEmailAddress();
    }
    
    protected String getPlayerEmailAddress() {
        return player.getEmailAddress();
    }
    
    /**
        Convenience to get name of the game hosted
        @return String
     */
    protected String getGameName() {
        // Needs game to be set first, or this throws NullPointerException.
        return game.getName();
    }
    
    /**
    * This method uses the logger
    * @param str -- message for the logger
    */

    protected void log(String str){
        // setLogger may pass null; messages are then discarded.
        if (logger!=null) logger.log(str);
    }    

}//ClientImpl
