/*
 * Static helpers shared across the game. They gate logging behind a debug constant and hold the
 * card bitmaps. They resolve a device ID and use it as the key for a paid-ads token, which is
 * stored through modPreferences after XOR and Base64. They also cover reversed-string formatting,
 * density scaling, font choice, score-mode codes, and the about and rate dialogs. useDpi must run
 * before dpi or dpi2px, and checkL reloads preferences before it compares the stored token with
 * the device ID.
 */
package com.jalreto.game.MatchUp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.UUID;

public class modCommon {

	private static final String TAG = "MatchUp";
	/**
	 * USE_DEBUG is a compile-time false, so every Log_* wrapper below does nothing; set it to true
	 * to send messages to logcat under TAG.
	 */
	public static final boolean USE_DEBUG = false;
	public static void Log_d(String msg) { if (USE_DEBUG) { Log.d(TAG, msg); } }
	public static void Log_i(String msg) { if (USE_DEBUG) { Log.i(TAG, msg); } }
	public static void Log_w(String msg) { if (USE_DEBUG) { Log.w(TAG, msg); } }
	public static void Log_e(String msg) { if (USE_DEBUG) { Log.e(TAG, msg); } }
	public static void Log_v(String msg) { if (USE_DEBUG) { Log.v(TAG, msg); } }

	/**
	 * Same wrappers, but the caller supplies the tag.
	 */
	public static void Log_d(String TAG, String msg) { if (USE_DEBUG) { Log.d(TAG, msg); } }
	public static void Log_i(String TAG, String msg) { if (USE_DEBUG) { Log.i(TAG, msg); } }
	public static void Log_w(String TAG, String msg) { if (USE_DEBUG) { Log.w(TAG, msg); } }
	public static void Log_e(String TAG, String msg) { if (USE_DEBUG) { Log.e(TAG, msg); } }
	public static void Log_v(String TAG, String msg) { if (USE_DEBUG) { Log.v(TAG, msg); } }

	/**
	 * Neither map is created in this class; each stays null until a caller assigns one.
	 */
	public static HashMap<Integer, Bitmap> cardHash;
	public static HashMap<Integer, Bitmap> cardCarrousselHash;

    /**
     * checkL sets this from the stored token, and setL reads it to decide whether to write or
     * clear the token.
     */
    public static boolean paidAds = false;	

	private static Bitmap cardFront = null;
	private static Bitmap cardBack = null;
	private static Bitmap cardBack2 = null;
	/**
	 * Caches the fallback ID for the life of the process; an empty value means it has not been
	 * resolved yet.
	 */
	public static String GUID = "";

