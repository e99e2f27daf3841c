/*
 * Runs the game's home screen stage. onInitialize builds the buttons and a ten-card carousel once.
 * After that, onAction animates, polls and acts on them each frame, and onRender draws them.
 * onAction and onRender share the slide-in progress in factor, which onEnter resets to 0 so the
 * entry animation replays on every visit. The back button toggles a quit panel. While that panel
 * is ready, onAction slides and services it with its own progress value instead of the home
 * buttons. The remove-ads button appears only while displayAdButton holds, and a click on it
 * requests a purchase through Inapp. showDialog builds billing error dialogs whose help link is
 * filled in from the device locale.
 */
package com.jalreto.game.MatchUp.game.stages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalreto.game.MatchUp.App;
import com.jalreto.game.MatchUp.ButtonEx;
import com.jalreto.game.MatchUp.R;
import com.jalreto.game.MatchUp.activities.PreferencesActivity;
import com.jalreto.game.MatchUp.billing.Inapp;
import com.jalreto.game.MatchUp.game.engine.items.CardCaroussel;
import com.jalreto.game.MatchUp.layoutsEx.LayoutQuitGameEx;
import com.jalreto.game.MatchUp.modCommon;
import com.jalreto.game.MatchUp.modPreferences;
import com.jalreto.game.engine.AdMask;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameArray;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import java.util.Locale;

public class StageHome extends GameStage {

    /**
     * These ids are the only ones showDialog acts on; any other id falls through to the empty
     * default.
     */
    private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
    /**
     * Slide-in progress of the home buttons, from 0 at onEnter up to 1. onRender also uses it to
     * drop the title image and draws the flare only once it equals exactly 1.
     */
    private float factor;
    /**
     * Slide progress of the quit panel. It is set back to 0 whenever the panel is opened or
     * closed.
     */
    private float layoutQuitGameFactor;
    private Button btnPlay;
    private Button btnSettings;
    private Button btnMoreGames;
    private Button btnFB;
    private Button btnRemoveAds;
    private AppOfDayButton appOfTheDay;
    private ButtonEx btnMatchUpPeople;
    private ButtonEx btnMatchUpBuddy;
    private LayoutQuitGameEx layoutQuitGameEx;

    /**
     * CardCaroussel all cards in system.
     */
    public static GameArray<CardCaroussel> cardsCarrousel;

    /**
     * Example: with ads unpaid, not under iDTGV and prefGameCount at 2, this is false; at 3 it
     * becomes true. It is evaluated twice per onAction and once per onRender.
     */
    private boolean displayAdButton() {
        return(modCommon.paidAds == false && !Game.isiDTGV() && modPreferences.prefGameCount >= 3);  
    }
    
