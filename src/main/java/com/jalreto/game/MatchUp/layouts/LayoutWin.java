/*
 * Builds an end-of-game results panel: a background bitmap, seven black or coloured labels stacked
 * down the panel and three buttons below them, all sized through LayoutUtils.s. onEnter creates
 * every child with fixed scaled offsets and then sets the ready flag. onAction and onRender
 * forward to all ten children only while that flag is set. setX and setY shift each child to its
 * offset plus the layout's origin, so they need onEnter to have run first. onLeave clears the flag
 * and frees the background bitmap, and a new onEnter replaces every child.
 */
package com.jalreto.game.MatchUp.layouts;

import android.graphics.Color;

import com.jalreto.game.MatchUp.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.tmp.ManagedBitmap;

/**
 * Layout Win.
 * Print out the necessary properties for showing the scores obtained
 * Contains ManagedBitmaps:
 * 	BackImgWin
 * Contains Buttons:
 * 	BtnPlayAgain
 * 	BtnRateTheGame
 * 	btnBackHome
 * Contains Labels:
 * 	txtScore
 * 	txtTime
 * 	txtBonusScore
 * 	txtTotalScore
 * 	txtTurns
 * 	txtCards
 * 	txtCongratulations
 * */

public abstract class LayoutWin extends GameObject {
	/**
	 * Guards onAction and onRender; it turns true only after every child below has been created in
	 * onEnter.
	 */
	private boolean ready;
	public ManagedBitmap BackImgWin;
	public Button BtnPlayAgain;
	public Button BtnRateTheGame;
	public Label txtScore;
	public Label txtTime;
	public Label txtBonusScore;
	public Label txtTotalScore;
	public Button btnBackHome;
	public Label txtTurns;
	public Label txtCards;
	public Label txtCongratulations;

	public boolean isReady() { return ready; }
	
	/**
	 * super.setX runs before the children are moved, and each child gets its onEnter offset added
	 * to the x field; all labels share offset 0 because they span the full 320 width.
	 */
	public void setX(float value)
    {
        super.setX(value);

        BtnPlayAgain.setX(LayoutUtils.s(168) + x);
        BtnRateTheGame.setX(LayoutUtils.s(24) + x);
        txtScore.setX(LayoutUtils.s(0) + x);
        txtTime.setX(LayoutUtils.s(0) + x);
        txtBonusScore.setX(LayoutUtils.s(0) + x);
        txtTotalScore.setX(LayoutUtils.s(0) + x);
        btnBackHome.setX(LayoutUtils.s(96) + x);
        txtTurns.setX(LayoutUtils.s(0) + x);
        txtCards.setX(LayoutUtils.s(0) + x);
        txtCongratulations.setX(LayoutUtils.s(0) + x);
    }

    public void setY(float value)
    {
        super.setY(value);

		// Play Again sits on the right at 168 and Rate on the left at 24 on the same row, and Back
		// Home is centred one row below at 96, 44 units lower.
		BtnPlayAgain.setY(LayoutUtils.s(334) + y);
		BtnRateTheGame.setY(LayoutUtils.s(334) + y);
		// The labels form a column with a 36-unit step: congratulations 0, time 84, cards 120,
		// turns 156, score 192, bonus 228, total 264; changing one offset here must match the
		// value set in onEnter.
		txtScore.setY(LayoutUtils.s(192) + y);
		txtTime.setY(LayoutUtils.s(84) + y);
		txtBonusScore.setY(LayoutUtils.s(228) + y);
		txtTotalScore.setY(LayoutUtils.s(264) + y);
		btnBackHome.setY(LayoutUtils.s(378) + y);
		txtTurns.setY(LayoutUtils.s(156) + y);
		txtCards.setY(LayoutUtils.s(120) + y);
		txtCongratulations.setY(LayoutUtils.s(0) + y);
    }
    
    /**
     * The offsets given here are relative to an origin of zero; setX and setY later add the
     * layout's position, so both places must agree.
     */
    public void onEnter()
    {
    	// Loaded per onEnter and released in onLeave.
    	BackImgWin = new ManagedBitmap(17);
    	
    	BtnPlayAgain = new Button();
    	BtnPlayAgain.setX(LayoutUtils.s(168));
    	BtnPlayAgain.setY(LayoutUtils.s(334));
    	BtnPlayAgain.setW(LayoutUtils.s(125));
    	BtnPlayAgain.setH(LayoutUtils.s(33));
    	BtnPlayAgain.setTextColor(Color.WHITE);
    	BtnPlayAgain.setTextSize(LayoutUtils.s(20));
    	// All three buttons use getBitmap(0) as their only background, with the other three states
    	// passed as null.
    	BtnPlayAgain.setBackgrounds(getBitmap(0), null, null, null);
    	BtnPlayAgain.setNinePatch(false);
    	BtnPlayAgain.setText(R.string.btnPlayAgain);
    	// The button sound is attached only when DEFAULT_BUTTON_SOUND is non-zero; with zero, no
    	// sound is set here.
    	if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
    		BtnPlayAgain.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    	}
    	
