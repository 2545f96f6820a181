package ssd.mse;

import java.io.Serializable;

/**
 * The row and column of one square of the board, each 0 to 8.
 */
public class Square implements Serializable {
    public static final long serialVersionUID = 1L;

    public Square(byte row, byte col) {
        mRow = row;
        mCol = col;
    }

    public byte getRow() {
        return mRow;
    }

    public byte getCol() {
        return mCol;
    }

    public String toString() {
        return "(" + mRow + ", " + mCol + ")";
    }

    protected byte mRow;
    protected byte mCol;
}
