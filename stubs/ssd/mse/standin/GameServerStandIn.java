package ssd.mse.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.jms.JMSException;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.activemq.command.ActiveMQTopic;

import ssd.mse.Answer;
import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.GameData;
import ssd.mse.JoinGameRoomData;
import ssd.mse.Player;
import ssd.mse.Square;
import ssd.mse.Update;
import ssd.mse.client.StubClient;
import ssd.mse.server.ejb.SuDuelKuServer;
import ssd.mse.server.ejb.SuDuelKuServerHome;
import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * STAND-IN for the SuDuelKu game server bean of the JBoss server, which is not rebuilt here. It
 * plays a plain game server in memory, keyed by the players' e-mail addresses, and publishes each
 * game's events as Updates on the game's topic. Every game is the same puzzle: SOLUTION with the
 * OPEN squares left to answer. Its refusals are application exceptions.
 */
public class GameServerStandIn extends EJBStandIn implements SuDuelKuServer, SuDuelKuServerHome {

    /** The fixed valid solution, that of the stub client's game */
    public static final byte[][] SOLUTION = StubClient.BOARD;

    /** The squares left open in every game, as {row, col} */
    public static final byte[][] OPEN = {{0, 0}, {2, 6}, {4, 4}, {8, 8}};

    /** A game and what the server keeps beside it */
    protected static class Entry {
        Game game;
        byte required;
        String creator;
        long created = System.currentTimeMillis();
        Set ready = new HashSet();
    }

    protected Context mContext;
    protected TopicSession mSession;
    protected Map mRoom = new HashMap();
    protected Map mGames = new TreeMap();
    protected byte mNextClientID;
    protected byte mNextGameID;

    /**
     * @param context the naming service that the game topics are bound in, under topic/
     * @param session the session the events are published with
     */
    public GameServerStandIn(Context context, TopicSession session) {
        mContext = context;
        mSession = session;
    }

    /**
     * Every call returns this same object, so all clients share one game room and game list; an
     * EJB container's home would instead return an EJBObject that the container generates for the
     * bean.
     */
    public SuDuelKuServer create() {
        return this;
    }

    public synchronized JoinGameRoomData joinGameRoom(String playerEmailAddress, String playerName) {
        Player player = new Player(playerEmailAddress, playerName);
        mRoom.put(playerEmailAddress, player);
        return new JoinGameRoomData(++mNextClientID, player);
    }

    public synchronized void createGame(byte clientID, byte messageID, String playerName,
                                        String gameName, int players)
        throws SuDuelKuServerException {
        if (mGames.containsKey(gameName))
            throw new SuDuelKuServerException("Game " + gameName + " already exists");
        Entry entry = new Entry();
        byte id = ++mNextGameID;
        entry.game = new Game(newBoard(), gameName, id, new ArrayList(), "game" + id);
        entry.required = (byte)players;
        entry.creator = roomPlayer(playerName).getName();
        try {
            mContext.rebind("topic/" + entry.game.getTopic(), new ActiveMQTopic(entry.game.getTopic()));
        } catch (NamingException e) {
            throw new SuDuelKuServerException(e);
        }
        mGames.put(gameName, entry);
    }

    public void fakeCreateGame(byte clientID, byte messageID, String playerName, String gameName,
                               int players) {
    }

    public synchronized List listGames(byte clientID, byte messageID) {
        List rtn = new ArrayList();
        for (Iterator itr = mGames.values().iterator(); itr.hasNext();) {
            Entry entry = (Entry)itr.next();
            rtn.add(new GameData(entry.game.getName(), entry.required, entry.creator, entry.created,
                                 (byte)entry.game.getPlayers().size()));
        }
        return rtn;
    }

    public List fakeListGames(byte clientID, byte messageID) {
        return new ArrayList();
    }

