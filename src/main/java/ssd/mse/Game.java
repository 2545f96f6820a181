/*
 * Holds one game's board, name, id, player list and topic name, and reports when the board is
 * full. isGameFinished reads the board only through its width, height and getAnswer, so it works
 * for whatever board is set, including one replaced by setBoard.
 */
package ssd.mse;

import java.io.Serializable;
import java.util.List;

/**
 * A game: its board, name, id, players and the message topic its events go to.
 */
public class Game implements Serializable {
    public static final long serialVersionUID = 1L;

    public Game(Board board, String name, byte id, List players, String topic) {
        mBoard = board;
        mName = name;
        mID = id;
        mPlayers = players;
        mTopic = topic;
    }

    public Board getBoard() {
        return mBoard;
    }

    public void setBoard(Board board) {
        mBoard = board;
    }

    public String getName() {
        return mName;
    }

    public List getPlayers() {
        return mPlayers;
    }

    public String getTopic() {
        return mTopic;
    }

    /**
     * True once every square of the board is answered.
     */
    public boolean isGameFinished() {
        // Scans row by row and returns false at the first unanswered square; only a board with no
        // empty square reaches true. Example: with just (8, 8) empty, all 81 squares are read
        // before it returns false.
        for (byte row = 0; row < mBoard.getHeight(); row++)
            for (byte col = 0; col < mBoard.getWidth(); col++)
                if (mBoard.getAnswer(new Square(row, col)).isNotAnswered())
                    return false;
        return true;
    }

    public String toString() {
        return "Game " + mName + " " + mPlayers;
    }

    protected Board mBoard;
    protected String mName;
    protected byte mID;
    protected List mPlayers;
    protected String mTopic;
}
