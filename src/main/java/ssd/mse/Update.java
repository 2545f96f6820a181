package ssd.mse;

import java.io.Serializable;

/**
 * A game event sent to the clients. mHint tells what mUpdate holds: 0 the Board, 1 the players
 * with their scores, 2 the Game, 3 the final players, 4 the player list.
 */
public class Update implements Serializable {
    public static final long serialVersionUID = 1L;

    public Update(int hint, Object update) {
        mHint = hint;
        mUpdate = update;
    }

    public String toString() {
        return "Update " + mHint + ": " + mUpdate;
    }

    public int mHint;
    public Object mUpdate;
}
