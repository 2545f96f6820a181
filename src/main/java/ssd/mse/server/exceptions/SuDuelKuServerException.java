package ssd.mse.server.exceptions;

/**
 * Raised by a server call. One made from a message is the server's own refusal (an application
 * exception) and is passed on to the caller; one made from a cause is a failure that the client
 * may fail over from.
 */
public class SuDuelKuServerException extends Exception {
    public static final long serialVersionUID = 1L;

    public SuDuelKuServerException(String message) {
        super(message);
        mApplicationException = true;
    }

    public SuDuelKuServerException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public boolean isApplicationException() {
        return mApplicationException;
    }

    protected boolean mApplicationException;
}
