/*
 * Feeds single lines to CLIUtil.handleCommand over a one-item menu and captures what it prints.
 * The E item builds an EnterAnswerCommand and records answer@row,col, so only cleanly parsed lines
 * reach the list. Each failing line prints a message instead and leaves the list empty, and quiet
 * mode silences even the unknown-choice message.
 */
package ssd.mse.client.ui.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ssd.mse.client.ui.cli.commands.CreateGameCommand;
import ssd.mse.client.ui.cli.commands.EnterAnswerCommand;

/**
 * How a typed line becomes a command, and how a bad one is reported.
 */
public class CommandParsingTest {

    /** Handles one line over a menu whose "E" item parses an EnterAnswerCommand. */
    static String handle(CLIUtil util, final List seen, String line) {
        // Built anew on each call, so it adds to whichever list the caller passes in.
        MenuItem[] items = { new MenuItem("Enter", "E", new CLIThrowingRunnable() {
            public void run(String[] args) throws IOException {
                EnterAnswerCommand cmd = new EnterAnswerCommand(args);
                seen.add(cmd.answer + "@" + cmd.row + "," + cmd.col);
            }
        }) };
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out is swapped so the printed text can be returned; finally puts it back.
        System.setOut(new PrintStream(out, true));
        try {
            util.handleCommand(items, line);
        } finally {
            System.setOut(old);
        }
        return out.toString().trim();
    }

    @Test
    public void keyIsMatchedWithoutCaseAndTheRestAreArguments() {
        List seen = new ArrayList();
        // Leading and repeated spaces are ignored and lower-case e matches E; the arguments 7 2 8
        // become answer 7 at row 2, col 8.
        assertEquals("", handle(new CLIUtil(System.in), seen, "  e 7  2 8"));
        assertEquals("[7@2,8]", seen.toString());
    }

    @Test
    public void failingCommandsPrintTheirMessage() {
        CLIUtil util = new CLIUtil(System.in);
        List seen = new ArrayList();
        assertEquals("Unknown choice: X", handle(util, seen, "X 1"));
        // Each bad line trips one check: two arguments instead of three, a non-number, row 9 out
        // of range, and answer 0 out of range.
        assertEquals("Error: Invalid number of args", handle(util, seen, "E 1 2"));
        assertEquals("Error: Not a number: a", handle(util, seen, "E a 2 3"));
        assertEquals("Error: Invalid row or col", handle(util, seen, "E 1 9 0"));
        assertEquals("Error: Invalid answer", handle(util, seen, "E 0 1 1"));
        assertTrue(seen.isEmpty());
        util.setQuiet(true);
        assertEquals("", handle(util, seen, "X"));
    }

    @Test(expected = NumberFormatException.class)
    public void createGameNeedsANumberOfPlayers() throws IOException {
        // The player count "two" is not a number, so parsing it throws.
        new CreateGameCommand(new String[] { "duel", "two" });
    }
}
