/*
 * Stand-in for the maker's "app of the day" cross-promotion button. The promotion service is not
 * rebuilt: it is a Button drawn as a plain box that carries a word.
 */
package com.jalreto.game.engine.thirdparty;

import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class AppOfDayButton extends Button {

	private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AppOfDayButton(int px, int py, int pw, int ph) {
		super(px, py, pw, ph, false, "app", null, null, null, null);
		box.setColor(Game.getParameters().AOTD_BGCOLOR);
		setTextColor(Game.getParameters().AOTD_TXCOLOR);
		setTextSize(Game.scalef(14));
	}

	@Override
	public void onRender() {
		if (visible && enabled) Game.drawRoundRect((int) x, (int) y, w, h, Game.scalei(6), box);
		super.onRender();
	}
}
