package ssd.mse.client.ui.cli;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Reads commands and prints menus for the text interfaces. A command line is a menu key, matched
 * without regard to case, followed by its arguments, separated by white space.
 */
public class CLIUtil {
    protected BufferedReader in;
    protected boolean quiet;

    public CLIUtil(InputStream in) {
        this.in = new BufferedReader(new InputStreamReader(in));
    }

    /**
     * Silences all output when set.
     */
    public void setQuiet(boolean quiet) {
        this.quiet = quiet;
    }

    public void printMenu(MenuItem[] items) {
        printMenu(Arrays.asList(items));
    }

    public void printMenu(List items) {
        for (Iterator itr = items.iterator(); itr.hasNext();) {
            MenuItem item = (MenuItem) itr.next();
            println(item.key + ") " + item.description);
        }
    }

    /**
     * Prints the prompt and reads one line.
     * @throws EOFException when the input has ended
     */
    public String getInput(String prompt) throws IOException {
        print(prompt + ": ");
        String line = in.readLine();
        if (line == null) throw new EOFException("End of input");
        return line.trim();
    }

    public void handleCommand(MenuItem[] items, String commandLine) {
        handleCommand(Arrays.asList(items), commandLine);
    }

    /**
     * Runs the item whose key starts the command line, with the rest of the line as its arguments.
     * A command that fails prints its message, so the menu comes back.
     */
    public void handleCommand(List items, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        for (Iterator itr = items.iterator(); itr.hasNext();) {
            MenuItem item = (MenuItem) itr.next();
            if (item.key.equalsIgnoreCase(words[0])) {
                try {
                    item.runnable.run(args);
                } catch (Exception e) {
                    println("Error: " + e.getMessage());
                }
                return;
            }
        }
        println("Unknown choice: " + words[0]);
    }

    public static byte parseByte(String str) throws IOException {
        try {
            return Byte.parseByte(str);
        } catch (NumberFormatException e) {
            throw new IOException("Not a number: " + str);
        }
    }

    public static int parseInt(String str) throws IOException {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            throw new IOException("Not a number: " + str);
        }
    }

    public static long parseLongAssert(String str) throws IOException {
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            throw new IOException("Not a number: " + str);
        }
    }

    public void print(String str) {
        if (!quiet) System.out.print(str);
    }

    public void println(String str) {
        if (!quiet) System.out.println(str);
    }

    public void println() {
        println("");
    }
}
