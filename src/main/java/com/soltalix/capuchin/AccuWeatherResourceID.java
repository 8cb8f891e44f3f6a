/*
 * Holds integer keys, numbered 1 to 38 without gaps, that Main passes to ResourceManager.getString
 * to fetch localized UI phrases. Main.dataRequested pairs each key with a property name that the
 * Flash content reads. These numbers must match the ids in the resource bundle for each locale, so
 * changing or reordering a value here changes which phrase comes back.
 */
package com.soltalix.capuchin;

public final class AccuWeatherResourceID {

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private AccuWeatherResourceID () { }

	/**
	 * Keys are grouped by prefix: BUTTON keys are 1–19, MSG keys 20–24, SK keys 25–33 and TEXT
	 * keys 34–38. Adding a new key at the end keeps the existing ids stable.
	 */
	public static final int JAVA_APP_BUTTON_AM_PM = 1;
	public static final int JAVA_APP_BUTTON_CELSIUS = 2;
	public static final int JAVA_APP_BUTTON_CENTIMETERS = 3;
	public static final int JAVA_APP_BUTTON_CENTIMETERS_ABB = 4;
	public static final int JAVA_APP_BUTTON_DD_MM = 5;
	public static final int JAVA_APP_BUTTON_FAHRENHEIT = 6;
	public static final int JAVA_APP_BUTTON_INCHES = 7;
	public static final int JAVA_APP_BUTTON_INCHES_ABB = 8;
	public static final int JAVA_APP_BUTTON_KPH = 9;
	public static final int JAVA_APP_BUTTON_KPH_ABB = 10;
	public static final int JAVA_APP_BUTTON_LANGUAGE = 11;
	public static final int JAVA_APP_BUTTON_M_S = 12;
	public static final int JAVA_APP_BUTTON_M_S_ABB = 13;
	public static final int JAVA_APP_BUTTON_MILLIMETERS = 14;
	public static final int JAVA_APP_BUTTON_MILLIMETERS_ABB = 15;
	public static final int JAVA_APP_BUTTON_MM_DD = 16;
	public static final int JAVA_APP_BUTTON_MPH = 17;
	public static final int JAVA_APP_BUTTON_MPH_ABB = 18;
	public static final int JAVA_APP_BUTTON_TOLOCATIONS = 19;
	public static final int JAVA_APP_MSG_CONFIRMDELETE = 20;
	public static final int JAVA_APP_MSG_NORESULTS = 21;
	public static final int JAVA_APP_MSG_SEARCHING = 22;
	public static final int JAVA_APP_MSG_TRYENGLISH = 23;
	public static final int JAVA_APP_MSG_UPDATEWAIT = 24;
	public static final int JAVA_APP_SK_BACK = 25;
	public static final int JAVA_APP_SK_DELETE = 26;
	public static final int JAVA_APP_SK_NO = 27;
	public static final int JAVA_APP_SK_QUIT = 28;
	public static final int JAVA_APP_SK_SAVE = 29;
	public static final int JAVA_APP_SK_TOHOME = 30;
	public static final int JAVA_APP_SK_TOMENU = 31;
	public static final int JAVA_APP_SK_TOSETUP = 32;
	public static final int JAVA_APP_SK_YES = 33;
	public static final int JAVA_APP_TEXT_ENTERLOCATION = 34;
	public static final int JAVA_APP_TEXT_HELP = 35;
	public static final int JAVA_APP_TEXT_HELP2 = 36;
	public static final int JAVA_APP_TEXT_REALFEEL = 37;
	public static final int JAVA_APP_TEXT_RESTORE = 38;

}
