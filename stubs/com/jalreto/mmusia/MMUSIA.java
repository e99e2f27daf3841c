/*
 * Stand-in for the maker's cross-promotion service. The service is not rebuilt: it opens a plain
 * "more games" screen.
 */
package com.jalreto.mmusia;

import android.content.Context;
import android.content.Intent;

import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class MMUSIA {

	public static void launchBeforeExit(Context context, int ref) {
		context.startActivity(new Intent(context, MMUSIAMoreGamesActivity.class));
	}
}
