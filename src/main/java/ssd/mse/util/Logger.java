package ssd.mse.util;

/**
 * Writes log messages to standard output.
 */
public class Logger {
    public static final Logger DEF_LOGGER = new Logger();

    public void log(String message) {
        System.out.println(message);
    }
}
