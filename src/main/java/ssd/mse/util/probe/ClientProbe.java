package ssd.mse.util.probe;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Records timing measurements of the client. Each probe collects its timestamps and logged lines
 * and appends them to its own file under the probes path when flushed. The file is named after
 * the kind of probe and the run's parameters.
 */
public class ClientProbe {

    protected ClientProbe(File file) {
        mFile = file;
    }

    public static ClientProbe createOutProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("out", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createInProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("in", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createMsgProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("msg", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createSourceProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("source", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createFaultProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("fault", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createDiscoveryProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("discovery", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createNamingProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("naming", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    public static ClientProbe createReplicaProbe(String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        return create("replica", path, repStyle, numClients, interReqTime, replySize, hostname, teamNo);
    }

    /**
     * Creates the probes folder and the probe's file, so a path that cannot be written fails here.
     */
    protected static ClientProbe create(String kind, String path, String repStyle, int numClients, int interReqTime, int replySize, String hostname, int teamNo) throws IOException {
        File dir = new File(path);
        dir.mkdirs();
        File file = new File(dir, kind + "_" + repStyle + "_" + numClients + "_" + interReqTime
                             + "_" + replySize + "_" + hostname + "_" + teamNo + ".txt");
        new FileWriter(file, true).close();
        return new ClientProbe(file);
    }

    /** Records the current time in milliseconds, one a line */
    public synchronized void timestamp() {
        mBuffer.append(System.currentTimeMillis()).append('\n');
    }

    /** Records the text as given */
    public synchronized void log(String text) {
        mBuffer.append(text);
    }

    /** Appends what was recorded since the last flush to the probe's file */
    public synchronized void flush() {
        try {
            Writer out = new FileWriter(mFile, true);
            try {
                out.write(mBuffer.toString());
            } finally {
                out.close();
            }
            mBuffer.setLength(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected File mFile;
    protected StringBuffer mBuffer = new StringBuffer();
}
