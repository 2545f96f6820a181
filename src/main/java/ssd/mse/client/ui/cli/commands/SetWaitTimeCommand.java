/*
 * Takes the wait time from a single CLI argument, which CLIUtil parses into a long.
 */
package ssd.mse.client.ui.cli.commands;

import java.io.IOException;

import ssd.mse.client.ui.cli.CLIUtil;

public class SetWaitTimeCommand {

    public long time;

    public SetWaitTimeCommand(String[] args) throws IOException {
        if (args.length != 1) throw new IOException("Invalid number of args");
        this.time = CLIUtil.parseLongAssert(args[0]);
    }
}
