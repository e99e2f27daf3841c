/*
 * Loads name-to-value language strings from a JSON asset once and caches them in a static map for
 * later calls. The JSON must hold an Items array of objects, each with Name and Value string
 * fields.
 */
package com.jalreto.game.MatchUp.utils.json;

import android.os.SystemClock;

import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSonLanguage extends JSonParser {

	private static HashMap<String,String> langs=null;
	
	/**
	 * The first successful load fixes the cache, so later calls return the same map whatever id
	 * they pass. If parsing throws, the cache stays null, null is returned, and the next call
	 * tries again.
	 */
	public static HashMap<String,String> getLang(int languagefileID) {
		if (langs==null)
		{
	        try {
				langs=getLangFromFile(languagefileID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return langs;
	}

	private static HashMap<String,String> getLangFromFile(int languagefileID) throws JSONException {
		float tm=SystemClock.currentThreadTimeMillis();
		HashMap<String,String> langstrings=new HashMap<String,String>();
		String rawVal=""; // Give up and reply empty string
        try {
        	rawVal=getJSonFromAssetFolder(Game.getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed or empty asset read yields an empty map rather than an exception. A repeated
        // Name overwrites the earlier value.
        if(!rawVal.equals("")){
            JSONObject jObj = new JSONObject(rawVal);

            extractJsonNames(jObj, "root", true);
            JSONArray items = jObj.getJSONArray("Items");
            for(int idx = 0; idx<items.length(); idx++){
                JSONObject jInfo = items.getJSONObject(idx);
                langstrings.put(jInfo.getString("Name"),jInfo.getString("Value"));
            }
        }
		
		modCommon.Log_w("JSON Parse time : "+((SystemClock.currentThreadTimeMillis()-tm)/1000)+" sec");	
		return langstrings;
		
	}
}
