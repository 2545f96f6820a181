/*
 * Holds user-facing text for connection failures; Driver prints CLIENT_NO_JNDI when the naming
 * server is unreachable.
 */
package ssd.mse.client.ui;

public interface ErrorMessages {
	public static final String
		CLIENT_NO_JNDI = "Communication with the naming server could not be established.",
		CLIENT_NO_CONTAINER = "Communication with the server could not be established.";
}
