/*
 * A falling card: setXYAndBitmap puts a copy of a card picture at a point with alpha 100, and each
 * frame moves it along a curve to a point 200 units (times App.multiplier) to one side and below
 * the screen. As it falls it spins, slowly shrinks and gets a new random multiply color filter. It
 * disables itself once y minus ch passes the buffer height.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.MatchUp.utils.maths;
import com.jalreto.game.engine.ColorUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;

public class CardFall extends Sprite {

	int cardImgID;
	float xStart;
	float yStart;
	private float xPointe;
	private float yPointe;
	private float xFin;
	private float yFin;
	private float[] xy = new float[2];
	float factor;
	Enums.enumDirection rotationDirection;
	/**
	 * Direction and a speed from 1 to 6 are picked once in the constructor; onReset keeps them.
	 */
	int rotationSpeed;
	/**
	 * Starts at 0, so the first filter is made once Game.tick passes 20.
	 */
	private long currentTick;
	ColorFilter colorFilter;

	public CardFall() {
		modCommon.Log_d("new CardFall");
		show();
		setBitmap(20);

		factor = 0;

		setAntiAlias(Game.getAliasing());

		switch ((int) (Math.random() * 2)) {
		case 1:
			rotationDirection = Enums.enumDirection.right;
			break;
		default:
			rotationDirection = Enums.enumDirection.left;
		}

		rotationSpeed = (int) (Math.random() * 6) + 1;

	}

	@Override
	public void onReset() {
		show();
		setBitmap(20);

		factor = 0;

		setAntiAlias(Game.getAliasing());

	}

	public CardFall setXYAndBitmap(float _x, float _y, int _width, int _cardImgID) {
		modCommon.Log_d("CardFall SetYXAndBitmap");
		modCommon.Log_d("x : " + _x + " | y : " + _y);
		
		cardImgID = _cardImgID;
		this.setBitmap(modCommon.cardHash.get(cardImgID));
		factor = 0;

		xStart = _x;
		yStart = _y;
		this.x = _x;
		this.y = _y;
		setSize(_width, _width);
		setAlpha(100);
		setEffect();
		setAngle(0);
		setAngle(1);
		return this;
	}
	

	private int getColor() {
		return ColorUtils.getRandom();
	}

	@Override
	public void onAction() {
		if (enabled) {
			setAntiAlias(Game.getAliasing());
			// The check comes before moving, so the card stops on the frame after it leaves the
			// screen.
			if (y-ch > Game.mBufferHeight) {
				enabled = false;
			} else {

				switch (rotationDirection) {
				case left:
					setAngle(getAngle() + rotationSpeed);
					break;
				case right:
					setAngle(getAngle() - rotationSpeed);
				}
				
				// The zoom shrinks by 0.0005 per frame, 0.05 smaller every 100 frames.
				setZoom(getZoom() - 0.0005f);
				if (currentTick + 20 < Game.tick) {
					currentTick = Game.tick;
					colorFilter = new PorterDuffColorFilter(getColor(),
							PorterDuff.Mode.MULTIPLY);
				}

				// At 0.015 per frame factor reaches 1 after about 67 frames, then stays at 1,
				// leaving the card at the end point.
				if (factor < 1)
					factor += 0.015;
				else
					factor = 1;

				maths.interpol(xStart, yStart, xPointe, yPointe, xFin, yFin,
						factor, xy);
				this.x = xy[0];
				this.y = xy[1];
			}
		}

	}

	// picks a random fall curve, to the left or to the right, ending below the screen
	public void setEffect() {
		switch ((int) (Math.random() * 2)) {
		case 1:
			xFin = xStart + (200 * App.multiplier);
			yFin = Game.mBufferHeight + (200 * App.multiplier);
			xPointe = (xStart + xFin) / 2;
			// Worked example, multiplier 1, start (400, 600), right-hand case: the end is (600,
			// height + 200) and the middle point is (500, 300).
			yPointe = yStart / 2;
			break;

		default:
			xFin = xStart + (-200 * App.multiplier);
			yFin = Game.mBufferHeight + (200 * App.multiplier);
			xPointe = (xStart + xFin) / 2;
			yPointe = yStart / 2;
			break;

		}

	}

	@Override
	public void onRender() {
		if (enabled) {
			super.onRender();

		}
	}
}
