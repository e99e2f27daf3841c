package com.jalreto.game.MatchUp.layouts;

import com.jalreto.game.MatchUp.App;

public final class LayoutUtils {
	// Static class, methods used to get positions/size
	public static int s(int dp)
	{
		// The cast truncates toward zero; with a multiplier of 1.5, s(33) gives 49.
		return (int)(dp * App.multiplier);
	}
}
