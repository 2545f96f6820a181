package ssd.mse;

import java.io.Serializable;

/**
 * A digit from 1 to 9 entered in a square, or NOT_ANSWERED.
 */
public class Answer implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final byte NOT_ANSWERED = 0;

    public Answer(byte answer) {
        mAnswer = answer;
    }

    public byte getAnswer() {
        return mAnswer;
    }

    public boolean isNotAnswered() {
        return mAnswer == NOT_ANSWERED;
    }

    public static boolean isValidAnswer(byte answer) {
        return answer >= 1 && answer <= 9;
    }

    /**
     * Always one character, so a printed board keeps its columns: the digit, or "." when not
     * answered.
     */
    public String toString() {
        return isNotAnswered() ? "." : Byte.toString(mAnswer);
    }

    protected byte mAnswer;
}
