package ssd.mse.client.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.Test;

import ssd.mse.naming.Naming;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.standin.StandInServer;
import ssd.mse.util.ServerLocation;

/**
 * Finding the game server: failing over between the servers in the settings, and asking the
 * naming server for it.
 */
public class FailoverTest {

    @Test
    public void switchesToTheOtherServerWhenOneDies() throws Exception {
        int first = StandInFixture.freePort();
        int second = StandInFixture.freePort();
        StandInServer one = new StandInServer(first);
        StandInServer two = new StandInServer(second);
        // The first port is listed first, so the client starts on server one.
        EJBClient client = new EJBClient(StandInFixture.settings(false, new int[] { first, second }));
        client.joinGameRoom("ann@MAIL.EXAMPLE", "ann");
        client.createGame(2, "on-first");
        assertEquals(1, client.listGames().size());

        one.stop();
        assertEquals(0, client.listGames().size());
        client.createGame(2, "on-second");
        assertEquals(1, client.listGames().size());

        two.stop();
        try {
            // With both servers down, the three retries from the settings run out.
            client.listGames();
            fail();
        } catch (SuDuelKuServerException e) {
            assertEquals("No Servers Found", e.getMessage());
        }
    }

    @Test
    public void findsTheGameServerThroughTheNamingServer() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        EJBClient client = new EJBClient(StandInFixture.settings(true, new int[] { port }));
        try {
            client.joinGameRoom("ann@MAIL.EXAMPLE", "ann");
            client.createGame(2, "named");
            assertEquals("named", ((ssd.mse.GameData)client.listGames().get(0)).getName());
            client.finilize();
            // finilize is expected to end the background fetcher; join waits up to 5 seconds for
            // that.
            client.serverFetcher.join(5000);
            assertFalse(client.serverFetcher.isAlive());
        } finally {
            server.stop();
        }
    }

    @Test
    public void namingRefreshStopsAtTheFirstAnswerAndOutlivesLosingEveryLocation() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        final int[] resolved = { 0 };
        final boolean[] reachable = { true };
        // The override counts each naming lookup and throws RemoteException once reachable is
        // false.
        ServerFetcher fetcher = new ServerFetcher(StandInFixture.settings(true, new int[] { port })) {
            protected Naming createNamingServer(ServerLocation loc) throws RemoteException,
                javax.ejb.CreateException, javax.naming.NamingException {
                if (!reachable[0]) throw new RemoteException("unreachable");
                resolved[0]++;
                return super.createNamingServer(loc);
            }
        };
        try {
            resolved[0] = 0;
            // A refresh that succeeds resolves the naming server exactly once.
            fetcher.refreshList();
            assertEquals(1, resolved[0]);

            // the naming server answers with a location that no longer resolves
            reachable[0] = false;
            try {
                // With lookups failing, this refresh throws RemoteException.
                fetcher.refreshList();
                fail();
            } catch (RemoteException expected) {
            }
            // Lookups still fail, yet this refresh returns without throwing. createServer then
            // reports that no naming servers are left.
            fetcher.refreshList();
            try {
                fetcher.createServer();
                fail();
            } catch (RemoteException e) {
                assertEquals("No naming servers available", e.getMessage());
            }
        } finally {
            server.stop();
        }
    }
}
