package ssd.mse.server.exceptions;

/**
 * The answer does not match the solution for its square.
 */
public class IncorrectAnswerException extends Exception {
    public static final long serialVersionUID = 1L;

    public IncorrectAnswerException(String message) {
        super(message);
    }
}
