package ssd.mse;

import java.io.Serializable;

/**
 * What the server returns on joining the game room: the client ID it gave and the player.
 */
public class JoinGameRoomData implements Serializable {
    public static final long serialVersionUID = 1L;

    public JoinGameRoomData(byte clientID, Player player) {
        mClientID = clientID;
        mPlayer = player;
    }

    public byte getClientID() {
        return mClientID;
    }

    public Player getPlayer() {
        return mPlayer;
    }

    protected byte mClientID;
    protected Player mPlayer;
}
