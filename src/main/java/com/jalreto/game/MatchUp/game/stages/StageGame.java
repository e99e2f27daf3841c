/*
 * Runs one round of a card-matching game. onEnter resets the shared static selection state and
 * builds the board from TableParams for the chosen table type and card set. onAction advances the
 * cards and overlays each frame and settles a pair once two cards are face up, and onRender draws
 * the board, the on-screen counters and the overlays. The static canReturnCard, cardTouched and
 * returnedCard methods fill the selection fields that onAction later reads. The quit dialog
 * freezes the clock by recording gameTimeBeforePause and moving startTime forward when it closes.
 * When no cards remain, the win panel is filled with the score, time and bonus and slides in.
 */
package com.jalreto.game.MatchUp.game.stages;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Shader;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.R;
import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.game.engine.TableParams;
import com.jalreto.game.MatchUp.game.engine.items.Card;
import com.jalreto.game.MatchUp.game.engine.items.CardFall;
import com.jalreto.game.MatchUp.game.engine.items.CardFound;
import com.jalreto.game.MatchUp.layouts.LayoutUtils;
import com.jalreto.game.MatchUp.layoutsEx.LayoutLuckyEx;
import com.jalreto.game.MatchUp.layoutsEx.LayoutQuitGameEx;
import com.jalreto.game.MatchUp.layoutsEx.LayoutWinEx;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.MatchUp.modPreferences;
import com.jalreto.game.MatchUp.various.EndLevel;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Keyboard;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;

/**
 * Stage responsible for running and rendering the card game
 */
public class StageGame extends GameStage {
	
	/**
	 * Replaced in onInitialize by the gfxlang resource string, so "en" only holds until then.
	 */
	public static String langString="en";
	
	// cards still on the board, found cards and falling cards
	public static GameArray<Card> cards;
	public static GameArray<CardFound> cardsFound;
	public static GameArray<CardFall> cardsFall;
	public static Enums.enumTableType tableType;
	public static Enums.enumCardSet cardSet;
	/**
	 * onEnter builds a new round only while this is false. setTableType and the win panel's Play
	 * Again and Back Home buttons clear it; otherwise re-entering the stage keeps the current
	 * round.
	 */
	private static boolean running = false;
	
	public static boolean isGameOver = false;
	public static boolean isPaused = false;
	
	private LayoutQuitGameEx layoutQuitGameEx;
	/**
	 * Slide progress of the quit dialog, from 0 (off to the right) to 1 (in place), raised by 0.06
	 * per frame.
	 */
	private float layoutQuitGameFactor;
	private float layoutWinFactor;

	public static LayoutWinEx layoutWinEx;
	public static EndLevel endLevel;
	public static LayoutLuckyEx layoutLuckyEx;
	
	public static int score;
	public static long startTime;
	/**
	 * Elapsed-realtime stamp taken when the quit dialog opens; closing the dialog adds the time
	 * since this stamp to startTime.
	 */
	public long gameTimeBeforePause;
	public boolean gameWin;
	
	// Card selection state
	public static int touchedCard = 0;
	/**
	 * Counts the face-up cards in the current attempt, and the pair is compared when it reaches 2.
	 * touchedCard above counts touches, which canReturnCard checks.
	 */
	public static int returnedCard = 0;
	public static Card card1 = null;
	public static Card card2 = null;
	public static boolean card1Selected = false; // 1st card already selected ?
	public static boolean card2Selected = false; // 2nd card already selected ?
	
	// Number of tries
	public static int countCardReturned = 0;
	
	/**
	 * Frames spent showing a mismatched pair; the cards turn back once it reaches 20.
	 */
	public static int tempoMissed = 0;
	
	private Paint winPaint;
	private Paint winPaintStroke;
	
