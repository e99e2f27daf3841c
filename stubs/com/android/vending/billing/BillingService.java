/*
 * Stand-in for Google Play's in-app billing service, which is not rebuilt. It says that billing is
 * supported and answers every purchase request "not purchased". Only a test's own call to
 * answerPurchased may make it answer "purchased".
 */
package com.android.vending.billing;

public final class BillingService {

	/** Told the outcome of a purchase request. */
	public interface PurchaseObserver {
		void onPurchaseStateChange(String itemId, boolean purchased);
	}

	private static boolean purchased = false;

	/** For tests only. */
	public static void answerPurchased(boolean value) {
		purchased = value;
	}

	public static boolean checkBillingSupported() {
		return true;
	}

	public static void requestPurchase(String itemId, PurchaseObserver observer) {
		observer.onPurchaseStateChange(itemId, purchased);
	}
}
