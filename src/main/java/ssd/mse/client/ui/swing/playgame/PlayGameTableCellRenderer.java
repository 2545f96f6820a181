/*
 * Paints each board cell from its AnswerAndOwner value. Empty and given cells are white, and cells
 * owned by a player take that owner's color from PlayerColors. Another player's digit is shown
 * only where the client's local board also has that square answered; otherwise only the color
 * shows that the square is taken. One renderer instance draws every cell, so each call resets the
 * background, the text and the border.
 */
package ssd.mse.client.ui.swing.playgame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import ssd.mse.AnswerAndOwner;
import ssd.mse.Player;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.swing.LinesBorder;
import ssd.mse.client.ui.swing.PlayerColors;

public class PlayGameTableCellRenderer extends DefaultTableCellRenderer
{
	public static final int HEIGHT = 40;
	public static final int WIDTH = 40;
	public static final int BORDER_WIDTH = 4;
	
	public PlayGameTableCellRenderer(Player playerId, PlayerColors colors, SuDuelKuClient client)
	{
		Font font = getFont();
		// The font grows by 100 points, so a 12-point default becomes 112.
		font = font.deriveFont((float)(font.getSize() + 100));
		setFont(font);
		setHorizontalAlignment(SwingConstants.CENTER);
		mPlayerColors = colors;
		mThisPlayer = playerId;
		mClient = client;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
	{
		AnswerAndOwner ans = (AnswerAndOwner)value;
		// cells are never drawn as selected or focused
		super.getTableCellRendererComponent(table, value, false, false, row, column);
		// The branches are checked in order: empty, given, owned by another player, then owned by
		// this player.
		if (ans.mAnswer.isNotAnswered())
		{
			setTextAndColor(Color.WHITE, "");
		}
		else if (ans.isDefault()) setTextAndColor(Color.WHITE, ans.mAnswer.toString());
		else if (!mThisPlayer.equals(ans.mOwner))
		{
			setTextAndColor(mPlayerColors.getColor(ans.mOwner), 
					mClient.getLocalBoard().isAnswered(row, column) ? ans.mAnswer.toString() : "");
		}
		else 
		{	
			setTextAndColor(mPlayerColors.getColor(ans.mOwner), ans.mAnswer.toString());
		}
		setBorder(row, column);
		return this;
	}

	private void setTextAndColor(Color color, String string) 
	{
		setBackground(color);
		setText(string);
	}

	private void setBorder(int row, int column)
	{
		int top = 1, bottom = 0, left = 1, right = 0;
		// Rows 0, 3 and 6 get a thick top edge and columns 0, 3 and 6 a thick left edge, and
		// column 8 and row 8 close the right and bottom edges. This outlines the 3 by 3 boxes; for
		// example, cell (3, 8) gets top 4, left 1, bottom 0 and right 4.
		if (row % 3 == 0) top = BORDER_WIDTH;
		if (column % 3 == 0) left = BORDER_WIDTH;
		if (column == 8) right = BORDER_WIDTH;
		if (row == 8) bottom = BORDER_WIDTH;
		setBorder(new LinesBorder(Color.GRAY, new Insets(top, left, bottom, right)));
	}

	public Dimension getPreferredSize()
	{
		// A fixed 100 by 100 whatever the font; the drawn cell size comes from the table's row
		// height and column widths.
		return new Dimension(100, 100);
	}

	protected PlayerColors mPlayerColors;
	protected Player mThisPlayer;
	protected SuDuelKuClient mClient;
}
