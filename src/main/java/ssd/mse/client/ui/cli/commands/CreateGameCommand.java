/*
 * Turns CLI arguments into a create-game request: the game name first, then the player count.
 */
package ssd.mse.client.ui.cli.commands;

import java.io.IOException;

public class CreateGameCommand {
    public int numPlayers;
    public String name;

    public CreateGameCommand(String[] args) throws IOException {
        if (args.length != 2) throw new IOException("Invalid number of args");
		// Integer.parseInt throws NumberFormatException on a non-numeric count, not IOException.
		this.numPlayers = Integer.parseInt(args[1]);
		this.name = args[0];
    }
}
