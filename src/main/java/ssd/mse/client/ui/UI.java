/*
 * Base for front ends: it holds the client that commands go to and implements every game-change
 * callback as a no-op, so subclasses override only what they need.
 */
package ssd.mse.client.ui;

import java.util.List;

import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.client.GameChangeObserver;
import ssd.mse.client.SuDuelKuClient;

public abstract class UI implements GameChangeObserver {
	
	protected SuDuelKuClient client;

	public UI() {
		this(null);
	}
	
	public UI(SuDuelKuClient client) {
		this.client = client;
	}
	
	public void scoreChanged(List scores) {
		
	}
	
	public void boardChanged(Board newBoard) {
	
	}

	public void gameStarted(Game game) {

	}

	public void gameFinished(List playerScores) {
	
	}

	public void playerListChanged(List playerList) {
		
	}
	
}
