package ssd.mse.client.ejb.messaging;

import java.util.Hashtable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import ssd.mse.Update;
import ssd.mse.client.ClientImpl;
import ssd.mse.server.exceptions.SuDuelKuServerException;

/**
 *
 * A simple Durable Subscriber that should be used inside the client.
 * This will allow clients to subscribe to receive asynchronous updates
 * of games that they are part of.  The pairs of createSubscriber/unsubscribe
 * must be operated in pairs on the same instance to keep things consistent.
 */
public class Consumer {
    /**
     * Only the JNDI environment for the JBoss JNP naming service at host:port is stored here.
     * Nothing connects until createSubscriber.
     */
    public Consumer(String host, String port) {
        props.put("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
        props.put("java.naming.provider.url", "jnp://"+host+":"+port);
        props.put("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces" );
    }

    /**
     * Each call replaces the context, connection, session and subscriber fields. unsubscribe and
     * registerForEvents act on the latest ones.
     */
    public void createSubscriber(String topicname, String subname) throws SuDuelKuServerException {
        try {
            ctx = new InitialContext(props);
            tcf = (TopicConnectionFactory) ctx.lookup("ConnectionFactory");
            tdestination = (Topic) ctx.lookup("topic/" + topicname);
        } catch (NamingException e) {
            throw new SuDuelKuServerException(e);
        }
        try {
            tconnection = tcf.createTopicConnection("dynsub", "dynsub");
            // The session is not transacted and uses auto-acknowledge, so each message is
            // acknowledged once onMessage returns.
            tsession = tconnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);

            // The durable subscription is keyed by subname. Messages published while this client
            // is away are held for it.
            treceiver = tsession.createDurableSubscriber(tdestination, subname);
            // No messages are delivered until the connection is started.
            tconnection.start();
        } catch (JMSException e) {
            throw new SuDuelKuServerException(e);
        }
    }

    /**
     * This needs createSubscriber to have run on this instance, since it uses tsession. JMS
     * rejects unsubscribing a name that still has an active subscriber, so the subscriber is
     * closed first; the connection is closed last.
     */
    public void unsubscribe(String subname) throws SuDuelKuServerException {
        try {
            //This isn't considered a "real" operation to fail, so catch and ignore the exception
            //We need this just to "clean up" the subscription.
            treceiver.close();
            tsession.unsubscribe(subname);
            tconnection.close();
        } catch (JMSException e) {
        }
    }

    /**
     * This must follow createSubscriber and replaces any earlier listener on the subscriber.
     */
    public void registerForEvents(ClientImpl observer) throws SuDuelKuServerException {
        try {
            treceiver.setMessageListener(new MyMessageListener(observer));
        } catch (JMSException e) {
            throw new SuDuelKuServerException(e);
        }
    }

    class MyMessageListener implements MessageListener {
        ClientImpl observer = null;
        public MyMessageListener(ClientImpl o) { observer = o; }
        /**
         * Only Update payloads reach the observer. Anything else, or a null observer, is just
         * printed.
         */
        public void onMessage(Message msg) {
            try {
                ObjectMessage message = (ObjectMessage) msg;
                if(observer != null && (message.getObject() instanceof Update)) {
                    Update upd = (Update)message.getObject();
                    System.out.println("Async Message received: " + upd);
                    observer.gameChange(upd);
                } else {
                    System.out.println("Unexpected message received: " + msg.toString());
                }
                System.out.println("Done.");
            } catch (JMSException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This blocks with no timeout until one message arrives on queue/testQueue. It overwrites the
     * shared ctx field but not props.
     */
    public void waitForMessageSent(String host, String port) throws NamingException, JMSException {
        Hashtable props = new Hashtable();
        props.put("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
        props.put("java.naming.provider.url", "jnp://"+host+":"+port);
        props.put("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces" );

        ctx = new InitialContext(props);

        QueueConnectionFactory cf = (QueueConnectionFactory) ctx.lookup("ConnectionFactory");
        Queue destination = (Queue) ctx.lookup("queue/testQueue");
        QueueConnection connection = cf.createQueueConnection();
        QueueSession  session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
        QueueReceiver receiver = session.createReceiver(destination);
		System.out.println("Waiting For A Message.");
        connection.start();
        TextMessage message = (TextMessage) receiver.receive();
        connection.close();
        System.out.println("Done.");
    }

    InitialContext ctx;
    TopicConnectionFactory tcf;
    TopicConnection tconnection;
    TopicSession tsession;
    Topic tdestination;
    TopicSubscriber treceiver;
    Hashtable props = new Hashtable();
}