	/**
	 * Sets up a white fill paint and a black stroke paint with the same size, typeface and
	 * alignment, so text drawn with both gets an outline. Sizes scale with App.multiplier.
	 */
	@Override
	public void onInitialize() {
		langString=Game.getContext().getString(R.string.gfxlang);
		winPaintStroke = new Paint();
		winPaint = new Paint();
		winPaintStroke.setStyle(Paint.Style.STROKE);
		winPaintStroke.setStrokeWidth(2*App.multiplier);
		winPaintStroke.setColor(Color.BLACK);
		winPaintStroke.setTextSize(30*App.multiplier);
		winPaintStroke.setTypeface(App.tfBase);
		winPaintStroke.setAntiAlias(Game.getAntiAliasEnabled());
		winPaintStroke.setFilterBitmap(Game.getAntiAliasEnabled());
		winPaintStroke.setTextAlign(Align.LEFT);
		winPaint.setStyle(Paint.Style.FILL);
		winPaint.setColor(Color.WHITE);
		winPaint.setTextSize(30*App.multiplier);
		winPaint.setTypeface(App.tfBase);
		winPaint.setAntiAlias(Game.getAntiAliasEnabled());
		winPaint.setFilterBitmap(Game.getAntiAliasEnabled());
		winPaint.setTextAlign(Align.LEFT);
	}

	/**
	 * Does nothing while running is true, so returning to the stage resumes the current round. All
	 * selection counters are cleared before the new TableParams table replaces the card arrays.
	 */
	@Override
	public void onEnter() {

		if (!running) {
			running = true;
			setBackground();
			if (!modCommon.paidAds) {
				App.showAds();
			} else {
				App.hideAds();
			}

			touchedCard = 0;
			returnedCard = 0;
			card1 = null;
			card2 = null;
			card1Selected = false;
			card2Selected = false;
			countCardReturned = 0;
			score = 0;
			// cardsFall takes its capacity from TableParams.cardCount, which is read after t is
			// constructed.
			TableParams t = new TableParams(tableType,cardSet);
			cards = t.cardsArray;
			cardsFound = t.cardsFoundArray;
			cardsFall = new GameArray<CardFall>(TableParams.cardCount) {
				@Override
				public CardFall createObject() {
					return new CardFall();
				}
				@Override
				public CardFall[] createArray(int dim) {
					return new CardFall[dim];
				}
			};
			// Base for both the on-screen clock and the final time; each pause moves it forward by
			// the pause length.
			startTime = SystemClock.elapsedRealtime(); 
			layoutWinEx = new LayoutWinEx();
			endLevel = new EndLevel();
			layoutQuitGameEx = new LayoutQuitGameEx();
			layoutLuckyEx = new LayoutLuckyEx();
			layoutQuitGameFactor = 0;

			App.SoundShuffle.play();
			gameWin=false;
			modPreferences.prefGameCount++;
			modPreferences.savePreferences(Game.getContext());

			super.onEnter();
			GoogleAnalytics.trackAndDispatch("StageGame/" + getCardCount() + "/start");
		}
	}
	
