/*
 * Walks the card-set menu and the size menu through parallel arrays: tapping SETS[i] must select
 * SET_NAMES[i], and tapping SIZES[i] must deal COUNTS[i] cards. The buttons sit in two columns,
 * rows 40 px apart.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertEquals;

import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.game.stages.StageGame;

import org.junit.Test;

/** Jobs 3 and 4: the card-set menu and the table-size menu, and their back keys. */
public class MenuTest extends AppTest {

	private static final int[][] SETS = { ANIMALS, { 257, 216 }, { 97, 256 }, { 257, 256 }, { 97, 296 }, { 257, 296 },
			FLAGS, { 257, 336 } };
	private static final Enums.enumCardSet[] SET_NAMES = { Enums.enumCardSet.animals, Enums.enumCardSet.food,
			Enums.enumCardSet.music, Enums.enumCardSet.smiley, Enums.enumCardSet.sports,
			Enums.enumCardSet.transportation, Enums.enumCardSet.flags, Enums.enumCardSet.misc };
	private static final int[][] SIZES = { SIZE4, SIZE16, { 80, 256 }, { 240, 256 }, { 80, 296 }, { 240, 296 },
			{ 80, 336 }, { 240, 336 } };
	/**
	 * No size button here deals 12 cards, so COUNTS goes from 4 straight to 16.
	 */
	private static final int[] COUNTS = { 4, 16, 30, 36, 64, 72, 90, 100 };

	@Test
	public void eachSetLeadsToTheSizeMenuAndBackLeadsHome() {
		start();
		tap(PLAY);
		for (int i = 0; i < SETS.length; i++) {
			tap(SETS[i]);
			assertEquals("StageMenuDifficulty", stage());
			assertEquals(SET_NAMES[i], StageGame.cardSet);
			device.back();
			device.idle(700);
			assertEquals("StageMenu", stage());
		}
		device.back();
		assertEquals("StageHome", stage());
	}

	@Test
	public void eachSizeStartsATableOfThatManyCards() {
		start();
		tap(PLAY);
		tap(ANIMALS);
		for (int i = 0; i < SIZES.length; i++) {
			tap(SIZES[i]);
			assertEquals("StageGame", stage());
			assertEquals(COUNTS[i], StageGame.cards.total);
			device.back();
			device.idle(700);
			// Quitting a table returns home, so each round taps PLAY and ANIMALS again to reach
			// the size menu.
			tap(QUIT_YES);
			tap(PLAY);
			tap(ANIMALS);
		}
		device.back();
		assertEquals("StageMenu", stage());
	}
}
