/*
 * Stand-in for the maker's engine frame counter (see Game): frames a second, measured over each
 * second of the frame loop.
 */
package com.jalreto.game.engine;

import android.os.SystemClock;

public final class RenderCounter {

	private static long since = -1;
	private static int frames;
	private static int fps;

	static void onFrame() {
		long now = SystemClock.uptimeMillis();
		if (since < 0) since = now;
		frames++;
		if (now - since >= 1000) {
			fps = (int) (frames * 1000 / (now - since));
			frames = 0;
			since = now;
		}
	}

	public static int getFPS() {
		return fps;
	}
}
