/*
 * Stands in for a server-backed client: calls that would reach a server either do nothing or
 * answer from fixed data, so the client side can run without a server. The constructor installs a
 * game whose board comes from the static BOARD grid with every cell filled in except row 3, column
 * 3. enterAnswer writes straight into that board. joinGameRoom and createPlayers both hand out the
 * one static ME player, so every instance shares it.
 */
package ssd.mse.client;

import java.util.ArrayList;
import java.util.List;

import ssd.mse.Answer;
import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.GameData;
import ssd.mse.Player;
import ssd.mse.Square;
import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
   Example client that returns simple, fixed responses.
   For use when the server is unavailable or when developing client GUI components.  Only overrides methods that talk to the server.
*/

public class StubClient extends ClientImpl{
    public static final long serialVersionUID = 1L;
    public static final byte NUM_PLAYERS = 3;
    
    /**
		builds the stub with a fixed test game
    */

    public StubClient(){
        // The game is built from static data here, so getGame() returns a non-null game right
        // after construction.
        setGame(createGame());
    }
    
    public void createGame(int players, String name){
        //NO-OP
    }
    
    public Player joinGameRoom(String playerEmailAddress, String playerName){
        //Just set the props for now...
        ME.setEmailAddress(playerEmailAddress);
        ME.setName(playerName);
        return ME;
    }
    
    public List  listGames(){
        ArrayList rtn = new ArrayList();
        rtn.add(new GameData("Non", (byte)1,null,0,(byte)1));
        return rtn;
    }
     
   public void joinGame( String gameName ){
        //No-Op
    }

    public void readToPlay(){
        //No-Op
    }
    
   public void enterAnswer( Answer an, Square sq )
		throws SuDuelKuServerException{
        try {
            // The board checks the answer itself; its two rejection exceptions are wrapped below
            // so callers see only SuDuelKuServerException, as with a real server.
            getGame().getBoard().setAnswer(sq,an); 
        } catch (IncorrectAnswerException e){
            throw new SuDuelKuServerException(e);
        } catch (AlreadyAnsweredException e){
            throw new SuDuelKuServerException(e);
        }
    }    

   public void exitGame()
		throws SuDuelKuServerException{
   }
   
   public void exitGame(String gameName)
	throws SuDuelKuServerException{
}
    
    public static final Game createGame(){
        return new Game(createBoard(), createName(), createID(), null,"gameTopic");
    }
    
    public static final Board createBoard(){
        Board board = new Board(BOARD);
        try {
            for (int y=0;y<board.getHeight();y++){
                for (int x=0;x<board.getWidth();x++){
                    //Special Case
                    if (y==3 && x==3) continue;
                    board.setAnswer(y,x,BOARD[y][x]);
                }
            }
        } catch (AlreadyAnsweredException e){
            // These asserts fire only when the JVM runs with assertions on; otherwise a rejected
            // preset cell is skipped without notice.
            assert false;
        } catch (IncorrectAnswerException e){
            assert false;
        }
        return board;
    }
    
    public static final Player createPlayers(){
        return ME;
    }
    
    public static byte createID(){
        return 1;
    }
    
    public static String createName(){
        return "Test Game";
    }
    
    public void finilize(){
        
    }
    
    public static final Player ME=new Player("ME@CLIENT.EXAMPLE","ME");
    public static final byte [][] BOARD = {{ 4,2,8,7,3,9,5,6,1},
                                        {1,9,7,2,5,6,3,4,8},
                                        {3,6,5,8,1,4,9,2,7},
                                        {9,4,1,6,7,3,2,8,5},
                                        {8,7,2,1,4,5,6,9,3},
                                        {5,3,6,9,2,8,1,7,4},
                                        {7,5,3,4,6,2,8,1,9},
                                        {2,8,4,3,9,1,7,5,6},
                                        {6,1,9,5,8,7,4,3,2}};

}//StubClient
