package ssd.mse.server.exceptions;

/**
 * The square already holds an answer.
 */
public class AlreadyAnsweredException extends Exception {
    public static final long serialVersionUID = 1L;

    public AlreadyAnsweredException(String message) {
        super(message);
    }
}
