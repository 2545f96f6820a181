package ssd.mse.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The client's settings, read from a properties file (see PropertiesSingleton).
 */
public class SuDuelKuProperties {

    public SuDuelKuProperties(Properties props) {
        mProps = props;
    }

    /** Folder the client probes write their files to */
    public String getProbesPath() {
        return get("probes.path");
    }

    /** Whether the game server is found through the naming servers */
    public boolean useNaming() {
        return Boolean.valueOf(get("naming.use")).booleanValue();
    }

    /** The naming servers to start from, as ServerLocations */
    public List getInitialNamingServers() {
        return getLocations("naming.servers");
    }

    public long getNamingServerPollTime() {
        return Long.parseLong(get("naming.pollTime"));
    }

    /** The game servers used without naming, as ServerLocations, in failover order */
    public List getInitialGameServers() {
        return getLocations("gameServers");
    }

    public int getClientFailOverRetries() {
        return Integer.parseInt(get("client.failover.retries"));
    }

    public long getWaitTimeForClientFailover() {
        return Long.parseLong(get("client.failover.wait"));
    }

    /** Host of the naming service that holds the message topics */
    public String getJMSServer() {
        return get("jms.server");
    }

    /** JNP port of the naming service that holds the message topics */
    public String getJBossPort() {
        return get("jboss.port");
    }

    public boolean isAutoClientDebugOn() {
        return Boolean.valueOf(get("autoClient.debug")).booleanValue();
    }

    public long getListGamesPollTime() {
        return Long.parseLong(get("listGames.pollTime"));
    }

    protected String get(String key) {
        String value = mProps.getProperty(key);
        Assert.check(value != null, "Missing setting " + key);
        return value.trim();
    }

    /**
     * Reads a comma separated list of host:port.
     */
    protected List getLocations(String key) {
        List rtn = new ArrayList();
        String[] locations = get(key).split(",");
        for (int i = 0; i < locations.length; i++)
            rtn.add(ServerLocation.parse(locations[i]));
        return rtn;
    }

    protected Properties mProps;
}
