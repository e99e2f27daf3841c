/*
 * Animates a spinning star particle that flies from a start point along a curve to a point below
 * the screen. load picks a spin direction and speed. setXY must then be called to set the start,
 * path, tint, angle and size. Each onAction advances the curve parameter and position until the
 * star passes the buffer height and disables itself.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.utils.maths;
import com.jalreto.game.engine.ColorUtils;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;

public class Star extends Sprite {

	private float factor;
	private float xStart;
	private float yStart;
	
	private Enums.enumDirection rotationDirection;
	private int rotationSpeed;
	private ColorFilter colorFilter;

	private float xFin;
	private float yFin;
	private float yPointe;
	private float xPointe;

	/**
	 * Output buffer reused on every action for the interpolated x and y.
	 */
	private float[] xy = new float[2]; 
	
	public Star() {
		load();
	}

	@Override
	public void onReset() {
		load();
	}
	
	private void load()
	{
		setBitmap(13);
		this.factor = 0;

		int randDirection = (int)(Math.random() * 2);
		
		switch( randDirection ) 
		{
			case 1 : rotationDirection = Enums.enumDirection.right; break;
			default : rotationDirection = Enums.enumDirection.left;  break;
		}

		// The spin speed is 1 to 10 per action.
		this.rotationSpeed = (int)(Math.random() * 10) + 1;  

	}
	
	public Star setXY(float _x, float _y) {
		this.xStart = _x;
		this.yStart = _y;
		
		// setEffect reads xStart and yStart, so they must be assigned before this call.
		setEffect();
		
		this.x = _x;
		this.y = _y;
		this.factor = 0;
		
		setAlpha( 200 );
		setAngle( (int)( Math.random() * 360 ) );
		
		colorFilter = new PorterDuffColorFilter(getColor(), PorterDuff.Mode.MULTIPLY);
		getPaint().setColorFilter(colorFilter);
		// The zoom is random below 0.3 times App.multiplier and raised to at least 0.1 times it;
		// with a multiplier of 2 the range is 0.2 to 0.6.
		float zoom = (float)(Math.random()*(0.3*App.multiplier));
		if (zoom < 0.1F*App.multiplier )
			zoom = 0.1F*App.multiplier;
		setZoom( zoom );
		
		return this;
	}

	@Override
	public void onAction() {

		if (enabled) {
			
			setAntiAlias( Game.getAliasing() );

			if (factor < 1) {
				// Steps of 0.015 reach 1 after about 67 actions, after which factor is held at 1
				// and the star stays at the end point.
				factor += .015;
			} 
			else
			{
				factor = 1;
			}
			
			// Rotation
			switch (rotationDirection) {
				case left:	setAngle(getAngle() + rotationSpeed); break;
				case right: setAngle(getAngle() - rotationSpeed); break;
				default : 
			}
			
			// This check runs before the position update, so the star disables on the action after
			// it crosses. The end point lies 200 times App.multiplier below the buffer height.
			if ( y > Game.mBufferHeight ) enabled = false;
		
			maths.interpol(xStart, yStart, xPointe, yPointe, xFin, yFin, factor, xy);
			// [0] = le X Pos, [1] = Y Pos
			this.x = xy[0];
			this.y = xy[1];
			
		}
	}

	public void setEffect()
	{
		// Type Fleche
		int randTargetType = (int)(Math.random() * 2); 
		
		// A star heads right or left of its start with equal chance, up to 300 scaled units. The
		// control point sits midway in x, and its y is yStart divided by a random value below 3;
		// for example, yStart 300 with a divisor of 1.5 gives 200.
		switch ( randTargetType )
		{
		case 1 :
			
			xFin = xStart + (float) Math.random() * 300 * App.multiplier;
			yFin = ( Game.mBufferHeight + (200 * App.multiplier) );
			xPointe = ( xStart + xFin ) / 2; 
			yPointe = yStart / ((float) Math.random() * 3);

			break;
		
		default :
			
			xFin = xStart - (float) Math.random() * 300 * App.multiplier;
			yFin = ( Game.mBufferHeight + (200 * App.multiplier) );
			xPointe = ( xStart + xFin ) / 2; 
			yPointe = yStart / ((float) Math.random() * 3);
			
			break;
		}
	}

	private int getColor() {
		return ColorUtils.getRandom();
	}
}
