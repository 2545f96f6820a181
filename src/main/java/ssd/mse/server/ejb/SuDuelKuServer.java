package ssd.mse.server.ejb;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import ssd.mse.Game;
import ssd.mse.JoinGameRoomData;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 * Remote interface of the game server. Every game call carries the client's ID and message ID;
 * players are named by their e-mail address.
 */
public interface SuDuelKuServer extends EJBObject {

    public JoinGameRoomData joinGameRoom(String playerEmailAddress, String playerName)
        throws RemoteException, SuDuelKuServerException;

    public void createGame(byte clientID, byte messageID, String playerName, String gameName,
                           int players)
        throws RemoteException, SuDuelKuServerException;

    /** Answers as createGame does and does nothing else; for timing */
    public void fakeCreateGame(byte clientID, byte messageID, String playerName, String gameName,
                               int players)
        throws RemoteException, SuDuelKuServerException;

    /** @return a GameData for each game */
    public List listGames(byte clientID, byte messageID)
        throws RemoteException, SuDuelKuServerException;

    /** Answers as listGames does and does nothing else; for timing */
    public List fakeListGames(byte clientID, byte messageID)
        throws RemoteException, SuDuelKuServerException;

    public void joinGame(byte clientID, byte messageID, String playerName, String gameName)
        throws RemoteException, SuDuelKuServerException;

    public void readyToPlay(byte clientID, byte messageID, String playerName, String gameName)
        throws RemoteException, SuDuelKuServerException;

    /** @return the game with the answer entered */
    public Game enterAnswer(byte clientID, byte messageID, String playerName, String gameName,
                            byte answer, byte row, byte col)
        throws RemoteException, SuDuelKuServerException;

    public void exitGame(byte clientID, byte messageID, String playerName, String gameName)
        throws RemoteException, SuDuelKuServerException;

    /** @return the name of the game's message topic, which is bound as topic/&lt;name&gt; */
    public String getTopic(String gameName) throws RemoteException;
}
