/*
 * Restyles the win screen's congratulations text on entry: the second base typeface, scaled size
 * 25, orange FF6300 fill and a 2-scaled-pixel black outline. It then changes the rate and
 * play-again button text sizes for certain graphics languages.
 */
package com.jalreto.game.MatchUp.layoutsEx;

import android.graphics.Color;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.R;
import com.jalreto.game.MatchUp.layouts.LayoutUtils;
import com.jalreto.game.MatchUp.layouts.LayoutWin;
import com.jalreto.game.engine.Game;

public class LayoutWinEx extends LayoutWin {

	@Override
	public void onEnter() {
		super.onEnter();
    	txtCongratulations.setTypeface(App.tfBase2);
    	txtCongratulations.setSize(LayoutUtils.s(25));
    	txtCongratulations.setStrokeWidth(2*App.multiplier);
		txtCongratulations.setColor(Color.rgb(0xFF, 0x63, 0x00));
		// The stroke width is set both on the text and on its painter, and the painter also takes
		// the black outline colour.
		txtCongratulations.getPainter().setStrokeWidth(2*App.multiplier);
		txtCongratulations.getPainter().setStrokeColor(Color.BLACK);
		
    	// Only the first matching language branch applies, and languages not listed keep the base
    	// layout's sizes. Only tr and de also resize the play-again button; every other listed
    	// language changes only the rate button.
    	if (Game.getResString(R.string.gfxlang).equals("tr"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(12));
    		BtnPlayAgain.setTextSize(LayoutUtils.s(16));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("de"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(18));
    		BtnPlayAgain.setTextSize(LayoutUtils.s(18));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("ja"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(12));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("zhtw"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(16));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("zhcn"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(16));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("iw"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(14));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("da"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(16));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("nl"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(14));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("ko"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(14));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("cs"))
    		{
    		BtnRateTheGame.setTextSize(LayoutUtils.s(16));
    		}

	}

}
