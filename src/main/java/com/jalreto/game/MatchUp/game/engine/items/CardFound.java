/*
 * Drives a matched-card sprite through a pop-and-fall sequence. setXandY places the card and sets
 * its image, size and full alpha. onAction then plays a zoom pop and fades alpha down to 100. Once
 * cardFallNow has allowed it, the card waits a random delay, hands its place to a falling card
 * taken from StageGame.cardsFall, and disables itself. onReset restores the same flags as the
 * constructor, so reused instances start the sequence again.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.Bitmap;

import com.jalreto.game.MatchUp.game.stages.StageGame;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite;

public class CardFound extends Sprite {

	public Bitmap bitmap2draw; 
	public int 	 cardImgID; 
	public int 	 positionX, positionY; 
	
	public boolean Animating;
	public boolean ready2Fall;
	public boolean canFall;
	public long gameTickStartFall;
	/**
	 * Progress of the zoom animation, stepped by 0.05 per action, so the pop lasts about 20
	 * actions.
	 */
	public float factor;
	public float originalZoom;
	/**
	 * True only for the first animation step, which zooms toward originalZoom + 0.5; every later
	 * step lerps from that value back to originalZoom.
	 */
	public boolean zoomIn;

	public CardFound() {

		show();
		setSize(64, 64);
		setBitmap( modCommon.getCardFront() );
		setAntiAlias( Game.getAliasing() );
		setAlpha(100);

		this.factor = 0;

		this.zoomIn = true;
		this.Animating = true;
		this.ready2Fall = false;
		this.canFall = false;
	}

	@Override
	public void onReset() {
		show();
		setSize(64, 64);
		setBitmap( modCommon.getCardFront() );
		setAntiAlias( Game.getAliasing() );
		setAlpha(100);

		this.factor = 0;

		this.zoomIn = true;
		this.Animating = true;
		this.ready2Fall = false;
		this.canFall = false;
	}

	@Override
	public void onAction() {

		if (enabled) {

			setAntiAlias( Game.getAliasing() );

			// First Action
			if (Animating) {
				if (factor < 1 && zoomIn)
				{
					factor += .05;
					setZoom(  MathUtils.lerpOvershoot(originalZoom, originalZoom + 0.5F,factor) ); 
					zoomIn = false;
				}
				else if (factor < 1 && !zoomIn)
				{
					factor += .05;
					setZoom(  MathUtils.lerpOvershoot(originalZoom + 0.5F,originalZoom,factor) ); 
				} 
				else
				{
					// With alpha at 255 from setXandY, steps of 15 give 255, 240 and so on down to
					// 105, then 90, which is clamped to 100 and ends the animation.
					if ( getAlpha() > 100 )
					{
						setAlpha( getAlpha() - 15 );
					}
					else
					{
						setAlpha(100);
						Animating = false;
						// A random offset of 0 to just under 100 ticks staggers when individual
						// cards start to fall.
						gameTickStartFall = (long) (Game.tick + (Math.random()*100));
						ready2Fall = true;
					}
				}
			} 

			/// Fall Now
			if ( canFall )
			{
				// Both flags are required. canFall comes only from cardFallNow, and ready2Fall
				// comes from the end of the animation or from cardFallNow. fallNow clears
				// ready2Fall, so the hand-off happens once.
				if (ready2Fall && gameTickStartFall < Game.tick ) {
					fallNow();
				}
			}

		}
	}

	@Override
	public void onRender() {
		if (enabled) {
			super.onRender();
		}
	}

	public CardFound setXandY( float _x, float _y, int _posX, int _posY, int _cardImgID, int _width, float _zoomInCard) {
		
		this.x = _x;
		this.y = _y;
		
		this.positionX = _posX;
		this.positionY = _posY;

		this.cardImgID = _cardImgID;

		setSize(_width, _width);
		
		this.originalZoom = 1;
		
		this.setBitmap(modCommon.cardHash.get( _cardImgID ));
		
		this.setAlpha(255);

		modCommon.Log_d("width : " + _width + " | zoom : " + (_width/160));

		return this; 
	}

		
	public void cardFallNow()
	{
		canFall = true;
		// While the card is still animating, ready2Fall is set here, and the animation's end
		// reschedules gameTickStartFall anyway.
		if ( Animating ) { ready2Fall = true; gameTickStartFall = (long) (Game.tick + (Math.random()*100)); }
		else gameTickStartFall = (long) (Game.tick + (Math.random()*100)); 
	}

	public void fallNow() {

		ready2Fall = false;
		
		// Once enabled is false, onAction and onRender both do nothing, so the falling copy takes
		// the card's place on screen.
		StageGame.cardsFall.allocate().setXYAndBitmap(x, y, getW(), cardImgID);

		enabled = false;
	}
	
}
