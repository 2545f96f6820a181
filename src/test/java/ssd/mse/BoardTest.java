/*
 * Checks Board's entry rules on the fixed board and game that StubClient builds. Square (0,0) is
 * given, and square (3,3) is open with 6 as its answer. The tests expect one right entry there to
 * finish the game.
 */
package ssd.mse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import ssd.mse.client.StubClient;
import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;

/**
 * The board's rules: a filled square and a wrong number are refused, a right one is kept with
 * its owner, and the game ends when the board is full.
 */
public class BoardTest {
    /**
     * The stub board's open square, shared by both tests.
     */
    static final Square OPEN = new Square((byte)3, (byte)3);

    @Test
    public void refusesFilledSquaresBeforeWrongNumbers() throws Exception {
        Board board = StubClient.createBoard();
        try {
            // (0,0) is already filled, so even a wrong 5 there must raise
            // AlreadyAnsweredException: the filled check comes before the answer check.
            board.setAnswer(new Square((byte)0, (byte)0), new Answer((byte)5));
            fail();
        } catch (AlreadyAnsweredException expected) {
        }
        try {
            // 5 is not the answer for the open square, which takes 6.
            board.setAnswer(OPEN, new Answer((byte)5));
            fail();
        } catch (IncorrectAnswerException expected) {
        }
        // A refused entry leaves the square unanswered.
        assertTrue(board.getAnswer(OPEN).isNotAnswered());
    }

    @Test
    public void keepsTheRightNumberWithItsOwnerAndFinishesTheGame() throws Exception {
        Game game = StubClient.createGame();
        Board board = game.getBoard();
        assertTrue(board.getAnswerAndOwner(new Square((byte)0, (byte)0)).isDefault());
        assertFalse(board.getAnswerAndOwner(OPEN).isDefault());
        assertFalse(game.isGameFinished());

        Player owner = new Player("a@MAIL.EXAMPLE", "a");
        // The three-argument setAnswer stores the owner alongside the answer.
        board.setAnswer(OPEN, new Answer((byte)6), owner);
        AnswerAndOwner entered = board.getAnswerAndOwner(OPEN);
        assertEquals("6", entered.mAnswer.toString());
        assertEquals(owner, entered.mOwner);
        assertFalse(entered.isDefault());
        assertTrue(game.isGameFinished());
    }
}
