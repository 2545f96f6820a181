/*
 * Shows the details of one game as five caption and value rows inside a padded panel titled "Game
 * Info". The constructor builds the value labels through getMain and then sets each one to "NA".
 * Later, update(GameData) turns the game's numbers and creation time into text and passes them to
 * the all-string update overload, which is the only method that writes the labels.
 */
package ssd.mse.client.ui.swing.listgames;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ssd.mse.GameData;
import ssd.mse.client.ui.swing.PaddedComponent;
import ssd.mse.client.ui.swing.SwingUtils;

public class GameInfoPanel extends JPanel
{
	protected JLabel createGameTime;
	protected JLabel gameCreator;
	protected JLabel curNumPlayers;
	protected JLabel numPlayer;
	protected JLabel name;

	public GameInfoPanel()
	{
		super(new BorderLayout());

		// getMain has to run before blankOut, because it assigns the label fields that the update
		// methods write; otherwise those fields would still be null.
		add(new PaddedComponent(10, getMain()), BorderLayout.CENTER);
		setBorder(BorderFactory.createTitledBorder("Game Info"));

		blankOut();
	}

	public void update(GameData data)
	{
		update(data.getName(), data.getNumPlayers(), data.getCreationDate(), data.getCreatorName(), data.getCurrentPlayers());
	}

	public void blankOut()
	{
		update("NA", "NA", "NA", "NA", "NA");
	}

	/**
	 * The player counts go through Integer.toString, and the creation time, a long, is formatted
	 * by SwingUtils.toDateAndTime.
	 */
	protected void update(String name, int numPlayer, long gameTime, String creator, int curNumPlayers)
	{
		update(name, Integer.toString(numPlayer), SwingUtils.toDateAndTime(gameTime),
				 creator, Integer.toString(curNumPlayers));
	}

	protected void update(String nameStr, String numPlayerStr, String date, String creator, 
								 String curNumPlayers)
	{
		name.setText(nameStr);
		this.numPlayer.setText(numPlayerStr);
		this.createGameTime.setText(date);
		this.gameCreator.setText(creator);
		this.curNumPlayers.setText(curNumPlayers);
	}

	protected Component getMain()
	{
		// The grid is 5 rows by 2 columns with 10 pixel gaps, and each caption is added just
		// before its value label, so every row shows the caption on the left and its value on the
		// right.
		JPanel rtn = new JPanel(new GridLayout(5, 2, 10, 10));
		rtn.add(new JLabel("Game Name:"));
		rtn.add(name = new JLabel());
		rtn.add(new JLabel("Number Of Players:"));
		rtn.add(numPlayer = new JLabel());
		rtn.add(new JLabel("Game Created:"));
		rtn.add(createGameTime = new JLabel());
		rtn.add(new JLabel("Game Creator:"));
		rtn.add(gameCreator = new JLabel());
		rtn.add(new JLabel("Current Players:"));
		rtn.add(curNumPlayers = new JLabel());
		return(rtn);
	}
}
