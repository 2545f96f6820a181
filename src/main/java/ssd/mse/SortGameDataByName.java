package ssd.mse;

import java.util.Comparator;

/**
 * Orders GameData by game name.
 */
public class SortGameDataByName implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((GameData)o1).getName().compareTo(((GameData)o2).getName());
    }
}
