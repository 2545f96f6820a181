/*
 * Stores log messages newest first, and every column of a row returns the same Message for the
 * renderer to split by column. Column names come from the given header list, or are empty when the
 * list is null.
 */
package ssd.mse.client.ui.swing.log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class LogTableModel extends AbstractTableModel
{
	public LogTableModel(int colCount, List headers)
	{
		mColCount = colCount;
		mData = new ArrayList();
		mHeaders = headers;
	}

	public Class getColumnClass(int columnIndex) {
		return(Message.class);
	}
	
	public int getColumnCount()
	{
		return(mColCount);
	}

	public String getColumnName(int column)
	{
		return(mHeaders == null ? "" : (String) mHeaders.get(column));
	}

	public int getRowCount()
	{
		return(mData == null ? 0 : mData.size());
	}

	public Message getMessage(int row)
	{
		// There is no range check here: rows outside 0 to size-1 throw IndexOutOfBoundsException.
		return((Message) mData.get(row));
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return(getMessage(rowIndex));
	}

	/**
	 * Adds a message at the top of the log
	 */
	public void log(long time, String message, int type)
	{
		// Inserting at index 0 moves older messages down, and fireTableRowsInserted(0, 0) reports
		// only the first row as new.
		mData.add(0, new Message(time, message, type));
		fireTableRowsInserted(0, 0);
	}

	protected List mData;
	protected List mHeaders;
	protected int mColCount;
	public static final long serialVersionUID = 1L;
}
