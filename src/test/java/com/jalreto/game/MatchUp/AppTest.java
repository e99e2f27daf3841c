package com.jalreto.game.MatchUp;

import android.graphics.Color;

import com.jalreto.game.MatchUp.game.engine.items.Card;
import com.jalreto.game.MatchUp.game.stages.StageGame;
import com.jalreto.game.engine.Game;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does, through Main, and plays it with taps on the screen (320x480). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	// Where the buttons settle, in screen (= buffer) coordinates.
	static final int[] PLAY = { 160, 225 }, SETTINGS = { 97, 276 }, MORE_GAMES = { 257, 276 }, PEOPLE = { 120, 338 },
			BUDDY = { 200, 338 }, FB = { 281, 345 }, REMOVE_ADS = { 159, 396 };
	static final int[] QUIT_YES = { 86, 314 }, QUIT_NO = { 230, 314 }, QUIT_OTHER = { 158, 362 }, QUIT_REMOVE_ADS = { 158, 218 };
	static final int[] ANIMALS = { 97, 216 }, FLAGS = { 97, 336 }, SIZE4 = { 80, 216 }, SIZE16 = { 240, 216 };
	static final int[] WIN_AGAIN = { 230, 350 }, WIN_RATE = { 86, 350 }, WIN_HOME = { 158, 394 };

	Device device;

	/** Splash, then the game screen; closes the About dialog if it shows. */
	Device start() {
		device = new Device();
		device.idle(2500);
		if (Device.dialog() != null) device.press("Close");
		device.idle(700);
		return device;
	}

	void tap(int[] xy) {
		device.tap(xy[0], xy[1]);
		device.idle(700);
	}

	String stage() {
		return Game.getStage().getClass().getSimpleName();
	}

	/** From the home screen to a new table of that size and set. */
	void newGame(int[] set, int[] size) {
		tap(PLAY);
		tap(set);
		tap(size);
		device.idle(1500);
	}

	/** Turns a card with a tap and waits for the flip. */
	void turn(Card card) {
		device.tap(card.x, card.y);
		device.idle(600);
	}

	Card other(Card card, boolean samePicture) {
		for (int i = 0; i < StageGame.cards.total; i++) {
			Card c = StageGame.cards.array[i];
			if (c != card && (c.cardImgID == card.cardImgID) == samePicture) return c;
		}
		return null;
	}

	/** Finds every remaining pair. */
	void clearTable() {
		while (StageGame.cards.total > 0) {
			Card a = StageGame.cards.array[0];
			Card b = other(a, true);
			turn(a);
			turn(b);
		}
		device.idle(1000);
	}

	/** Mean brightness of a row of the engine's buffer. */
	static int rowBrightness(int y) {
		long sum = 0;
		for (int x = 0; x < Game.mBufferWidth; x++) {
			int c = Game.buffer.getPixel(x, y);
			sum += Color.red(c) + Color.green(c) + Color.blue(c);
		}
		return (int) (sum / Game.mBufferWidth / 3);
	}

	/** The home screen's Remove ads button is drawn. */
	static boolean removeAdsShown() {
		int c = Game.buffer.getPixel(REMOVE_ADS[0] - 58, REMOVE_ADS[1] - 12);
		return Color.red(c) > Color.blue(c) + 50;
	}
}
