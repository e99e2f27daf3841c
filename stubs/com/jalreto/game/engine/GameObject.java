/*
 * Stand-in for the maker's engine object (see Game): a box in buffer coordinates. Objects start
 * hidden until show(); the widgets (Button, Label) start shown.
 */
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public class GameObject {

	public float x;
	public float y;
	public int w;
	public int h;
	public boolean visible;
	public boolean enabled = true;

	public void show() {
		visible = true;
	}

	public void hide() {
		visible = false;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setX(float value) {
		x = value;
	}

	public void setY(float value) {
		y = value;
	}

	public void setW(int value) {
		w = value;
	}

	public void setH(int value) {
		h = value;
	}

	public Bitmap getBitmap(int i) {
		return Game.getBitmap(i);
	}

	public void onAction() {
	}

	public void onRender() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
