/*
 * Stand-in for the maker's engine sound (see Game). The audio device is not rebuilt: playing a
 * sound logs it.
 */
package com.jalreto.game.engine;

import android.util.Log;

public class Sound {

	private final int id;

	Sound(int pid) {
		id = pid;
	}

	public void play() {
		Log.d("Sound", "play " + id);
	}

	public void playMulti() {
		Log.d("Sound", "play (overlapping) " + id);
	}
}
