/*
 * Holds a server's host and port. parse and toString use the same "host:port" form.
 */
package ssd.mse.util;

import java.io.Serializable;

/**
 * The host and JNP port of a server.
 */
public class ServerLocation implements Serializable {
    public static final long serialVersionUID = 1L;

    public ServerLocation(String host, int port) {
        mHost = host;
        mPort = port;
    }

    /**
     * @param hostAndPort as "host:port"
     */
    public static ServerLocation parse(String hostAndPort) {
        // Splits at the last colon and trims both parts, so " h : 1099 " gives host "h" and port
        // 1099. With no colon, lastIndexOf gives -1 and substring(0, -1) throws.
        int colon = hostAndPort.lastIndexOf(':');
        return new ServerLocation(hostAndPort.substring(0, colon).trim(),
                                  Integer.parseInt(hostAndPort.substring(colon + 1).trim()));
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }

    public String toString() {
        return mHost + ":" + mPort;
    }

    protected String mHost;
    protected int mPort;
}
