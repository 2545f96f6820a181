package ssd.mse.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the settings the client was started with.
 */
public class PropertiesSingleton {

    /**
     * Reads the settings file and keeps it as the current settings.
     * @param path the properties file
     */
    public static synchronized SuDuelKuProperties createProperties(String path) throws IOException {
        Properties props = new Properties();
        InputStream in = new FileInputStream(path);
        try {
            props.load(in);
        } finally {
            in.close();
        }
        sProperties = new SuDuelKuProperties(props);
        return sProperties;
    }

    protected static SuDuelKuProperties sProperties;
}
