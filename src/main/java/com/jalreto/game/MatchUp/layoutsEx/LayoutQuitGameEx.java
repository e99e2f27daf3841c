/*
 * Extends the quit-game layout with a remove-ads purchase button. On entry the button is parked
 * out of view when in-app billing is unavailable or ads are already paid for, and some labels are
 * resized for certain graphics languages. Each render draws an icon beside the button, and each
 * action step starts the purchase once the button reports a click. The dialog helpers build a
 * warning box whose learn-more button opens a help URL filled in from the device locale, and they
 * show it through the app handler.
 */
package com.jalreto.game.MatchUp.layoutsEx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.R;
import com.jalreto.game.MatchUp.billing.Inapp;
import com.jalreto.game.MatchUp.layouts.LayoutQuitGame;
import com.jalreto.game.MatchUp.layouts.LayoutUtils;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

import java.util.Locale;

public final class LayoutQuitGameEx extends LayoutQuitGame {
   	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;

	@Override
	public void onEnter() {
		super.onEnter();
		// The button stays in place only when billing is possible and ads are not yet paid;
		// otherwise it is moved to -1000,-1000 and also flagged disabled and invisible.
		if ((!modCommon.canIAP())||modCommon.paidAds)
		{
	 		btnRemoveAds.setX(-1000);
	 		btnRemoveAds.setY(-1000);
	 		btnRemoveAds.enabled=false;
	 		btnRemoveAds.visible=false;
		}

    	// The language code comes from the gfxlang string resource, and only the first matching
    	// branch applies; languages not listed keep the sizes from the base layout.
    	if (Game.getResString(R.string.gfxlang).equals("tr"))
    		{
    		btnOtherGames.setTextSize(LayoutUtils.s(14));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("iw"))
    		{
     		txtQuitTheGame.setSize(LayoutUtils.s(30));
    		btnOtherGames.setTextSize(LayoutUtils.s(18));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("ja"))
    		{
     		txtQuitTheGame.setSize(LayoutUtils.s(30));
    		}
    	else if (Game.getResString(R.string.gfxlang).equals("cs"))
    		{
    		btnRemoveAds.setTextSize(LayoutUtils.s(15));
    		}

	}
    
	@Override
	public void onRender() {
		super.onRender();
			
        if (!Game.isiDTGV())
        	{
	        // The icon is 28 scaled pixels square and starts 30 scaled pixels left of the button,
	        // so it ends 2 scaled pixels before the button; it sits 2 unscaled pixels below the
	        // button's top.
	        Game.drawBitmap(Game.getBitmap(11), (int)(btnRemoveAds.x-(30*App.multiplier)),(int) (btnRemoveAds.y+2),(int) (28*App.multiplier),(int) (28*App.multiplier), App.GameBasePaint);
    		}
	}
    
    @Override
    public void onAction() {
		super.onAction();
	    if(btnRemoveAds.onClick)
	    	{
	    	// A click does nothing unless in-app purchase is possible. If billing support is
	    	// reported missing, only an analytics event is sent; otherwise the request is tracked
	    	// before the remove-ads product purchase is requested.
	    	if ((modCommon.canIAP()))
	    		{
				if (!Inapp.requestBillingSupported())
				{
					GoogleAnalytics.trackAndDispatch("buy/request/removeads/NotGood");
				}
				else
				{
					GoogleAnalytics.trackAndDispatch("buy/request/removeads");
					Inapp.requestPurchase("matchupremoveads");
				}
	    		}
	    	}
    }
    
	private void createDialog(int title, int message) {
		
		// The help URL resource may carry %lang% and %region% placeholders, and these are filled
		// from the device locale before parsing.
		final String url=replaceLanguageAndRegion(Game.getContext().getResources().getString(R.string.help_url));
		final Uri uri = Uri.parse(url);
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Game.getContext());
		
		// The dialog can't be cancelled, so the user must pick OK, which only closes it, or learn
		// more, which opens the URL through a view intent.
		dialogBuilder.setTitle(title)
				.setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok,null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								Game.getContext().startActivity(intent);
							}
						}
						);
				
		// Show the dialog on the UI thread
		App.handler.post(new Runnable() {
            @Override
            public void run() {
              dialogBuilder.create().show();
            }
          });				
		
	}	

	/**
	 * Maps a dialog id to its title and message resources and sends a matching analytics event;
	 * any other id shows nothing.
	 */
	protected void showDialog(int id) {
		switch (id) {
		case DIALOG_CANNOT_CONNECT_ID:
			createDialog(R.string.cannot_connect_title,
					R.string.cannot_connect_message);
			GoogleAnalytics.trackAndDispatch("billing/error/cannotconnect");
			break;
		case DIALOG_BILLING_NOT_SUPPORTED_ID:
			GoogleAnalytics.trackAndDispatch("billing/error/notsupported");
			createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
			break;
		}
	}
	
	/**
	 * Placeholders become the lowercased language and country codes, so en-US gives en and us; a
	 * string with neither placeholder is returned unchanged.
	 */
	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

}
