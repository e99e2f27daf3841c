/*
 * Plays whole games with Device taps on the 320x480 screen, starting each time through
 * AppTest.start and reaching a table through newGame. The checks read StageGame's static fields
 * (cards, cardsFound, score, countCardReturned, endLevel and the win and lucky layouts) after each
 * wait, so the idle times matter: a check made before a flip or the turn-back pause ends would
 * still see the old state. gamesAreCounted needs the count to be saved, since a second start
 * reloads it.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.jalreto.game.MatchUp.game.engine.TableParams;
import com.jalreto.game.MatchUp.game.engine.items.Card;
import com.jalreto.game.MatchUp.game.stages.StageGame;

import java.util.Arrays;

import org.junit.Test;

/** Job 5: a whole game, from the menus to the win panel. */
public class GameTest extends AppTest {

	@Test
	public void aTableOfFourIsPlayedToTheWinPanel() {
		start();
		newGame(ANIMALS, SIZE4);
		assertEquals(4, StageGame.cards.total);
		for (int i = 0; i < 4; i++) {
			// binarySearch works because cardSetAnimals is made by range in ascending order; each
			// dealt picture must come from the chosen set.
			assertTrue(Arrays.binarySearch(TableParams.cardSetAnimals, StageGame.cards.array[i].cardImgID) >= 0);
		}

		// Two different cards turn back after the pause: -1, floored at 0.
		Card a = StageGame.cards.array[0];
		Card c = other(a, false);
		turn(a);
		turn(c);
		// The 1500 ms wait lets the two different cards turn back before the next tap, and counts
		// as one turn.
		device.idle(1500);
		assertEquals(0, StageGame.score);
		assertEquals(1, StageGame.countCardReturned);
		assertEquals(0, StageGame.cardsFound.total);

		// Equal cards are found; a was turned before, so no luck.
		turn(a);
		turn(other(a, true));
		// The miss's -1 was floored at 0, so the first pair gives exactly 100; the second pair,
		// found by clearTable, makes 200.
		assertEquals(100, StageGame.score);
		assertEquals(2, StageGame.cardsFound.total);
		clearTable();
		assertEquals(200, StageGame.score);

		assertTrue(StageGame.layoutWinEx.isVisible());
		long time = StageGame.endLevel.time;
		assertEquals(200 + StageGame.endLevel.scoreBonus, StageGame.endLevel.scoreTotal);
		assertEquals("Score: 200", StageGame.layoutWinEx.txtScore.getText());
		assertEquals("Total: " + StageGame.endLevel.scoreTotal, StageGame.layoutWinEx.txtTotalScore.getText());
		// Three turns: the miss, the pair found by hand and the last pair found by clearTable.
		assertEquals("Turns: 3", StageGame.layoutWinEx.txtTurns.getText());
		assertEquals("Cards: 4", StageGame.layoutWinEx.txtCards.getText());
		// The text is checked as 00 minutes with endLevel.time as seconds, so this game must end
		// within a minute.
		assertEquals(String.format("Time: 00:%02d", time), StageGame.layoutWinEx.txtTime.getText());
		assertFalse(StageGame.layoutWinEx.txtBonusScore.getText().contains("%"));

		// Waits for the win panel's buttons to settle where WIN_RATE and the others point.
		device.idle(1000);
		tap(WIN_RATE);
		// The market intent names no component of this app, so Device keeps it in outside instead
		// of starting it.
		assertTrue(device.outside.get(0).getDataString().startsWith("market://details?id=com.jalreto.game.MatchUp"));
		tap(WIN_AGAIN);
		assertEquals(4, StageGame.cards.total);
		assertEquals(0, StageGame.score);
		assertFalse(StageGame.layoutWinEx.isVisible());
		clearTable();
		device.idle(1000);
		tap(WIN_HOME);
		assertEquals("StageHome", stage());
	}

	@Test
	public void firstTimePairsAreLuckyAndBackPausesTheClock() {
		start();
		newGame(FLAGS, SIZE16);
		assertEquals(16, StageGame.cards.total);
		assertTrue(Arrays.binarySearch(TableParams.cardSetFlags, StageGame.cards.array[0].cardImgID) >= 0);
		Card a = StageGame.cards.array[0];
		turn(a);
		turn(other(a, true));
		// 100 for the pair plus 10 because neither card had been turned before.
		assertEquals(110, StageGame.score);
		assertTrue(StageGame.layoutLuckyEx.isReady());

		device.back();
		// The clock is measured once the quit panel opens; after 5 s there and a tap on No, less
		// than 1.5 s more must have counted.
		long played = SystemClock.elapsedRealtime() - StageGame.startTime;
		device.idle(5000);
		tap(QUIT_NO);
		assertEquals("StageGame", stage());
		long now = SystemClock.elapsedRealtime() - StageGame.startTime;
		assertTrue(now - played < 1500);

		device.back();
		device.idle(700);
		tap(QUIT_YES);
		assertEquals("StageHome", stage());
	}

	/** Each game started counts and is saved; from the third on, the home screen offers Remove ads. */
	@Test
	public void gamesAreCounted() {
		start();
		assertFalse(removeAdsShown());
		newGame(ANIMALS, SIZE4);
		clearTable();
		device.idle(1000);
		tap(WIN_AGAIN);
		clearTable();
		device.idle(1000);
		tap(WIN_AGAIN);
		assertEquals(3, modPreferences.prefGameCount);
		// Cleared in memory only, so the second start can show the count is read back from the
		// saved preferences.
		modPreferences.prefGameCount = 0;

		start();
		assertEquals(3, modPreferences.prefGameCount);
		assertTrue(removeAdsShown());
	}
}
