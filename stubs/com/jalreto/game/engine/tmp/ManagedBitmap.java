/*
 * Stand-in for the maker's engine bitmap handle (see Game): bitmap i, loaded when asked for.
 */
package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

public class ManagedBitmap {

	private final int index;

	public ManagedBitmap(int i) {
		index = i;
	}

	public Bitmap getBitmap() {
		return Game.getBitmap(index);
	}

	public void free() {
		Game.freeBitmap(index);
	}
}
