/*
 * Shows a "Log" header above a scrolling LogTable, and log passes each message straight to the
 * table.
 */
package ssd.mse.client.ui.swing.log;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import ssd.mse.client.ui.swing.SwingUtils;

public class LogPanel extends JPanel
{
	public LogPanel()
	{
		super(new BorderLayout());

		setup();
	}

	public void log(String message, int type)
	{
		list.log(message, type);
	}

	protected void setup()
	{
		list = new LogTable();

		add(SwingUtils.createHeader("Log"), BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
	}

	protected LogTable list;
}
