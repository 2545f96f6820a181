/*
 * Takes the name of the game to join from a CLI command's single argument.
 */
package ssd.mse.client.ui.cli.commands;

import java.io.IOException;

public class JoinGameCommand {
    public String gameName;

    public JoinGameCommand(String[] args)  throws IOException {
        if (args.length != 1) throw new IOException("Invalid length");
        this.gameName = args[0];
    }
}
