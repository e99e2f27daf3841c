/*
 * Checks the ad removal against the BillingService stub and the licence key stored under L. Tests
 * that tap Remove ads first store a game count of 3, so the button shows at start. Ads are judged
 * by the banner's visibility and by pixel probes of the engine's buffer.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.android.vending.billing.BillingService;
import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7 and 8: Remove ads through the billing service, the licence key, and the ads. */
public class RemoveAdsTest extends AppTest {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** The banner strip at the bottom is masked. */
	private static boolean masked() {
		// Row 470 lies in the bottom strip kept for the banner; masked, its mean brightness is
		// more than 20 below that of row 420 on the table.
		return rowBrightness(470) < rowBrightness(420) - 20;
	}

	private static boolean quitPanelOffersRemoveAds() {
		int c = Game.buffer.getPixel(QUIT_REMOVE_ADS[0] - 58, QUIT_REMOVE_ADS[1] - 12);
		// The probe sits left of and above the button's centre; red well over blue with low green
		// marks the button as drawn.
		return Color.red(c) > Color.blue(c) + 50 && Color.green(c) < 150;
	}

	@Test
	public void theUnpaidAnswerKeepsTheAds() {
		prefs().edit().putInt("prefGameCount", 3).commit();
		start();
		assertTrue(App.adBanner.isShown());
		assertTrue(masked());
		tap(REMOVE_ADS);
		assertFalse(modCommon.paidAds);
		assertTrue(App.adBanner.isShown());
		assertTrue(masked());
		assertTrue(removeAdsShown());

		device.back();
		device.idle(700);
		assertTrue(quitPanelOffersRemoveAds());
		tap(QUIT_REMOVE_ADS);
		assertFalse(modCommon.paidAds);
		assertTrue(App.adBanner.isShown());
	}

	@Test
	public void thePaidAnswerRemovesTheAdsForGood() {
		prefs().edit().putInt("prefGameCount", 3).commit();
		start();
		// Makes the stub answer purchased; the finally restores the unpaid answer so later tests
		// do not inherit it even if the tap throws.
		BillingService.answerPurchased(true);
		try {
			tap(REMOVE_ADS);
		} finally {
			BillingService.answerPurchased(false);
		}
		assertTrue(modCommon.paidAds);
		assertFalse(App.adBanner.isShown());
		assertFalse(masked());
		assertFalse(removeAdsShown());
		device.back();
		device.idle(700);
		assertFalse(quitPanelOffersRemoveAds());

		// Cleared in memory only, so the second start must restore it from the stored key when
		// GameActivity calls checkL.
		modCommon.paidAds = false;
		start();
		assertTrue(modCommon.paidAds);
		assertFalse(App.adBanner.isShown());
	}

	@Test
	public void aKeyForAnotherDeviceLeavesTheAds() {
		// A key made by kryp from another id does not match this device, so start leaves the ads
		// on.
		prefs().edit().putString("L", modCommon.kryp(RuntimeEnvironment.getApplication(), "another-device-id")).commit();
		start();
		assertFalse(modCommon.paidAds);
		assertTrue(App.adBanner.isShown());
		assertTrue(masked());
	}
}
