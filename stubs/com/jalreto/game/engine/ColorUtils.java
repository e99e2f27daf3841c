/*
 * Stand-in for the maker's engine colour helpers (see Game).
 */
package com.jalreto.game.engine;

import android.graphics.Color;

public final class ColorUtils {

	/** A random opaque colour. */
	public static int getRandom() {
		return 0xFF000000 | (int) (Math.random() * 0x1000000);
	}

	public static int rgb(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
