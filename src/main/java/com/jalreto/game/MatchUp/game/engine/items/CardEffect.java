/*
 * A short-lived sprite that plays a card flip by squeezing its width to 10% and back. Step1 and
 * Step3 shrink the width on an accelerating curve, and Step2 and Step4 widen it on a decelerating
 * one. Card creates it with a first and last step, Step1 to Step2 to turn face up or Step3 to
 * Step4 to turn back, and drives onAction and onRender each frame. The bitmap changes at the
 * narrow point between steps, and ending on Step2 or Step4 calls the card's returned() or
 * returnedBack().
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.Matrix;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.tmp.Sprite2;

public class CardEffect extends Sprite2 {

	public Card card;
	public int initialWidth;
	public boolean ready = false;

	public float factor;
	private Matrix _matrix;

	public Enums.enumState stateAnim;
	public Enums.enumState firstStep;
	public Enums.enumState lastStep;

	public CardEffect(Card _card, float _x, float _y, int _width,
			Enums.enumState _firstStep, Enums.enumState _lastStep) {

		super();

		// Kept disabled until every field is set; ready and setEnabled(true) come last.
		setEnabled(false);

		modCommon.Log_d("new CardEffect2");
		this.factor = 0;

		_matrix = new Matrix();

		firstStep = _firstStep;
		lastStep = _lastStep;

		card = _card;

		this.setLeft(_x);
		this.setTop(_y);
		this.setVisible(true);
		this.setWidth(_width);
		this.setHeight(_width);

		// Card has already counted this touch, so the first flip shows getCardBack and later flips
		// show getCardBack2.
		if (_firstStep == Enums.enumState.Step1) {
			if (this.card.returnedcount > 1) {
				this.setBitmap(modCommon.getCardBack2());
			} else {
				this.setBitmap(modCommon.getCardBack());
			}
		} else {
			this.setBitmap(modCommon.cardHash.get(this.card.cardImgID));
		}
		this.initialWidth = _width;

		stateAnim = _firstStep;

		ready = true;
		setEnabled(true);
		this.setAntialias(Game.getAliasing());
	}

	@Override
	public void onAction() {
		if (isEnabled()) {
			this.setAntialias(Game.getAliasing());
			if (ready) {
				// At 0.2 per frame a step lasts about five frames; on overflow factor goes back to
				// 0, so the next step starts at its first width.
				factor += 0.2;
				if (factor > 1) {
					factor = 0;
					switch (this.stateAnim) {
					case Step1:
						if (this.lastStep == Enums.enumState.Step1) {
							setEnabled(false);
							return;
						} else {
							// The face goes in at the narrowest point, so Step2 widens the picture
							// rather than the back.
							this.setBitmap(modCommon.cardHash
									.get(this.card.cardImgID));
							this.stateAnim = Enums.enumState.Step2;
						}
						break;
					case Step2:
						if (this.lastStep == Enums.enumState.Step2) {
							setEnabled(false);
							// card.returned() sets card.cardEffect to null, so the card stops
							// driving this effect.
							this.card.returned();
							return;
						} else {
							this.setBitmap(modCommon.cardHash
									.get(this.card.cardImgID));
							this.stateAnim = Enums.enumState.Step3;
						}
						break;
					case Step3:
						if (this.lastStep == Enums.enumState.Step3) {
							setEnabled(false);
							return;
						} else {
							this.setBitmap(modCommon.getCardBack2());
							this.stateAnim = Enums.enumState.Step4;
						}
						break;
					case Step4:
						if (this.lastStep == Enums.enumState.Step4) {
							setEnabled(false);
							this.card.returnedBack();
							return;
						} else {
							// Wraps to Step1 only when lastStep lies elsewhere in the cycle.
							this.stateAnim = Enums.enumState.Step1;
						}
						break;

					}

				}

				switch (this.stateAnim) {
				case Step1:
					// With an initialWidth of 100, Step1 goes from 100 down toward 10 and Step2
					// from 10 back to 100.
					this.setWidth((int) (MathUtils.lerpAccelerate(
							this.initialWidth, (int) (this.initialWidth * 0.1),
							factor)));
					break;
				case Step2:
					this.setWidth((int) (MathUtils.lerpDecelerate(
							(int) (this.initialWidth * 0.1), this.initialWidth,
							factor)));
					break;
				case Step3:
					this.setWidth((int) (MathUtils.lerpAccelerate(
							this.initialWidth, (int) (this.initialWidth * 0.1),
							factor)));
					break;
				case Step4:
					this.setWidth((int) (MathUtils.lerpDecelerate(
							(int) (this.initialWidth * 0.1), this.initialWidth,
							factor)));
					break;
				}

			}
		}

	}

	@Override
	public void onRender() {
		if (isEnabled()) {
			super.onRender();
		}
	}

	/**
	 * Draws modCommon's card front with this sprite's rotation, scale and position through one
	 * matrix.
	 */
	private void drawBackCard() {
		this._matrix.reset();
		if (this.getAngle() != 0) {
			this._matrix.postRotate(this.getAngle());
		}
		// scale when the bitmap size differs from the sprite size
		if (this.getInnerWidth() != this.getWidth()
				|| this.getInnerHeight() != this.getHeight()) {
			this._matrix.postScale(this.getFactorWidth(),
					this.getFactorHeight());
		}
		// center the bitmap on its position
		this._matrix.preTranslate(-this.getMidWidth(), -this.getMidHeight());
		// preTranslate comes before the rotation and scale already in the matrix, while
		// postTranslate comes after them, so the bitmap is turned and scaled about its middle and
		// then moved to left/top.
		this._matrix.postTranslate(this.getLeft(), this.getTop());

		Game.drawBitmap(modCommon.getCardFront(), this._matrix,
				App.GameBasePaint);
	}

}
