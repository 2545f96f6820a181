package ssd.mse.client;

import ssd.mse.Board;

/**
   Presents a local board for use by ssd.mse.client classes.
   Maintains the set of cells that this client has answered.
*/
public class LocalBoard
{
	// data fields
	protected boolean[][] mAnswered = new boolean[Board.SIZE][Board.SIZE];
	
	/**
	* Get the answered status  
	* of the cell according to the <code>row</code> and <code>col</code> 
	* positions provided 
	* @param row row of the cell
	* @param col column of the cell
	* @return true if cell is answered
	*/
	public boolean isAnswered(int row, int col)
	{
		// row and col must be 0 to 8, or this throws ArrayIndexOutOfBoundsException. Every cell
		// starts as false.
		return mAnswered[row][col];
	}
	
	/**
	* Sets the answered state of the cell
	* @param row row of the cell
	* @param col column of the cell
	* @param flag new state of the cell
	*/
	public void setAnswered(int row, int col, boolean flag)
	{
		// Records the state locally only; nothing is sent to the server.
		mAnswered[row][col]=flag;
	}
}
