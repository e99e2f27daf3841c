/*
 * Restyles the lucky text on entry as yellow with a black outline, then animates it on each action
 * step: a trail of stars sweeps right across the screen at the text's height, after which the text
 * fades out and the layout leaves.
 */
package com.jalreto.game.MatchUp.layoutsEx;

import android.graphics.Color;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.layouts.LayoutLucky;
import com.jalreto.game.engine.Game;

public final class LayoutLuckyEx extends LayoutLucky {

	public int cnt;
	public boolean ready4Leave;
	
	@Override
	public void onEnter() {
		// Both are reset before the base entry, so a re-entered layout replays the sweep from the
		// left edge instead of leaving at once.
		ready4Leave=false;
		cnt=0;
		super.onEnter();
		txtLucky.setTypeface(App.tfBase2);
		txtLucky.setStrokeWidth(4*App.multiplier);
		txtLucky.setColor(Color.YELLOW);
		txtLucky.getPainter().setStrokeWidth(4*App.multiplier);
		txtLucky.getPainter().setStrokeColor(Color.BLACK);
		}

	@Override
	public void onAction() {
		super.onAction();
		if (cnt<Game.mBufferWidth)
			{
			cnt+=10*App.multiplier;
			App.stars.allocate().setXY(cnt, txtLucky.y);
			}
		else
			{
	    	int a=txtLucky.getAlpha();
	    	a-=10;
	    	txtLucky.setAlpha(a);
	    	if (a<=0)
	    		ready4Leave=true;
			}
		if (ready4Leave)
			onLeave();
	}
	
	@Override
	public void onRender() {
		try {
			super.onRender();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
