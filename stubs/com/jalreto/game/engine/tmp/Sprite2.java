/*
 * Stand-in for the maker's engine sprite, second form (see Game): a bitmap centred on left, top,
 * scaled to width x height and rotated by its angle.
 */
package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalreto.game.engine.Game;

public class Sprite2 {

	private Bitmap bitmap;
	private float left;
	private float top;
	private int width;
	private int height;
	private float angle;
	private boolean enabled = true;
	private boolean visible;
	private final Paint paint = new Paint();
	private final Matrix matrix = new Matrix();

	public void setEnabled(boolean value) {
		enabled = value;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setVisible(boolean value) {
		visible = value;
	}

	public void setLeft(float value) {
		left = value;
	}

	public float getLeft() {
		return left;
	}

	public void setTop(float value) {
		top = value;
	}

	public float getTop() {
		return top;
	}

	public void setWidth(int value) {
		width = value;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int value) {
		height = value;
	}

	public int getHeight() {
		return height;
	}

	public float getAngle() {
		return angle;
	}

	public void setBitmap(Bitmap b) {
		bitmap = b;
	}

	public void setAntialias(boolean on) {
		paint.setAntiAlias(on);
		paint.setFilterBitmap(on);
	}

	public int getInnerWidth() {
		return bitmap.getWidth();
	}

	public int getInnerHeight() {
		return bitmap.getHeight();
	}

	public float getFactorWidth() {
		return (float) width / getInnerWidth();
	}

	public float getFactorHeight() {
		return (float) height / getInnerHeight();
	}

	public float getMidWidth() {
		return getInnerWidth() / 2f;
	}

	public float getMidHeight() {
		return getInnerHeight() / 2f;
	}

	public void onAction() {
	}

	public void onRender() {
		if (!visible || bitmap == null) return;
		matrix.setTranslate(-getMidWidth(), -getMidHeight());
		matrix.postRotate(angle);
		matrix.postScale(getFactorWidth(), getFactorHeight());
		matrix.postTranslate(left, top);
		Game.drawBitmap(bitmap, matrix, paint);
	}
}
