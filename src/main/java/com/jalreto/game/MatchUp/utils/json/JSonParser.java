package com.jalreto.game.MatchUp.utils.json;

import android.content.Context;

import com.jalreto.game.MatchUp.modCommon;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Reads the language file from the assets and walks its names.
 */
public class JSonParser {

	private static final String LANGUAGE_ASSET = "lang.json";

	public static String getJSonFromAssetFolder(Context context) throws IOException {
		return modCommon.generateString(context.getAssets().open(LANGUAGE_ASSET));
	}

	/**
	 * Logs each name of the object under the given path; with recurse, the names of nested objects
	 * too.
	 */
	public static void extractJsonNames(JSONObject object, String name, boolean recurse) {
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			modCommon.Log_d("JSON " + name + "/" + key);
			JSONObject child = object.optJSONObject(key);
			if (recurse && child != null) extractJsonNames(child, name + "/" + key, true);
		}
	}
}
