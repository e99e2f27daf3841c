/*
 * Stand-in for the maker's ad banner. The ad service is not rebuilt: a banner is only a flag that
 * says whether it is shown, which AdMask reads.
 */
package com.jalreto.game.engine;

public class AdLayout {

	private boolean shown;

	public void show() {
		shown = true;
	}

	public void hide() {
		shown = false;
	}

	public boolean isShown() {
		return shown;
	}
}
