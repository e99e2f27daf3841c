/*
 * Stand-in for the maker's engine easing (see Game): from + (to - from) times a curve of t.
 */
package com.jalreto.game.engine;

public final class MathUtils {

	private static final float TENSION = 2f;

	/** Passes the target a little before settling on it at t = 1. */
	public static float lerpOvershoot(float from, float to, float t) {
		float u = t - 1;
		return from + (to - from) * (u * u * ((TENSION + 1) * u + TENSION) + 1);
	}

	public static float lerpAccelerate(float from, float to, float t) {
		return from + (to - from) * t * t;
	}

	public static float lerpDecelerate(float from, float to, float t) {
		return from + (to - from) * (1 - (1 - t) * (1 - t));
	}
}
