package ssd.mse.client.ui.cli;

import java.io.IOException;

import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * What a menu item does with the arguments typed after its key.
 */
public interface CLIThrowingRunnable {
    public void run(String[] args) throws SuDuelKuServerException, IOException;
}
