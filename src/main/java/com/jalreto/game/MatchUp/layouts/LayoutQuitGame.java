/*
 * Builds a quit-confirmation panel: a background bitmap, a black heading label and four buttons,
 * all laid out at offsets scaled through LayoutUtils.s. onEnter creates every child and then sets
 * the ready flag. onAction and onRender forward to the children only while that flag is set. setX
 * and setY move each child to its fixed offset plus the layout's origin, so they rely on onEnter
 * having already created the children. onLeave clears the flag and frees the background bitmap,
 * and a later onEnter rebuilds every child from scratch.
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
 * Layout QuitGame.
 * Display a modal of confirmation for leaving the game
 * Contains ManagedBitmaps:
 * 	BackImgQuit
 * Contains Labels:
 *	txtQuitTheGame
 * Contains Buttons:
 *  btnYes
 *  btnNo
 *  btnOtherGames
 *  btnRemoveAds
 */

public abstract class LayoutQuitGame extends GameObject {
	/**
	 * Set only at the end of onEnter and cleared in onLeave; it keeps onAction and onRender from
	 * touching children before they exist or after the bitmap is freed.
	 */
	private boolean ready;
	public ManagedBitmap BackImgQuit;
	public Label txtQuitTheGame;
	public Button btnYes;
	public Button btnNo;
	public Button btnOtherGames;
	public Button btnRemoveAds;
	
	public boolean isReady() { return ready; }
	
	/**
	 * super.setX runs first, and each child is then placed at its scaled offset plus the x field,
	 * which keeps the children at the same offsets they got in onEnter.
	 */
	public void setX(float value)
	{
		super.setX(value);

		txtQuitTheGame.setX(LayoutUtils.s(12) + x);
		// Yes spans 24 to 149 and No spans 168 to 293 with width 125, so the pair is centred on
		// 158.5, the same centre as the 96 to 221 span of the two middle buttons.
		btnYes.setX(LayoutUtils.s(24) + x);
		btnNo.setX(LayoutUtils.s(168) + x);
		btnOtherGames.setX(LayoutUtils.s(96) + x);
		btnRemoveAds.setX(LayoutUtils.s(96) + x);
	}
	
	public void setY(float value)
	{
		super.setY(value);

		txtQuitTheGame.setY(LayoutUtils.s(60) + y);
		btnYes.setY(LayoutUtils.s(298) + y);
		btnNo.setY(LayoutUtils.s(298) + y);
		btnOtherGames.setY(LayoutUtils.s(346) + y);
		btnRemoveAds.setY(LayoutUtils.s(202) + y);
	}
	
	/**
	 * Child positions set here are relative to an origin of zero; a later setX or setY shifts them
	 * by the layout's position.
	 */
	public void onEnter()
    {
		// Loaded here and released in onLeave, so each onEnter and onLeave pair owns one bitmap
		// instance.
		BackImgQuit = new ManagedBitmap(17);
		
		txtQuitTheGame = new Label();
		txtQuitTheGame.setX(LayoutUtils.s(12));
		txtQuitTheGame.setY(LayoutUtils.s(60));
		txtQuitTheGame.setW(LayoutUtils.s(288));
		txtQuitTheGame.setH(LayoutUtils.s(48));
		txtQuitTheGame.setColor(Color.BLACK);
		txtQuitTheGame.setSize(LayoutUtils.s(40));
		txtQuitTheGame.setText(R.string.txtQuitTheGame);
		txtQuitTheGame.setGravity(0);
		
		btnYes = new Button();
		btnYes.setX(LayoutUtils.s(24));
		btnYes.setY(LayoutUtils.s(298));
		btnYes.setW(LayoutUtils.s(125));
		btnYes.setH(LayoutUtils.s(33));
		btnYes.setTextColor(Color.WHITE);
		btnYes.setTextSize(LayoutUtils.s(20));
		btnYes.setBackgrounds(getBitmap(0), null, null, null);
		btnYes.setNinePatch(false);
		btnYes.setText(R.string.yes);
		// A sound is attached only when the parameter is non-zero, so with zero the button has no
		// sound set here.
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnYes.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		
		btnNo = new Button();
		btnNo.setX(LayoutUtils.s(168));
		btnNo.setY(LayoutUtils.s(298));
		btnNo.setW(LayoutUtils.s(125));
		btnNo.setH(LayoutUtils.s(33));
		btnNo.setTextColor(Color.WHITE);
		btnNo.setTextSize(LayoutUtils.s(20));
		btnNo.setBackgrounds(getBitmap(0), null, null, null);
		btnNo.setNinePatch(false);
		btnNo.setText(R.string.no);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnNo.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		
		btnOtherGames = new Button();
		btnOtherGames.setX(LayoutUtils.s(96));
		btnOtherGames.setY(LayoutUtils.s(346));
		btnOtherGames.setW(LayoutUtils.s(125));
		btnOtherGames.setH(LayoutUtils.s(33));
		btnOtherGames.setTextColor(Color.WHITE);
		btnOtherGames.setTextSize(LayoutUtils.s(20));
		btnOtherGames.setBackgrounds(getBitmap(0), null, null, null);
		btnOtherGames.setNinePatch(false);
		btnOtherGames.setText(R.string.btnOtherGames);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnOtherGames.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		
		btnRemoveAds = new Button();
		btnRemoveAds.setX(LayoutUtils.s(96));
		btnRemoveAds.setY(LayoutUtils.s(202));
		btnRemoveAds.setW(LayoutUtils.s(125));
		btnRemoveAds.setH(LayoutUtils.s(33));
		btnRemoveAds.setTextColor(Color.WHITE);
		btnRemoveAds.setTextSize(LayoutUtils.s(20));
		// This button takes its background from getBitmap(2), while the other three take
		// getBitmap(0).
		btnRemoveAds.setBackgrounds(getBitmap(2), null, null, null);
		btnRemoveAds.setNinePatch(false);
		btnRemoveAds.setText(R.string.RemoveAds);
		if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
			btnRemoveAds.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
		}
		
		
		ready = true;
    }
	
	public void onAction()
    {
        if (ready)
        {
        	// When Game.isiDTGV() is true, the two lower buttons are hidden again on every frame
        	// before the children update; nothing here makes them visible again.
        	if(Game.isiDTGV()){
        		btnOtherGames.visible=false;
        		btnRemoveAds.visible=false;
        	}
        	txtQuitTheGame.onAction();
            btnYes.onAction();
            btnNo.onAction();
            btnOtherGames.onAction();
            btnRemoveAds.onAction();
        }
    }
	public void onRender()
    {
        if (ready)
        {
            // The background is drawn first at an extra 40 scaled units down, so the label and
            // buttons rendered after it appear on top.
            Game.drawBitmap(BackImgQuit.getBitmap(), (int)x + LayoutUtils.s(0), (int)y + LayoutUtils.s(40));
            txtQuitTheGame.onRender();
            btnYes.onRender();
            btnNo.onRender();
            btnOtherGames.onRender();
            btnRemoveAds.onRender();
        }
    }

	/**
	 * Children are not cleared, so setX or setY after this still reach the old objects, but
	 * onRender no longer draws the freed bitmap because ready is false.
	 */
	public void onLeave()
    {
		ready = false;
		BackImgQuit.free();
        System.gc();
    }
}
