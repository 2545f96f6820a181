package ssd.mse.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the client's settings.
 */
public class PropertiesSingleton {

    /**
     * Reads the settings file.
     * @param path the properties file
     */
    public static SuDuelKuProperties createProperties(String path) throws IOException {
        Properties props = new Properties();
        InputStream in = new FileInputStream(path);
        try {
            props.load(in);
        } finally {
            in.close();
        }
        return new SuDuelKuProperties(props);
    }
}
