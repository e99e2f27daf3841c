/*
 * Tests the app's start and settings by playing it under Robolectric through Device. Idling 2500
 * ms after a new Device lets the splash hand over to GameActivity, and the first dialog shown is
 * About or ask-for-rating, depending on saved preferences. Each test replaces device with a new
 * Device to start the app again, and expects modPreferences values from the earlier run to carry
 * over.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.jalreto.game.MatchUp.activities.GameActivity;
import com.jalreto.game.MatchUp.activities.PreferencesActivity;

import org.junit.Test;

/** Jobs 1 and 6: the start, its About and ask-for-rating dialogs, and the settings. */
public class StartTest extends AppTest {

	@Test
	public void splashThenGameScreenWithAbout() {
		device = new Device();
		assertTrue(device.front() instanceof Main);
		device.idle(2500);
		assertTrue(device.front() instanceof GameActivity);
		assertEquals("StageHome", stage());
		// Robolectric's WebView shadow records the data last passed to loadDataWithBaseURL, so the
		// About page's HTML can be checked without rendering it.
		WebView web = Device.dialog().findViewById(R.id.webAbout);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Version 1.0"));
		assertTrue(html.contains(device.front().getString(R.string.about_history)));
		assertFalse(html.contains("¤"));
	}

	/** Unticking About at start on the settings screen brings the ask-for-rating dialog next time. */
	@Test
	public void settingsTurnAboutOffForTheNextStart() {
		start();
		tap(SETTINGS);
		assertTrue(device.front() instanceof PreferencesActivity);
		// Pressing the preference's title flips About at start; the assertion below expects it off
		// afterwards.
		device.press(device.front().getString(R.string.pref_startup_title));
		device.back();
		assertTrue(device.front() instanceof GameActivity);
		assertFalse(modPreferences.prefAboutAtStart);

		// A second start in the same test: the ask-for-rating dialog appears only if the unticked
		// preference outlived the first Device.
		device = new Device();
		device.idle(2500);
		assertNotNull(Device.dialog().findViewById(R.id.btnAskYes));
	}

	/**
	 * Saves About at start as off before starting again, so the dialog returned after 2500 ms is
	 * the ask-for-rating one rather than About.
	 */
	private Dialog askForRating() {
		modPreferences.prefAboutAtStart = false;
		modPreferences.savePreferences(org.robolectric.RuntimeEnvironment.getApplication());
		device = new Device();
		device.idle(2500);
		return Device.dialog();
	}

	@Test
	public void askForRatingYesOpensTheMarketAndNeverAsksAgain() {
		askForRating();
		device.press(device.front().getString(R.string.ask4rate_yes));
		// device.outside collects intents meant for other apps; the first one here must be the
		// store page.
		assertTrue(device.outside.get(0).getDataString().startsWith("market://details?id=com.jalreto.game.MatchUp"));
		assertTrue(modPreferences.prefAsk4RateNeverAskAgain);
		device = new Device();
		device.idle(2500);
		assertNull(Device.dialog());
	}

	@Test
	public void askForRatingLaterAsksAgainUnlessTicked() {
		askForRating();
		device.press(device.front().getString(R.string.ask4rate_later));
		assertFalse(modPreferences.prefAsk4RateNeverAskAgain);

		// A fresh start repeats the ask, which shows that Later alone did not stop it; ticking the
		// checkbox before Later sets never-ask-again.
		Dialog d = askForRating();
		assertNotNull(d.findViewById(R.id.chkNeverAskAgain));
		device.press(device.front().getString(R.string.ask4rate_checkbox));
		device.press(device.front().getString(R.string.ask4rate_later));
		assertTrue(modPreferences.prefAsk4RateNeverAskAgain);
	}
}
