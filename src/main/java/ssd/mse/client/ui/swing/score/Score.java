/*
 * Pairs a player with a score value; the model sorts and updates mScore in place.
 */
package ssd.mse.client.ui.swing.score;

import ssd.mse.Player;

/**
 * Score
 */
public class Score {

	public Score(Player player, long score) {
		mPlayer = player;
		mScore = score;
	}

	public Player mPlayer;
	public long mScore;

} // End of Score