    /**
     * The ad-removal button shows only while ads are unpaid, not under Game.isiDTGV(), and after
     * at least 3 counted games. The check runs again on every frame, so btnRemoveAds is always
     * built: games are counted while the game runs.
     */
    public void onInitialize() {
        // Sizes scale with App.multiplier; with a multiplier of 2 the play button is 322 by 100.
        this.btnPlay = new Button();
        this.btnPlay.setNinePatch(false);
        this.btnPlay.setW((int) (161 * App.multiplier));
        this.btnPlay.setH((int) (50 * App.multiplier));
        this.btnPlay.setText(Game.getResString(R.string.btnPlay));
        this.btnPlay.setBackgrounds(Game.getBitmap(3), null, null, null);
        this.btnPlay.setTextSize(30 * App.multiplier);

        // Secondary buttons are created at 1000,1000 and only get their real place from the moveTo
        // calls in onAction.
        this.btnSettings = new Button(1000, 1000, (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnSettings), Game.getBitmap(0), null, null, null);
        this.btnSettings.setTypeface(App.tfBase);
        // The label is nudged down by 5 unscaled pixels, the same for every multiplier.
        this.btnSettings.getLabel().y += 5;
        this.btnSettings.getLabel().setSize(20 * App.multiplier);
        this.btnMoreGames = new Button(1000, 1000, (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnMoreGames), Game.getBitmap(0), null, null, null);
        this.btnMoreGames.setTypeface(App.tfBase);
        this.btnMoreGames.getLabel().y += 5;
        this.btnMoreGames.getLabel().setSize(20 * App.multiplier);
        
        // The more-games label shrinks for the tr and iw graphics languages (15) and for ja (12);
        // other languages keep the 20 set just above.
        if ( Game.getResString(R.string.gfxlang).equals("tr") || Game.getResString(R.string.gfxlang).equals("iw")) this.btnMoreGames.setTextSize(15*App.multiplier); 
        else if ( Game.getResString(R.string.gfxlang).equals("ja")) this.btnMoreGames.setTextSize(12*App.multiplier); 
        this.btnMatchUpBuddy = new ButtonEx(1000, 1000, (int) (48 * App.multiplier), (int) (48 * App.multiplier), true, "",
                Game.getBitmap(8), null, null, null);

        this.btnMatchUpPeople = new ButtonEx(1000, 1000, (int) (48 * App.multiplier), (int) (48 * App.multiplier),
                true, "", Game.getBitmap(9), null, null, null);

        this.btnFB = new Button(1000, 1000, (int) (50 * App.multiplier), (int) (50 * App.multiplier), true, "",
                Game.getBitmap(4), null, null, null);

        this.layoutQuitGameEx = new LayoutQuitGameEx();

        // The static carousel is replaced each time onInitialize runs. createObject and
        // createArray let GameArray build its elements and its backing array.
        StageHome.cardsCarrousel = new GameArray<CardCaroussel>(10)
        {
            @Override
            public CardCaroussel createObject()
            {
                return new CardCaroussel();
            }

            @Override
            public CardCaroussel[] createArray(int size)
            {
                return new CardCaroussel[size];
            }
        };

        // All ten cards get the same geometry; only the fifth and sixth arguments vary with i.
        // Card 3, for example, gets 0.3f and 3, so the set spans 0.0 to 0.9.
        for (int i = 0; i < 10; i++) 
        {
            StageHome.cardsCarrousel.allocate().setXandY(160*App.multiplier,220*App.multiplier, 200*App.multiplier,120*App.multiplier, (0.1f*i), i, 40*App.multiplier);
        }

        // Always built here; whether it is moved, polled and drawn is decided per frame by
        // displayAdButton.
        this.btnRemoveAds = new Button(1000, 1000, (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
            Game.getResString(R.string.RemoveAds), Game.getBitmap(2), null, null, null);
        this.btnRemoveAds.setTypeface(App.tfBase);
        this.btnRemoveAds.getLabel().y += 5;
        // The Czech graphics language gets a 12-size label; every other language gets 20.
        if ( Game.getResString(R.string.gfxlang).equals("cs"))
        {
            this.btnRemoveAds.setTextSize(12*App.multiplier);
        }
        else this.btnRemoveAds.setTextSize(20*App.multiplier);

    }

    @Override
    public void onEnter() {
        super.onEnter();
        FixedBackground.onInitialize(16);
        // Ads are shown or hidden on every entry, following the current paidAds flag.
        if (modCommon.paidAds == false) {
            App.showAds();
        }
        else
        {
            App.hideAds();
        }
        // Resetting progress makes the buttons and title slide in again on each entry.
        this.factor = 0;
        
        modCommon.Log_d("onEnter StageHome : mbuffer\t:\t"+Game.mBufferWidth+"/"+Game.mBufferHeight);
        modCommon.Log_d("onEnter StageHome : surface\t:\t"+Game.getSurfaceWidth()+"/"+Game.getSurfaceHeight());
        modCommon.Log_d("onEnter StageHome : canvas\t\t:\t"+Game.mCanvas.getWidth()+"/"+Game.mCanvas.getHeight());
        modCommon.Log_d("onEnter StageHome : display\t:\t"+Game.getDisplayWidth()+"/"+Game.getDisplayHeight());
        modCommon.Log_d("onEnter StageHome : buffer\t\t:\t"+Game.buffer.getWidth()+"/"+Game.buffer.getHeight());        
        
        // A new app-of-the-day button replaces any earlier one on each entry. It is parked at 1000
        // times the multiplier until onAction moves it.
        this.appOfTheDay = new AppOfDayButton((int) (1000 * App.multiplier), (int) (1000 * App.multiplier),
                (int) (50 * App.multiplier), (int) (50 * App.multiplier));
        this.appOfTheDay.moveTo(1000 * App.multiplier, 1000 * App.multiplier);
        
        GoogleAnalytics.trackAndDispatch("StageHome");
    }

    @Override
    public void onLeave() {
        // Closes an open quit panel on leaving the stage, so it is not still showing on return.
        if (this.layoutQuitGameEx.isReady()) this.layoutQuitGameEx.onLeave();
        if (this.appOfTheDay != null)  this.appOfTheDay.moveTo(1000 * App.multiplier, 1000 * App.multiplier);    
        super.onLeave();
    }

    public void onAction() {
        if (isEnabled()) {
            // Under iDTGV these buttons are hidden again every frame, but their onAction calls
            // below still run.
            if (Game.isiDTGV()) {
                this.btnFB.visible = false;
                this.btnMatchUpBuddy.visible = false;
                this.btnMatchUpPeople.visible = false;
                this.btnMoreGames.visible = false;
                this.appOfTheDay.visible = false;
            }

            // These shared updates run every frame, whether or not the quit panel is open.
            App.onActionAlias();
            StageHome.cardsCarrousel.onAction();
            App.stars.onAction();

            // While the panel is ready, the home buttons are neither moved nor polled, so clicks
            // on them are ignored.
            if (this.layoutQuitGameEx.isReady()) {
                // With steps of 0.06, sixteen frames give 0.96 and the seventeenth gives about
                // 1.02. That value is used for one frame before the next frame clamps it to 1.
                if (this.layoutQuitGameFactor < 1) {
                    this.layoutQuitGameFactor = (float) (this.layoutQuitGameFactor + 0.06);
                } else {
                    this.layoutQuitGameFactor = 1;
                }

                // The panel's x slides between 380 times the multiplier and 0 as its progress
                // runs.
                this.layoutQuitGameEx.setX((int) (MathUtils.lerpOvershoot(380 * App.multiplier, 0, this.layoutQuitGameFactor)));
                this.layoutQuitGameEx.onAction();

                // isReady is checked again in each branch because an earlier branch may already
                // have closed the panel in this same frame.
                if (this.layoutQuitGameEx.isReady() && this.layoutQuitGameEx.btnYes.onClick) {
                    this.layoutQuitGameEx.hide();
                    this.layoutQuitGameEx.onLeave();
                    Game.Quit();
                    this.layoutQuitGameFactor = 0;
                }

                if (this.layoutQuitGameEx.isReady() && this.layoutQuitGameEx.btnNo.onClick) {
                    this.layoutQuitGameEx.hide();
                    this.layoutQuitGameEx.onLeave();
                    this.layoutQuitGameFactor = 0;
                }

                if (this.layoutQuitGameEx.isReady() && this.layoutQuitGameEx.btnOtherGames.onClick) {
                    
                    // Hands off to MMUSIA before the panel is closed and the click is tracked.
                    MMUSIA.launchBeforeExit( Game.getContext(), 999999);

                    this.layoutQuitGameEx.hide();
                    this.layoutQuitGameEx.onLeave();
                    this.layoutQuitGameFactor = 0;
                    GoogleAnalytics.trackAndDispatch("MMOtherGames");
                }

            } else {

                // With steps of 0.07, fourteen frames give 0.98 and the fifteenth gives about
                // 1.05. The next frame clamps it to 1.
                if (this.factor < 1) {
                    this.factor = (float) (this.factor + 0.07);
                } else {
                    this.factor = 1;
                }
                // For each button, the first two lerp arguments are the x where its slide starts
                // and the x it targets. The rows sit at fixed y values of 200, 260, 320 and 380
                // times the multiplier.
                this.btnPlay.moveTo((int) (MathUtils.lerpOvershoot(380 * App.multiplier, 80 * App.multiplier, this.factor)), 200 * App.multiplier);
                this.btnSettings.moveTo((int) (MathUtils.lerpOvershoot(480 * App.multiplier, 35 * App.multiplier, this.factor)), 260 * App.multiplier);
                this.btnMoreGames.moveTo((int) (MathUtils.lerpOvershoot(580 * App.multiplier, 195 * App.multiplier, this.factor)), 260 * App.multiplier);
                // The app-of-the-day button is moved here and again below the null check with
                // other coordinates; the later moveTo sets its position for the frame.
                this.appOfTheDay.moveTo((int) (MathUtils.lerpOvershoot(580 * App.multiplier, 55 * App.multiplier, this.factor)), 320 * App.multiplier);
                this.btnMatchUpPeople.moveTo((int) (MathUtils.lerpOvershoot(480 * App.multiplier, 96 * App.multiplier, this.factor)), 320 * App.multiplier);
                this.btnMatchUpBuddy.moveTo((int) (MathUtils.lerpOvershoot(580 * App.multiplier, 176 * App.multiplier, this.factor)), 320 * App.multiplier);
                this.btnFB.moveTo((int) (MathUtils.lerpOvershoot(580 * App.multiplier, 256 * App.multiplier, this.factor)), 320 * App.multiplier);

                if (this.appOfTheDay != null)
                    this.appOfTheDay.moveTo((int) (MathUtils.lerpOvershoot(480 * App.multiplier, 16 * App.multiplier, this.factor)), 320 * App.multiplier);

                // Any exception from moving the button is printed and the frame carries on.
                if ( displayAdButton())
                {
                    try
                    {
                        this.btnRemoveAds.moveTo((int) (MathUtils.lerpOvershoot(680 * App.multiplier, 97 * App.multiplier, this.factor)), 380 * App.multiplier);
                    }
                    catch ( Exception e)
                    {
                        e.printStackTrace();
                   }
                    
                }
                this.btnPlay.onAction();

                // onClick is read right after onAction in the same frame, so each button must be
                // polled before its click is checked.
                if (this.btnPlay.onClick) {
                    App.sendStars(this.btnPlay.x + this.btnPlay.cw, this.btnPlay.y + this.btnPlay.ch);
                    // Switches to the card-set menu stage after sending the stars effect.
                    Game.setStage(App.GAME_MODE_MENU_CARDSETS);
                }

                this.btnSettings.onAction();
                if (this.btnSettings.onClick) {
                    Intent intent = new Intent(Game.getContext(), PreferencesActivity.class);
                    // Settings opens with request code 1001, while more games below uses 0.
                    Game.getContext().startActivityForResult(intent, 1001);
                }

                this.btnMoreGames.onAction();
                if (this.btnMoreGames.onClick) {
                    Intent intent1 = new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class);
                    Game.getContext().startActivityForResult(intent1, 0);
                }

                this.btnFB.onAction();
                if (this.btnFB.onClick) {
                    Game.showFacebookPage();
                }

                this.btnMatchUpPeople.onAction();
                if (this.btnMatchUpPeople.onClick) {
                    // Opens the market on a package id that carries an encoded referrer query.
                    modCommon.openMarket(Game.getContext(),
                        "com.jalreto.game.MatchUpPeopleFree&referrer=utm_source%3DMatchUp%26utm_medium%3DHomePage%26utm_campaign%3DMatchUp");
                }

                this.btnMatchUpBuddy.onAction();
                if (this.btnMatchUpBuddy.onClick) {
                    modCommon.openMarket(Game.getContext(),
                        "com.jalreto.game.MatchUpBuddy&referrer=utm_source%3DMatchUp%26utm_medium%3DHomePage%26utm_campaign%3DMatchUp");
                }
                if ( displayAdButton()) 
                {
                    try
                    {
                        this.btnRemoveAds.onAction();
                        // A purchase is attempted only when canIAP allows it. If billing is
                        // unsupported, the case is only tracked and no dialog is shown from here.
                        if ( this.btnRemoveAds.onClick && modCommon.canIAP()) {
                            if ( !Inapp.requestBillingSupported())
                            {
                                GoogleAnalytics.trackAndDispatch("buyhome/request/removeads/NotGood");
                            }
                            else
                            {    
                                GoogleAnalytics.trackAndDispatch("buyhome/request/removeads");
                                // The product id is requested only after billing support has been
                                // confirmed and tracked.
                                Inapp.requestPurchase("matchupremoveads");
                            }
                        }
                     }
                    catch ( Exception e)
                    {
                        e.printStackTrace();
                    }
                }
             
            }

            // Runs after either branch, so this button is updated even while the quit panel is
            // open.
            if (this.appOfTheDay != null) this.appOfTheDay.onAction();

            } 
    }

