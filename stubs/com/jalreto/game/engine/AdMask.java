/*
 * Stand-in for the maker's ad mask (see AdLayout): while a banner is shown, it fills the 50-px
 * banner strip at the bottom of the buffer in its colour.
 */
package com.jalreto.game.engine;

import android.graphics.Paint;

public final class AdMask {

	private static final Paint paint = new Paint();

	public static void setColor(int color) {
		paint.setColor(color);
	}

	public static void onRender() {
		if (!AdManager.isShowing()) return;
		Game.mCanvas.drawRect(0, Game.mBufferHeight - Game.scalef(50), Game.mBufferWidth, Game.mBufferHeight, paint);
	}
}
