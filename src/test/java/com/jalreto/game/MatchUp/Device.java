package com.jalreto.game.MatchUp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalreto.game.engine.Game;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the device's part for the app under Robolectric, and no more: launches Main as the launcher
 * does, starts the app's activities that it asks for, delivers their results, and turns taps, the
 * back key and the passing of time into events. Intents for other apps are kept in outside.
 */
public final class Device {

	private static final class Task {
		final ActivityController<? extends Activity> controller;
		final Activity caller;
		final int requestCode;
		boolean paused;

		Task(ActivityController<? extends Activity> pController, Activity pCaller, int pRequestCode) {
			controller = pController;
			caller = pCaller;
			requestCode = pRequestCode;
		}
	}

	private final List<Task> tasks = new ArrayList<Task>();
	public final List<Intent> outside = new ArrayList<Intent>();

	/** Launches Main, as the launcher does. */
	public Device() {
		tasks.add(new Task(Robolectric.buildActivity(Main.class).setup(), null, -1));
	}

	public Activity front() {
		return tasks.get(tasks.size() - 1).controller.get();
	}

	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Lets ms pass, then starts what the app asked for and ends what finished. */
	public void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		boolean changed = !tasks.isEmpty();
		while (changed && !tasks.isEmpty()) {
			changed = false;
			ShadowActivity.IntentForResult started;
			while ((started = shadowOf(front()).getNextStartedActivityForResult()) != null) {
				start(started.intent, started.requestCode);
				changed = true;
			}
			for (int i = tasks.size() - 1; i >= 0; i--) {
				Task task = tasks.get(i);
				if (task.controller.get().isFinishing()) {
					end(task);
					changed = true;
				}
			}
		}
	}

	private void start(Intent intent, int requestCode) {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		if (intent.getComponent() == null || !pkg.equals(intent.getComponent().getPackageName())) {
			outside.add(intent);
			return;
		}
		Task top = tasks.get(tasks.size() - 1);
		if (!top.paused) top.controller.pause();
		top.paused = true;
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			tasks.add(new Task(Robolectric.buildActivity(cls, intent).setup(), top.controller.get(), requestCode));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void end(Task task) {
		tasks.remove(task);
		Activity done = task.controller.get();
		if (!task.paused) task.controller.pause();
		task.controller.stop().destroy();
		if (task.caller != null && task.requestCode >= 0) {
			shadowOf(task.caller).callOnActivityResult(task.requestCode, shadowOf(done).getResultCode(),
					shadowOf(done).getResultIntent());
		}
		if (tasks.isEmpty()) return;
		Task top = tasks.get(tasks.size() - 1);
		if (top.paused) top.controller.resume();
		top.paused = false;
	}

	private View frontWindow() {
		Dialog d = dialog();
		return (d != null ? d.getWindow() : front().getWindow()).getDecorView();
	}

	/** A finger on x, y for 50 ms, then 50 ms more. */
	public void tap(float x, float y) {
		View window = frontWindow();
		long down = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(50);
		window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		idle(50);
	}

	public void back() {
		View window = frontWindow();
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(50);
	}

	/** Clicks the view showing text in the front window. */
	public void press(String text) {
		View v = find(frontWindow(), text);
		if (v == null) throw new IllegalStateException("nothing shows \"" + text + "\"");
		for (; v != null; v = (View) v.getParent()) {
			if (v.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) v.getParent();
				int position = list.getPositionForView(v);
				list.performItemClick(v, position, list.getItemIdAtPosition(position));
				break;
			}
			if (v.isClickable()) {
				v.performClick();
				break;
			}
		}
		idle(50);
	}

	private static View find(View v, String text) {
		if (!v.isShown()) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The screen as the user sees it: the front activity, and a dialog over it. */
	public Bitmap screen() {
		View window = front().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		window.draw(canvas);
		Dialog d = dialog();
		if (d != null) {
			View dv = d.getWindow().getDecorView();
			canvas.drawColor(0x99000000);
			canvas.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
			dv.draw(canvas);
		}
		return b;
	}

	public void shot(String file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** True once no activity is left: the app has closed. */
	public boolean closed() {
		return tasks.isEmpty();
	}

	/** The front activity, the engine's stage while the game shows, and any dialog's title; or closed. */
	public String status() {
		if (closed()) return "closed";
		String stage = front() == Game.getContext() && Game.getStage() != null
				? Game.getStage().getClass().getSimpleName() : "-";
		Dialog d = dialog();
		String title = d instanceof AlertDialog ? "dialog \"" + shadowOf((AlertDialog) d).getTitle() + "\"" : "no dialog";
		return front().getClass().getSimpleName() + " | " + stage + " | " + title;
	}
}