	public static Bitmap getCardFront() {
		return cardFront;
	}
	public static void setCardFront(Bitmap cardFront) {
		modCommon.cardFront = cardFront;
	}
	public static Bitmap getCardBack() {
		return cardBack;
	}
	public static void setCardBack(Bitmap cardBack) {
		modCommon.cardBack = cardBack;
	}
	public static Bitmap getCardBack2() {
		return cardBack2;
	}
	public static void setCardBack2(Bitmap cardBack) {
		modCommon.cardBack2 = cardBack;
	}
	/**
	 * Returns the installed versionName, or an empty string if the package lookup throws
	 * NameNotFoundException.
	 */
	public static String getAppVersion(Context context) {
		String versionName = "";
		try {
			PackageManager pm = context.getPackageManager();
			String pn = context.getPackageName();
			PackageInfo pi = pm.getPackageInfo(pn, 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	/**
	 * The cast needs an Activity; a non-Activity context or a missing market handler lands in the
	 * catch, which shows a toast instead.
	 */
	public static void openMarket(Context context, String pname) {
		try {
			((Activity) context) .startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname)), 2000);
		} catch (Exception ex) {
			try {
				Toast.makeText(context, context.getString(R.string.market_not_found), 2000).show();
			} catch (Exception ex2) {
				ex2.printStackTrace();
			}
		}
	}
	/**
	 * Uses ANDROID_ID when the platform returns one. On null it uses a random UUID, created once,
	 * stored under "GUID" in the default preferences and cached in GUID, so later calls skip both
	 * the preferences and the generation. The returned ID is the key for kryp and dkryp.
	 */
	public static String getDeviceID(Context context) {
		String deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID); 
		if (deviceId == null) {
			if (GUID.equals("")) {
				SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
				if (settings.getString("GUID", "").equals("")) {
					UUID newID = UUID.randomUUID();
					GUID = newID.toString();
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("GUID", GUID);
					editor.commit();
				} else {
					GUID = settings.getString("GUID", "");
				}
			}
			deviceId = GUID;
		}
		return deviceId;
	}
	/**
	 * readLine strips line endings and nothing is appended, so "a\nb" yields "ab". A read error is
	 * swallowed and the partial text returned, and the stream is closed afterwards either way.
	 */
	public static String generateString(InputStream stream) {
		InputStreamReader reader = new InputStreamReader(stream);
		BufferedReader buffer = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder();
		try {
			String cur;
			while ((cur = buffer.readLine()) != null) {
				sb.append(cur);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}	
	/**
	 * Appends "\n" after every line including the last, so "a\r\nb" yields "a\nb\n". An unknown
	 * charset throws UnsupportedEncodingException, an IOException, and the result is then empty.
	 */
	public static String generateString(InputStream stream, String charset) {
		StringBuilder sb = new StringBuilder();
		try {
			InputStreamReader reader = new InputStreamReader(stream, charset);
			BufferedReader buffer = new BufferedReader(reader);
			String cur;
			while ((cur = buffer.readLine()) != null) {
				sb.append(cur).append("\n");
			}
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	/**
	 * Stores the device ID, encrypted with the device ID as key, only while paidAds is set, and
	 * clears it otherwise; the save goes through the engine's application context, not the passed
	 * one.
	 */
	public static void setL(Context context) {
		if (paidAds) {
			modPreferences.prefL = kryp(context, getDeviceID(context));
		} else {
			modPreferences.prefL = "";
		}
		modPreferences.savePreferences(Game.getApplication());
	}
	
	/**
	 * Reloads preferences first so prefL is current. An empty prefL decodes to "" and, for any
	 * non-empty device ID, leaves paidAds false.
	 */
	public static void checkL(Context context) {
		modPreferences.LoadPreferences(context);
		if (dkryp(context, modPreferences.prefL).equals(getDeviceID(context))) { 
			paidAds = true;
		} else {
			paidAds = false;
		}
		modPreferences.savePreferences(context);
	}
	
	/**
	 * XOR with the device ID as key, then Base64; dkryp undoes the steps in reverse order.
	 */
	public static String kryp(Context context, String text) {
		return base64Encode(XorEncrypt(text, getDeviceID(context)));
	}
	
	public static String dkryp(Context context, String text) {
		return XorDecrypt(base64Decode(text), getDeviceID(context));
	}
	
	/**
	 * Standard Base64 alphabet, indexed by a 6-bit value.
	 */
	private final static char[] charTab = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray(); //$NON-NLS-1$

	/**
	 * Packs each 3 bytes into 24 bits and emits four 6-bit characters, inserting CRLF after every
	 * 15 groups (60 characters). For example "Ma" (0x4D,0x61) leaves a 2-byte tail: d=0x4D6100
	 * gives indexes 19,22,4, so "TWE=". An empty array returns "".
	 */
	public static String base64Encode(byte[] b) {
		StringBuffer buf = new StringBuffer(b.length * 3 / 2);
		int start = 0;
		int len = b.length;
		// end is len-3, so the loop runs only while a full triple remains; the tail is then 0, 1
		// or 2 bytes.
		int end = len - 3;
		int i = start;
		int n = 0;

		while (i <= end) {
			int d = ((((int) b[i]) & 0x0ff) << 16)
					| ((((int) b[i + 1]) & 0x0ff) << 8)
					| (((int) b[i + 2]) & 0x0ff);
			buf.append(charTab[(d >> 18) & 0x3f]);
			buf.append(charTab[(d >> 12) & 0x3f]);
			buf.append(charTab[(d >> 6) & 0x3f]);
			buf.append(charTab[d & 0x3f]);
			i += 3;
			// n reaches 14 on the 15th group, so the break follows 60 characters.
			if (n++ >= 14) {
				n = 0;
				buf.append("\r\n"); //$NON-NLS-1$
			}
		}

		if (i == start + len - 2) {
			int d = ((((int) b[i]) & 0x0ff) << 16) | ((((int) b[i + 1]) & 255) << 8);
			buf.append(charTab[(d >> 18) & 0x3f]);
			buf.append(charTab[(d >> 12) & 0x3f]);
			buf.append(charTab[(d >> 6) & 0x3f]);
			buf.append("="); //$NON-NLS-1$
		} else if (i == start + len - 1) {
			int d = (((int) b[i]) & 0x0ff) << 16;
			buf.append(charTab[(d >> 18) & 0x3f]);
			buf.append(charTab[(d >> 12) & 0x3f]);
			buf.append("=="); //$NON-NLS-1$
		}

		return buf.toString();
	}

	/**
	 * Skips characters up to space, such as the encoder's CRLF, before each 4-character group. '='
	 * in the third slot stops after one byte and in the fourth after two; "TWE=" gives 0x4D,0x61.
	 * Whitespace inside a group, or a group cut short, makes charAt throw
	 * StringIndexOutOfBoundsException.
	 */
	public static byte[] base64Decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int len = s.length();
		int i = 0;
		while (true) {
			while (i < len && s.charAt(i) <= ' ')
				i++;
			if (i == len)
				break;
			int tri = (decode(s.charAt(i)) << 18)
					+ (decode(s.charAt(i + 1)) << 12)
					+ (decode(s.charAt(i + 2)) << 6)
					+ (decode(s.charAt(i + 3)));
			bos.write((tri >> 16) & 255);
			if (s.charAt(i + 2) == '=')
				break;
			bos.write((tri >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			bos.write(tri & 255);
			i += 4;
		}
		return bos.toByteArray();
	}

	/**
	 * '=' and any character outside the alphabet map to 0, so bad input decodes silently instead
	 * of failing.
	 */
	static int decode(char c) {
		if (c >= 'A' && c <= 'Z')
			return ((int) c) - 65;
		else if (c >= 'a' && c <= 'z')
			return ((int) c) - 97 + 26;
		else if (c >= '0' && c <= '9')
			return ((int) c) - 48 + 26 + 26;
		else
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case '=':
				return 0;
			default:
				return 0;
			}
	}
	
	/**
	 * XORs the default-charset bytes of s with the key bytes, cycling the key; a key "ab" over 3
	 * bytes uses a,b,a. An empty key throws ArrayIndexOutOfBoundsException for non-empty s.
	 * Applying the same key twice restores the input.
	 */
	public static byte[] XorEncrypt(String s,String k) {
		byte[] b = s.getBytes();
		byte[] c = k.getBytes();
		int j = 0;
		for (int i = 0; i < b.length ; i++) {
			b[i] ^= c[j];
			j = (j + 1) % c.length;
		}
		return b;
	}

	/**
	 * XORs b in place, so the caller's array is changed, then decodes the result with the default
	 * charset.
	 */
	public static String XorDecrypt(byte[] b, String k) {
		byte[] c = k.getBytes();
		int j = 0;
		for (int i = 0; i < b.length ; i++) {
			b[i] ^= c[j];
			j = (j + 1) % c.length;
		}
		return new String(b);
	}

	// start Reverse helpers
	public static String getIW(String txt, Object... args) {
		Object[] reversed = new String[args.length];
		for (int i = 0; i < args.length; i++)
			reversed[i] = TextUtils.getReverse((String) args[i], 0, ((String) args[i]).length()).toString();
		String tmpStr = String.format(txt, reversed);
		return TextUtils.getReverse(tmpStr, 0, tmpStr.length()).toString();
	}

	public static String getIW(String txt) {
		return TextUtils.getReverse(txt, 0, txt.length()).toString();
	}
	// end Reverse helpers

	private static float mDensity = 0f;
	private static Typeface typeface = null;

	/**
	 * Until this runs, mDensity is 0, so dpi returns 0 for every input.
	 */
	public static final void useDpi(Context context) {
		mDensity = getDensity(context);
	}
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public static final float getDensity(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.density;
	}
	/**
	 * Scales and truncates: at density 1.5, dpi(10) is 15 and dpi(5) is 7; dpi2px(15) is 10. A
	 * density of exactly 1 returns the value unchanged.
	 */
	public static final int dpi(int value) {
		return (mDensity != 1f) ? (int) (value * mDensity) : value;
	}
	public static final int dpi2px(int value) {
		return (mDensity != 1f) ? (int) (value / mDensity) : value;
	}
	public static final int sdkVersion() {
		// Parses the string SDK field; a non-numeric value throws NumberFormatException.
		return Integer.valueOf(android.os.Build.VERSION.SDK);
	}
	public static final boolean canIAP() {
		return Game.getAndroidSDKVersion() >= 5;
	}
	private static final boolean isSDK3Up() {
		return sdkVersion() > 3;
	}
	/**
	 * Returns the cached face if set; otherwise "ru" and "ua" get the default face, and SDK above
	 * 3 loads the font asset on each call without storing it.
	 */
	public static Typeface getTypeFace(Context context, String lang) {
		if (typeface != null)
			return typeface;
		if (lang.equals("ru") || lang.equals("ua")) {
			return Typeface.DEFAULT;
		}
		if (isSDK3Up()) {
			return Typeface.createFromAsset(context.getAssets(), "fonts/BDCartoonShout.otf");
		} else {
			return Typeface.DEFAULT;
		}
	}
	/**
	 * Each code is 1000 plus the number in the constant's name, so t36 gives 1036; any other value
	 * gives -1.
	 */
	public static int getGameMode4ScoreLoop(Enums.enumTableType mode) {
        int gameMode;
        
        switch (mode) {
		case t4:
			gameMode = 1004;
			break;
		case t12:
			gameMode = 1012;
			break;
		case t16:
			gameMode = 1016;
			break;
		case t30:
			gameMode = 1030;
			break;
		case t36:
			gameMode = 1036;
			break;
		case t64:
			gameMode = 1064;
			break;
		case t72:
			gameMode = 1072;
			break;
		case t90:
			gameMode = 1090;
			break;
		case t100:
			gameMode = 1100;
			break;
		default:
			gameMode = -1;
			break;
		}
		
        return gameMode;
	}
	/**
	 * Fills the ¤1¤ and ¤2¤ placeholders in the about HTML with the version name and history text,
	 * then loads it into the WebView. Any exception is printed and no dialog appears.
	 */
	public static void showAbout(Context context) {
		try {
			AlertDialog.Builder ad = new AlertDialog.Builder(context);
			LayoutInflater li = LayoutInflater.from(context);
			View v = li.inflate(R.layout.about, null);
			WebView web = v.findViewById(R.id.webAbout);
			String html = context.getString(R.string.about);
			html = html.replace("¤1¤", getAppVersion(context)); 
			html = html.replace("¤2¤", context.getString(R.string.about_history)); 
			web.loadDataWithBaseURL(null, html, "text/html", "utf-8", "about:blank");
			ad.setView(v);
			ad.setIcon(R.drawable.icon32);
		  		// Init alertDialog
				ad.setCancelable(true);
				ad.setTitle(context.getString(R.string.about_title));

				ad.setPositiveButton(context.getString(R.string.close),
				 	new DialogInterface.OnClickListener() {
					// Empty handler: the button dismisses the dialog by default.
					public void onClick(DialogInterface dialog, int arg1) {
					}
				});
				ad.show();
			} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The buttons live in the custom layout rather than on the dialog, so they close it through
	 * the AlertDialog returned by show. Yes opens the market for this app's package and sets
	 * never-ask; No stores the checkbox, which is reset to unchecked on each showing.
	 */
	public static void showAsk4Rate(final Context context) {
		final AlertDialog.Builder ad = new AlertDialog.Builder(context);
		final LayoutInflater li = LayoutInflater.from(context);
		final View v = li.inflate(R.layout.ask4rate, null);
		final Button btnYes = v.findViewById(R.id.btnAskYes);
		final Button btnNo = v.findViewById(R.id.btnAskNo);
		final CheckBox check = v.findViewById(R.id.chkNeverAskAgain);
		check.setChecked(false);
		ad.setView(v);
		ad.setIcon(R.drawable.icon32);
		ad.setCancelable(true);
		ad.setTitle(context.getString(R.string.about_title));
		final AlertDialog ald = ad.show();

		btnYes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ald.dismiss();
				modCommon.openMarket(context, "com.jalreto.game.MatchUp");
				modPreferences.prefAsk4RateNeverAskAgain = true;
				modPreferences.savePreferences(context);
				GoogleAnalytics.trackAndDispatch("Ask4Rate/Yes");
			}
		});
		
		btnNo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ald.dismiss();
				modPreferences.prefAsk4RateNeverAskAgain = check.isChecked();
				modPreferences.savePreferences(context);
				if (modPreferences.prefAsk4RateNeverAskAgain) {
					GoogleAnalytics.trackAndDispatch("Ask4Rate/Later/NeverAgain");
				} else {
					GoogleAnalytics.trackAndDispatch("Ask4Rate/Later");
				}
			}
		});

	}
	
	public static final void showScoreloop(final Activity context) {
		
	}

}
