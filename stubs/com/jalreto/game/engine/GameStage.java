/*
 * Stand-in for the maker's engine stage (see Game): one screen of the game, driven by the frame loop.
 */
package com.jalreto.game.engine;

public abstract class GameStage {

	public void onInitialize() {
	}

	public void onEnter() {
	}

	public void onLeave() {
	}

	public void onAction() {
	}

	public void onRender() {
	}

	public void onBackButton() {
	}

	public void onTerminate() {
	}

	public void onCall(int actionId) {
	}

	/** True while this is the current stage. */
	public boolean isEnabled() {
		return Game.getStage() == this;
	}

	public void call(int actionId) {
		onCall(actionId);
	}
}
