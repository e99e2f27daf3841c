/*
 * Stand-in for the maker's engine key state (see Game): which keys are held down.
 */
package com.jalreto.game.engine;

import java.util.HashSet;

public final class Keyboard {

	private static final HashSet<Integer> down = new HashSet<Integer>();

	static void set(int key, boolean isDown) {
		if (isDown) down.add(key);
		else down.remove(key);
	}

	public static boolean isDown(int key) {
		return down.contains(key);
	}
}
