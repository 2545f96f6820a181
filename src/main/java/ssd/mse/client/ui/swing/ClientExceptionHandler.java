/*
 * Reports a server exception by printing its message to standard output.
 */
package ssd.mse.client.ui.swing;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Dumb exception handler for now
 */
public class ClientExceptionHandler {
    public void handleServerException(SuDuelKuServerException err) {
        System.out.println(err.getMessage());
    }
}
