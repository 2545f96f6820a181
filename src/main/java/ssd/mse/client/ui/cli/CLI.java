/*
 * Runs the game-room text menu. It joins the room, then loops: it reads a choice and dispatches it
 * through CLIUtil to a MenuItem, whose callback makes one client call and prints a confirmation.
 * The menu is rebuilt on every pass, so Ready to play appears only while the client holds a game.
 * Choosing it hands the same CLIUtil to a GameTimeCLI for the in-game loop, and the room menu
 * resumes when that loop returns. The constructor registers this object as the client's observer.
 */
package ssd.mse.client.ui.cli;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ssd.mse.GameData;
import ssd.mse.Player;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.UI;
import ssd.mse.client.ui.cli.commands.CreateGameCommand;
import ssd.mse.client.ui.cli.commands.ExitGameCommand;
import ssd.mse.client.ui.cli.commands.JoinGameCommand;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class CLI extends UI {

	protected String playerName;
	protected String playerEmailAddress;
	protected CLIUtil cliUtil;
	
	public CLI(SuDuelKuClient client, InputStream in, String playerEmailAddress, String playerName) {
		super(client);
		this.cliUtil = new CLIUtil(in);
		this.playerEmailAddress = playerEmailAddress;
		this.playerName = playerName;
		client.setObserver(this);
	}
	
	/**
	 * A failure joining the room propagates out of run before any menu is shown. Each choice
	 * reaches handleCommand before the loop tests it for Q (ignoring case).
	 */
	public void run() throws Exception {
		String command = "";
		joinGameRoom(playerEmailAddress, playerName);
		do {
			command = getMainMenuChoice();
			handleCommand(command);
		} while (!command.toUpperCase().equals("Q"));
		println("Good Bye");
	}
	
	/**
	 * Dispatch uses a freshly built list, so a choice is matched only against items available now;
	 * for example, R only while client.getGame() is non-null.
	 */
	protected void handleCommand(String mainMenuChoice) {
		cliUtil.handleCommand(getAllMenuItems(), mainMenuChoice);
		println();
	}
	
	protected String getMainMenuChoice() throws IOException {
		cliUtil.printMenu(getAllMenuItems());
		return cliUtil.getInput("Please enter your choice");
	}

	protected void joinGame(JoinGameCommand command) throws IOException, SuDuelKuServerException {
		client.joinGame(command.gameName);
		println("Game " + command.gameName + " joined");
	}

	protected void exitGame(ExitGameCommand command) throws IOException, SuDuelKuServerException {
		client.exitGame(command.gameName);
		println("Game " + command.gameName + " exited");
	}

	protected void createGame(CreateGameCommand command) throws IOException, SuDuelKuServerException {
		client.createGame(command.numPlayers, command.name);
		println("Game " + command.name + " created with " + command.numPlayers + " players");
	}
	
	/**
	 * This blocks in GameTimeCLI's loop until the game finishes or the client holds no game.
	 * Because the CLIUtil is shared, game input comes from the same stream.
	 */
	protected void readyToPlay() throws SuDuelKuServerException, IOException {
		client.readToPlay();
		new GameTimeCLI(client, cliUtil).startGame();
	}

	protected void joinGameRoom(String playerEmailAddress, String playerName) throws SuDuelKuServerException, IOException {
		Player playerObj = client.joinGameRoom(playerEmailAddress, playerName);
		println("Welcome to the game room: " + playerObj.getEmailAddress());
	}
	
	/**
	 * Each item pairs a label and a selection key with a callback that receives a String array
	 * from CLIUtil; the command classes turn that array into typed fields.
	 */
	public final MenuItem JOIN_GAME =
		new MenuItem("Join Game <game id>", "J",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException, IOException {
						joinGame(new JoinGameCommand(args));
					}
				}
			);
	
	public final MenuItem EXIT_GAME =
		new MenuItem("Exit Game <game id>", "X",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException, IOException {
						exitGame(new ExitGameCommand(args));
					}
				}
			);
	
	public final MenuItem LIST_GAMES = 
		new MenuItem("List games", "L",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException {
						listGames();
					}
				}
			);
	
	public final MenuItem READY_TO_PLAY = 
		new MenuItem("Ready to play", "R",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException, IOException {
						readyToPlay();
					}
				}
			);

	/**
	 * The label lists the name before the player count, while client.createGame takes numPlayers
	 * first; createGame handles that reordering.
	 */
	public final MenuItem CREATE_GAME = 
		new MenuItem("Create game <name> <required players>", "C",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException, IOException {
						createGame(new CreateGameCommand(args));
					}
				}
			);

	/**
	 * Quitting finalizes the client, and run's loop then stops because the choice was Q.
	 */
	public final MenuItem QUIT = 
		new MenuItem("Quit", "Q",
				new CLIThrowingRunnable() {
					public void run(String[] args) throws SuDuelKuServerException {
						finilizeEJBClient();
					}
				}
			);

	protected void finilizeEJBClient() {
		client.finilize();
	}

	/**
	 * List order is print order. READY_TO_PLAY goes just before QUIT only while a game is held.
	 * Each call returns a new mutable ArrayList, which lets WaitTimeCLI append its items.
	 */
	protected List getAllMenuItems() {
		ArrayList rtn = new ArrayList();
		rtn.add(LIST_GAMES);
		rtn.add(CREATE_GAME);
		rtn.add(JOIN_GAME);
		rtn.add(EXIT_GAME);
		if (client.getGame() != null) {
			rtn.add(READY_TO_PLAY);
		}
		rtn.add(QUIT);
		return rtn;
	}
	
	
	/**
	 * Games are numbered from zero in iteration order, and the index is only printed. A null list
	 * prints nothing, while an empty one prints No Games.
	 */
	protected void listGames() throws SuDuelKuServerException {
		List games = client.listGames();
		Iterator itr;
		int ndx = 0;
		if (games != null) {
			if (!games.isEmpty()) {
				println("The following games are available");
				for(itr = games.iterator(); itr.hasNext(); ndx++) {
					GameData data = (GameData)itr.next();
					println("\t(" + ndx + ") " + data.getName());
				}
			} else {
				println("No Games");
			}
		}
	}
	

	/**
	 * Output goes through cliUtil, whose quiet setting WaitTimeCLI adjusts.
	 */
	protected void println() {
		cliUtil.println();
	}
	
	protected void println(String str) {
		cliUtil.println(str);
	}


}
