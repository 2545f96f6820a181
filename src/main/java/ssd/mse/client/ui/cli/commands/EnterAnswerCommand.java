/*
 * Turns CLI arguments into an answer entry and rejects out-of-range values in the constructor.
 */
package ssd.mse.client.ui.cli.commands;

import java.io.IOException;

import ssd.mse.Answer;
import ssd.mse.Board;
import ssd.mse.client.ui.cli.CLIUtil;

public class EnterAnswerCommand {
    public byte row;
    public byte col;
    public byte answer;

    public EnterAnswerCommand(String[] args) throws IOException {
		if (args.length != 3) throw new IOException("Invalid number of args");
		// The argument order is answer, then row, then column, so "5 0 3" puts 5 at row 0, column
		// 3.
		this.answer = CLIUtil.parseByte(args[0]);
		this.row = CLIUtil.parseByte(args[1]);
		this.col = CLIUtil.parseByte(args[2]);

		// Both checks run after all three bytes are parsed, so a parse failure is reported before
		// a range failure.
		if (!Board.isValidRowAndCol(this.row, this.col)) throw new IOException("Invalid row or col");
		if (!Answer.isValidAnswer(this.answer)) throw new IOException("Invalid answer");
	}
}
