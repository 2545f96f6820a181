package ssd.mse.util;

/**
 * Timing helpers.
 */
public class TimingUtil {
    /**
     * Sleeps the given number of milliseconds.
     * @return false if the thread was interrupted
     */
    public static boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            return false;
        }
    }
}
