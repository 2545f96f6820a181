/*
 * Builds a JNDI environment for the JBoss JNP naming client, aimed at the given host and port, and
 * returns the object bound there under the given name.
 */
package ssd.mse.client;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up objects in the JBoss JNP naming service of a server.
 */
public class JNDIUtil {
    public static Object lookup(String host, int port, String name) throws NamingException {
        Hashtable props = new Hashtable();
        props.put("java.naming.factory.initial", "org.jnp.interfaces.NamingContextFactory");
        props.put("java.naming.provider.url", "jnp://" + host + ":" + port);
        props.put("java.naming.factory.url.pkgs", "org.jboss.naming:org.jnp.interfaces");
        // Each call creates a new InitialContext from these properties before the lookup.
        return new InitialContext(props).lookup(name);
    }
}
