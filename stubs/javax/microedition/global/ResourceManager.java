/*
 * Replacement for the phone's JSR 238 ResourceManager (javax.microedition.global), which no
 * registry serves and MicroEmulator lacks, with the two members that Main calls. A bundle is the
 * classpath file /global/<locale>/<baseName>.properties, as JSR 238 lays bundles out, holding
 * id=phrase lines in UTF-8.
 */
package javax.microedition.global;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ResourceManager {

    private final Properties phrases = new Properties();

    private ResourceManager() { }

    /**
     * Loads the bundle of exactly this locale, and throws a RuntimeException when there is none,
     * as for a null locale.
     */
    public static ResourceManager getManager(String baseName, String locale) {
        InputStream bundle = ResourceManager.class.getResourceAsStream("/global/" + locale + "/" + baseName + ".properties");

        if (bundle == null) {
            throw new RuntimeException("No " + baseName + " bundle for locale " + locale);
        }

        ResourceManager rm = new ResourceManager();

        try {
            rm.phrases.load(new InputStreamReader(bundle, "UTF-8"));
            bundle.close();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }

        return rm;
    }

    /**
     * Throws a RuntimeException when the bundle has no phrase under this id.
     */
    public String getString(int id) {
        String phrase = phrases.getProperty(String.valueOf(id));

        if (phrase == null) {
            throw new RuntimeException("No phrase with id " + id);
        }

        return phrase;
    }

}
