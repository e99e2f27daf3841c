/*
 * Shows a menu of eight board-size buttons that slide into a two-column grid, where a click stores
 * a table type through StageGame.setTableType and switches to App.GAME_MODE_GAME. onInitialize
 * builds the buttons and picks label sizes by language. onEnter resets the slide-in progress and
 * the ad state on each entry. Each enabled onAction frame advances the progress, moves the buttons
 * and reads clicks, and onRender draws the layers and the ad mask. Back goes to
 * App.GAME_MODE_MENU_CARDSETS.
 */
package com.jalreto.game.MatchUp.game.stages;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.R;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public class StageMenuDifficulty extends GameStage {

	/**
	 * Buttons named after the table types they select.
	 */
	private Button btn4, btn16, btn30, btn36, btn64, btn72, btn90, btn100;

	/**
	 * Slide-in progress, reset to 0 in onEnter and raised in onAction.
	 */
	private float factor;

	@Override
	public void onInitialize() {
		// These buttons are 140 wide, against 125 in the card-set menu, and use bitmap 1. btn64
		// through btn100 all start at y 360 until onAction moves them.
		btn4 = new Button((int) (160 * App.multiplier), (int) (200 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn4), Game.getBitmap(1), null, null, null);
		btn4.setTypeface(App.tfBase);
		btn4.getLabel().y += (5);

		btn16 = new Button((int) (160 * App.multiplier), (int) (240 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn16), Game.getBitmap(1), null, null, null);
		btn16.setTypeface(App.tfBase);
		btn16.getLabel().y += 5;

		btn30 = new Button((int) (160 * App.multiplier), (int) (280 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn30), Game.getBitmap(1), null, null, null);
		btn30.setTypeface(App.tfBase);
		btn30.getLabel().y += 5;

		btn36 = new Button((int) (160 * App.multiplier), (int) (320 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn36), Game.getBitmap(1), null, null, null);
		btn36.setTypeface(App.tfBase);
		btn36.getLabel().y += 5;

		btn64 = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn64), Game.getBitmap(1), null, null, null);
		btn64.setTypeface(App.tfBase);
		btn64.getLabel().y += 5;

		btn72 = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn72), Game.getBitmap(1), null, null, null);
		btn72.setTypeface(App.tfBase);
		btn72.getLabel().y += 5;

		btn90 = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn90), Game.getBitmap(1), null, null, null);
		btn90.setTypeface(App.tfBase);
		btn90.getLabel().y += 5;

		btn100 = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier), (int) (140 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btn100), Game.getBitmap(1), null, null, null);
		btn100.setTypeface(App.tfBase);
		btn100.getLabel().y += 5;

		// The gfxlang resource is read up to twice. For "iw" or "ko", labels use 17 scaled units
		// and btn100 uses 15; for anything else, every label uses 18.
		if (Game.getResString(R.string.gfxlang).equals("iw") || Game.getResString(R.string.gfxlang).equals("ko")) {
			btn4.getLabel().setSize((17 * App.multiplier));
			btn16.getLabel().setSize((17 * App.multiplier));
			btn30.getLabel().setSize((17 * App.multiplier));
			btn36.getLabel().setSize((17 * App.multiplier));
			btn64.getLabel().setSize((17 * App.multiplier));
			btn72.getLabel().setSize((17 * App.multiplier));
			btn90.getLabel().setSize((17 * App.multiplier));
			btn100.getLabel().setSize((15 * App.multiplier));
		} else {
			btn4.getLabel().setSize((18 * App.multiplier));
			btn16.getLabel().setSize((18 * App.multiplier));
			btn30.getLabel().setSize((18 * App.multiplier));
			btn36.getLabel().setSize((18 * App.multiplier));
			btn64.getLabel().setSize((18 * App.multiplier));
			btn72.getLabel().setSize((18 * App.multiplier));
			btn90.getLabel().setSize((18 * App.multiplier));
			btn100.getLabel().setSize((18 * App.multiplier));
		}
	}

	@Override
	public void onAction() {
		if (this.isEnabled()) {
			App.onActionAlias();
			App.stars.onAction();
			// Factor is not clamped here. After 15 frames it is about 1.05, and it stays there
			// because the test fails on every later frame.
			if (this.factor < 1) {
				this.factor += 0.07;

			}

			// The final columns come from the second values, 10 and 170, with rows at y 200, 240,
			// 280 and 320. btn64 and btn72 share the first value 780.
			btn4.moveTo((int) MathUtils.lerpOvershoot((380 * App.multiplier), (10 * App.multiplier), this.factor), (200 * App.multiplier));
			btn16.moveTo((int) MathUtils.lerpOvershoot((480 * App.multiplier), (170 * App.multiplier), this.factor), (200 * App.multiplier));
			btn30.moveTo((int) MathUtils.lerpOvershoot((580 * App.multiplier), (10 * App.multiplier), this.factor), (240 * App.multiplier));
			btn36.moveTo((int) MathUtils.lerpOvershoot((680 * App.multiplier), (170 * App.multiplier), this.factor), (240 * App.multiplier));
			btn64.moveTo((int) MathUtils.lerpOvershoot((780 * App.multiplier), (10 * App.multiplier), this.factor), (280 * App.multiplier));
			btn72.moveTo((int) MathUtils.lerpOvershoot((780 * App.multiplier), (170 * App.multiplier), this.factor), (280 * App.multiplier));
			btn90.moveTo((int) MathUtils.lerpOvershoot((820 * App.multiplier), (10 * App.multiplier), this.factor), (320 * App.multiplier));
			btn100.moveTo((int) MathUtils.lerpOvershoot((860 * App.multiplier), (170 * App.multiplier), this.factor), (320 * App.multiplier));

			// Each onAction runs before its onClick test. A click stores the table type before
			// Game.setStage, and the remaining buttons are still processed in the same frame. No
			// stars or analytics events are sent for these clicks.
			btn4.onAction();
			if (btn4.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t4);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn16.onAction();
			if (btn16.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t16);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn30.onAction();
			if (btn30.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t30);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn36.onAction();
			if (btn36.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t36);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn64.onAction();
			if (btn64.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t64);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn72.onAction();
			if (btn72.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t72);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn90.onAction();
			if (btn90.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t90);
				Game.setStage(App.GAME_MODE_GAME);
			}
			btn100.onAction();
			if (btn100.onClick == true) {
				StageGame.setTableType(Enums.enumTableType.t100);
				Game.setStage(App.GAME_MODE_GAME);
			}

			App.flare1.onAction();
		}
	}

	@Override
	public void onRender() {
		// Same layering as the card-set menu, but with no icons beside the buttons.
		FixedBackground.onRender();

		App.flare1.onRender();

		Game.drawBitmap(Game.getBitmap(7), 0, 0);

		App.stars.onRender();

		btn4.onRender();
		btn16.onRender();
		btn30.onRender();
		btn36.onRender();
		btn64.onRender();
		btn72.onRender();
		btn90.onRender();
		btn100.onRender();

		if (false == modCommon.paidAds) {

			AdMask.onRender();
		}
	}

	@Override
	public void onEnter() {
		super.onEnter();
		// Deals with background image !
		FixedBackground.onInitialize(16);

		if (false == modCommon.paidAds) {

			App.showAds(); // For ads
		} else {

			App.hideAds();
		}

		// Resetting to 0 replays the slide-in on every entry.
		this.factor = 0.0f;

		GoogleAnalytics.trackAndDispatch("StageMenuDifficulty");
	}

	@Override
	public void onBackButton() {
		// Back leaves any table type already stored as it is.
		Game.setStage(App.GAME_MODE_MENU_CARDSETS);
	}
}
