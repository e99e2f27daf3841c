/*
 * Stand-in for the maker's engine touch state (see Game): the last touch in buffer coordinates;
 * eventDown and eventUp are true in the one frame after a press and after a release.
 */
package com.jalreto.game.engine;

import android.view.MotionEvent;

public final class TouchScreen {

	public static float x;
	public static float y;
	public static boolean eventDown;
	public static boolean eventUp;

	static void onTouch(int action, float px, float py) {
		x = px;
		y = py;
		if (action == MotionEvent.ACTION_DOWN) eventDown = true;
		if (action == MotionEvent.ACTION_UP) eventUp = true;
	}

	static void onFrameEnd() {
		eventDown = false;
		eventUp = false;
	}
}
