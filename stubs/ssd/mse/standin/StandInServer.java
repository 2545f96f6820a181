package ssd.mse.standin;

import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.command.ActiveMQQueue;
import org.jnp.server.Main;
import org.jnp.server.NamingBeanImpl;

import ssd.mse.server.ejb.SuDuelKuServerHome;
import ssd.mse.naming.NamingHome;
import ssd.mse.util.PropertiesSingleton;
import ssd.mse.util.ServerLocation;

/**
 * STAND-IN for the JBoss application server that hosts the SuDuelKu game server and naming
 * server. On localhost it runs the real JNP naming server at the given port and an embedded,
 * non-persistent ActiveMQ broker in place of JBossMQ, and binds ConnectionFactory, the game
 * server's home (SuDuelKuServer), the naming server's home (Naming), the test queue
 * (queue/testQueue) and a topic/&lt;topic&gt; for each game created.
 */
public class StandInServer {
    protected NamingBeanImpl mNaming;
    protected Main mJnp;
    protected BrokerService mBroker;
    protected TopicConnection mConnection;
    protected GameServerStandIn mGameServer;
    protected NamingStandIn mNamingServer;

    /**
     * Starts a stand-in whose JNP naming server listens on localhost at the port.
     */
    public StandInServer(int port) throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        System.setProperty("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
        System.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");
        mNaming = new NamingBeanImpl();
        mNaming.setUseGlobalService(false);
        mNaming.start();
        mJnp = new Main();
        mJnp.setNamingInfo(mNaming);
        mJnp.setPort(port);
        mJnp.setBindAddress("localhost");
        mJnp.setRmiPort(0);
        mJnp.setRmiBindAddress("localhost");
        mJnp.start();

        mBroker = new BrokerService();
        mBroker.setBrokerName("standin" + port);
        mBroker.setPersistent(false);
        mBroker.setUseJmx(false);
        mBroker.setUseShutdownHook(false);
        TransportConnector connector = mBroker.addConnector("tcp://localhost:0");
        mBroker.start();
        // Daemon transport threads, so that a client ends once its own work is done.
        String brokerURL = connector.getConnectUri() + "?daemon=true";

        Hashtable env = new Hashtable();
        env.put(Context.PROVIDER_URL, "jnp://localhost:" + port);
        Context context = new InitialContext(env);
        StandInConnectionFactory factory = new StandInConnectionFactory(brokerURL);
        context.bind("ConnectionFactory", factory);
        context.createSubcontext("topic");
        context.createSubcontext("queue");
        context.bind("queue/testQueue", new ActiveMQQueue("testQueue"));
        mConnection = factory.createTopicConnection("standin", "standin");
        TopicSession session = mConnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);
        mGameServer = new GameServerStandIn(context, session);
        mNamingServer = new NamingStandIn(new ServerLocation("localhost", port));
        context.bind(SuDuelKuServerHome.JNDI_NAME, UnicastRemoteObject.exportObject(mGameServer, 0));
        context.bind(NamingHome.JNDI_NAME, UnicastRemoteObject.exportObject(mNamingServer, 0));
    }

    /**
     * Stops answering: the servers, the naming service and the broker go away.
     */
    public void stop() throws Exception {
        UnicastRemoteObject.unexportObject(mGameServer, true);
        UnicastRemoteObject.unexportObject(mNamingServer, true);
        mJnp.stop();
        mNaming.stop();
        mConnection.close();
        mBroker.stop();
    }

    /**
     * Runs until stopped.
     * @param args the JNP port; by default that of the first game server in suduelku.properties
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0])
            : ((ServerLocation)PropertiesSingleton.createProperties("suduelku.properties")
               .getInitialGameServers().get(0)).getPort();
        new StandInServer(port);
        System.out.println("Stand-in SuDuelKu server: JNP naming on localhost:" + port);
        // The broker's connection threads are daemons, so the stand-in waits here until stopped.
        Thread.currentThread().join();
    }
}
