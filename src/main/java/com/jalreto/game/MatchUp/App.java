/*
 * Sets up the game's shared static state once the engine is ready: a size multiplier, fonts, text
 * and debug paints, sounds, four stages, a flare and a pool of stars, which other classes read
 * through App's static fields. onCreate only makes the Handler, and onEngineInitialize does the
 * rest, so it must run before sendStar, sendStars or any of the paints or sounds are used.
 * onCreateParameters gives the engine its buffer size, colour mode and asset pack, and its getPack
 * also sets multiplier. showAds and hideAds do nothing until onCreateAdView has made the banner.
 */
package com.jalreto.game.MatchUp;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;

import com.jalreto.game.MatchUp.game.engine.Enums;
import com.jalreto.game.MatchUp.game.engine.items.Flare;
import com.jalreto.game.MatchUp.game.engine.items.Star;
import com.jalreto.game.MatchUp.game.stages.StageGame;
import com.jalreto.game.MatchUp.game.stages.StageHome;
import com.jalreto.game.MatchUp.game.stages.StageMenu;
import com.jalreto.game.MatchUp.game.stages.StageMenuDifficulty;
import com.jalreto.game.engine.AdLayout;
import com.jalreto.game.engine.AdLayoutAdsKit;
import com.jalreto.game.engine.AdManager;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.AdProvider;
import com.jalreto.game.engine.AdType;
import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameApplication;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.RenderCounter;
import com.jalreto.game.engine.Sound;

public final class App extends GameApplication {
	
    public static final String mBillingItemName = "matchupremoveads";
    
    /**
     * Mode ids; GAME_MODE_MENU_MAIN is the one passed to setFirstStage in onEngineInitialize.
     */
    public static final int GAME_MODE_MENU_MAIN = 1;
    public static final int GAME_MODE_MENU_CARDSETS = 2;
    public static final int GAME_MODE_MENU_DIFFICULTY = 3;
    public static final int GAME_MODE_GAME = 4;
    
    public static Sound SoundCard;
    public static Sound SoundMatch;
    public static Sound SoundShuffle;
    public static Sound SoundStar;

    public static Handler handler;
    public static Typeface tfBase;
    public static Typeface tfBase2;

    public static boolean activatedZoom = false;
    public static Paint pDebug;

    public static Paint GameBasePaint;

	/**
	 * 1.5 on HD devices and 1.0 otherwise; it scales text sizes, so 16 * 1.5 gives 24 on HD.
	 */
	public static float multiplier = 1.0f;

	public static AdLayout adBanner;

	public static Paint pTextBlack;
	public static Paint pText1;
	public static Paint pText2;
	public static Enums.enumStageGame currentStageType;
	
	

	public static Flare flare1;
	public static int topTable;

	public String assetPack;
	/**
	 * Fixed pool of up to 100 stars, built in onEngineInitialize and filled by sendStar.
	 */
	public static GameArray<Star> stars;

	@Override
	public void onCreate() {
		super.onCreate();
		// A Handler made with no arguments binds to the looper of the current thread, which for
		// Application.onCreate is the main thread.
		handler = new Handler();
	}

	@Override
	public void onTerminate() {
		modCommon.Log_d("onTerminate APP");
		super.onTerminate();
	}

	@Override
	public void onEngineInitialize() {
		super.onEngineInitialize();
		
		modCommon.Log_d("onInitialize App");
		modCommon.Log_d("App/onInitialize/Density : " + modCommon.getDensity(Game.getContext()));

		// Set again here as well as in getPack, so the value holds whichever of the two runs last.
		if (Game.isHD()) {
			multiplier = 1.5f;
		} else {
			multiplier = 1.0f;
		}

		// For the "tr" and "cs" gfxlang values, the system bold font is used for both bases and
		// Game.typeface is cleared; all other values load the bundled ttf files.
		if (Game.getContext().getString(R.string.gfxlang).equals("tr") || Game.getContext().getString(R.string.gfxlang).equals("cs")) {
			tfBase = Typeface.DEFAULT_BOLD;
			tfBase2 = Typeface.DEFAULT_BOLD;
			Game.typeface = null;
		} else {
			tfBase = Label.loadTypeface("folksolid.ttf");
			tfBase2 = Label.loadTypeface("yardsale.ttf");
			Game.typeface = Label.loadTypeface("folksolid.ttf");
		}
		pDebug = new Paint();
		pDebug.setTextSize(15 * multiplier);
		pDebug.setStyle(Paint.Style.FILL);
		pDebug.setColor(Color.RED);
		pDebug.setAntiAlias(Game.getAliasing());
		pDebug.setFilterBitmap(Game.getAliasing());

		GameBasePaint = new Paint();
		GameBasePaint.setAntiAlias(Game.getAliasing());
		GameBasePaint.setFilterBitmap(Game.getAliasing());

		pText1 = new Paint();
		pText2 = new Paint();
		pTextBlack = new Paint();

		// pText1 draws a 1.5-pixel gray outline, while pText2 and pTextBlack fill; all three share
		// tfBase and a size of 16 * multiplier.
		pText1.setStyle(Paint.Style.STROKE);
		pText1.setStrokeWidth(1.5f);
		pText1.setColor(Color.GRAY);
		pText1.setTextSize(16 * multiplier);
		pText1.setTypeface(tfBase);
		pText1.setAntiAlias(Game.getAliasing());
		pText1.setFilterBitmap(Game.getAliasing());

		pText2.setStyle(Paint.Style.FILL);
		pText2.setColor(Color.WHITE);
		pText2.setTextSize(16 * multiplier);
		pText2.setTypeface(tfBase);
		pText2.setAntiAlias(Game.getAliasing());
		pText2.setFilterBitmap(Game.getAliasing());

		pTextBlack.setStyle(Paint.Style.FILL);
		pTextBlack.setColor(Color.BLACK);
		pTextBlack.setTextSize(16 * multiplier);
		pTextBlack.setTypeface(tfBase);
		pTextBlack.setAntiAlias(Game.getAliasing());
		pTextBlack.setFilterBitmap(Game.getAliasing());

		SoundCard = Game.getSound(421);
		SoundMatch = Game.getSound(423);
		SoundShuffle = Game.getSound(424);
		SoundStar = Game.getSound(422);

		// Alpha 0xa0 is 160 of 255, so the mask is a partly see-through dark gray.
		AdMask.setColor(0xa0202020);

        
		// Stages are added before setFirstStage selects the starting one.
		addStage(new StageHome());
		addStage(new StageMenu());
		addStage(new StageMenuDifficulty());
		addStage(new StageGame());
        setFirstStage(GAME_MODE_MENU_MAIN);

		modCommon.Log_d("Aliasing : " + Game.getAliasing());

		flare1 = new Flare();
		// The y offset is 20 * multiplier, so 30 on HD and 20 otherwise.
		flare1.setFixed(Game.mBufferWidth - flare1.cw, 20 * multiplier);
		modCommon.Log_d("flare1.w : " + flare1.w);

		// The anonymous subclass gives the pool its array and object factories; capacity is 100.
		stars = new GameArray<Star>(100) {
			@Override
			public Star[] createArray(int size) {
				return new Star[size];
			}

			@Override
			public Star createObject() {
				return new Star();
			}
		};

		activatedZoom = false;
	}

