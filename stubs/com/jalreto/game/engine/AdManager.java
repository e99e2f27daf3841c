/*
 * Stand-in for the maker's ad manager (see AdLayout): the banners the game has made.
 */
package com.jalreto.game.engine;

import java.util.ArrayList;

public final class AdManager {

	static final ArrayList<AdLayout> layouts = new ArrayList<AdLayout>();

	public static void add(AdLayout layout) {
		layouts.add(layout);
	}

	public static boolean isShowing() {
		for (AdLayout l : layouts) {
			if (l.isShown()) return true;
		}
		return false;
	}
}
