/*
 * Stand-in for the maker's engine background (see Game): bitmap index filling the buffer.
 */
package com.jalreto.game.engine;

public final class FixedBackground {

	private static int index = -1;

	public static void onInitialize(int i) {
		index = i;
	}

	public static void onRender() {
		if (index >= 0) Game.drawBitmap(Game.getBitmap(index), 0, 0, Game.mBufferWidth, Game.mBufferHeight, null);
	}
}
