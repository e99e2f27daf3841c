/*
 * Stand-in for the maker's engine pool (see Game): at most its capacity of objects, the live ones
 * packed at the front of array; freed ones are handed out again after onReset().
 */
package com.jalreto.game.engine;

public abstract class GameArray<T extends Sprite> {

	public final T[] array;
	public int total;

	public GameArray(int capacity) {
		array = createArray(capacity);
	}

	public abstract T createObject();

	public abstract T[] createArray(int size);

	/** A live object, shown and enabled; null once all are in use. */
	public T allocate() {
		if (total == array.length) return null;
		T o = array[total];
		if (o == null) {
			o = createObject();
			array[total] = o;
		} else {
			o.onReset();
		}
		o.enabled = true;
		o.visible = true;
		total++;
		return o;
	}

	/** Runs each live object, then frees those that turned disabled. */
	public void onAction() {
		for (int i = 0; i < total; i++) array[i].onAction();
		int live = 0;
		for (int i = 0; i < total; i++) {
			T o = array[i];
			if (o.enabled) {
				array[i] = array[live];
				array[live++] = o;
			}
		}
		total = live;
	}

	public void onRender() {
		for (int i = 0; i < total; i++) array[i].onRender();
	}
}
