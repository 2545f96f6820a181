package ssd.mse.client.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ssd.mse.client.ejb.servercalls.BasicServerCall;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.standin.StandInServer;

/**
 * EJBClient.runServerCall: failures are retried up to the set number of attempts, the server's
 * own refusals are not.
 */
public class RunServerCallTest {
    static StandInServer server;
    static EJBClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        int port = StandInFixture.freePort();
        server = new StandInServer(port);
        // Nothing listens on the second port.
        client = new EJBClient(StandInFixture.settings(false, new int[] { port, StandInFixture.freePort() }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /** A call that fails its first attempts, a RemoteException first, then with the given failure */
    static class FailingCall extends BasicServerCall {
        int failures;
        int runs;
        SuDuelKuServerException failure;

        FailingCall(int failures, SuDuelKuServerException failure) {
            super(null);
            this.failures = failures;
            this.failure = failure;
        }

        public void run() throws SuDuelKuServerException, RemoteException {
            // runs counts attempts, and the call succeeds from attempt failures+1. With failures
            // 2, attempt 1 throws RemoteException, attempt 2 throws failure, and attempt 3
            // returns.
            if (++runs > failures) return;
            if (runs == 1) throw new RemoteException("lost");
            throw failure;
        }
    }

    @Test
    public void failuresAreRetriedUntilACallGoesThrough() throws Exception {
        FailingCall call = new FailingCall(2, new SuDuelKuServerException(new RemoteException("lost")));
        client.runServerCall(call);
        // Two failures and a success use all three attempts.
        assertEquals(3, call.runs);
    }

    @Test
    public void noServersFoundOnceTheAttemptsRunOut() {
        // Three failures use up every attempt, so the client gives up with No Servers Found.
        FailingCall call = new FailingCall(3, new SuDuelKuServerException(new RemoteException("lost")));
        try {
            client.runServerCall(call);
            fail();
        } catch (SuDuelKuServerException e) {
            assertEquals("No Servers Found", e.getMessage());
        }
        assertEquals(3, call.runs);
    }

    @Test
    public void refusalsArePassedOnAtOnce() {
        SuDuelKuServerException refusal = new SuDuelKuServerException("refused");
        FailingCall call = new FailingCall(2, refusal);
        // Starting from 1 skips the RemoteException, so the first attempt (runs 2) throws the
        // refusal. runs staying at 2 shows there was no retry.
        call.runs = 1;
        try {
            client.runServerCall(call);
            fail();
        } catch (SuDuelKuServerException e) {
            assertEquals(refusal, e);
        }
        assertEquals(2, call.runs);
    }
}
