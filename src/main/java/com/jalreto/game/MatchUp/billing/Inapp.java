package com.jalreto.game.MatchUp.billing;

import com.android.vending.billing.BillingService;
import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;

/**
 * In-app purchase of the ad removal. Only the billing service's answer that App.mBillingItemName
 * is purchased removes the ads and stores the device-bound key.
 */
public final class Inapp {

	public static boolean requestBillingSupported() {
		return BillingService.checkBillingSupported();
	}

	public static void requestPurchase(String item) {
		BillingService.requestPurchase(item, new BillingService.PurchaseObserver() {
			@Override
			public void onPurchaseStateChange(String itemId, boolean purchased) {
				if (purchased && App.mBillingItemName.equals(itemId)) {
					modCommon.paidAds = true;
					modCommon.setL(Game.getContext());
					App.hideAds();
				}
			}
		});
	}
}
