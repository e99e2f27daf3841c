/*
 * A card sprite that flies in from a screen edge to its slot on the table, then waits for a touch.
 * A touch starts a CardEffect from Step1 to Step2 and hides the card's own bitmap while the effect
 * draws. When that effect ends it calls returned(), which shows the face and reports the card to
 * StageGame. switchCardAnimation runs Step3 to Step4 and ends in returnedBack(), which shows the
 * back again. setXandY must follow the constructor or onReset, since it starts the card at the
 * edge point they picked.
 */
package com.jalreto.game.MatchUp.game.engine.items;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.game.stages.StageGame;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;
import com.jalreto.game.engine.TouchScreen;

public class Card extends Sprite {

	public int cardImgID;
	public int positionX;
	public int positionY;
	
	public float xFrom;
	public float yFrom;
	public float xToGo;
	public float yToGo;
	public float velocity;
	public boolean positioned;
	
	/**
	 * Set by a touch so the same card cannot start a second flip; cleared only by returnedBack()
	 * or by switchCard() on a card that is face up.
	 */
	public boolean isReturning =false;
	public boolean isReturned = false;
	
	public int animationIdx = 0;

	public boolean animationEnd = false;
	public boolean hidden = true;
	public CardEffect cardEffect = null;
	public boolean displayBackCard = false;
	/**
	 * False while a CardEffect draws the flip, so onRender skips the sprite's own bitmap;
	 * displayBackCard adds the card front bitmap under a face-up card.
	 */
	public boolean displayCard;
	/**
	 * Counts touches; CardEffect shows getCardBack on the first flip and getCardBack2 once this
	 * passes 1.
	 */
	public int returnedcount;

	
	public Card() {
		super();
		
		show();
		setSize(64, 64);
		setBitmap(modCommon.getCardBack());		
		setAntiAlias(Game.getAliasing());
		this.displayCard = true;
		
		this.returnedcount = 0;
		
		// start position of the fly-in animation
		this.positioned = false;
		this.xFrom = (int)(Math.random()*Game.mBufferWidth);
		this.yFrom = 0;
		this.velocity = 1;
		
	}

	@Override
	public void onReset() {
		show();
		setSize(64, 64);
		setBitmap(modCommon.getCardBack());	
		setAntiAlias(Game.getAliasing());
		this.displayCard = true;
		
		this.displayBackCard = false;
		
		this.returnedcount = 0;
		
		// start position of the fly-in animation, on a random screen edge
		this.positioned = false;
		// Math.random()*5 gives 0 to 4: 2 is the bottom edge, 3 the left, 4 the right, and 0 or 1
		// the top, so the top comes up two times in five.
		switch((int)(Math.random()*5)){
		case 2:
			this.xFrom = (int)(Math.random()*Game.mBufferWidth);
			this.yFrom = Game.mBufferHeight;
			break;
		case 3:
			this.xFrom = 0;
			this.yFrom = (int)(Math.random()*Game.mBufferHeight);
			break;
		case 4:
			this.xFrom = Game.mBufferWidth;
			this.yFrom = (int)(Math.random()*Game.mBufferHeight);
			break;
		default:
			this.xFrom = (int)(Math.random()*Game.mBufferWidth);
			this.yFrom = 0;
			break;
		}
		this.velocity = 1;
	}

	public Card setXandY(float _x, float _y, int _posX, int _posY,
			int _cardImgID, int _width) {
		
		this.x = this.xFrom;
		this.y = this.yFrom;		
		this.positionX = _posX;
		this.positionY = _posY;
		this.xToGo = _x;
		this.yToGo = _y;
		this.cardImgID = _cardImgID;
		this.setSize(_width, _width);
		// _width/120 is integer division, so the logged zoom is 0 for any width under 120.
		modCommon.Log_d("width : " + _width + " | zoom : " + (_width/120));
		
		this.displayBackCard = false;
		
		this.positioned = false;
		return this;
	}



