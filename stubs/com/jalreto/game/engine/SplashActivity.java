/*
 * Stand-in for the maker's engine splash screen (see Game): shows an asset image, fading it in,
 * then starts the next activity and finishes.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity {

	private final Class<?> next;
	private final String image;
	private final int fadeMs;
	private final int showMs;

	public SplashActivity(Class<?> pNext, String pImage, int pFadeMs, int pShowMs) {
		next = pNext;
		image = pImage;
		fadeMs = pFadeMs;
		showMs = pShowMs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView view = new ImageView(this);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		try {
			InputStream in = getAssets().open(image);
			view.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		view.setAlpha(0f);
		view.animate().alpha(1f).setDuration(fadeMs);
		setContentView(view);
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, next));
				finish();
			}
		}, fadeMs + showMs);
	}
}
