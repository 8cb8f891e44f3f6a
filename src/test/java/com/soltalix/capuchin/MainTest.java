/*
 * Starts Main as the phone does, with MicroEmulator's Headless in this JVM, the phone's settings as
 * system properties and the Flash content's requests as lines on standard input, and reads the
 * replies that the player prints.
 */
package com.soltalix.capuchin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sonyericsson.capuchin.FlashCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.global.ResourceManager;
import javax.microedition.lcdui.Display;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MainTest {

    @Rule
    public Timeout timeout = Timeout.seconds(10);

    private final PrintStream console = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @After
    public void restore() {
        System.setOut(console);
        System.clearProperty("microedition.locale");
        System.clearProperty("com.sonyericsson.net.rat");
    }

    @Test
    public void startShowsFlashPlayerAndLoadsPhoneLanguageOnce() throws Exception {
        Main main = start("sv-SE", null, "");

        await("LOCALE: sv-SE");
        while (!(Display.getDisplay(main).getCurrent() instanceof FlashCanvas)) {
            Thread.sleep(20);
        }
        ResourceManager loaded = main.rm;
        assertEquals("Ja", loaded.getString(AccuWeatherResourceID.JAVA_APP_SK_YES));

        // A second start with the same language keeps the loaded bundle.
        main.startApp();
        assertSame(loaded, main.rm);

        // A resume in another language and then back in the first loads each in turn.
        System.setProperty("microedition.locale", "en");
        main.startApp();
        assertEquals("Yes", main.rm.getString(AccuWeatherResourceID.JAVA_APP_SK_YES));
        System.setProperty("microedition.locale", "sv-SE");
        main.startApp();
        assertEquals("Ja", main.rm.getString(AccuWeatherResourceID.JAVA_APP_SK_YES));
    }

    @Test
    public void checkFlightModeRepliesFromRadioSetting() throws Exception {
        start(null, null, "checkFlightMode\n");
        assertEquals("true", await("isFlightModeEnabled=").get("isFlightModeEnabled"));

        restore();
        start(null, "GSM", "checkFlightMode\n");
        assertEquals("false", await("isFlightModeEnabled=").get("isFlightModeEnabled"));
    }

    @Test
    public void unknownCommandGetsNoReplyAndKeepsRunning() throws Exception {
        Main main = start("en", null, "bogus\nquitAppNow\ncheckFlightMode\n");

        assertEquals(1, await("isFlightModeEnabled=").size());
        assertSame(main, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void quitAppEndsMidlet() throws Exception {
        Main main = start("en", null, "quitApp\n");

        await("Called 'quitApp'");
        while (MIDletBridge.getCurrentMIDlet() == main) {
            Thread.sleep(20);
        }
    }

    @Test
    public void getPhraseTranslationsRepliesInPhoneLanguage() throws Exception {
        start("sv-SE", null, "getPhraseTranslations\n");
        Map<String, String> reply = await("text_restore=");

        assertEquals(38, reply.size());
        assertTrue(!reply.containsValue(""));
        assertEquals("Bakåt", reply.get("sk_back"));
        assertEquals("Inga resultat hittades.", reply.get("button_noresults"));
    }

    @Test
    public void languageWithoutBundleFallsBackToEnglish() throws Exception {
        start("de-DE", null, "getPhraseTranslations\n");
        Map<String, String> reply = await("text_restore=");

        assertTrue(printed.toString("UTF-8").contains("de-DE was not found. Loading English texts."));
        assertEquals("Back", reply.get("sk_back"));
    }

    /**
     * Sets the phone's language and radio (null leaves a setting out), gives the player the
     * requests as its standard input and starts Main with the phone's start arguments.
     */
    private Main start(String locale, String rat, String requests) throws Exception {
        if (locale != null) {
            System.setProperty("microedition.locale", locale);
        }
        if (rat != null) {
            System.setProperty("com.sonyericsson.net.rat", rat);
        }
        System.setIn(new ByteArrayInputStream(requests.getBytes("UTF-8")));
        printed.reset();
        System.setOut(new PrintStream(printed, true, "UTF-8"));

        Headless.main(new String[] { "--appclassloader", "system", Main.class.getName() });

        return (Main) MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Waits until the text is printed, then returns the name=value lines printed so far.
     */
    private Map<String, String> await(String text) throws Exception {
        while (!printed.toString("UTF-8").contains(text)) {
            Thread.sleep(20);
        }

        Map<String, String> reply = new HashMap<String, String>();
        Matcher property = Pattern.compile("(?m)^(\\w+)=(.*)$").matcher(printed.toString("UTF-8"));

        while (property.find()) {
            reply.put(property.group(1), property.group(2));
        }

        return reply;
    }

}
