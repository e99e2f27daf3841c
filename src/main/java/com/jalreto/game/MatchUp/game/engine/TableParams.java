package com.jalreto.game.MatchUp.game.engine;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.game.engine.items.Card;
import com.jalreto.game.MatchUp.game.engine.items.CardFound;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Deals a new table: cardCount / 2 pictures of the card set, each on two cards, shuffled and laid
 * in a grid of square cards between the HUD and the ad banner. It also makes the card bitmaps at
 * card size: the backs, the front and each picture merged on the front (modCommon.cardHash).
 */
public class TableParams {

	// Bitmap indices of each set's pictures, in contiguous blocks.
	public static final int[] cardSetAnimals = range(21, 87);
	public static final int[] cardSetFlags = range(88, 139);
	public static final int[] cardSetFood = range(140, 185);
	public static final int[] cardSetMisc = range(186, 228);
	public static final int[] cardSetMusic = range(229, 270);
	public static final int[] cardSetSmiley = range(271, 326);
	public static final int[] cardSetSports = range(327, 385);
	public static final int[] cardSetTransportation = range(386, 418);

	/** Cards on the last table dealt. */
	public static int cardCount;

	public GameArray<Card> cardsArray;
	public GameArray<CardFound> cardsFoundArray;

	public TableParams(Enums.enumTableType tableType, Enums.enumCardSet cardSet) {
		cardCount = getCardCount(tableType);

		// Distinct pictures while the set has enough; a set that runs out is dealt again.
		int[] set = getCardSet(cardSet);
		ArrayList<Integer> pictures = new ArrayList<Integer>();
		ArrayList<Integer> deck = new ArrayList<Integer>();
		for (int i = 0; i < cardCount / 2; i++) {
			if (pictures.isEmpty()) {
				for (int p : set) pictures.add(p);
				Collections.shuffle(pictures);
			}
			int picture = pictures.remove(pictures.size() - 1);
			deck.add(picture);
			deck.add(picture);
		}
		Collections.shuffle(deck);

		// The grid with the largest square cells that hold every card.
		int top = (int) (40 * App.multiplier);
		int height = Game.mBufferHeight - top - (int) (50 * App.multiplier);
		int columns = 1;
		int cell = 0;
		for (int c = 1; c <= cardCount; c++) {
			int rows = (cardCount + c - 1) / c;
			int size = Math.min(Game.mBufferWidth / c, height / rows);
			if (size > cell) {
				cell = size;
				columns = c;
			}
		}
		int rows = (cardCount + columns - 1) / columns;
		int left = (Game.mBufferWidth - columns * cell) / 2;
		top += (height - rows * cell) / 2;
		int width = (int) (cell * 0.9f);

		modCommon.setCardBack(resizeBitmap(Game.getBitmap(18), width, width));
		modCommon.setCardBack2(resizeBitmap(Game.getBitmap(19), width, width));
		modCommon.setCardFront(resizeBitmap(Game.getBitmap(20), width, width));
		// As on the carousel, the front and the picture are both shrunk to 95% and merged.
		int inner = width - (int) (width * 0.05f);
		Bitmap front = resizeBitmap(Game.getBitmap(20), inner, inner);
		modCommon.cardHash = new HashMap<Integer, Bitmap>();
		for (int picture : deck) {
			if (!modCommon.cardHash.containsKey(picture)) {
				modCommon.cardHash.put(picture, mergeBitmaps(front, resizeBitmap(Game.getBitmap(picture), inner, inner)));
				Game.freeBitmap(picture);
			}
		}

		cardsArray = new GameArray<Card>(cardCount) {
			@Override
			public Card createObject() {
				return new Card();
			}

			@Override
			public Card[] createArray(int size) {
				return new Card[size];
			}
		};
		cardsFoundArray = new GameArray<CardFound>(cardCount) {
			@Override
			public CardFound createObject() {
				return new CardFound();
			}

			@Override
			public CardFound[] createArray(int size) {
				return new CardFound[size];
			}
		};
		for (int i = 0; i < cardCount; i++) {
			int column = i % columns;
			int row = i / columns;
			cardsArray.allocate().setXandY(left + column * cell + cell / 2f, top + row * cell + cell / 2f, column, row,
					deck.get(i), width);
		}
	}

	/** The same counts as StageGame.getCardCount(). */
	private static int getCardCount(Enums.enumTableType tableType) {
		switch (tableType) {
		case t4:
			return 4;
		case t12:
			return 12;
		case t16:
			return 16;
		case t30:
			return 30;
		case t36:
			return 36;
		case t64:
			return 64;
		case t72:
			return 72;
		case t90:
			return 90;
		case t100:
			return 100;
		default:
			return 0;
		}
	}

	private static int[] getCardSet(Enums.enumCardSet cardSet) {
		switch (cardSet) {
		case flags:
			return cardSetFlags;
		case food:
			return cardSetFood;
		case misc:
			return cardSetMisc;
		case music:
			return cardSetMusic;
		case smiley:
			return cardSetSmiley;
		case sports:
			return cardSetSports;
		case transportation:
			return cardSetTransportation;
		default:
			return cardSetAnimals;
		}
	}

	private static int[] range(int first, int last) {
		int[] indices = new int[last - first + 1];
		for (int i = 0; i < indices.length; i++) indices[i] = first + i;
		return indices;
	}

	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** A copy of base with top drawn centred on it. */
	public static Bitmap mergeBitmaps(Bitmap base, Bitmap top) {
		Bitmap merged = base.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(merged).drawBitmap(top, (base.getWidth() - top.getWidth()) / 2f,
				(base.getHeight() - top.getHeight()) / 2f, null);
		return merged;
	}
}
