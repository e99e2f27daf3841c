/*
 * Engine button that, when both visible and enabled, draws its normal look and then a rounded
 * strip along its bottom edge carrying a small "more games" label. The strip's paint and the label
 * are built once, on the first render, from the engine parameters' AOTD colours.
 */
package com.jalreto.game.MatchUp;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class ButtonEx extends Button {
	
	protected Paint black;
	protected Label label;
	
	public ButtonEx(int px, int py, int pw, int ph, boolean ptoggle, String ptag, Bitmap pphoto, Bitmap ptex0, Bitmap ptex1, Bitmap ptex2) {
		super(px, py, pw, ph, ptoggle, ptag, pphoto, ptex0, ptex1, ptex2);
	}

	@Override
	public void onRender() {
		if (visible && enabled) {
			super.onRender();
			float ww = this.getWidth();
			// The strip is scalef(12) tall, and yy puts its bottom edge scalef(4) below the
			// button's bottom, since yy + hh = y + height + scalef(4).
			float hh = Game.scalef(12);
			float xx = this.x;
			float yy = this.y + this.getHeight() - hh + Game.scalef(4);
			EnsureLabel();
			label.setH((int) hh);
			label.setW((int) ww);
			// The label sits at the strip's horizontal middle and at three quarters of its height.
			label.setX(xx + ww * .5f);
			label.setY(yy + hh * .75f);
			Game.drawRoundRect((int) xx, (int) yy, (int) ww, (int) hh, Game.scalei(3), black);
			label.onRender();
		}
	}
	
	/**
	 * Each object is created only while null, so later renders reuse the same paint and label.
	 */
	private void EnsureLabel() {
		if (black == null) {
			black = new Paint();
			black.setColor(Game.getParameters().AOTD_BGCOLOR);
		}
		if (label == null) {
			label = new Label();
			label.setColor(Game.getParameters().AOTD_TXCOLOR);
			label.setTypeface(Typeface.DEFAULT);
			label.setHorizontalAlign((byte) 0);
			label.setVerticalAlign((byte) 0);
			label.setSize(Game.scalef(8));
			label.setText("more games");
		}
	}
}
