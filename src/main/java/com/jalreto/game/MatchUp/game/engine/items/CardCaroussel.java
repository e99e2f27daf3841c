/*
 * A decorative card that circles an ellipse around a center point, seen only on the upper half of
 * its path. setXandY sets the path and size, picks a random picture from one of eight sets, and
 * builds its bitmap by merging a resized resource 20 with the resized picture. That bitmap is
 * cached in the shared modCommon.cardCarrousselHash, so later cards with the same picture reuse
 * it, and modCommon's card front is set to the resized resource. Each onAction moves the card
 * along the orbit, spins it, and sends stars with a sound when the visible card is touched.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import android.graphics.Bitmap;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.TableParams;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;
import com.jalreto.game.engine.TouchScreen;

import java.util.HashMap;

public class CardCaroussel extends Sprite {
	
	private int cardImgID;
	
	/**
	 * Orbit progress in turns: 0.25 puts the card at the bottom of the ellipse (sin is 1), 0.75 at
	 * the top.
	 */
	private float factor;
	private float centerX, centerY;
    private float rayonHorizontal;
    private float rayonVertical;
    /**
     * Orbit angle in radians; it is separate from the sprite's own rotation, read and set through
     * getAngle/setAngle.
     */
    private float angle;
    
    private float cardWidth;
    
    private boolean launchStars;
	
	public CardCaroussel() {
		super();
		
		show();
        setSize(64, 64);
        setBitmap(modCommon.getCardBack());
        setAntiAlias(Game.getAliasing());
	}

	@Override
	public void onReset() {
		show();
        setSize(64, 64);
        setBitmap(modCommon.getCardBack());
        setAntiAlias(Game.getAliasing());
	}

	// Places the card on an elliptic orbit and picks a random picture from the
	// given card set; the composed card bitmap is cached per picture.
	public CardCaroussel setXandY(float _centerX, float _centerY, float _rayonHorizontal, float _rayonVertical,
			float _factor, int _cardSetIdx, float _cardWidth) {
		this.centerX = _centerX;
		this.centerY = _centerY;
		this.rayonHorizontal = _rayonHorizontal;
		this.rayonVertical = _rayonVertical;
		this.factor = _factor;
		
		this.cardWidth = _cardWidth;
		
		this.setSize((int)_cardWidth, (int)_cardWidth);
		
		// Indices follow the set names in alphabetical order (1 is flags), not the order of
		// Enums.enumCardSet; any other index falls back to animals.
		switch(_cardSetIdx){
		case 0:
			this.cardImgID = TableParams.cardSetAnimals[(int)(Math.random()*TableParams.cardSetAnimals.length)];
			break;
		case 1:
			this.cardImgID = TableParams.cardSetFlags[(int)(Math.random()*TableParams.cardSetFlags.length)];
			break;
		case 2:
			this.cardImgID = TableParams.cardSetFood[(int)(Math.random()*TableParams.cardSetFood.length)];
			break;
		case 3:
			this.cardImgID = TableParams.cardSetMisc[(int)(Math.random()*TableParams.cardSetMisc.length)];
			break;
		case 4:
			this.cardImgID = TableParams.cardSetMusic[(int)(Math.random()*TableParams.cardSetMusic.length)];
			break;
		case 5:
			this.cardImgID = TableParams.cardSetSmiley[(int)(Math.random()*TableParams.cardSetSmiley.length)];
			break;
		case 6:
			this.cardImgID = TableParams.cardSetSports[(int)(Math.random()*TableParams.cardSetSports.length)];
			break;
		case 7:
			this.cardImgID = TableParams.cardSetTransportation[(int)(Math.random()*TableParams.cardSetTransportation.length)];
			break;
		default:
			this.cardImgID = TableParams.cardSetAnimals[(int)(Math.random()*TableParams.cardSetAnimals.length)];
			break;
		}
		
		
		
		if( modCommon.cardCarrousselHash == null ){
			modCommon.cardCarrousselHash = new HashMap<Integer, Bitmap> ();
		}
		
		if(!modCommon.cardCarrousselHash.containsKey(this.cardImgID)){
			
			Bitmap ba1 = Game.getBitmap(20);
			// Both bitmaps are shrunk to 95% of the card width: a width of 100 gives 100 - 5 = 95
			// pixels.
			Bitmap ba2 = TableParams.resizeBitmap(ba1, (int) this.cardWidth - ((int)(this.cardWidth*0.05f)),
					(int) this.cardWidth - ((int)(this.cardWidth*0.05f)));
			
			modCommon.setCardFront(ba2);
			
			
			Bitmap bb1 = Game.getBitmap(this.cardImgID);
			Bitmap bb2 = TableParams.resizeBitmap(bb1, (int)this.cardWidth - ((int)(this.cardWidth*0.05f)),
					(int)this.cardWidth - ((int)(this.cardWidth*0.05f)));
			
			Bitmap ba3 = TableParams.mergeBitmaps(ba2, bb2);
			modCommon.cardCarrousselHash.put(this.cardImgID, ba3);
			// Only the merged bitmap is kept in the cache; Game.freeBitmap is called on the source
			// picture once that copy is stored.
			Game.freeBitmap(this.cardImgID);
		}
		
        setBitmap(modCommon.cardCarrousselHash.get(this.cardImgID));
		
		// Random start rotation from 0 to 359, so cards do not spin in step.
		this.setAngle((int)(Math.random() * 360));
		this.launchStars = true;
		return this;
	}

	@Override
	public void onAction() {
		if (this.enabled) {
			setAntiAlias(Game.getAliasing());
			// Adding 0.002 per frame makes one full turn in 500 frames.
			factor += 0.002;
			angle = factor * 2 * (float) Math.PI;
			x = this.centerX + (rayonHorizontal * (float) Math.cos(angle));
			y = this.centerY + (rayonVertical * (float) Math.sin(angle));
			
			// only the upper half of the orbit is visible and touchable
			if(y < this.centerY){
				this.setAlpha(255);
				if( TouchScreen.eventDown && hit(TouchScreen.x, TouchScreen.y)){
					sendStars(TouchScreen.x, TouchScreen.y);
					App.SoundStar.playMulti();
				}
				
			}
			else{
				this.setAlpha(0);
			}
			
			// The sprite's rotation drops by 1 each frame, apart from its motion along the orbit.
			this.setAngle(this.getAngle()-1);
			
			// Set only by setXandY and cleared on the first frame, so a card that starts on the
			// lower half never sends these stars.
			if(launchStars){
				launchStars = false;
				if(y < this.centerY){
					sendStars(x, y);
				}
				
				
				
			}
			
			
		}

	}
	

    private void sendStars(float _x, float _y) {
		launchStars = false;
		App.sendStars(_x, _y);
	}
	

	@Override
	public void onRender() {
		if (this.enabled) {
			// Cards on the lower half have alpha 0 and are skipped.
			if (this.getAlpha() != 0) {
				super.onRender();
			}
		}

	}



}
