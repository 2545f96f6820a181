package ssd.mse.util;

/**
 * Checks that always run, whatever the JVM's assertion setting.
 */
public class Assert {
    public static void check(boolean condition) {
        check(condition, "Assertion failed");
    }

    public static void check(boolean condition, String message) {
        if (!condition)
            throw new IllegalStateException(message);
    }
}
