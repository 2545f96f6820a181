package ssd.mse;

import java.io.Serializable;

import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;

/**
 * A Sudoku board: its solution and the answers entered so far, indexed [row][col].
 */
public class Board implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final int SIZE = 9;

    /**
     * Starts with every square not answered.
     * @param solution the solved board, SIZE by SIZE
     */
    public Board(byte[][] solution) {
        mSolution = solution;
        mAnswers = new AnswerAndOwner[SIZE][SIZE];
        for (int row = 0; row < SIZE; row++)
            for (int col = 0; col < SIZE; col++)
                mAnswers[row][col] = AnswerAndOwner.NO_ANSWER;
    }

    public int getWidth() {
        return SIZE;
    }

    public int getHeight() {
        return SIZE;
    }

    public static boolean isValidRowAndCol(byte row, byte col) {
        return row >= 0 && row < SIZE && col >= 0 && col < SIZE;
    }

    /**
     * Sets one of the puzzle's given numbers.
     */
    public void setAnswer(int row, int col, byte value)
        throws IncorrectAnswerException, AlreadyAnsweredException {
        setAnswer(new Square((byte)row, (byte)col), new Answer(value), null);
    }

    public void setAnswer(Square sq, Answer answer)
        throws IncorrectAnswerException, AlreadyAnsweredException {
        setAnswer(sq, answer, null);
    }

    /**
     * A filled square is refused before the answer is compared with the solution.
     * @param owner the player who answered, or null for a given number
     */
    public synchronized void setAnswer(Square sq, Answer answer, Player owner)
        throws IncorrectAnswerException, AlreadyAnsweredException {
        if (!getAnswer(sq).isNotAnswered())
            throw new AlreadyAnsweredException("Square " + sq + " is already answered");
        if (mSolution[sq.getRow()][sq.getCol()] != answer.getAnswer())
            throw new IncorrectAnswerException(answer + " is not the answer at " + sq);
        mAnswers[sq.getRow()][sq.getCol()] = new AnswerAndOwner(answer, owner);
    }

    public Answer getAnswer(Square sq) {
        return getAnswerAndOwner(sq).mAnswer;
    }

    public AnswerAndOwner getAnswerAndOwner(Square sq) {
        return mAnswers[sq.getRow()][sq.getCol()];
    }

    protected byte[][] mSolution;
    protected AnswerAndOwner[][] mAnswers;
}
