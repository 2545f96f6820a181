package ssd.mse.client.ejb;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.Properties;

import ssd.mse.util.SuDuelKuProperties;

/**
 * Starts stand-in servers on free ports, makes the client's settings for them, and collects what
 * the clients print.
 */
public class StandInFixture {
    public static int freePort() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /** Settings for the game servers at the ports, in failover order, naming on or off */
    public static SuDuelKuProperties settings(boolean naming, int[] ports) {
        Properties props = new Properties();
        String servers = "";
        for (int i = 0; i < ports.length; i++)
            servers += (i > 0 ? "," : "") + "localhost:" + ports[i];
        props.setProperty("gameServers", servers);
        props.setProperty("client.failover.retries", "3");
        props.setProperty("client.failover.wait", "100");
        props.setProperty("naming.use", Boolean.toString(naming));
        props.setProperty("naming.servers", servers);
        props.setProperty("naming.pollTime", "200");
        props.setProperty("jms.server", "localhost");
        props.setProperty("jboss.port", Integer.toString(ports[0]));
        props.setProperty("autoClient.debug", "true");
        props.setProperty("probes.path", "target/probes");
        props.setProperty("listGames.pollTime", "200");
        return new SuDuelKuProperties(props);
    }

    /** Collects standard output from every thread until restored */
    public static class Output {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public Output() {
            System.setOut(new PrintStream(bytes, true));
        }

        public synchronized String text() {
            return bytes.toString();
        }

        /** Waits up to 20 seconds until the output holds the text the given number of times */
        public void await(String text, int times) throws InterruptedException {
            for (int i = 0; i < 200 && count(text) < times; i++)
                Thread.sleep(100);
            if (count(text) < times)
                throw new AssertionError("Not printed " + times + " times: " + text + "\n" + text());
        }

        int count(String text) {
            String all = text();
            int n = 0;
            for (int at = all.indexOf(text); at >= 0; at = all.indexOf(text, at + 1))
                n++;
            return n;
        }

        public void restore() {
            System.setOut(old);
        }
    }
}
