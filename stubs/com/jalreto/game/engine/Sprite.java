/*
 * Stand-in for the maker's engine sprite (see Game): a bitmap centred on x, y, drawn at w x h times
 * its zoom, rotated by its angle, with its paint (alpha, colour filter).
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

public class Sprite extends GameObject {

	public int cw;
	public int ch;
	private Bitmap bitmap;
	private float angle;
	private float zoom = 1;
	private final Paint paint = new Paint();
	private final Matrix matrix = new Matrix();

	public void setSize(int pw, int ph) {
		w = pw;
		h = ph;
		cw = pw / 2;
		ch = ph / 2;
	}

	/** A sprite that has no size yet takes the bitmap's. */
	public void setBitmap(Bitmap b) {
		bitmap = b;
		if (w == 0 && b != null) setSize(b.getWidth(), b.getHeight());
	}

	public void setBitmap(int i) {
		setBitmap(Game.getBitmap(i));
	}

	public void setAntiAlias(boolean on) {
		paint.setAntiAlias(on);
		paint.setFilterBitmap(on);
	}

	public Paint getPaint() {
		return paint;
	}

	public void setAlpha(int a) {
		paint.setAlpha(a);
	}

	public int getAlpha() {
		return paint.getAlpha();
	}

	public void setAngle(float a) {
		angle = a;
	}

	public float getAngle() {
		return angle;
	}

	public void setZoom(float z) {
		zoom = z;
	}

	public float getZoom() {
		return zoom;
	}

	public int getW() {
		return w;
	}

	public boolean hit(float px, float py) {
		return Math.abs(px - x) <= cw && Math.abs(py - y) <= ch;
	}

	/** Called when a GameArray hands this sprite out again. */
	public void onReset() {
	}

	@Override
	public void onRender() {
		if (!visible || bitmap == null) return;
		matrix.setTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		matrix.postScale(w * zoom / bitmap.getWidth(), h * zoom / bitmap.getHeight());
		matrix.postRotate(angle);
		matrix.postTranslate(x, y);
		Game.drawBitmap(bitmap, matrix, paint);
	}
}
