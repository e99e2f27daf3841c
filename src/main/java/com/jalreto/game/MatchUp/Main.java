/*
 * Splash screen that hands the engine's splash base class the game activity to open, an image
 * asset and two numbers.
 */
package com.jalreto.game.MatchUp;

import com.jalreto.game.MatchUp.activities.GameActivity;
import com.jalreto.game.engine.SplashActivity;

public class Main extends SplashActivity {
	public Main() {
		super(GameActivity.class, "magmamobilegames.png", 400, 2000);
	}
}