	/**
	 * rn runs from 5 to 14, since Math.random() * 10 lies in [0, 10) and is truncated to 0..9
	 * before 5 is added; a full pool can take fewer.
	 */
	public static void sendStars(float _x, float _y) {
		int rn = (int) (Math.random() * 10) + 5;
		for (int i = 0; i < rn; i++) {
			sendStar(_x, _y);
		}
		modCommon.Log_d(rn + " stars");
	}

	public static void sendStar(float _x, float _y) {
		// Allocation is skipped once the pool is at capacity, so a star asked for then is dropped
		// without error.
		if (stars.total < stars.array.length) {
			Star s = stars.allocate();
			s.setXY(_x, _y);
		}
	}

	@Override
	public AppParameters onCreateParameters() {
		AppParameters ap = new AppParameters() {

			@Override
			public int getColorMode() {
				// Mode 2 only when sdkVersion is above 4; onActionAlias applies the same test.
				if (modCommon.sdkVersion() > 4)
					return 2;
				else
					return 1;
			}

			@Override
			public int getBufferWidth() {
				// The buffer is 480x720 on HD and 320x480 otherwise, both with a 2:3 aspect.
				return Game.isHD() ? 480 : 320;
			}

			@Override
			public int getBufferHeight() {
				return Game.isHD() ? 720 : 480;
			}

			@Override
			public String getPack() {
				// Besides naming the pack ("HDx15" on HD, empty otherwise), this sets multiplier
				// to match, in step with onEngineInitialize.
				if (Game.isHD()) {
					multiplier = 1.5f;
					assetPack = "HDx15";
				} else {
					assetPack = "";
					multiplier = 1.0f;
				}

				return assetPack;
			}
		};
		ap.ANALYTICS_ENABLED = true;
		ap.ANALYTICS_CHANNEL = AppVars.GGAnalytics;
		ap.ANALYTICS_LOGS_ENABLED = false;
		
		ap.SCORELOOP_ENABLED = true;
		ap.SCORELOOP_GAME_ID = AppVars.SCORELOOP_GAME_ID;
		ap.SCORELOOP_GAME_SECRET = AppVars.SCORELOOP_GAME_SECRET;
		ap.MMUSIA_REF_COMPLEMENT = "MatchUp";
		ap.LINK_MARKET_CUSTOM = "-MatchUp";
		ap.DEFAULT_LABEL_TYPEFACE = "folksolid.ttf";
		return ap;
	}

	public static void onActionAlias() {
		// Below 18 frames per second, anti-aliasing is turned off and colour mode 1 is forced; at
		// 12 fps, for example, both drop; at 18 or more, anti-aliasing comes back and the colour
		// mode follows the sdkVersion test.
		if (RenderCounter.getFPS() < 18) {
			Game.setAntiAliasEnabled(false);
			Game.setColorMode(1);
		} else {
			Game.setAntiAliasEnabled(true);
			if (modCommon.sdkVersion() > 4) {
				Game.setColorMode(2);
			} else {
				Game.setColorMode(1);
			}
		}
	}

	public static void onCreateAdView() {
        // isBigTablet is checked first, so a device that reports both kinds gets the big-tablet
        // banner; each branch registers its banner with AdManager.
        if (Game.isBigTablet())
        {
            adBanner = new AdLayoutAdsKit(AdType.SMARTBANNER,AdProvider.ADMOBMEDIATION,"YOUR_AD_UNIT_ID_BIG_TABLET");
            AdManager.add(adBanner);
        }
        else if (Game.isTablet())
        {
            adBanner = new AdLayoutAdsKit(AdType.SMARTBANNER,AdProvider.ADMOBMEDIATION,"YOUR_AD_UNIT_ID_TABLET");
            AdManager.add(adBanner);
        }
        else
        {
            adBanner = new AdLayoutAdsKit(AdType.BANNER,AdProvider.ADMOBMEDIATION,"YOUR_AD_UNIT_ID_PHONE");
            AdManager.add(adBanner);

        }

	}

	public static void showAds()
	{
		// The null check makes this a no-op until onCreateAdView has run.
		if(adBanner != null) adBanner.show();
	}
	public static void hideAds()
	{
		if(adBanner != null) adBanner.hide();
	}
	
}
