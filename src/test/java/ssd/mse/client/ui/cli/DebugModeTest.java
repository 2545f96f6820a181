/*
 * Plays StubClient's game through the CLI from a fixed script and checks the printed transcript.
 * The script lists games, creates and joins duel, and readies. It then tries a wrong digit, a
 * filled square and an out-of-range digit. Finally it enters the right 6 at (3,3), which finishes
 * the game before Q.
 */
package ssd.mse.client.ui.cli;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import ssd.mse.client.StubClient;

/**
 * DEBUG mode: the text menu over the stub client plays the stub's game to its end.
 */
public class DebugModeTest {

    /** Runs the CLI on the typed lines and returns what it printed. */
    static String play(CLI cli) throws Exception {
        // Output is restored in finally even if run throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            cli.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    static ByteArrayInputStream input(String lines) {
        return new ByteArrayInputStream(lines.getBytes());
    }

    @Test
    public void playsTheStubGameToItsEnd() throws Exception {
        String out = play(new CLI(new StubClient(),
                input("l\nC duel 2\nJ duel\nR\nE 5 3 3\nE 4 0 0\nE 10 3 3\nE 6 3 3\nQ\n"),
                "me@MAIL.EXAMPLE", "me"));
        assertTrue(out, out.contains("Welcome to the game room: me@MAIL.EXAMPLE"));
        assertTrue(out, out.contains("(0) Non"));
        assertTrue(out, out.contains("Game duel created with 2 players"));
        assertTrue(out, out.contains("Game duel joined"));
        assertTrue(out, out.contains(" |  9  4  1  |  .  7  3  |"));
        assertTrue(out, out.contains("Error: 5 is not the answer at (3, 3)"));
        assertTrue(out, out.contains("Error: Square (0, 0) is already answered"));
        assertTrue(out, out.contains("Error: Invalid answer"));
        assertTrue(out, out.contains(" |  9  4  1  |  6  7  3  |"));
        // Game Finished must come after the filled row, so the board is printed before the finish
        // message.
        assertTrue(out, out.indexOf("Game Finished") > out.indexOf("|  6  7  3  |"));
        assertTrue(out, out.trim().endsWith("Good Bye"));
    }
}
