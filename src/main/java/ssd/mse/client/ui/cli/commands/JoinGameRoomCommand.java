/*
 * Takes the player name for joining the game room from a single CLI argument.
 */
package ssd.mse.client.ui.cli.commands;

import java.io.IOException;

public class JoinGameRoomCommand {

    public String name;

    public JoinGameRoomCommand(String[] args) throws IOException {
        if (args.length != 1) throw new IOException("Invalid number of args");
        this.name = args[0];
    }
}
