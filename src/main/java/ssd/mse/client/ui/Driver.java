/*
 * Builds a client and front end from the command-line mode and runs it. EJB and ASYNC start a text
 * menu on standard input over a synchronous or asynchronous EJB client. DEBUG uses a local stub
 * client, AUTO drives a wait-time menu from a script file, and SWING opens a graphical front end.
 * The second argument is the properties path and the third is the player name, which also becomes
 * an email address once a fixed suffix is appended.
 */
package ssd.mse.client.ui;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.CommunicationException;
import javax.naming.NamingException;

import ssd.mse.client.StubClient;
import ssd.mse.client.SuDuelKuClient;
import ssd.mse.client.ejb.AsyncEJBClient;
import ssd.mse.client.ejb.EJBClient;
import ssd.mse.client.ejb.WaitingEJBClient;
import ssd.mse.client.ui.cli.CLI;
import ssd.mse.client.ui.cli.WaitTimeCLI;
import ssd.mse.client.ui.swing.SwingInit;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.PropertiesSingleton;

public class Driver {
	
	/**
	 * Constructor arguments are evaluated left to right, so in the EJB, ASYNC and AUTO branches
	 * the helper's length check runs before args[2] or args[3] is read. For example, EJB given
	 * alone exits with the usage line instead of failing on the index.
	 */
	public static void main(String args[]) {
		if (args.length == 0) {
			System.out.println("Please specify EJB, DEBUG, SWING, or AUTO as first argument");
			System.exit(1);
		}
		InputStream in;
		try {
			in = System.in;
			// Mode names match in any case. A first argument that matches no mode falls through
			// every branch, and main returns without output.
			String first = args[0].toUpperCase();
			if (first.equals("EJB") || first.equals("ASYNC")) {
				if (first.equals("EJB")) {
					new CLI(getEJBClient(args), in, args[2] + "@MAIL.EXAMPLE", args[2]).run();
				} else {
					new CLI(getAsyncEJBClient(args), in, args[2] + "@MAIL.EXAMPLE", args[2]).run();
				}
			} else if (first.equals("AUTO")) {
				WaitingEJBClient client = getAutoEJBClient(args);
				in = new FileInputStream(args[3]);
				new WaitTimeCLI(client, in, args[2]+"@MAIL.EXAMPLE", args[2], PropertiesSingleton.createProperties(args[1])).run();
			} else if (first.equals("DEBUG")) {
				new CLI(getDebugClient(args), in, args[2]+"@MAIL.EXAMPLE", args[2]).run();
			} else if (first.equals("SWING")) {
				new SwingInit(getAsyncEJBClient(args), PropertiesSingleton.createProperties(args[1])).run();
			}
		} catch(CommunicationException e) {
			System.out.println(ErrorMessages.CLIENT_NO_JNDI);
			e.printStackTrace();
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}
	
	private static SuDuelKuClient getDebugClient(String[] args) throws Exception {
		return new StubClient();
	}
	
	/**
	 * Exactly ten arguments are needed, and indices 5, 6, 7 and 9 must parse as ints or the
	 * process exits with status 1. The zero defaults only satisfy definite assignment, because the
	 * compiler does not know System.exit never returns.
	 */
	private static WaitingEJBClient getAutoEJBClient(String[] args) throws CreateException, NamingException, IOException, FinderException, SuDuelKuServerException {
		if (args.length != 10) {
			System.out.println("usage Driver AUTO [path to props file] <player name> <input file> <replication style> <number of clients> <inter-request time> <reply size> <hostname> <team number>");
			System.exit(1);
		}
		int numClients = 0;
		int interReqTime = 0;
		int replySize = 0;
		int teamNo = 0;
		try {
			numClients = Integer.parseInt(args[5]);
			interReqTime = Integer.parseInt(args[6]);
			replySize = Integer.parseInt(args[7]);
			teamNo = Integer.parseInt(args[9]);
		} catch(NumberFormatException e) {
			System.out.println("usage Driver AUTO [path to props file] <player name> <input file> <replication style> <number of clients> <inter-request time> <reply size> <hostname> <team number>");
			System.exit(1);
		}
		return new WaitingEJBClient(PropertiesSingleton.createProperties(args[1]), args[4], numClients, interReqTime, replySize, args[8], teamNo);
	}

	private static SuDuelKuClient getEJBClient(String[] args) throws CreateException, NamingException, IOException, FinderException, SuDuelKuServerException {
		if (args.length != 3) {
			System.out.println("usage Driver EJB [path to props file] [name]");
			System.exit(1);
		}
		return new EJBClient(PropertiesSingleton.createProperties(args[1]));
	}
	
	/**
	 * This is the same three-argument check as for EJB, and SWING uses it too, so SWING also needs
	 * exactly three arguments.
	 */
	private static SuDuelKuClient getAsyncEJBClient(String[] args) throws CreateException, NamingException, IOException, FinderException, SuDuelKuServerException {
		if (args.length != 3) {
			System.out.println("usage Driver EJB [path to props file] [name]");
			System.exit(1);
		}
		return new AsyncEJBClient(PropertiesSingleton.createProperties(args[1]));
	}
	
}
