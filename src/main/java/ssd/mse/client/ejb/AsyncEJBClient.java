/*
 * Adds event delivery to the EJB client: joining a game first subscribes to that game's message
 * topic, using the player's e-mail address as the subscription identity, and registers this client
 * to receive its events. Leaving a game removes the subscription before the server-side exit.
 */
package ssd.mse.client.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import ssd.mse.client.ejb.messaging.Consumer;
import ssd.mse.server.exceptions.SuDuelKuServerException;
import ssd.mse.util.SuDuelKuProperties;

/**
   Client that subscribes to the game's message topic to receive game events.
*/
public class AsyncEJBClient extends EJBClient{
    public AsyncEJBClient(SuDuelKuProperties clientProps)
        throws RemoteException, CreateException, NamingException, FinderException,
            SuDuelKuServerException {
        super(clientProps);
    }

    
    /**
     * player must already be set, by joinGameRoom, before this call, because its e-mail address
     * names the subscription.
     */
    public void joinGame(String gameName)throws SuDuelKuServerException{
        subscriber = new Consumer(clientProps.getJMSServer(), clientProps.getJBossPort());
        try {
            subscriber.createSubscriber(server.getTopic(gameName), player.getEmailAddress());
        } catch (RemoteException e) {
            throw new SuDuelKuServerException(e);
        }
        subscriber.registerForEvents(this);
        super.joinGame(gameName);
    }

    public void exitGame(String gameName)
        throws SuDuelKuServerException{
        // subscriber is still null if exitGame runs before any joinGame.
        if (subscriber != null)
            subscriber.unsubscribe(player.getEmailAddress());
        super.exitGame(gameName);
    }
    
    Consumer subscriber = null;
        
}//AsyncEJBClient
