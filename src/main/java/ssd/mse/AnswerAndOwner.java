package ssd.mse;

import java.io.Serializable;

/**
 * The answer in a square and the player who entered it. The puzzle's given numbers have no
 * owner.
 */
public class AnswerAndOwner implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final AnswerAndOwner NO_ANSWER =
        new AnswerAndOwner(new Answer(Answer.NOT_ANSWERED), null);

    public AnswerAndOwner(Answer answer, Player owner) {
        mAnswer = answer;
        mOwner = owner;
    }

    /**
     * True for a given number of the puzzle: answered, and by nobody.
     */
    public boolean isDefault() {
        return mOwner == null && !mAnswer.isNotAnswered();
    }

    public Answer mAnswer;
    public Player mOwner;
}