	@Override
	public void onAction() {
		if (this.enabled) {
			setAntiAlias(Game.getAliasing());
			
			if (!this.positioned) {
				// move the card toward its place on the table (it cannot be
				// returned yet)
				float dx = xToGo - x;
				float dy = yToGo - y;
				float longueur = (float) Math.sqrt(dx * dx + dy * dy);
				float step = App.multiplier * 50 * this.velocity;
				// The direction is scaled to a fixed step: with dx=300, dy=400 and a step of 50,
				// longueur is 500, so the card moves 30 across and 40 down this frame.
				float vx = (dx / longueur) * step;
				float vy = (dy / longueur) * step;
				x += vx;
				y += vy;
				// The snap window is one step wide, so the card lands on its target instead of
				// stepping past it.
				if (Math.abs(x - xToGo) < step && Math.abs(y - yToGo) < step) {
					x = xToGo;
					y = yToGo;
					this.positioned = true;
				}

			} else {
				
				if (cardEffect != null && this.cardEffect.isEnabled()) {
					this.cardEffect.onAction();
				}
				
				
				// Only a positioned card reacts, and only while StageGame.canReturnCard() allows
				// it; returnedcount is bumped before the CardEffect is built because its
				// constructor reads it.
				if (  !this.isReturning &&  TouchScreen.eventDown && StageGame.canReturnCard() && hit(TouchScreen.x, TouchScreen.y)) {
					this.isReturning = true;
					this.returnedcount ++;
					this.displayCard = false;
					App.SoundCard.play();
					StageGame.cardTouched();
					this.cardEffect = new CardEffect(this, this.x, this.y,
							this.w, Enums.enumState.Step1, Enums.enumState.Step2 );
				}
			}
		}

	}
	
	/**
	 * Starts the flip back to the back (Step3 to Step4); the effect calls returnedBack() when it
	 * ends.
	 */
	public void switchCardAnimation(int cardNum){
		this.displayCard = false;
		this.cardEffect = new CardEffect(this, this.x, this.y,
				this.w, Enums.enumState.Step3, Enums.enumState.Step4 );		
	}
	
	/**
	 * Swaps the bitmap at once with no animation: a hidden card shows its picture, a shown one
	 * gets getCardBack2 and can be touched again.
	 */
	public void switchCard(){
		if(this.hidden){
			setBitmapCard();
		}
		else{
			this.setBitmap(modCommon.getCardBack2());
			
			this.isReturning = false;
		}
	}
	
	public void returnedCardAnimationEnd(){
		setAlpha(0xff);
		
		// Toggles the side: going face up, isReturned becomes true and hidden false, and only then
		// is StageGame told; going back, isReturned becomes false and hidden true.
		this.isReturned = this.hidden;
		this.hidden = !this.hidden;
		if (!this.hidden)
		{
			StageGame.returnedCard(this);
		}
		
	}

	@Override
	public void onRender() {
		if (this.enabled) {
			if(this.displayCard){
				if( this.cardEffect == null){
					// The card front is drawn under a face-up card only when no flip is running.
					if (this.displayBackCard) 
					{
						
						Game.drawBitmap(modCommon.getCardFront(), (int)x - this.cw, (int)y - this.ch, App.GameBasePaint);	
					}
				}
				super.onRender();
			}
			if (this.cardEffect != null && this.cardEffect.isEnabled()) {
				this.cardEffect.onRender();
			}
			
		}

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void setBitmapCard(){
		
		this.setBitmap(modCommon.cardHash.get(this.cardImgID));
		
	}
	
	/**
	 * Called by CardEffect at the end of Step2; cardEffect is cleared last, after StageGame has
	 * been told through returnedCardAnimationEnd().
	 */
	public void returned(){
		modCommon.Log_d("Card Returned");
		this.displayCard = true;
		this.setBitmap(modCommon.cardHash.get(this.cardImgID));
		this.displayBackCard = true;
		this.returnedCardAnimationEnd();
		this.cardEffect = null;
	}
	/**
	 * Called by CardEffect at the end of Step4; clearing isReturning lets the card take a touch
	 * again.
	 */
	public void returnedBack(){
		modCommon.Log_d("Card Returned BACK");
		this.displayCard = true;
		this.displayBackCard = false;
		this.setBitmap(modCommon.getCardBack2());
		this.returnedCardAnimationEnd();
		this.isReturning = false;
		this.cardEffect = null;
	}
	


}
