package ssd.mse.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.TopicConnection;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.thread.TaskRunnerFactory;

/**
 * STAND-IN for the JBossMQ connection factory of the JBoss server. It connects to the stand-in's
 * embedded ActiveMQ broker, gives every topic connection a client ID of its own (as JBossMQ did;
 * durable subscriptions need one) and trusts the game's classes and java.util lists in object messages. The client
 * rebuilds it from its class name after a JNDI lookup.
 */
public class StandInConnectionFactory extends ActiveMQConnectionFactory {

    public StandInConnectionFactory() {
        List trusted = new ArrayList(getTrustedPackages());
        trusted.add("java.util");
        trusted.add("ssd.mse");
        setTrustedPackages(trusted);
        // Daemon threads deliver the messages, so that a client ends once its own work is done.
        setSessionTaskRunner(new TaskRunnerFactory("ActiveMQ Session Task"));
    }

    public StandInConnectionFactory(String brokerURL) {
        this();
        setBrokerURL(brokerURL);
    }

    public TopicConnection createTopicConnection(String userName, String password)
        throws JMSException {
        TopicConnection rtn = super.createTopicConnection(userName, password);
        rtn.setClientID(UUID.randomUUID().toString());
        return rtn;
    }
}
