package ssd.mse.client.ui.swing.score;

import java.util.Comparator;

/**
 * ScoreComparator
 */

public class ScoreComparator implements Comparator {


	/**
	 * Highest mScore sorts first; both arguments must be Score instances.
	 */
	public int compare(Object o1, Object o2) {
		long score1 = ((Score)o1).mScore;
		long score2 = ((Score)o2).mScore;
		return new Long(score2).compareTo(new Long(score1));
	}

} // End of ScoreComparator
