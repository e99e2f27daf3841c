package com.jalreto.game.MatchUp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.MatchUp.modPreferences;
import com.jalreto.game.engine.Game;

/**
 * The game screen: loads the settings and the licence, makes the ad banner, starts the engine with
 * App and shows its view. The About dialog shows at start while AboutAtStart is on; otherwise the
 * ask-for-rating dialog shows until it is told never to ask again.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		modPreferences.LoadPreferences(this);
		modCommon.checkL(this);
		App.onCreateAdView();
		setContentView(Game.start(this, (App) getApplication()));
		if (modPreferences.prefAboutAtStart) {
			modCommon.showAbout(this);
		} else if (!modPreferences.prefAsk4RateNeverAskAgain) {
			modCommon.showAsk4Rate(this);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return Game.onKeyEvent(event) || super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001: the settings screen has closed.
		if (requestCode == 1001) modPreferences.LoadPreferences(this);
	}
}
