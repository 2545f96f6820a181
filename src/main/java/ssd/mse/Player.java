/*
 * Represents a player with a changeable e-mail address, name and score. compareTo, equals and
 * hashCode all use only the e-mail address, so sorting, set membership and map keys ignore name
 * and score. Changing the address of a player already held in a hashed collection leaves it stored
 * under its old hash.
 */
package ssd.mse;

import java.io.Serializable;

/**
 * A player: e-mail address, name and score. Players are equal, hashed and ordered by e-mail
 * address.
 */
public class Player implements Serializable, Comparable {
    public static final long serialVersionUID = 1L;

    public Player(String emailAddress, String name) {
        mEmailAddress = emailAddress;
        mName = name;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getScore() {
        return mScore;
    }

    public void setScore(long score) {
        mScore = score;
    }

    public int compareTo(Object other) {
        // Casts without a check, so comparing with anything but a Player throws
        // ClassCastException.
        return mEmailAddress.compareTo(((Player)other).mEmailAddress);
    }

    public boolean equals(Object other) {
        return other instanceof Player && mEmailAddress.equals(((Player)other).mEmailAddress);
    }

    public int hashCode() {
        return mEmailAddress.hashCode();
    }

    public String toString() {
        return mName + " <" + mEmailAddress + "> " + mScore;
    }

    protected String mEmailAddress;
    protected String mName;
    protected long mScore;
}
