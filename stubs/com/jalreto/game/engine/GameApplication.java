/*
 * Stand-in for the maker's engine application (see Game): it holds the stages that the game adds.
 */
package com.jalreto.game.engine;

import android.app.Application;

import java.util.ArrayList;

public abstract class GameApplication extends Application {

	final ArrayList<GameStage> stages = new ArrayList<GameStage>();
	int firstStage = 1;

	public abstract AppParameters onCreateParameters();

	/** Called once each time the engine starts, before the first stage is entered. */
	public void onEngineInitialize() {
		stages.clear();
	}

	public void addStage(GameStage stage) {
		stages.add(stage);
		stage.onInitialize();
	}

	public void setFirstStage(int n) {
		firstStage = n;
	}
}
