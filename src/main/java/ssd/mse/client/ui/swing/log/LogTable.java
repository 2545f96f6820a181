/*
 * A log table with row, column and cell selection turned off and no grid. Each log call stamps the
 * message with System.currentTimeMillis, adds it through the model, and sets the 75 pixel limit on
 * the time column again.
 */
package ssd.mse.client.ui.swing.log;

import javax.swing.JTable;

public class LogTable extends JTable
{
	public LogTable()
	{
		super(new LogTableModel(LogListCellRenderer.COL_COUNT, LogListCellRenderer.getHeaders()));
		
		setDefaultRenderer(Message.class, new LogListCellRenderer());
		
		setRowSelectionAllowed(false);
		setColumnSelectionAllowed(false);
		setCellSelectionEnabled(false);
		setShowGrid(false);
		setMaxWidth();
	}

	public void log(String message, int type)
	{
		((LogTableModel) getModel()).log(System.currentTimeMillis(), message, type);
		setMaxWidth();
	}

	protected void setMaxWidth()
	{
		// The time column is held to 75 pixels, which leaves the rest of the width to the message
		// column.
		getColumnModel().getColumn(0).setPreferredWidth(75);
		getColumnModel().getColumn(0).setMaxWidth(75);
	}
}