    public void onRender() {
        
        // Drawing goes back to front: background, flare, carousel, stars, title, buttons, their
        // icons, the quit panel, and the ad mask last.
        if (isEnabled()) {
            try {
                FixedBackground.onRender();
                if ( this.factor ==1) App.flare1.onRender();
                StageHome.cardsCarrousel.onRender();

                App.stars.onRender();

                // The title bitmap drops from y at -600 to 32 times the multiplier, while its last
                // numeric argument goes from 120 to 0 in step with factor.
                Game.drawBitmap(Game.getBitmap(7), (int) (160 * App.multiplier),
                        (int) (MathUtils.lerpOvershoot(-600 * App.multiplier, 32 * App.multiplier, this.factor)), (int) (MathUtils.lerpOvershoot(
                                120, 0, this.factor)), App.GameBasePaint);

                this.btnPlay.onRender();
                this.btnSettings.onRender();
                this.btnMoreGames.onRender();
                if (this.appOfTheDay != null) this.appOfTheDay.onRender();
                this.btnFB.onRender();
                this.btnMatchUpPeople.onRender();
                this.btnMatchUpBuddy.onRender();
                if ( displayAdButton()) 
                {
                    try
                    {
                        this.btnRemoveAds.onRender();
                    }
                    catch ( Exception e)
                    {
                        e.printStackTrace();
                    }

                            // The icon sits 30 times the multiplier to the left of the button, 28
                            // square, with an unscaled 2-pixel drop. It lies outside the inner
                            // try, so it is still drawn if the button's render failed.
                            Game.drawBitmap(Game.getBitmap(11), (int) (this.btnRemoveAds.x - 30 * App.multiplier),
                                (int) (this.btnRemoveAds.y + 2), (int) (28 * App.multiplier), (int) (28 * App.multiplier), App.GameBasePaint);
                }
                Game.drawBitmap(Game.getBitmap(12), (int) (this.btnSettings.x - 30 * App.multiplier),
                        (int) (this.btnSettings.y + 2), (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                        App.GameBasePaint);
                Game.drawBitmap(Game.getBitmap(10), (int) (this.btnMoreGames.x - 30 * App.multiplier),
                        (int) (this.btnMoreGames.y + 2), (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                        App.GameBasePaint);

                if (this.layoutQuitGameEx.isReady()) {
                    this.layoutQuitGameEx.onRender();
                }
                if (modCommon.paidAds == false) AdMask.onRender();
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each press toggles the quit panel. Opening calls onEnter then show; closing calls hide then
     * onLeave, and both reset its progress.
     */
    public void onBackButton() {

        if (!this.layoutQuitGameEx.isReady()) {
            this.layoutQuitGameFactor = 0;
            this.layoutQuitGameEx.onEnter();
            this.layoutQuitGameEx.show();

        } else {
            this.layoutQuitGameEx.hide();
            this.layoutQuitGameEx.onLeave();
            this.layoutQuitGameFactor = 0;
        }

    }
    
    /**
     * The dialog cannot be cancelled, so only its buttons close it. OK just dismisses it, and
     * learn more opens the localized help address in a viewer.
     */
    private void createDialog(int title, int message) {
        String helpUrl = replaceLanguageAndRegion(Game.getContext().getResources().getString(
            R.string.help_url));
        final Uri helpUri = Uri.parse(helpUrl);

        AlertDialog.Builder builder = new AlertDialog.Builder(Game.getContext());
        builder.setTitle(title).setIcon(android.R.drawable.stat_sys_warning).setMessage(message)
                .setCancelable(false).setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
                        Game.getContext().startActivity(intent);
                    }
                });        
        // Creating and showing the dialog is posted to App.handler, so it runs on that handler's
        // thread rather than the caller's.
        App.handler.post(new Runnable() {
            
            @Override
            public void run() {
                builder.create().show();
            }
        });
   }

   /**
    * Each known id tracks its billing error in analytics and shows the matching title and message.
    */
   protected void showDialog(int id) {
        switch (id) {
        case DIALOG_CANNOT_CONNECT_ID:
            createDialog(R.string.cannot_connect_title, R.string.cannot_connect_message);
            GoogleAnalytics.trackAndDispatch("billing/error/cannotconnect");
            break;
        case DIALOG_BILLING_NOT_SUPPORTED_ID:
            GoogleAnalytics.trackAndDispatch("billing/error/notsupported");
            createDialog(R.string.billing_not_supported_title, R.string.billing_not_supported_message);
            break;
        default:
            break;
        }
    }

    /**
     * Example: "a/%lang%/%region%" under an en_US locale becomes "a/en/us". Strings without either
     * placeholder are returned unchanged.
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
