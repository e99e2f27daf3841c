/*
 * Taps the home screen's buttons and checks where each leads: screens of this app become Device's
 * front activity, while pages of other apps land in device.outside in the order they were tapped.
 */
package com.jalreto.game.MatchUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalreto.game.MatchUp.activities.GameActivity;
import com.jalreto.game.MatchUp.game.engine.items.CardCaroussel;
import com.jalreto.game.MatchUp.game.stages.StageHome;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;

/** Job 2: the home screen's buttons, its carousel and its quit panel. */
public class HomeTest extends AppTest {

	@Test
	public void playOpensTheCardSetMenu() {
		start();
		tap(PLAY);
		assertEquals("StageMenu", stage());
	}

	@Test
	public void moreGamesOpensTheMoreGamesScreen() {
		start();
		tap(MORE_GAMES);
		assertTrue(device.front() instanceof MMUSIAMoreGamesActivity);
		device.back();
		assertTrue(device.front() instanceof GameActivity);
	}

	@Test
	public void promotionButtonsAndFacebookOpenTheirPages() {
		start();
		tap(PEOPLE);
		tap(BUDDY);
		tap(FB);
		assertEquals(3, device.outside.size());
		// The trailing & shows the id is followed by more query parameters.
		assertTrue(device.outside.get(0).getDataString().startsWith("market://details?id=com.jalreto.game.MatchUpPeopleFree&"));
		assertTrue(device.outside.get(1).getDataString().startsWith("market://details?id=com.jalreto.game.MatchUpBuddy&"));
		assertEquals(Intent.ACTION_VIEW, device.outside.get(2).getAction());
	}

	@Test
	public void aTapOnACarouselCardSendsStars() {
		start();
		device.idle(3000);
		CardCaroussel card = null;
		// Polls every 100 ms until a carousel card is visible and well inside the 320 px width, so
		// the tap hits it.
		while (card == null) {
			device.idle(100);
			for (int i = 0; i < StageHome.cardsCarrousel.total; i++) {
				CardCaroussel c = StageHome.cardsCarrousel.array[i];
				// On screen, in the shown upper half of its path.
				if (c.getAlpha() != 0 && c.x > 30 && c.x < 290) card = c;
			}
		}
		int before = App.stars.total;
		device.tap(card.x, card.y);

		// A single tap on a carousel card must add at least five stars.
		assertTrue(App.stars.total >= before + 5);
	}

	@Test
	public void backOpensTheQuitPanel() {
		start();
		device.back();
		device.idle(700);
		tap(QUIT_NO);
		tap(PLAY);
		assertEquals("StageMenu", stage());
		// Back from the card-set menu returns home, so the next back opens the quit panel again.
		device.back();
		device.idle(700);

		device.back();
		device.idle(700);
		// The quit panel's other-games button opens the same screen as More games; back returns to
		// the game.
		tap(QUIT_OTHER);
		assertTrue(device.front() instanceof MMUSIAMoreGamesActivity);
		device.back();

		device.back();
		device.idle(700);
		GameActivity game = (GameActivity) device.front();
		tap(QUIT_YES);
		// Yes finishes GameActivity, and Device.idle then stops and destroys the finished
		// activity.
		assertTrue(game.isDestroyed());
	}
}
