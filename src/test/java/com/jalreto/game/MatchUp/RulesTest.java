/*
 * Calls StageGame's rule methods on a fresh instance after setting its static fields, and builds
 * TableParams tables for every type and set. Only the last two tests start the app, since they
 * need the engine's buffer size, bitmaps and App.multiplier.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.game.engine.TableParams;
import com.jalreto.game.MatchUp.game.engine.items.Card;
import com.jalreto.game.MatchUp.game.stages.StageGame;
import com.jalreto.game.engine.Game;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** The rules the game rests on: scores, bonus, card counts and the dealt tables. */
public class RulesTest extends AppTest {

	private final StageGame game = new StageGame();

	@Test
	public void bonusRewardsFewTurnsAndSpeed() {
		StageGame.tableType = Enums.enumTableType.t16;
		StageGame.countCardReturned = 10;
		// Fixed points of the bonus for sixteen cards: 10 turns in 30 s give 634, 16 turns in 60 s
		// give 4, and 64 s give nothing.
		assertEquals(600 + 34, game.bonusCompute(30));
		StageGame.countCardReturned = 16;
		assertEquals(4, game.bonusCompute(60));
		assertEquals(0, game.bonusCompute(64));
	}

	@Test
	public void scoreNeverGoesBelowZero() {
		StageGame.score = 1;
		game.addScore(-1);
		game.addScore(-1);
		assertEquals(0, StageGame.score);
		game.addScore(100);
		assertEquals(100, StageGame.score);
	}

	@Test
	public void eachTableTypeHasItsCardCount() {
		int[] counts = { 4, 12, 16, 30, 36, 64, 72, 90, 100 };
		for (Enums.enumTableType type : Enums.enumTableType.values()) {
			StageGame.tableType = type;
			// counts is indexed by ordinal, so it holds only while the enum keeps the order t4 to
			// t100.
			assertEquals(counts[type.ordinal()], game.getCardCount());
		}
	}

	/** Each picture of the set on two cards (four once the set runs out), every card on the buffer. */
	@Test
	public void tablesAreDealtFromTheSetInsideTheBuffer() {
		start();
		int[][] sets = { TableParams.cardSetAnimals, TableParams.cardSetFlags, TableParams.cardSetFood,
				TableParams.cardSetMisc, TableParams.cardSetMusic, TableParams.cardSetSmiley, TableParams.cardSetSports,
				TableParams.cardSetTransportation };
		Enums.enumCardSet[] names = { Enums.enumCardSet.animals, Enums.enumCardSet.flags, Enums.enumCardSet.food,
				Enums.enumCardSet.misc, Enums.enumCardSet.music, Enums.enumCardSet.smiley, Enums.enumCardSet.sports,
				Enums.enumCardSet.transportation };
		for (Enums.enumTableType type : Enums.enumTableType.values()) {
			for (int s = 0; s < sets.length; s++) {
				TableParams table = new TableParams(type, names[s]);
				StageGame.tableType = type;
				assertEquals(game.getCardCount(), table.cardsArray.total);
				HashMap<Integer, Integer> seen = new HashMap<Integer, Integer>();
				for (int i = 0; i < table.cardsArray.total; i++) {
					Card c = table.cardsArray.array[i];
					assertTrue(Arrays.binarySearch(sets[s], c.cardImgID) >= 0);
					seen.merge(c.cardImgID, 1, Integer::sum);
					// Each card fits inside the buffer's width and between the 40 px HUD and the
					// 50 px banner strip that TableParams leaves.
					assertTrue(c.xToGo - c.cw >= 0 && c.xToGo + c.cw <= Game.mBufferWidth);
					assertTrue(c.yToGo - c.ch >= 40 && c.yToGo + c.ch <= Game.mBufferHeight - 50);
				}
				// Distinct pictures are min(set size, pairs): for 100 cards from the 33
				// transportation pictures, 50 pairs give 33 pictures, 17 of them dealt again and
				// so on four cards.
				assertEquals(Math.min(sets[s].length, table.cardsArray.total / 2), seen.size());
				for (int n : seen.values()) assertTrue(n == 2 || n == 4);
			}
		}
	}

	/** A card flies in by steps of 50 * multiplier and lands on its slot, 50 px away here. */
	@Test
	public void cardsLandWithALargerMultiplier() {
		start();
		float multiplier = App.multiplier;
		// App.multiplier is static and shared, so it is restored in finally; at 2, a step is
		// longer than the 50 px to go and the card must still land exactly.
		App.multiplier = 2;
		try {
			Card card = new Card();
			card.xFrom = 100;
			card.yFrom = 100;
			card.setXandY(150, 100, 0, 0, 21, 64);
			for (int i = 0; i < 5; i++) card.onAction();
			assertTrue(card.positioned);
			assertEquals(150, card.x, 0);
		} finally {
			App.multiplier = multiplier;
		}
	}
}
