/*
 * Stand-in for the maker's engine parameters (see Game): the settings the game fills in and reads.
 */
package com.jalreto.game.engine;

import android.graphics.Color;

public abstract class AppParameters {

	public boolean ANALYTICS_ENABLED;
	public String ANALYTICS_CHANNEL;
	public boolean ANALYTICS_LOGS_ENABLED;
	public boolean SCORELOOP_ENABLED;
	public String SCORELOOP_GAME_ID;
	public String SCORELOOP_GAME_SECRET;
	public String MMUSIA_REF_COMPLEMENT;
	public String LINK_MARKET_CUSTOM;
	public String DEFAULT_LABEL_TYPEFACE;
	/** 0: buttons make no click sound. */
	public int DEFAULT_BUTTON_SOUND = 0;
	public int AOTD_BGCOLOR = Color.BLACK;
	public int AOTD_TXCOLOR = Color.WHITE;

	public abstract int getColorMode();

	public abstract int getBufferWidth();

	public abstract int getBufferHeight();

	public abstract String getPack();
}
