/*
 * Forwards selection changes from the board table to PlayGamePanel.click, and ignores any event
 * whose first index is -1.
 */
package ssd.mse.client.ui.swing.playgame;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PlayGameSelectionListener implements ListSelectionListener
{
	public PlayGameSelectionListener(PlayGamePanel panel)
	{
		mPanel = panel;
	}

	public void valueChanged(ListSelectionEvent e)
	{
		if (e.getFirstIndex() != -1) mPanel.click();
	}
	
	protected PlayGamePanel mPanel;
}
