/*
 * Stand-in for the maker's engine button (see Game): its background stretched to w x h (darker
 * while pressed) and a caption centred on it. onClick is true for the one frame in which a touch
 * that began on it is released on it.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;

public class Button extends GameObject {

	private static final Paint pressedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	static {
		pressedPaint.setColorFilter(new LightingColorFilter(0xFF999999, 0));
	}

	public int cw;
	public int ch;
	public boolean onClick;
	private boolean pressed;
	private Bitmap background;
	private Sound sound;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Label label = new Label();

	public Button() {
		visible = true;
		label.setGravity(0);
	}

	public Button(int px, int py, int pw, int ph, boolean ptoggle, String ptag, Bitmap pphoto, Bitmap ptex0,
			Bitmap ptex1, Bitmap ptex2) {
		this();
		setX(px);
		setY(py);
		setW(pw);
		setH(ph);
		setText(ptag);
		background = pphoto;
	}

	/** The caption moves with the button, keeping any offset given to it. */
	@Override
	public void setX(float value) {
		label.setX(label.x + value - x);
		super.setX(value);
	}

	@Override
	public void setY(float value) {
		label.setY(label.y + value - y);
		super.setY(value);
	}

	@Override
	public void setW(int value) {
		super.setW(value);
		cw = value / 2;
		label.setW(value);
	}

	@Override
	public void setH(int value) {
		super.setH(value);
		ch = value / 2;
		label.setH(value);
	}

	public void moveTo(float px, float py) {
		setX(px);
		setY(py);
	}

	public int getWidth() {
		return w;
	}

	public int getHeight() {
		return h;
	}

	public Label getLabel() {
		return label;
	}

	public void setText(String text) {
		label.setText(text);
	}

	public void setText(int id) {
		label.setText(id);
	}

	public void setTextSize(float size) {
		label.setSize(size);
	}

	public void setTextColor(int color) {
		label.setColor(color);
	}

	public void setTypeface(Typeface tf) {
		label.setTypeface(tf);
	}

	public void setBackgrounds(Bitmap b0, Bitmap b1, Bitmap b2, Bitmap b3) {
		background = b0;
	}

	/** The stand-in stretches every background; nine-patch drawing is not rebuilt. */
	public void setNinePatch(boolean on) {
	}

	public void setSound(Sound s) {
		sound = s;
	}

	public boolean hit(float px, float py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	@Override
	public void onAction() {
		onClick = false;
		if (!visible || !enabled) {
			pressed = false;
			return;
		}
		if (TouchScreen.eventDown && hit(TouchScreen.x, TouchScreen.y)) pressed = true;
		if (TouchScreen.eventUp) {
			onClick = pressed && hit(TouchScreen.x, TouchScreen.y);
			pressed = false;
			if (onClick && sound != null) sound.play();
		}
	}

	@Override
	public void onRender() {
		if (!visible || !enabled) return;
		Game.drawBitmap(background, (int) x, (int) y, w, h, pressed ? pressedPaint : paint);
		label.onRender();
	}
}
