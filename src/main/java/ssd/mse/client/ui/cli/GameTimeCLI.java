/*
 * Runs the in-game text loop: it prints the board, then repeatedly shows two items, reads a
 * choice, upper-cases it and dispatches it through the shared CLIUtil. The loop stops once the
 * client holds no game or its game reports finished. The check comes after each command, so at
 * least one choice is read even if the game has already ended. Entering an answer sends it with
 * its square and reprints the board; viewing only reprints.
 */
package ssd.mse.client.ui.cli;

import java.io.IOException;

import ssd.mse.Answer;
import ssd.mse.Board;
import ssd.mse.Game;
import ssd.mse.Square;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ui.UI;
import ssd.mse.client.ui.cli.commands.EnterAnswerCommand;
import ssd.mse.server.exceptions.AlreadyAnsweredException;
import ssd.mse.server.exceptions.IncorrectAnswerException;
import ssd.mse.server.exceptions.SuDuelKuServerException;

public class GameTimeCLI extends UI {

	protected CLIUtil cliUtil;
	
	public GameTimeCLI(SuDuelKuClient client, CLIUtil util) {
		super(client);
		this.cliUtil = util;
	}

	public void startGame() throws IOException {
		cliUtil.println("Game Starting");
		printBoard();
		String command;
		do {
			cliUtil.printMenu(ALL_MENU_ITEMS);
			command = cliUtil.getInput("Please enter your choice");
			// Upper-casing lets lowercase input be compared against the keys E and V.
			command = command.toUpperCase();
			cliUtil.handleCommand(ALL_MENU_ITEMS, command);
			cliUtil.println();
		} while (client.getGame() != null && !client.getGame().isGameFinished());
		cliUtil .println("Game Finished");
	}

	/**
	 * A separator goes before rows 0, 3, 6 and so on, and a bar before columns 0, 3, 6, so a 9x9
	 * board shows 3x3 boxes. With no game held, nothing is printed.
	 */
	protected void printBoard() {
		byte row, col;
		Game game = client.getGame();
		if (game == null) {
			return;
		}
		Board board = game.getBoard();
		for (row = 0; row < board.getHeight(); row++) {
			if (row % 3 == 0) {
				printLine(board);
			}
			for (col = 0; col < board.getWidth(); col++) {
				if (col % 3 == 0) {
					cliUtil.print(" | ");
				}
				cliUtil.print(" " + board.getAnswer(new Square(row, col)) + " ");
			}
			cliUtil.println(" |");
		}
		printLine(board);
		cliUtil.println();
	}

	/**
	 * Width plus three accounts for the box bars. For width 9 that is 12 groups of three dashes
	 * (36), plus a leading space and a trailing dash, giving 38 characters. This matches a row of
	 * nine 3-character cells, three 3-character bars and the closing " |".
	 */
	protected void printLine(Board board) {
		byte col;
		cliUtil.print(" ");
		for (col = 0; col < board.getWidth() + 3; col++) {
			cliUtil.print("---");
		}
		cliUtil.print("-");
		cliUtil.println();
	}
	
	protected void enterNumber(EnterAnswerCommand command) throws SuDuelKuServerException, IncorrectAnswerException, IOException, AlreadyAnsweredException {
		client.enterAnswer(new Answer(command.answer), new Square(command.row, command.col));
	}
	
	/**
	 * Both answer rejections are rewrapped with the same message, because this run declares only
	 * SuDuelKuServerException and IOException. The board is reprinted only after an accepted
	 * answer.
	 */
	public final MenuItem ENTER_NUMBER = 
		new MenuItem("Enter Number <answer> <row> <col>", "E", new CLIThrowingRunnable() {
			public void run(String[] args) throws SuDuelKuServerException, IOException {
				try {
					enterNumber(new EnterAnswerCommand(args));
				} catch(AlreadyAnsweredException err) {
					throw new SuDuelKuServerException(err.getMessage());
				} catch(IncorrectAnswerException err) {
					throw new SuDuelKuServerException(err.getMessage());
				}
				cliUtil.println();
				printBoard();
			}
		});
	
	public final MenuItem VIEW_BOARD = 
		new MenuItem("View Board", "V", new CLIThrowingRunnable() {
			public void run(String[] args) throws SuDuelKuServerException {
				printBoard();
			}
		});
	
	/**
	 * This must stay after the fields it lists. Instance initializers run in text order, so an
	 * earlier array would hold nulls.
	 */
	public final MenuItem[] ALL_MENU_ITEMS = { ENTER_NUMBER, VIEW_BOARD};

	
}
