/*
 * Static fields mirror values in the default shared preferences. LoadPreferences fills them, with
 * defaults for absent keys, and savePreferences writes them back in one commit. Callers change a
 * field and then call savePreferences, as modCommon does for the rating prompt and the paid-ads
 * token.
 */
package com.jalreto.game.MatchUp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class modPreferences {
	/**
	 * Set only while a save runs; a call made during a save returns without writing.
	 */
	private static  boolean savingPrefs = false;
	public static String prefLastVersion = "";
	public static boolean prefAboutAtStart = false;
	public static int prefStartCount = 0;
	public static int prefGameCount = 0;
	public static int prefAskedMarketCount = 0;
	public static boolean prefAsk4RateNeverAskAgain = false;
	public static String prefL = "";
	public static boolean prefNewInstallCheck = false;

    public static void LoadPreferences(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        prefLastVersion = settings.getString("LastVersion", "0");
        // Defaults to true when absent, unlike the other flags.
        prefAboutAtStart = settings.getBoolean("AboutAtStart", true);
        prefStartCount = settings.getInt("prefStartCount", 0);
        prefGameCount = settings.getInt("prefGameCount", 0);
        prefAskedMarketCount = settings.getInt("prefAskedMarketCount", 0);
        prefAsk4RateNeverAskAgain = settings.getBoolean("prefAsk4RateNeverAskAgain", false);
        prefL = settings.getString("L", "");
        prefNewInstallCheck = settings.getBoolean("prefNewInstallCheck", false);
    }
	
    public static void savePreferences(Context context) {
    	if (!savingPrefs) {
    		savingPrefs = true;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putBoolean("AboutAtStart", prefAboutAtStart);
	        editor.putInt("prefStartCount", prefStartCount);
	        editor.putInt("prefGameCount", prefGameCount);
	        editor.putInt("prefAskedMarketCount", prefAskedMarketCount);
	        editor.putBoolean("prefAsk4RateNeverAskAgain", prefAsk4RateNeverAskAgain);
	        editor.putString("L", prefL);
	        editor.putBoolean("prefNewInstallCheck", prefNewInstallCheck);
	        // commit writes synchronously, so the values are stored before savingPrefs is cleared.
	        editor.commit();
	        savingPrefs = false;
    	}
    }

}
