/*
 * Feeds Update objects to StubClient's gameChange; the first argument picks the observer callback.
 * 0 is board, 1 score, 2 game start, 3 finish and 4 player list; any other value throws
 * IllegalStateException. Recorder logs each callback as one string, so both order and arguments
 * are compared at once. Updates that arrive before setObserver leave the client's game unchanged.
 */
package ssd.mse.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ssd.mse.Game;
import ssd.mse.Update;
import ssd.mse.client.ui.UI;

/**
 * How ClientImpl hands the server's updates to its observer.
 */
public class ClientImplTest {

    /** Records each callback as "name:argument" */
    static class Recorder extends UI {
        /**
         * Raw list of "name:argument" strings in call order.
         */
        List calls = new ArrayList();
        ClientImpl client;

        Recorder(ClientImpl client) {
            this.client = client;
        }

        public void boardChanged(ssd.mse.Board board) { calls.add("board:" + board.getWidth()); }
        public void scoreChanged(List scores) { calls.add("score:" + scores); }
        public void gameFinished(List scores) { calls.add("finished:" + scores); }
        public void playerListChanged(List players) { calls.add("players:" + players); }
        /**
         * Records whether the client already holds the new game when the callback runs, so the
         * client must store the game before calling gameStarted.
         */
        public void gameStarted(Game game) { calls.add("started:" + (client.getGame() == game)); }
    }

    @Test
    public void updatesBeforeAnObserverAreDropped() {
        StubClient client = new StubClient();
        Game before = client.getGame();
        // With no observer, even a game-start update does not replace the game.
        client.gameChange(new Update(2, StubClient.createGame()));
        assertSame(before, client.getGame());
    }

    @Test
    public void eachHintReachesItsCallback() {
        StubClient client = new StubClient();
        Recorder recorder = new Recorder(client);
        client.setObserver(recorder);
        List one = new ArrayList();
        one.add("x");
        client.gameChange(new Update(0, StubClient.createBoard()));
        client.gameChange(new Update(1, one));
        Game game = StubClient.createGame();
        client.gameChange(new Update(2, game));
        client.gameChange(new Update(3, one));
        client.gameChange(new Update(4, one));
        // board:9 is the stub board's width.
        assertEquals("[board:9, score:[x], started:true, finished:[x], players:[x]]",
                     recorder.calls.toString());
        assertSame(game, client.getGame());
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownHintFails() {
        StubClient client = new StubClient();
        client.setObserver(new Recorder(client));
        // Hint 5 is outside the 0 to 4 that the client handles.
        client.gameChange(new Update(5, null));
    }
}
