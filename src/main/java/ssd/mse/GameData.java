/*
 * Carries one game's listing fields: name, required and current player counts, creator name and
 * creation time. Equality and hashing use only the name, so two snapshots of the same game with
 * different player counts count as one in a set or map.
 */
package ssd.mse;

import java.io.Serializable;

/**
 * What the game list shows of one game. Two are equal when their names are.
 */
public class GameData implements Serializable {
    public static final long serialVersionUID = 1L;

    public GameData(String name, byte numPlayers, String creatorName, long creationDate,
                    byte currentPlayers) {
        mName = name;
        mNumPlayers = numPlayers;
        mCreatorName = creatorName;
        mCreationDate = creationDate;
        mCurrentPlayers = currentPlayers;
    }

    public String getName() {
        return mName;
    }

    /** The number of players the game requires */
    public int getNumPlayers() {
        return mNumPlayers;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public long getCreationDate() {
        return mCreationDate;
    }

    public int getCurrentPlayers() {
        return mCurrentPlayers;
    }

    public boolean equals(Object other) {
        // Compares names only; any other type, null included, gives false.
        return other instanceof GameData && mName.equals(((GameData)other).mName);
    }

    public int hashCode() {
        return mName.hashCode();
    }

    protected String mName;
    protected byte mNumPlayers;
    protected String mCreatorName;
    protected long mCreationDate;
    protected byte mCurrentPlayers;
}
