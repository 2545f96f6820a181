package ssd.mse.client;

import java.util.List;

import ssd.mse.Board;
import ssd.mse.Game;

/**
   Observers implement this interface so that they can observe changes in a game state.  
   Typically we expect the GUI to implement this interface, but other observers are possible.
   In our case, clients use the observers to notify the GUI.
   See SuDuelKuClient.gameChange to see how the GUI is interrupted by the work of its client when there is a change in the game state.
   @see ssd.mse.ClientCallback.gameChange
*/
public interface GameChangeObserver
{
	/**
       Update the scores for the game.
       @param scores a object updated iwith latest scores.
    */
        public void scoreChanged( List scores );

       	/**
       	Update the game board.
       	@param board the object that contains the latest info. about board
       	*/
		public void boardChanged(Board board);

		/**
		   Update that indicates new game is started.
		   @param presentGame the object with up-to-date game data.
		*/
		public void gameStarted(Game presentGame);

		/**
		   Update that indicates the game finished.
		   @param finalScores the object that contains info about game.
		*/
		
		public void gameFinished(List finalScores);

		/**
		 * Update that indicates the list of players changed.
		 * @param players
		 */
		public void playerListChanged(List players);
}
