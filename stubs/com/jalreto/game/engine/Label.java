/*
 * Stand-in for the maker's engine label (see Game): one line of text with an optional outline.
 * setGravity(0) centres it in the box x, y, w, h; setHorizontalAlign(0) centres it on x, with y as
 * its baseline; otherwise x, y is its left baseline.
 */
package com.jalreto.game.engine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class Label extends GameObject {

	/** The outline's paint. */
	public static final class Painter {
		private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

		Painter() {
			stroke.setStyle(Paint.Style.STROKE);
			stroke.setStrokeWidth(0);
			stroke.setColor(Color.BLACK);
		}

		public void setStrokeWidth(float width) {
			stroke.setStrokeWidth(width);
		}

		public void setStrokeColor(int color) {
			stroke.setColor(color);
		}
	}

	private String text = "";
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Painter painter = new Painter();
	private boolean boxCentred;
	private boolean centredH;

	public Label() {
		visible = true;
		paint.setColor(Color.WHITE);
		paint.setTextSize(16);
		setTypeface(Game.typeface);
	}

	public static Typeface loadTypeface(String name) {
		return Typeface.createFromAsset(Game.getContext().getAssets(), "fonts/" + name);
	}

	public void setText(String value) {
		text = value == null ? "" : value;
	}

	public void setText(int id) {
		setText(Game.getResString(id));
	}

	public String getText() {
		return text;
	}

	public void setGravity(int gravity) {
		boxCentred = gravity == 0;
	}

	public void setHorizontalAlign(byte align) {
		centredH = align == 0;
	}

	/** Outside a box, y is always the baseline. */
	public void setVerticalAlign(byte align) {
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setSize(float size) {
		paint.setTextSize(size);
		painter.stroke.setTextSize(size);
	}

	public void setTypeface(Typeface tf) {
		paint.setTypeface(tf);
		painter.stroke.setTypeface(tf);
	}

	public void setAlpha(int alpha) {
		alpha = Math.max(0, Math.min(255, alpha));
		paint.setAlpha(alpha);
		painter.stroke.setAlpha(alpha);
	}

	public int getAlpha() {
		return paint.getAlpha();
	}

	public void setStrokeWidth(float width) {
		painter.setStrokeWidth(width);
	}

	public Painter getPainter() {
		return painter;
	}

	@Override
	public void onRender() {
		if (!visible || text.length() == 0) return;
		float px = x;
		float py = y;
		boolean centred = boxCentred || centredH;
		if (boxCentred) {
			px = x + w / 2f;
			py = y + h / 2f - (paint.ascent() + paint.descent()) / 2;
		}
		paint.setTextAlign(centred ? Paint.Align.CENTER : Paint.Align.LEFT);
		painter.stroke.setTextAlign(paint.getTextAlign());
		if (painter.stroke.getStrokeWidth() > 0) Game.mCanvas.drawText(text, px, py, painter.stroke);
		Game.mCanvas.drawText(text, px, py, paint);
	}
}
