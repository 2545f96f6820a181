/*
 * Draws log messages. Column 0 shows the time formatted by SwingUtils.toTime and column 1 the
 * text, while the message type picks the colour: red for ERROR, dark green for SUCCESS, black for
 * NORMAL.
 */
package ssd.mse.client.ui.swing.log;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ssd.mse.client.ui.swing.SwingUtils;
import ssd.mse.util.Assert;

/**
 * A table cell renderer
 */
public class LogListCellRenderer extends DefaultTableCellRenderer
{
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
																  boolean cellHasFocus, int row, int col)
	{
		Message msg;

		msg = (Message) value;
		// Selection and focus are passed as false, so log rows never show a highlight or focus
		// border.
		super.getTableCellRendererComponent(table, value, false, false, row, col);

		if (col == 0)
			setText(SwingUtils.toTime(msg.mTime));
		else if (col == 1)
			setText(msg.mMessage);
		else
			Assert.check(false);

		// The component is reused for every cell, so the colour is set on each call rather than
		// kept from the cell drawn before.
		if (msg.mType == Message.ERROR)
			setForeground(Color.RED);
		else if (msg.mType == Message.SUCCESS)
			setForeground(Color.GREEN.darker());
		else if (msg.mType == Message.NORMAL)
			setForeground(Color.BLACK);
		else
			Assert.check(false);

		return(this);
	}

	public static List getHeaders()
	{
		List rtn;

		rtn = new ArrayList();
		rtn.add("Time");
		rtn.add("Message");
		return(rtn);
	}

	public static final int COL_COUNT = 2;
}
