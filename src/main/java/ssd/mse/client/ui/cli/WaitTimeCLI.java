/*
 * Extends the room menu for scripted AUTO runs. It adds items that set the client's wait time and
 * trigger its fake create and fake list operations, each reached by casting the stored client to
 * WaitingEJBClient. Quiet mode is on unless the properties enable auto-client debug.
 */
package ssd.mse.client.ui.cli;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import ssd.mse.client.ejb.WaitingEJBClient;
import ssd.mse.client.ui.cli.commands.SetWaitTimeCommand;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.SuDuelKuProperties;

public class WaitTimeCLI extends CLI {
	
	/**
	 * Taking a WaitingEJBClient here is what makes the casts in the helper methods hold.
	 */
	public WaitTimeCLI(WaitingEJBClient client, InputStream in, String playerEmailAddress, String playerName, SuDuelKuProperties props ) {
		super(client, in, playerEmailAddress, playerName);
		cliUtil.setQuiet(!props.isAutoClientDebugOn());
	}
	
	protected void setWaitTime(SetWaitTimeCommand command) throws IOException {
		((WaitingEJBClient)client).setWait(command.time);
		println("Setting wait for: "+command.time);
	}
	
	protected void fakeCreateGame() throws SuDuelKuServerException {
		((WaitingEJBClient)client).fakeCreateGame();
	}
	
	protected void fakeListGames() throws SuDuelKuServerException {
		((WaitingEJBClient)client).fakeListGames();
	}
	
	/**
	 * The three extra items come after the base list, so they print after Quit; since the base
	 * list is fresh each call, appending affects only this menu.
	 */
	protected List getAllMenuItems() {
		List rtn = super.getAllMenuItems();
		rtn.add(SET_WAIT_TIME);
		rtn.add(FAKE_CREATE_GAME);
		rtn.add(FAKE_LIST_GAMES);
		return rtn;
	}
	
	/**
	 * These fields are set after CLI's constructor returns. They are non-null by the time run
	 * builds the menu.
	 */
	public final MenuItem FAKE_CREATE_GAME =
		new MenuItem("Fake create game", "FC",
			new CLIThrowingRunnable() {
				public void run(String[] args) throws SuDuelKuServerException, IOException {
					fakeCreateGame();
				}
			}
		);
	
	public final MenuItem FAKE_LIST_GAMES =
		new MenuItem("Fake list games", "FL",
			new CLIThrowingRunnable() {
				public void run(String[] args) throws SuDuelKuServerException, IOException {
					fakeListGames();
				}
			}
		);
	
	/**
	 * The wait time comes from SetWaitTimeCommand's time field and is echoed back, subject to
	 * quiet mode.
	 */
	public final MenuItem SET_WAIT_TIME = 
		new MenuItem("Set wait time <wait time>", "W",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException, IOException {
						setWaitTime(new SetWaitTimeCommand(args));
					}
				}
			);
	
}
