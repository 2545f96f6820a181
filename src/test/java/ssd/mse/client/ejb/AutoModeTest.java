package ssd.mse.client.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import ssd.mse.client.ui.cli.WaitTimeCLI;
import ssd.mse.standin.StandInServer;
import ssd.mse.util.SuDuelKuProperties;

/**
 * AUTO mode: WaitTimeCLI runs a command file over WaitingEJBClient and its probes record the calls.
 */
public class AutoModeTest {

    @Test
    public void runsTheCommandFileAndWritesTheProbes() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        SuDuelKuProperties settings = StandInFixture.settings(false, new int[] { port });
        // Old probe files are deleted first, so the count of 8 sees only this run.
        File probes = new File(settings.getProbesPath());
        if (probes.exists())
            for (File file : probes.listFiles())
                file.delete();
        StandInFixture.Output out = new StandInFixture.Output();
        try {
            // The constructor's arguments reappear in the probe file names, joined by underscores,
            // as in msg_active_1_0_10_localhost_7.txt.
            WaitingEJBClient client = new WaitingEJBClient(settings, "active", 1, 0, 10, "localhost", 7);
            new WaitTimeCLI(client, new ByteArrayInputStream("L\nW 50\nC duel 2\nFC\nFL\nQ\n".getBytes()),
                            "ann@MAIL.EXAMPLE", "ann", settings).run();
        } finally {
            out.restore();
            server.stop();
        }
        String text = out.text();
        assertTrue(text, text.contains("No Games"));
        assertTrue(text, text.contains("Setting wait for: 50"));
        // the game is created under a unique name, so the join under the typed name is refused
        assertTrue(text, text.contains("Error: No game named duel"));
        assertEquals(8, probes.listFiles().length);
        String calls = new String(Files.readAllBytes(new File(probes, "msg_active_1_0_10_localhost_7.txt").toPath()));
        // The package prefix is stripped and the lines joined, so the five recorded calls compare
        // in order as one string.
        assertEquals("JoinGameRoomCall ListGamesCall CreateGameCall FakeCreateGameCall FakeListGamesCall",
                     calls.replace("ssd.mse.client.ejb.servercalls.", "").trim().replace('\n', ' '));
        String sent = new String(Files.readAllBytes(new File(probes, "out_active_1_0_10_localhost_7.txt").toPath()));
        assertEquals(6, sent.trim().split("\n").length);
    }
}
