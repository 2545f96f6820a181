package ssd.mse.client.ejb.messaging;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSession;

import org.junit.Test;

import ssd.mse.client.JNDIUtil;
import ssd.mse.client.ejb.StandInFixture;
import ssd.mse.standin.StandInServer;

/**
 * Consumer's wait on the server's test queue.
 */
public class ConsumerTest {

    @Test(timeout = 20000)
    public void waitForMessageSentReturnsOnceAMessageIsOnTheTestQueue() throws Exception {
        int port = StandInFixture.freePort();
        StandInServer server = new StandInServer(port);
        try {
            QueueConnection connection = ((QueueConnectionFactory)JNDIUtil.lookup("localhost", port, "ConnectionFactory")).createQueueConnection();
            QueueSession session = connection.createQueueSession(false, QueueSession.AUTO_ACKNOWLEDGE);
            session.createSender((Queue)JNDIUtil.lookup("localhost", port, "queue/testQueue")).send(session.createTextMessage("sent"));
            // The sender's connection is closed before the wait, so the message is already on the
            // queue when Consumer starts.
            connection.close();

            new Consumer("localhost", Integer.toString(port)).waitForMessageSent("localhost", Integer.toString(port));
        } finally {
            server.stop();
        }
    }
}
