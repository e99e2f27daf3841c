/*
 * Animates a glowing flare sprite with a grey multiply tint that pulses between 150 and 255, plus
 * a zoom pulse and rotation. A flare pinned by setFixed stays in place, zooms between 0.1 and 2,
 * and turns 1 per action. A free flare drifts and bounces off the buffer edges; it advances zoom
 * and position only once per new Game.tick but turns 5 on every action. onReset moves it to
 * Game.mBufferCW and Game.mBufferCH with a slow random drift.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.engine.ColorUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;

public class Flare extends Sprite {

	/**
	 * The three channels always change together, so the tint is a grey level. Starting at 255 with
	 * direction left makes the first action flip the direction and begin darkening.
	 */
	int lastColorR = 255;
	int lastColorG = 255;
	int lastColorB = 255;

	// Direction de deplacement
	private float xDirection;
	private float yDirection;
	private long gameTick;
	private float flareZoom;
	private Enums.enumDirection zoomDirection;
	private Enums.enumDirection colorDirection;
	private boolean fixedFlare;

	ColorFilter colorFilter;

	public Flare() {

		show();
		setSize((int) (64 * App.multiplier), (int) (64 * App.multiplier));
		x = 150;
		y = 100;
		setBitmap(6);

		// The constructor's drift is up to 5 units either way per step, while onReset uses a
		// non-negative drift below 0.1.
		this.xDirection = (float) (Math.random() * 10 - 5);
		this.yDirection = (float) (Math.random() * 10 - 5);
		
		setAlpha(180);
		flareZoom = 1;
		zoomDirection = Enums.enumDirection.left;
		colorDirection = Enums.enumDirection.left;
		fixedFlare = false;
	}

	/**
	 * Sets fixedFlare, which switches onAction to the in-place pulse; onReset does not clear it.
	 */
	public void setFixed( float _x, float _y )
	{
		this.x = _x;
		this.y = _y;
		fixedFlare = true;
	}

	@Override
	public void onReset() {
		show();
		setSize((int) (64 * App.multiplier), (int) (64 * App.multiplier));
		x = Game.mBufferCW;
		y = Game.mBufferCH;
		setBitmap(6);

		this.xDirection = (float) (Math.random() * .1f);
		this.yDirection = (float) (Math.random() * .1f);
		
		flareZoom = 1;
		zoomDirection = Enums.enumDirection.left;

		// This random tint lasts only until the next onAction, which replaces the filter with the
		// grey level.
		colorFilter = new PorterDuffColorFilter(getColor(),
				PorterDuff.Mode.MULTIPLY);

		getPaint().setColorFilter(colorFilter);
	}

	@Override
	public void onAction() {

		if (enabled) {
			
			setAntiAlias( Game.getAliasing() );
			////////////////////////////////////////////// Color Switch

			if (colorDirection == Enums.enumDirection.left) {

				if (lastColorR < 255) {
					lastColorR += 1;
					lastColorG += 1;
					lastColorB += 1;
				} else {
					colorDirection = Enums.enumDirection.right; // Change de direction
				}

			}

			if (colorDirection == Enums.enumDirection.right) {

				if (lastColorR > 150) {
					lastColorR -= 1;
					lastColorG -= 1;
					lastColorB -= 1;
				} else {
					colorDirection = Enums.enumDirection.left; // Change de direction
				}

			}

			// A new filter each action applies the updated grey; at 255 the multiply leaves the
			// bitmap's colours unchanged.
			colorFilter = new PorterDuffColorFilter(ColorUtils.rgb(lastColorR,
					lastColorG, lastColorB), PorterDuff.Mode.MULTIPLY);
			getPaint().setColorFilter(colorFilter);

			////////////////////////////////////////////// Flare Flickering & movement
			
			if (fixedFlare)
			{
				if (zoomDirection == Enums.enumDirection.left) {

					if (flareZoom < 2) {
						flareZoom += .001f;
					} else {
						zoomDirection = Enums.enumDirection.right; // Change de direction
					}

				}
	
				if (zoomDirection == Enums.enumDirection.right) {
	
					if (flareZoom > .1f) {
						flareZoom -= .001f;
					} else {
						zoomDirection = Enums.enumDirection.left; // Change de direction
					}
	
				}

				setZoom( flareZoom ); 

				setAngle( getAngle() + 1 );
			}
			else
			{
				// Comparing against the stored tick means zoom and movement advance at most once
				// per game tick, even if onAction runs more often.
				if (Game.tick - gameTick > 0) {
					gameTick = Game.tick;
	
					if (zoomDirection == Enums.enumDirection.left) {
	
						if (flareZoom < 1.2f) {
							flareZoom += .001f;
						} else {
							zoomDirection = Enums.enumDirection.right; // Change de direction
						}
	
					}
	
					if (zoomDirection == Enums.enumDirection.right) {
	
						if (flareZoom > .8f) {
							flareZoom -= .001f;
						} else {
							zoomDirection = Enums.enumDirection.left; // Change de direction
						}
	
					}
	
					setZoom( flareZoom ); 
	
					x += xDirection;
					y += yDirection;
	
					// Reversing the sign bounces the flare, though its position can pass the edge
					// by up to one step before it turns back.
					if (x <= 0 || x >= Game.mBufferWidth)
						xDirection = -xDirection;
					if (y <= 0 || y >= Game.mBufferHeight)
						yDirection = -yDirection;
	
				}
	
				setAngle( getAngle() + 5 );
			}
		}
	}

	private int getColor() {
		return ColorUtils.getRandom();
	}

}