    	BtnRateTheGame = new Button();
    	BtnRateTheGame.setX(LayoutUtils.s(24));
    	BtnRateTheGame.setY(LayoutUtils.s(334));
    	BtnRateTheGame.setW(LayoutUtils.s(125));
    	BtnRateTheGame.setH(LayoutUtils.s(33));
    	BtnRateTheGame.setTextColor(Color.WHITE);
    	BtnRateTheGame.setTextSize(LayoutUtils.s(20));
    	BtnRateTheGame.setBackgrounds(getBitmap(0), null, null, null);
    	BtnRateTheGame.setNinePatch(false);
    	BtnRateTheGame.setText(R.string.btnRateTheGame);
    	if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
    		BtnRateTheGame.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    	}
    	
    	txtScore = new Label();
        txtScore.setX(LayoutUtils.s(0));
        txtScore.setY(LayoutUtils.s(192));
        // Each result label is 320 wide and 48 high while the rows are only 36 apart, so
        // neighbouring label boxes overlap by 12 units.
        txtScore.setW(LayoutUtils.s(320));
        txtScore.setH(LayoutUtils.s(48));
        txtScore.setColor(Color.BLACK);
        txtScore.setSize(LayoutUtils.s(30));
        txtScore.setText(R.string.txtScore);
        txtScore.setGravity(0);
        
        txtTime = new Label();
        txtTime.setX(LayoutUtils.s(0));
        txtTime.setY(LayoutUtils.s(84));
        txtTime.setW(LayoutUtils.s(320));
        txtTime.setH(LayoutUtils.s(48));
        txtTime.setColor(Color.BLACK);
        txtTime.setSize(LayoutUtils.s(30));
        txtTime.setText(R.string.txtTime);
        txtTime.setGravity(0);
        
        txtBonusScore = new Label();
        txtBonusScore.setX(LayoutUtils.s(0));
        txtBonusScore.setY(LayoutUtils.s(228));
        txtBonusScore.setW(LayoutUtils.s(320));
        txtBonusScore.setH(LayoutUtils.s(48));
        txtBonusScore.setColor(Color.BLACK);
        txtBonusScore.setSize(LayoutUtils.s(30));
        txtBonusScore.setText(R.string.txtBonusScore);
        txtBonusScore.setGravity(0);
        
        txtTotalScore = new Label();
        txtTotalScore.setX(LayoutUtils.s(0));
        txtTotalScore.setY(LayoutUtils.s(264));
        txtTotalScore.setW(LayoutUtils.s(320));
        txtTotalScore.setH(LayoutUtils.s(48));
        txtTotalScore.setColor(Color.BLACK);
        txtTotalScore.setSize(LayoutUtils.s(30));
        txtTotalScore.setText(R.string.txtTotalScore);
        txtTotalScore.setGravity(0);
        
        btnBackHome = new Button();
        btnBackHome.setX(LayoutUtils.s(96));
        btnBackHome.setY(LayoutUtils.s(378));
        btnBackHome.setW(LayoutUtils.s(125));
        btnBackHome.setH(LayoutUtils.s(33));
        btnBackHome.setTextColor(Color.WHITE);
        btnBackHome.setTextSize(LayoutUtils.s(20));
        btnBackHome.setBackgrounds(getBitmap(0), null, null, null);
        btnBackHome.setNinePatch(false);
        btnBackHome.setText(R.string.btnMain);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
        	// Same sound rule as the other buttons: attached only for a non-zero parameter.
        	btnBackHome.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }
        
        txtTurns = new Label();
        txtTurns.setX(LayoutUtils.s(0));
        txtTurns.setY(LayoutUtils.s(156));
        txtTurns.setW(LayoutUtils.s(320));
        txtTurns.setH(LayoutUtils.s(48));
        txtTurns.setColor(Color.BLACK);
        txtTurns.setSize(LayoutUtils.s(30));
        txtTurns.setText(R.string.txtTurns);
        txtTurns.setGravity(0);
        
        txtCards = new Label();
        txtCards.setX(LayoutUtils.s(0));
        txtCards.setY(LayoutUtils.s(120));
        txtCards.setW(LayoutUtils.s(320));
        txtCards.setH(LayoutUtils.s(48));
        txtCards.setColor(Color.BLACK);
        txtCards.setSize(LayoutUtils.s(30));
        txtCards.setText(R.string.txtCards);
        txtCards.setGravity(0);
        
        txtCongratulations = new Label();
        txtCongratulations.setX(LayoutUtils.s(0));
        txtCongratulations.setY(LayoutUtils.s(0));
        txtCongratulations.setW(LayoutUtils.s(320));
        txtCongratulations.setH(LayoutUtils.s(48));
        // The heading uses its own colour literal and size 25, where the other labels are black at
        // size 30.
        txtCongratulations.setColor(0xFFFF9900);
        txtCongratulations.setSize(LayoutUtils.s(25));
        txtCongratulations.setText(R.string.txtCongratulations);
        txtCongratulations.setGravity(0);
        
        ready = true;
    }

    /**
     * Children are updated in declaration order, buttons and labels interleaved; any per-frame
     * input handling in Button runs only while ready is true.
     */
    public void onAction()
    {
        if (ready)
        {
        	BtnPlayAgain.onAction();
        	BtnRateTheGame.onAction();
        	txtScore.onAction();
        	txtTime.onAction();
        	txtBonusScore.onAction();
        	txtTotalScore.onAction();
        	btnBackHome.onAction();
        	txtTurns.onAction();
        	txtCards.onAction();
        	txtCongratulations.onAction();
        }
    }

    public void onRender()
    {
        if (ready)
        {
            // The background is drawn first, 40 scaled units below the origin, so every child
            // rendered after it is painted over it.
            Game.drawBitmap(BackImgWin.getBitmap(), (int)x + LayoutUtils.s(0), (int)y + LayoutUtils.s(40));
            BtnPlayAgain.onRender();
            BtnRateTheGame.onRender();
            txtScore.onRender();
            txtTime.onRender();
            txtBonusScore.onRender();
            txtTotalScore.onRender();
            btnBackHome.onRender();
            txtTurns.onRender();
            txtCards.onRender();
            txtCongratulations.onRender();
        }
    }

    /**
     * The child objects are kept, but with ready false none of them is updated or drawn until
     * onEnter creates new ones.
     */
    public void onLeave()
    {
    	ready = false;
    	BackImgWin.free();
        System.gc();
    }
}
