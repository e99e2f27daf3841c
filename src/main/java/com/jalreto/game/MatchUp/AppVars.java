/*
 * Constant identifiers that App.onCreateParameters copies into its AppParameters.
 */
package com.jalreto.game.MatchUp;

public class AppVars
{
	
	public static final String SCORELOOP_GAME_ID = "YOUR_SCORELOOP_GAME_ID";
	public static final String SCORELOOP_GAME_SECRET = "YOUR_SCORELOOP_GAME_SECRET";
	public static String GGAnalytics = "YOUR_ANALYTICS_ID";

}
