/*
 * Runs a Flash UI inside a MIDlet and answers the commands the Flash content sends back to Java.
 * The constructor loads the bundled SWF, registers this object as its data-request listener, and
 * wraps it in a full-screen canvas and player. startApp then loads the locale's resource bundle
 * into rm and shows the player. After that, dataRequested handles quit, flight-mode and
 * translation requests, filling properties and completing the request. getString reads each phrase
 * from rm by its AccuWeatherResourceID key, so translation requests rely on checkAndLoadLocale
 * having run first.
 */
package com.soltalix.capuchin;

import com.sonyericsson.capuchin.FlashCanvas;
import com.sonyericsson.capuchin.FlashDataRequest;
import com.sonyericsson.capuchin.FlashDataRequestListener;
import com.sonyericsson.capuchin.FlashImage;
import com.sonyericsson.capuchin.FlashPlayer;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.global.ResourceManager;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet implements FlashDataRequestListener {

    private FlashPlayer flashPlayer;
    private FlashCanvas flashCanvas;
    private FlashImage  flashImage;
    private String baseName = "AccuWeather";
    /**
     * Locale that checkAndLoadLocale last loaded a bundle for; each later call compares against it.
     */
    private String currLocale = null;
    /**
     * Bundle for the current locale. It stays null until checkAndLoadLocale runs; until then
     * getString returns an empty string.
     */
    ResourceManager rm;

    public Main() {

        try {
            InputStream inputStream = this.getClass().getResourceAsStream("/awxFL21v02-SEtest1.swf");

            flashImage = FlashImage.createImage(inputStream, null);

            flashImage.setFlashDataRequestListener(this);
            flashCanvas = new FlashCanvas(flashImage);
            flashPlayer = FlashPlayer.createFlashPlayer(flashImage, flashCanvas);
            flashCanvas.setFullScreenMode(true);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on args[0], the command name. Each branch that returns data sets properties and
     * then calls complete(); a name that matches none of the three branches gets no reply. The
     * method is synchronized, so two requests never fill properties at the same time.
     */
    public synchronized void dataRequested(FlashDataRequest request) {
        String args[] = request.getArgs();

        if (args[0].compareTo("quitApp") == 0) {
            System.out.println("Called 'quitApp'");

            // Ends the MIDlet directly; no complete() is issued for this request.
            destroyApp(true);

        } else if (args[0].compareTo("checkFlightMode") == 0) {
            System.out.println("Called 'checkFlightMode'");

            // The flag is sent to Flash as the text "true" or "false".
            String res = isFlightModeEnabled() ? "true" : "false";

            request.setProperty("isFlightModeEnabled", res);
            request.complete();

        } else if (args[0].compareTo("getPhraseTranslations") == 0) {
            System.out.println("Called 'getPhraseTranslations'");

            // Each phrase is looked up by its numeric key and stored under the name the Flash side
            // reads. A failed lookup stores an empty string instead of aborting the reply.
            request.setProperty("button_am_pm", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_AM_PM));
            request.setProperty("button_celsius", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_CELSIUS));
            request.setProperty("button_centimeters", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_CENTIMETERS));
            request.setProperty("button_centimeters_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_CENTIMETERS_ABB));
            request.setProperty("button_dd_mm", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_DD_MM));
            request.setProperty("button_fahrenheit", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_FAHRENHEIT));
            request.setProperty("button_inches", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_INCHES));
            request.setProperty("button_inches_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_INCHES_ABB));
            request.setProperty("button_kph", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_KPH));
            request.setProperty("button_kph_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_KPH_ABB));
            request.setProperty("button_language", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_LANGUAGE));
            request.setProperty("button_m_s", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_M_S));
            request.setProperty("button_m_s_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_M_S_ABB));
            request.setProperty("button_millimeters", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_MILLIMETERS));
            request.setProperty("button_millimeters_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_MILLIMETERS_ABB));
            request.setProperty("button_mm_dd", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_MM_DD));
            request.setProperty("button_mph", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_MPH));
            request.setProperty("button_mph_abb", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_MPH_ABB));
            request.setProperty("button_tolocations", getString(AccuWeatherResourceID.JAVA_APP_BUTTON_TOLOCATIONS));
            request.setProperty("button_confirmdelete", getString(AccuWeatherResourceID.JAVA_APP_MSG_CONFIRMDELETE));
            request.setProperty("button_noresults", getString(AccuWeatherResourceID.JAVA_APP_MSG_NORESULTS));
            request.setProperty("msg_searching", getString(AccuWeatherResourceID.JAVA_APP_MSG_SEARCHING));
            request.setProperty("msg_tryenglish", getString(AccuWeatherResourceID.JAVA_APP_MSG_TRYENGLISH));
            request.setProperty("msg_updatewait", getString(AccuWeatherResourceID.JAVA_APP_MSG_UPDATEWAIT));
            request.setProperty("sk_back", getString(AccuWeatherResourceID.JAVA_APP_SK_BACK));
            request.setProperty("sk_delete", getString(AccuWeatherResourceID.JAVA_APP_SK_DELETE));
            request.setProperty("sk_no", getString(AccuWeatherResourceID.JAVA_APP_SK_NO));
            request.setProperty("sk_quit", getString(AccuWeatherResourceID.JAVA_APP_SK_QUIT));
            request.setProperty("sk_save", getString(AccuWeatherResourceID.JAVA_APP_SK_SAVE));
            request.setProperty("sk_tohome", getString(AccuWeatherResourceID.JAVA_APP_SK_TOHOME));
            request.setProperty("sk_tomenu", getString(AccuWeatherResourceID.JAVA_APP_SK_TOMENU));
            request.setProperty("sk_tosetup", getString(AccuWeatherResourceID.JAVA_APP_SK_TOSETUP));
            request.setProperty("sk_yes", getString(AccuWeatherResourceID.JAVA_APP_SK_YES));
            request.setProperty("text_enterlocation", getString(AccuWeatherResourceID.JAVA_APP_TEXT_ENTERLOCATION));
            request.setProperty("text_help", getString(AccuWeatherResourceID.JAVA_APP_TEXT_HELP));
            request.setProperty("text_help2", getString(AccuWeatherResourceID.JAVA_APP_TEXT_HELP2));
            request.setProperty("text_realfeel", getString(AccuWeatherResourceID.JAVA_APP_TEXT_REALFEEL));
            request.setProperty("text_restore", getString(AccuWeatherResourceID.JAVA_APP_TEXT_RESTORE));
            request.complete();

        }

    }

    protected void destroyApp(boolean force) {
        notifyDestroyed();
    }

    /**
     * Treats a missing com.sonyericsson.net.rat system property as flight mode: null gives true,
     * and any non-null value gives false.
     */
    protected boolean isFlightModeEnabled() {

        String rat = System.getProperty("com.sonyericsson.net.rat");

        if (rat != null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Starts from an empty string and keeps it when rm.getString throws, including the
     * NullPointerException raised while rm is still unloaded.
     */
    protected String getString(int index) {
        String toRet = "";

        try {
            toRet = rm.getString(index);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return toRet;
    }

    protected void pauseApp() {
    }

    /**
     * Runs on every start and resume. The locale load sits inside the null check, so a failed SWF
     * load both shows nothing and loads no bundle.
     */
    protected void startApp() {
        if (flashPlayer != null ) {
            checkAndLoadLocale();

            Display.getDisplay(this).setCurrent(flashPlayer.getDisplayable());
        }

    }

    /**
     * Returns false only when the current locale is the same String object (compared with ==) as
     * the one stored by the last load; every other case stores it, reloads rm and returns true. For
     * example, the first call with "sv-SE" stores that value, loads its bundle and returns true.
     */
    public boolean checkAndLoadLocale() {
        boolean localeChanged = true;

        String locale = System.getProperty("microedition.locale");

        if (currLocale != null && currLocale == locale) {
            localeChanged = false;
            return localeChanged;
        }
        currLocale = locale;

        // If no bundle exists for the locale, this falls back to the "en" bundle. That second call
        // is unguarded, so a failure there propagates to the caller.
        try {
            rm = ResourceManager.getManager(baseName, locale);
        } catch (Exception e) {
            System.out.println(locale + " was not found. Loading English texts.");

            rm = ResourceManager.getManager(baseName, "en");
        }

        // Logs the requested locale even when the English fallback was loaded instead.
        System.out.println("LOCALE: " + locale);

        return localeChanged;
    }

}
