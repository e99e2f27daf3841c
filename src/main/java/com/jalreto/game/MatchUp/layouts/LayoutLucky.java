/*
 * Shows one white caption 150 scaled units below the layout's origin. The caption is created in
 * onEnter, and onAction and onRender pass it on only while the ready flag is set. setX and setY
 * move it with the layout, and onLeave clears the flag so later frames skip it.
 */
package com.jalreto.game.MatchUp.layouts;

import android.graphics.Color;

import com.jalreto.game.MatchUp.R;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

/**
 * Layout Lucky.
 */
public abstract class LayoutLucky extends GameObject {
	private boolean ready;
	public Label txtLucky;
	
	public boolean isReady() { return ready; }
    
    public void setX(float value)
    {
        super.setX(value);

        // The caption's offset is in unscaled units converted by LayoutUtils.s, so with a
        // multiplier of 1.5 the caption sits at y + 225.
        txtLucky.setX(LayoutUtils.s(0) + x);
    }

    public void setY(float value)
    {
        super.setY(value);

        txtLucky.setY(LayoutUtils.s(150) + y);
    }

    public void onEnter()
    {
    	txtLucky = new Label();
        txtLucky.setX(LayoutUtils.s(0));
        txtLucky.setY(LayoutUtils.s(150));
        txtLucky.setW(LayoutUtils.s(320));
        txtLucky.setH(LayoutUtils.s(48));
        txtLucky.setColor(Color.WHITE);
        txtLucky.setSize(LayoutUtils.s(60));
        txtLucky.setText(R.string.txtLucky);
        txtLucky.setGravity(0);
        
    	ready = true;
    }

    public void onAction()
    {
        if (ready)
        {
        	txtLucky.onAction();
        }
    }

    public void onRender()
    {
        if (ready)
        {
        	txtLucky.onRender();
        }
    }

    public void onLeave()
    {
    	ready = false;
        System.gc();
    }

}