	/**
	 * Only overlays that report ready are told to leave. This relies on the three layouts created
	 * in onEnter.
	 */
	@Override
	public void onLeave() {
		modCommon.Log_d("StageGame OnLeave");
		if (layoutWinEx.isReady()) layoutWinEx.onLeave();
		if (layoutLuckyEx.isReady()) layoutLuckyEx.onLeave();
		if (layoutQuitGameEx.isReady()) layoutQuitGameEx.onLeave();
		super.onLeave();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	/**
	 * While the quit dialog is ready, only the dialog is updated, so the cards, pair logic and win
	 * check stay frozen behind it.
	 */
	@Override
	public void onAction() {
		if (isEnabled()){
			App.onActionAlias();

			App.stars.onAction();

			// With key 0 down, the frame skips every update below and only marks the game paused
			// and calls action 0.
			if (Keyboard.isDown(0)) {		
				if (!isPaused) {
					isPaused=true;
				}
				call(0);
			} else {
				if (layoutQuitGameEx!=null) {
					if (layoutQuitGameEx.isReady()) {
						// The factor passes 1 on the 17th frame (0.96 + 0.06 = 1.02) and is
						// clamped to 1 on the frame after. lerpOvershoot then moves the dialog
						// from 380*multiplier to 0.
						if (layoutQuitGameFactor < 1) {
							layoutQuitGameFactor+= 0.06;
						} else
							layoutQuitGameFactor = 1;

						layoutQuitGameEx.setX((int) MathUtils.lerpOvershoot(380*App.multiplier, 0, layoutQuitGameFactor));
						layoutQuitGameEx.onAction();


						// Yes leaves for the main menu without clearing running, so the round is
						// kept.
						if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnYes.onClick) {
							App.sendStars(layoutQuitGameEx.btnYes.x + layoutQuitGameEx.btnYes.cw, layoutQuitGameEx.btnYes.y + layoutQuitGameEx.btnYes.ch);
							layoutQuitGameEx.hide();
							layoutQuitGameEx.onLeave();
							Game.setStage(App.GAME_MODE_MENU_MAIN);               
							layoutQuitGameFactor=0f;
						}
						// No resumes the round. For example, if the dialog opened at 50 s of
						// elapsed realtime and closes at 60 s, startTime moves 10 s later, so the
						// clock continues from where it stopped.
						if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnNo.onClick) {
							App.sendStars(layoutQuitGameEx.btnNo.x + layoutQuitGameEx.btnNo.cw, layoutQuitGameEx.btnNo.y + layoutQuitGameEx.btnNo.ch);
							layoutQuitGameEx.hide();
							layoutQuitGameEx.onLeave();
							layoutQuitGameFactor=0f;
							startTime +=(SystemClock.elapsedRealtime() - gameTimeBeforePause);
						}
						// Launching other games closes the dialog and restores the clock the same
						// way as No.
						if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnOtherGames.onClick) {
							MMUSIA.launchBeforeExit(Game.getContext(), 999999);
							layoutQuitGameEx.hide();
							layoutQuitGameEx.onLeave();
							layoutQuitGameFactor=0f;
							startTime +=(SystemClock.elapsedRealtime() - gameTimeBeforePause);
							GoogleAnalytics.trackAndDispatch("MMOtherGames");
						}
					}
					else {
						
							// An exception from any card array is printed and the frame continues
							// with the pair and win checks.
							try{
								StageGame.cards.onAction();
								StageGame.cardsFound.onAction();
								StageGame.cardsFall.onAction();
							}catch(Exception e){
								e.printStackTrace();
							}
							
							// Cards match when their cardImgID values are equal.
							if (returnedCard == 2) { // If 2 cards have been returned :
								// Test if the cards are the same or not !
								if (card1.cardImgID == card2.cardImgID) {
									// The same 2 cards !
									
									modCommon.Log_d("2 CARTES IDEMMMMMMM !!!!!");
									addScore(100);
									
									// The Lucky bonus applies when both cards report a
									// returnedcount of 1. It adds 10% of the score after the +100.
									// For example, 400 becomes 500, then 550.
									if (card1.returnedcount == 1 && card2.returnedcount == 1) {
										modCommon.Log_w("LUCKY");
										layoutLuckyEx.onEnter();
										
										if (Game.getResString(R.string.gfxlang).equals("it")) {
											layoutLuckyEx.txtLucky.setSize(LayoutUtils.s(40));
										}
											
										addScore((int)(score*0.1f));
										App.SoundStar.play();
									} else {
										App.SoundMatch.play();
									}
									
									try
									{
										// Each matched card is copied into a CardFound entry with
										// its position, image, width and zoom. Disabling the two
										// cards and clearing the selection then lets the next
										// attempt begin.
										cardsFound.allocate().setXandY(card1.x,card1.y,card1.positionX,card1.positionY,card1.cardImgID, card1.w, card1.getZoom());
										cardsFound.allocate().setXandY(card2.x,card2.y,card2.positionX,card2.positionY,card2.cardImgID, card2.w, card2.getZoom());
										
									} catch (Exception e)
									{
										e.printStackTrace();
										return;
									}
									card1.enabled = false;
									card2.enabled = false;
									
                                    card1 = null;
                                    card2 = null;
									
									card1Selected = false;
									card2Selected = false;
                                    
                                    returnedCard = 0;
                                    touchedCard = 0;
									
									// Counts tries: both a match here and a miss below add one.
									countCardReturned++;
								} else {
									// Different cards: wait a few frames before turning them back
	
									tempoMissed++;
									// At about 20 frames the pair turns back and costs 1 point,
									// with addScore keeping the score at 0 or above. card1 and
									// card2 stay set, but the cleared flags let returnedCard
									// overwrite them.
									if (tempoMissed >= 20) {
										addScore(-1);
										
										card1.switchCardAnimation(1);
										card2.switchCardAnimation(2);
										
										card1Selected = false;
										card2Selected = false;
										
										returnedCard =0;
										touchedCard =0;
										tempoMissed =0;
										countCardReturned++;
									}
								}
							} // WIN CALCUL
							
							// gameWin stops the block from running again on later frames while
							// cards.total stays 0.
							if (cards.total == 0 && !layoutWinEx.isVisible() && !gameWin) {
								
								modCommon.Log_w("WIN LAYOUT !");
								gameWin=true;
								endLevel.score=score;
								// Elapsed milliseconds are divided by 1000, so the time is kept in
								// whole seconds.
								endLevel.time=(SystemClock.elapsedRealtime() - StageGame.startTime)/1000;
								endLevel.scoreBonus=bonusCompute(endLevel.time);
								endLevel.scoreTotal=endLevel.score+endLevel.scoreBonus;
								
								sendScore(modCommon.getGameMode4ScoreLoop(StageGame.tableType),endLevel.scoreTotal);
								sendScore(0,endLevel.scoreTotal);
								
								layoutWinEx.onEnter();

								layoutWinFactor = 0;
	
								// Each label's current text is used as the format pattern, so the
								// layout text must hold a matching placeholder. For "iw", the time
								// is put in with replace on "%1" instead of String.format.
								layoutWinEx.txtScore.setText(String.format(layoutWinEx.txtScore.getText().toString(), endLevel.score));
								
								if (Game.getResString(R.string.gfxlang).equals("iw")) {
									layoutWinEx.txtTime.setText(layoutWinEx.txtTime.getText().toString().replace("%1", DateUtils.formatElapsedTime(endLevel.time)));
								} else {
									layoutWinEx.txtTime.setText(String.format(layoutWinEx.txtTime.getText().toString(), DateUtils.formatElapsedTime(endLevel.time)));
								}
								
								layoutWinEx.txtBonusScore.setText(String.format(layoutWinEx.txtBonusScore.getText().toString(), endLevel.scoreBonus));
								layoutWinEx.txtTotalScore.setText(String.format(layoutWinEx.txtTotalScore.getText().toString(), endLevel.scoreTotal));
								layoutWinEx.txtTurns.setText(String.format(layoutWinEx.txtTurns.getText().toString(), countCardReturned));
								layoutWinEx.txtCards.setText(String.format(layoutWinEx.txtCards.getText().toString(), getCardCount()));
								
								layoutWinEx.show();
								// Every found card starts falling as the win panel appears.
								for (int z = 0; z < cardsFound.total; z++) {
									cardsFound.array[z].cardFallNow();
								}
								GoogleAnalytics.trackAndDispatch("StageGame/"+getCardCount()+"/win/score/"+endLevel.scoreTotal);	
							}
						if (layoutLuckyEx.isReady()) layoutLuckyEx.onAction();
	
						// The win panel slides in with the same 0.06 steps and overshoot as the
						// quit dialog.
						if (layoutWinEx.isReady()) {
							if (layoutWinFactor < 1) {
								layoutWinFactor+= 0.06;
							} else
								layoutWinFactor = 1;
	
								layoutWinEx.setX((int) MathUtils.lerpOvershoot(380*App.multiplier, 0, layoutWinFactor));
	
								layoutWinEx.onAction();
	
								// running is cleared first because onEnter only rebuilds the round
								// while running is false.
								if (layoutWinEx.isReady() && layoutWinEx.BtnPlayAgain.onClick) 
								{
									running = false;
									App.sendStars(layoutWinEx.BtnPlayAgain.x + layoutWinEx.BtnPlayAgain.cw, layoutWinEx.BtnPlayAgain.y + layoutWinEx.BtnPlayAgain.ch);
									layoutWinEx.hide();
									layoutWinEx.onLeave();
									onEnter();
									GoogleAnalytics.trackAndDispatch("PlayAgain");
								}
	
								if (layoutWinEx.isReady() && layoutWinEx.btnBackHome.onClick) {
									running = false;
									
									App.sendStars(layoutWinEx.btnBackHome.x + layoutWinEx.btnBackHome.cw, layoutWinEx.btnBackHome.y + layoutWinEx.btnBackHome.ch);
									layoutWinEx.hide();
									layoutWinEx.onLeave();
									Game.setStage(App.GAME_MODE_MENU_MAIN);
									GoogleAnalytics.trackAndDispatch("BackHome");
									
								}
								
								// Rate the Game keeps the panel open and only opens the market
								// page.
								if (layoutWinEx.isReady() && layoutWinEx.BtnRateTheGame.onClick) {
									App.sendStars(layoutWinEx.BtnRateTheGame.x + layoutWinEx.BtnRateTheGame.cw, layoutWinEx.BtnRateTheGame.y + layoutWinEx.BtnRateTheGame.ch);
									modCommon.openMarket(Game.getContext(), "com.jalreto.game.MatchUp");
									GoogleAnalytics.trackAndDispatch("RateTheGame");
								}
							}
					}
				}
			}
		}
	}


	/**
	 * Adds a possibly negative amount and clamps the result at 0. For example, a score of 0 with
	 * -1 stays 0.
	 */
	public void addScore(int _score) {
		StageGame.score+=_score;
		if (StageGame.score<0) {
			StageGame.score=0;
		}
	}
	
	/**
	 * Toggles the quit dialog. Opening it stamps gameTimeBeforePause, and closing it moves
	 * startTime forward by the paused time. If the dialog is null, it is created but not shown on
	 * that press.
	 */
	@Override
	public void onBackButton() {
		if (layoutQuitGameEx!=null) {
			if (!layoutQuitGameEx.isReady()) {
				layoutQuitGameFactor=0;
				layoutQuitGameEx.onEnter();
				layoutQuitGameEx.show();                    
				gameTimeBeforePause = SystemClock.elapsedRealtime();
			} else {
				layoutQuitGameEx.hide();
				layoutQuitGameEx.onLeave();
				layoutQuitGameFactor=0f;
				startTime +=(SystemClock.elapsedRealtime() - gameTimeBeforePause);
			}
		} else {
			layoutQuitGameEx = new LayoutQuitGameEx();
		}
	}
	
	/**
	 * Draws in back-to-front order: background, bitmap 14, the card arrays, the counters until the
	 * game is won, then the Lucky overlay, stars, win panel, quit dialog and ad mask. A card
	 * render exception ends the frame early.
	 */
	@Override
	public void onRender() {
		if (isEnabled()){
			FixedBackground.onRender();

			Game.drawBitmap(Game.getBitmap(14),0,0);
			try {
				cards.onRender();
				cardsFound.onRender();
				cardsFall.onRender();
			} catch(Exception e){
				e.printStackTrace();
				return;
			}
			
			if (gameWin==false) {
                Game.drawText(Game.getResString(R.string.inGameTries) + countCardReturned, (int)(10*App.multiplier), (int)(15*App.multiplier), App.pTextBlack);
                Game.drawText(Game.getResString(R.string.inGameFound) + cardsFound.total + "/" + getCardCount(), (int)(10*App.multiplier), (int)(32*App.multiplier), App.pTextBlack);
                
                // While the dialog is ready, the time shown is (now - startTime) - (now -
                // gameTimeBeforePause), which equals gameTimeBeforePause - startTime.
                if (!layoutQuitGameEx.isReady()) {
                    Game.drawText(Game.getResString(R.string.inGameTime) + DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - StageGame.startTime)/1000), (int)(180*App.multiplier), (int)(15*App.multiplier), App.pTextBlack);
                } else {
                    // time is frozen while the quit dialog is shown
                    Game.drawText(Game.getResString(R.string.inGameTime) + DateUtils.formatElapsedTime((SystemClock.elapsedRealtime() - StageGame.startTime - (SystemClock.elapsedRealtime()-gameTimeBeforePause))/1000), (int)(180*App.multiplier), (int)(15*App.multiplier), App.pTextBlack);
                }
                
                try {
                	Game.drawText(Game.getResString(R.string.inGameScore) + score, (int)(180*App.multiplier), (int)(32*App.multiplier), App.pTextBlack);
                } catch (Exception e){e.printStackTrace();}
			}
			
			if (layoutLuckyEx.isReady()) layoutLuckyEx.onRender();

			App.stars.onRender();
			if (layoutWinEx.isReady()) layoutWinEx.onRender();

			if (layoutQuitGameEx.isReady()) layoutQuitGameEx.onRender();
			
			if (!modCommon.paidAds) AdMask.onRender();

		}
	}

	/**
	 * True until two touches have been counted in the current attempt; touchedCard goes back to 0
	 * once a pair is settled.
	 */
	public static boolean canReturnCard() {
		if (touchedCard < 2) return true;
		else return false;
	}

	public static void cardTouched() {
		touchedCard++;
	}

	/**
	 * Ignores hidden cards. Fills card1 first and then card2; a third call while both are set only
	 * raises the counter.
	 */
	public static void returnedCard(Card _card) {
		if (!_card.hidden) {
			returnedCard++;
			
			if (card1Selected == false) {
				card1 = _card;
				card1Selected = true;
			} else if (card2Selected == false) {
				card2 = _card;
				card2Selected = true;
			}
		}
	}

	/**
	 * Always uses background index 16.
	 */
	public static void setBackground() {
		FixedBackground.onInitialize(16);
	}

	/**
	 * Always returns blue.
	 */
	public static Enums.enumBackground randBackground() {
		return Enums.enumBackground.blue;
	}

	/**
	 * Action 0, which onAction calls while key 0 is down, only writes a log line.
	 */
	@Override
    public void onCall(int actionId)
    {
		switch (actionId)
		{
		case 0:
			modCommon.Log_d("run back button !");
			break;
		}
    }

	public static void setCardSet(Enums.enumCardSet _cardset) {
		cardSet = _cardset;
	}
	
	/**
	 * Clearing running makes the next onEnter build a fresh round with this table size.
	 */
	public static void setTableType(Enums.enumTableType _tableType) {
		running=false;
		tableType = _tableType;
	}
	
	/**
	 * Draws the fill first and then the stroke over it, so the outline stays visible on top.
	 */
	public static void GameDrawTextStroke(String text, int x, int y, Paint paint, Paint paintStroke) {
		Game.drawText(text, x, y, paint);
		Game.drawText(text, x, y, paintStroke);
	}
	
	/**
	 * The gradient runs from one text size above the baseline down to y. It is left set on paint
	 * after the call.
	 */
	public static void GameDrawTextStrokeGradientVertical(String text, int x, int y, Paint paint, Paint paintStroke, int color1, int color2) {
		paint.setShader(new LinearGradient(0, y-paint.getTextSize(), 0, y, color1, color2, Shader.TileMode.CLAMP));
		Game.drawTextCE(text, x, y, paint);
		Game.drawTextCE(text, x, y, paintStroke);
	}

	/**
	 * Maps each table type to its card count; a value not listed returns 0.
	 */
	public int getCardCount() {
		int cardCount=0;
		
		switch(tableType) {
			case t4:
				cardCount = 4;
			break;
			
			case t12:
				cardCount = 12;
			break;
			
			case t16:
				cardCount = 16;
			break;
			
			case t30:
				cardCount = 30;
			break;
			
			case t36:
				cardCount = 36;
			break;
			
			case t64:
				cardCount = 64;
			break;
			
			case t72:
				cardCount = 72;
			break;
			
			case t90:
				cardCount = 90;
			break;
			
			case t100:
				cardCount = 100;
			break;
		}
		
		return cardCount;
	}
	
	/**
	 * Gives 100 per try below the card count, plus cardCount*4 - time while time/4 < cardCount
	 * (integer division). For example, with 16 cards, 10 tries and 40 s: 600 + (64 - 40) = 624. At
	 * 64 s, 64/4 = 16 is not below 16, so no time bonus is added.
	 */
	public int bonusCompute(long _time) {
		int bonus = 0;
		int cardCount = getCardCount();
		
	 	if (countCardReturned < cardCount) {
			bonus = (cardCount - countCardReturned) * 100;
		}
		else {
			bonus = 0;
		}
	 	
	 	if (_time / 4 < cardCount) {
	 		bonus += (cardCount*4)-_time;
	 	}
	 	
	 	return bonus;
	}
	
	private static void sendScore(int gameMode, long score) {
	}
}
