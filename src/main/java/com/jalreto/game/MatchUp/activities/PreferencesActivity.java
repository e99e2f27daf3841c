package com.jalreto.game.MatchUp.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.jalreto.game.MatchUp.R;

/**
 * The settings screen. Its values are stored in the default shared preferences, where
 * modPreferences.LoadPreferences reads them.
 */
public class PreferencesActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
