package ssd.mse.client.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import ssd.mse.client.ui.cli.CLI;
import ssd.mse.standin.StandInServer;
import ssd.mse.util.SuDuelKuProperties;

/**
 * ASYNC mode: two text clients over AsyncEJBClient play one game on the stand-in server.
 */
public class AsyncModeTest {

    /** Starts a text client in its own thread; what is printed to the result is typed to it */
    static PrintStream startClient(SuDuelKuProperties settings, String name) throws Exception {
        PipedOutputStream keys = new PipedOutputStream();
        final CLI cli = new CLI(new AsyncEJBClient(settings), new PipedInputStream(keys),
                                name + "@MAIL.EXAMPLE", name);
        Thread thread = new Thread() {
            public void run() {
                try {
                    cli.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
        return new PrintStream(keys, true);
    }

    @Test
    public void twoPlayersFinishAGame() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        SuDuelKuProperties settings = StandInFixture.settings(false, new int[] { port });
        StandInFixture.Output out = new StandInFixture.Output();
        try {
            PrintStream ann = startClient(settings, "ann");
            PrintStream bob = startClient(settings, "bob");
            out.await("Welcome to the game room: bob", 1);
            ann.println("C race 2");
            out.await("Game race created", 1);
            bob.println("J race");
            out.await("Async Message received: Update 2: Game race", 2);
            ann.println("R");
            bob.println("R");
            out.await("Game Starting", 2);
            ann.println("E 1 0 0");
            out.await("Error: 1 is not the answer at (0, 0)", 1);
            bob.println("E 9 2 6");
            out.await("Update 1: [ann <ann@MAIL.EXAMPLE> 0, bob <bob@MAIL.EXAMPLE> 1]", 2);
            ann.println("E 4 0 0");
            ann.println("E 4 4 4");
            // ann's board shows bob's 9 beside her own answers
            out.await(" |  3  6  5  |  8  1  4  |  9  2  7  |", 2);
            ann.println("E 2 8 8");
            out.await("Update 3: [ann <ann@MAIL.EXAMPLE> 3, bob <bob@MAIL.EXAMPLE> 1]", 2);
            out.await("Game Finished", 1);
            // bob's board took ann's answers from the topic, so his next look ends his game too
            bob.println("V");
            out.await("Game Finished", 2);
            assertTrue(out.text(), out.text().contains(" |  6  1  9  |  5  8  7  |  4  3  2  |"));
            // once ann has left, only bob hears of it
            ann.println("X race");
            out.await("Async Message received: Update 4: [bob", 1);
            Thread.sleep(1000);
            assertEquals(1, out.count("Async Message received: Update 4: [bob"));
        } finally {
            out.restore();
            server.stop();
        }
    }
}
