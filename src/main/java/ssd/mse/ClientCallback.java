package ssd.mse;

/**
 * Receives the game events of the games a client plays.
 */
public interface ClientCallback {
    public void gameChange(Update update);
}
