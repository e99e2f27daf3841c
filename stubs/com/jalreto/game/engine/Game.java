/*
 * Stand-in for the maker's 2D engine (com.jalreto.game.engine), which no registry serves. It is not
 * the engine: it does only the plain work the game's code calls for, on a 320x480 (or 480x720)
 * bitmap buffer drawn by one View, with a frame loop on the main Looper.
 */
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.HashMap;

public final class Game {

	public static int mBufferWidth;
	public static int mBufferHeight;
	public static int mBufferCW;
	public static int mBufferCH;
	public static Bitmap buffer;
	public static Canvas mCanvas;
	public static long tick;
	/** The labels' default typeface. */
	public static Typeface typeface;

	private static final long FRAME_MS = 33;
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static final HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	private static final HashMap<Integer, Sound> sounds = new HashMap<Integer, Sound>();
	private static final Matrix matrix = new Matrix();
	private static final RectF rect = new RectF();
	private static Activity activity;
	private static GameApplication application;
	private static AppParameters parameters;
	private static GameStage stage;
	private static View view;
	private static boolean antiAlias = true;
	private static int colorMode = 2;

	private static final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (activity.isFinishing() || activity.isDestroyed()) return;
			tick++;
			RenderCounter.onFrame();
			stage.onAction();
			// onAction may have switched stages: the stage now current draws the frame.
			stage.onRender();
			TouchScreen.onFrameEnd();
			view.invalidate();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	/**
	 * Starts the engine for an activity: buffer, App's initialisation, its first stage and the
	 * frame loop. Returns the view that shows the buffer and takes the touches.
	 */
	public static View start(Activity pActivity, GameApplication app) {
		handler.removeCallbacks(frame);
		activity = pActivity;
		application = app;
		parameters = app.onCreateParameters();
		mBufferWidth = parameters.getBufferWidth();
		mBufferHeight = parameters.getBufferHeight();
		mBufferCW = mBufferWidth / 2;
		mBufferCH = mBufferHeight / 2;
		buffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(buffer);
		bitmaps.clear();
		stage = null;
		tick = 0;
		app.onEngineInitialize();
		setStage(app.firstStage);
		view = new GameView(pActivity);
		handler.postDelayed(frame, FRAME_MS);
		return view;
	}

	/** The back key goes to the current stage; every key is recorded for Keyboard. */
	public static boolean onKeyEvent(KeyEvent event) {
		boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
		Keyboard.set(event.getKeyCode(), down);
		if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || stage == null) return false;
		if (!down) stage.onBackButton();
		return true;
	}

	/** Stages count from 1, in addStage order. */
	public static void setStage(int n) {
		GameStage next = application.stages.get(n - 1);
		if (stage != null) stage.onLeave();
		stage = next;
		next.onEnter();
	}

	public static GameStage getStage() {
		return stage;
	}

	public static Activity getContext() {
		return activity;
	}

	public static GameApplication getApplication() {
		return application;
	}

	public static AppParameters getParameters() {
		return parameters;
	}

	public static String getResString(int id) {
		return activity.getString(id);
	}

	/** Decodes asset gfx/i.png once and keeps it until freeBitmap(i). */
	public static Bitmap getBitmap(int i) {
		Bitmap b = bitmaps.get(i);
		if (b == null) {
			try {
				InputStream in = activity.getAssets().open("gfx/" + i + ".png");
				b = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				throw new IllegalStateException("missing bitmap " + i, e);
			}
			bitmaps.put(i, b);
		}
		return b;
	}

	public static void freeBitmap(int i) {
		bitmaps.remove(i);
	}

	public static Sound getSound(int id) {
		Sound s = sounds.get(id);
		if (s == null) {
			s = new Sound(id);
			sounds.put(id, s);
		}
		return s;
	}

	public static void drawBitmap(Bitmap b, int x, int y) {
		drawBitmap(b, x, y, null);
	}

	public static void drawBitmap(Bitmap b, int x, int y, Paint p) {
		if (b != null) mCanvas.drawBitmap(b, x, y, p);
	}

	public static void drawBitmap(Bitmap b, int x, int y, int w, int h, Paint p) {
		if (b == null) return;
		rect.set(x, y, x + w, y + h);
		mCanvas.drawBitmap(b, null, rect, p);
	}

	/** Top centre at cx, y, rotated by angle degrees around that point. */
	public static void drawBitmap(Bitmap b, int cx, int y, int angle, Paint p) {
		if (b == null) return;
		matrix.setTranslate(-b.getWidth() / 2f, 0);
		matrix.postRotate(angle);
		matrix.postTranslate(cx, y);
		mCanvas.drawBitmap(b, matrix, p);
	}

	public static void drawBitmap(Bitmap b, Matrix m, Paint p) {
		if (b != null) mCanvas.drawBitmap(b, m, p);
	}

	public static void drawText(String text, int x, int y, Paint p) {
		mCanvas.drawText(text, x, y, p);
	}

	/** Centred on x, with y as the baseline. */
	public static void drawTextCE(String text, int x, int y, Paint p) {
		mCanvas.drawText(text, x - p.measureText(text) / 2, y, p);
	}

	public static void drawRoundRect(int x, int y, int w, int h, int r, Paint p) {
		rect.set(x, y, x + w, y + h);
		mCanvas.drawRoundRect(rect, r, r, p);
	}

	private static float multiplier() {
		return isHD() ? 1.5f : 1f;
	}

	public static float scalef(float v) {
		return v * multiplier();
	}

	public static int scalei(int v) {
		return (int) (v * multiplier());
	}

	private static DisplayMetrics display() {
		return Resources.getSystem().getDisplayMetrics();
	}

	/** The display is at least 480x720 pixels. */
	public static boolean isHD() {
		DisplayMetrics m = display();
		return Math.min(m.widthPixels, m.heightPixels) >= 480 && Math.max(m.widthPixels, m.heightPixels) >= 720;
	}

	public static boolean isTablet() {
		return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static boolean isBigTablet() {
		return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 720;
	}

	/** A partner build's flag: never set here. */
	public static boolean isiDTGV() {
		return false;
	}

	public static boolean getAliasing() {
		return antiAlias;
	}

	public static boolean getAntiAliasEnabled() {
		return antiAlias;
	}

	public static void setAntiAliasEnabled(boolean on) {
		antiAlias = on;
	}

	public static void setColorMode(int mode) {
		colorMode = mode;
	}

	public static void Quit() {
		activity.finish();
	}

	public static void showFacebookPage() {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
		} catch (Exception e) {
			Log.w("Game", "no viewer for the page", e);
		}
	}

	public static int getAndroidSDKVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static int getSurfaceWidth() {
		return view == null ? 0 : view.getWidth();
	}

	public static int getSurfaceHeight() {
		return view == null ? 0 : view.getHeight();
	}

	public static int getDisplayWidth() {
		return display().widthPixels;
	}

	public static int getDisplayHeight() {
		return display().heightPixels;
	}

	/** Draws the buffer scaled to the view and turns touches into buffer coordinates. */
	private static final class GameView extends View {
		private final Rect dst = new Rect();
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			dst.set(0, 0, getWidth(), getHeight());
			paint.setDither(colorMode == 2);
			canvas.drawBitmap(buffer, null, dst, paint);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (getWidth() == 0 || getHeight() == 0) return false;
			TouchScreen.onTouch(e.getActionMasked(), e.getX() * mBufferWidth / getWidth(), e.getY() * mBufferHeight / getHeight());
			return true;
		}
	}
}
