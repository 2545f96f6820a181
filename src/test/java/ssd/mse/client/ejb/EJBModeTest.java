package ssd.mse.client.ejb;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ssd.mse.client.ui.cli.CLI;
import ssd.mse.standin.StandInServer;
import ssd.mse.util.SuDuelKuProperties;

/**
 * EJB mode: the text menu over EJBClient against the stand-in server.
 */
public class EJBModeTest {
    /**
     * Started once before the tests and stopped after them; the settings point at its port.
     */
    static StandInServer server;
    static SuDuelKuProperties settings;

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StandInFixture.freePort();
        server = new StandInServer(port);
        settings = StandInFixture.settings(false, new int[] { port });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Output is restored in finally, so a failing CLI does not leave standard output captured.
     */
    static String run(String name, String lines) throws Exception {
        StandInFixture.Output out = new StandInFixture.Output();
        try {
            new CLI(new EJBClient(settings), new ByteArrayInputStream(lines.getBytes()),
                    name + "@MAIL.EXAMPLE", name).run();
        } finally {
            out.restore();
        }
        return out.text();
    }

    @Test
    public void createsListsJoinsAndLeavesGames() throws Exception {
        // The second C duel hits a name already taken, and J nogame names a game that does not
        // exist.
        String ann = run("ann", "C duel 2\nL\nC duel 2\nJ nogame\nQ\n");
        assertTrue(ann, ann.contains("Welcome to the game room: ann@MAIL.EXAMPLE"));
        assertTrue(ann, ann.contains("Game duel created with 2 players"));
        assertTrue(ann, ann.contains("(0) duel"));
        assertTrue(ann, ann.contains("Error: Game duel already exists"));
        assertTrue(ann, ann.contains("Error: No game named nogame"));
        assertTrue(ann, ann.trim().endsWith("Good Bye"));

        // The second X duel fails because bob has already left.
        String bob = run("bob", "J duel\nX duel\nX duel\nQ\n");
        assertTrue(bob, bob.contains("Game duel joined"));
        assertTrue(bob, bob.contains("Game duel exited"));
        assertTrue(bob, bob.contains("Error: bob@MAIL.EXAMPLE is not in game duel"));
    }
}