    public synchronized void joinGame(byte clientID, byte messageID, String playerName,
                                      String gameName)
        throws SuDuelKuServerException {
        Entry entry = entry(gameName);
        List players = entry.game.getPlayers();
        if (players.size() >= entry.required)
            throw new SuDuelKuServerException("Game " + gameName + " is full");
        Player player = roomPlayer(playerName);
        players.add(new Player(player.getEmailAddress(), player.getName()));
        publish(entry, 4, new ArrayList(players));
        if (players.size() == entry.required)
            publish(entry, 2, entry.game);
    }

    public synchronized void readyToPlay(byte clientID, byte messageID, String playerName,
                                         String gameName)
        throws SuDuelKuServerException {
        Entry entry = entry(gameName);
        gamePlayer(entry, playerName);
        entry.ready.add(playerName);
    }

    public synchronized Game enterAnswer(byte clientID, byte messageID, String playerName,
                                         String gameName, byte answer, byte row, byte col)
        throws SuDuelKuServerException {
        Entry entry = entry(gameName);
        Player player = gamePlayer(entry, playerName);
        try {
            entry.game.getBoard().setAnswer(new Square(row, col), new Answer(answer), player);
        } catch (IncorrectAnswerException e) {
            throw new SuDuelKuServerException(e.getMessage());
        } catch (AlreadyAnsweredException e) {
            throw new SuDuelKuServerException(e.getMessage());
        }
        player.setScore(player.getScore() + 1);
        publish(entry, 0, entry.game.getBoard());
        publish(entry, 1, new ArrayList(entry.game.getPlayers()));
        if (entry.game.isGameFinished())
            publish(entry, 3, new ArrayList(entry.game.getPlayers()));
        return entry.game;
    }

    public synchronized void exitGame(byte clientID, byte messageID, String playerName,
                                      String gameName)
        throws SuDuelKuServerException {
        Entry entry = entry(gameName);
        entry.game.getPlayers().remove(gamePlayer(entry, playerName));
        entry.ready.remove(playerName);
        publish(entry, 4, new ArrayList(entry.game.getPlayers()));
    }

    /** @return the game's topic name, or null for an unknown game */
    public synchronized String getTopic(String gameName) {
        Entry entry = (Entry)mGames.get(gameName);
        return entry == null ? null : entry.game.getTopic();
    }

    /** A new board of the puzzle, its open squares not answered */
    protected static Board newBoard() {
        Board board = new Board(SOLUTION);
        try {
            for (int row = 0; row < board.getHeight(); row++)
                for (int col = 0; col < board.getWidth(); col++)
                    if (!isOpen(row, col))
                        board.setAnswer(row, col, SOLUTION[row][col]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return board;
    }

    protected static boolean isOpen(int row, int col) {
        for (int i = 0; i < OPEN.length; i++)
            if (OPEN[i][0] == row && OPEN[i][1] == col)
                return true;
        return false;
    }

    protected Entry entry(String gameName) throws SuDuelKuServerException {
        Entry entry = (Entry)mGames.get(gameName);
        if (entry == null)
            throw new SuDuelKuServerException("No game named " + gameName);
        return entry;
    }

    /**
     * The player as it joined the game room; one this server has not seen (it joined the room on
     * another server) is named by its e-mail address.
     */
    protected Player roomPlayer(String email) {
        Player player = (Player)mRoom.get(email);
        return player != null ? player : new Player(email, email);
    }

    protected Player gamePlayer(Entry entry, String email) throws SuDuelKuServerException {
        List players = entry.game.getPlayers();
        int ndx = players.indexOf(new Player(email, null));
        if (ndx < 0)
            throw new SuDuelKuServerException(email + " is not in game " + entry.game.getName());
        return (Player)players.get(ndx);
    }

    protected void publish(Entry entry, int hint, Object update) throws SuDuelKuServerException {
        try {
            TopicPublisher publisher = mSession.createPublisher(mSession.createTopic(entry.game.getTopic()));
            publisher.publish(mSession.createObjectMessage(new Update(hint, update)));
            publisher.close();
        } catch (JMSException e) {
            throw new SuDuelKuServerException(e);
        }
    }
}
