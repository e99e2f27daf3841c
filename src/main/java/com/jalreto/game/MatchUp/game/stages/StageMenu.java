/*
 * Shows a menu of eight card-set buttons that slide into a two-column grid, where a click chooses
 * the set for the next game. onInitialize builds the buttons once. onEnter resets the slide-in
 * progress and sets up the background, ads and analytics on every entry. Each enabled onAction
 * frame advances that progress, moves every button from it and reads clicks; a click stores the
 * set through StageGame.setCardSet and switches to App.GAME_MODE_MENU_DIFFICULTY. onRender draws
 * the layers, the buttons and one icon beside each button, then the ad mask while
 * modCommon.paidAds is false.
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

public class StageMenu extends GameStage {

    /**
     * One button per card set; where they sit after the first enabled onAction comes from
     * onAction, not from the positions given at construction.
     */
    private Button btnAnimals, btnFood, btnMusic, btnSmiley, btnSports, btnTransportation, btnFlags, btnMisc;

    /**
     * Slide-in progress shared by onEnter, which sets it to 0, and onAction, which raises it by
     * 0.07 per frame and then holds it at 1.
     */
    private float factor;

    @Override
    public void onInitialize() {
        // Every button is 125 by 33 and uses bitmap 0 as its face, with all sizes and positions
        // scaled by App.multiplier. The starting y values step by 40 from 200, and btnFlags and
        // btnMisc both start at 440, but onAction replaces all of these on its first enabled
        // frame.
        this.btnAnimals = new Button((int) (160 * App.multiplier), (int) (200 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnAnimals), Game.getBitmap(0), null, null, null);
        this.btnAnimals.setTypeface(App.tfBase);
        // The label is nudged down by 5 unscaled pixels, while its size and every button
        // coordinate are multiplied by App.multiplier.
        this.btnAnimals.getLabel().y += (5);
        this.btnAnimals.getLabel().setSize((20 * App.multiplier));

        this.btnFood = new Button((int) (160 * App.multiplier), (int) (240 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnFood), Game.getBitmap(0), null, null, null);
        this.btnFood.setTypeface(App.tfBase);
        this.btnFood.getLabel().y += 5;
        this.btnFood.getLabel().setSize((20 * App.multiplier));

        this.btnMusic = new Button((int) (160 * App.multiplier), (int) (280 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnMusic), Game.getBitmap(0), null, null, null);
        this.btnMusic.setTypeface(App.tfBase);
        this.btnMusic.getLabel().y += 5;
        this.btnMusic.getLabel().setSize((20 * App.multiplier));

        this.btnSmiley = new Button((int) (160 * App.multiplier), (int) (320 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnSmiley), Game.getBitmap(0), null, null, null);
        this.btnSmiley.setTypeface(App.tfBase);
        this.btnSmiley.getLabel().y += 5;
        this.btnSmiley.getLabel().setSize((20 * App.multiplier));

        this.btnSports = new Button((int) (160 * App.multiplier), (int) (360 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnSport), Game.getBitmap(0), null, null, null);
        this.btnSports.setTypeface(App.tfBase);
        this.btnSports.getLabel().y += 5;
        this.btnSports.getLabel().setSize((20 * App.multiplier));

        this.btnTransportation = new Button((int) (160 * App.multiplier), (int) (400 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnTransportation), Game.getBitmap(0), null, null, null);
        this.btnTransportation.setTypeface(App.tfBase);
        this.btnTransportation.getLabel().y += 5;
        this.btnTransportation.getLabel().setSize((20 * App.multiplier));

        this.btnFlags = new Button((int) (160 * App.multiplier), (int) (440 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true,
                Game.getResString(R.string.btnFlags), Game.getBitmap(0), null, null, null);
        this.btnFlags.setTypeface(App.tfBase);
        this.btnFlags.getLabel().y += 5;
        this.btnFlags.getLabel().setSize((20 * App.multiplier));

        this.btnMisc = new Button((int) (160 * App.multiplier), (int) (440 * App.multiplier),
                (int) (125 * App.multiplier), (int) (33 * App.multiplier), true, Game.getResString(R.string.btnMisc),
                Game.getBitmap(0), null, null, null);
        this.btnMisc.setTypeface(App.tfBase);
        this.btnMisc.getLabel().y += 5;
        this.btnMisc.getLabel().setSize((20 * App.multiplier));

        // When the gfxlang resource equals "ko", only the smiley label drops from 20 to 18 scaled
        // units; every other label keeps 20.
        if (Game.getResString(R.string.gfxlang).equals("ko"))
            this.btnSmiley.setTextSize((18 * App.multiplier));
    }

    @Override
    public void onEnter() {

        super.onEnter();

        // Background setup runs with the value 16 on every entry, not only the first.
        FixedBackground.onInitialize(16);

        // Ads are shown only while modCommon.paidAds is false; onRender tests the same flag to
        // decide whether AdMask is drawn.
        if (false == modCommon.paidAds) {
            App.showAds();
        } else {
            App.hideAds();
        }

        // Restarting from 0 replays the slide-in each time the stage is entered.
        this.factor = 0.0f;

        GoogleAnalytics.trackAndDispatch("StageMenu");
    }

    @Override
    public void onAction() {
        // While the stage is disabled, nothing here runs: progress is frozen, the buttons stay put
        // and clicks are not read, but onRender still draws.
        if (this.isEnabled()) {
            App.onActionAlias();
            App.stars.onAction();
            // Worked example: at 0.07 per frame, factor is about 0.98 after 14 frames and about
            // 1.05 after the 15th. One frame therefore uses a value above 1, and on the 16th frame
            // the else branch pins it at exactly 1.
            if (this.factor < 1) {
                this.factor += 0.07;

            } else
                this.factor = 1;

            // Each x comes from lerpOvershoot with two scaled x values and factor as the third
            // argument. The second values alternate between 35 and 195, and y is fixed per pair at
            // 200, 240, 280 or 320, which gives two columns and four rows. The first values rise
            // from 380 to 1020 down the list, so no two buttons share a path.
            this.btnAnimals.moveTo((int) MathUtils.lerpOvershoot((380 * App.multiplier), (35 * App.multiplier),
                    this.factor), (200 * App.multiplier));
            this.btnFood.moveTo((int) MathUtils.lerpOvershoot((480 * App.multiplier), (195 * App.multiplier),
                    this.factor), (200 * App.multiplier));
            this.btnMusic.moveTo((int) MathUtils.lerpOvershoot((580 * App.multiplier), (35 * App.multiplier),
                    this.factor), (240 * App.multiplier));
            this.btnSmiley.moveTo((int) MathUtils.lerpOvershoot((680 * App.multiplier), (195 * App.multiplier),
                    this.factor), (240 * App.multiplier));
            this.btnSports.moveTo((int) MathUtils.lerpOvershoot((780 * App.multiplier), (35 * App.multiplier),
                    this.factor), (280 * App.multiplier));
            this.btnTransportation.moveTo((int) MathUtils.lerpOvershoot((880 * App.multiplier),
                    (195 * App.multiplier), this.factor), (280 * App.multiplier));
            this.btnFlags.moveTo((int) MathUtils.lerpOvershoot((980 * App.multiplier), (35 * App.multiplier),
                    this.factor), (320 * App.multiplier));
            this.btnMisc.moveTo((int) MathUtils.lerpOvershoot((1020 * App.multiplier), (195 * App.multiplier),
                    this.factor), (320 * App.multiplier));

            // A button's onAction has to run before its onClick flag is read in the same frame.
            // Game.setStage does not end this method, so the buttons after a clicked one still get
            // their onAction this frame.
            this.btnAnimals.onAction();
            if (this.btnAnimals.onClick == true) {
                // Stars are sent to the button's x and y, each offset by its cw and ch.
                App.sendStars(btnAnimals.x + btnAnimals.cw, btnAnimals.y + btnAnimals.ch);
                // The chosen set is stored through StageGame's static setter before Game.setStage
                // is called.
                StageGame.setCardSet(Enums.enumCardSet.animals);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Animals");
            }
            this.btnFood.onAction();
            if (this.btnFood.onClick == true) {
                App.sendStars(btnFood.x + btnFood.cw, btnFood.y + btnFood.ch);
                StageGame.setCardSet(Enums.enumCardSet.food);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Food");
            }
            this.btnMusic.onAction();
            if (this.btnMusic.onClick == true) {
                App.sendStars(btnMusic.x + btnMusic.cw, btnMusic.y + btnMusic.ch);
                StageGame.setCardSet(Enums.enumCardSet.music);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Music");
            }
            this.btnSmiley.onAction();
            if (this.btnSmiley.onClick == true) {
                App.sendStars(btnSmiley.x + btnSmiley.cw, btnSmiley.y + btnSmiley.ch);
                StageGame.setCardSet(Enums.enumCardSet.smiley);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Smiley");
            }

            this.btnSports.onAction();
            if (this.btnSports.onClick == true) {
                App.sendStars(btnSports.x + btnSports.cw, btnSports.y + btnSports.ch);
                StageGame.setCardSet(Enums.enumCardSet.sports);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Sports");
            }
            this.btnTransportation.onAction();
            if (this.btnTransportation.onClick == true) {
                App.sendStars(btnTransportation.x + btnTransportation.cw, btnTransportation.y + btnTransportation.ch);
                StageGame.setCardSet(Enums.enumCardSet.transportation);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Transportations");
            }
            this.btnFlags.onAction();
            if (this.btnFlags.onClick == true) {
                App.sendStars(btnFlags.x + btnFlags.cw, btnFlags.y + btnFlags.ch);
                StageGame.setCardSet(Enums.enumCardSet.flags);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Flags");
            }
            this.btnMisc.onAction();
            if (this.btnMisc.onClick == true) {
                App.sendStars(btnMisc.x + btnMisc.cw, btnMisc.y + btnMisc.ch);
                StageGame.setCardSet(Enums.enumCardSet.misc);
                Game.setStage(App.GAME_MODE_MENU_DIFFICULTY);
                GoogleAnalytics.trackAndDispatch("Set/Misc");
            }

            // The flare advances last, after all click checks, and only while the stage is
            // enabled.
            App.flare1.onAction();
        }

    }

    @Override
    public void onRender() {

        // Drawing order sets the layering. The background goes first, then the flare, bitmap 7 at
        // 0,0, the stars, the buttons and the icons, each drawn over what came before.
        FixedBackground.onRender();

        App.flare1.onRender();

        Game.drawBitmap(Game.getBitmap(7), 0, 0);

        App.stars.onRender();

        this.btnAnimals.onRender();
        this.btnFood.onRender();
        this.btnMusic.onRender();
        this.btnSmiley.onRender();
        this.btnSports.onRender();
        this.btnTransportation.onRender();
        this.btnFlags.onRender();
        this.btnMisc.onRender();

        // Each icon is a 28 by 28 scaled square, placed 30 scaled units left of its button and at
        // the button's y plus 2. Both values are read from the button's current x and y, so the
        // icon follows the slide-in. Because the icons are drawn after the buttons, they sit above
        // them.
        Game.drawBitmap(Game.getBitmap(34), (int) (this.btnAnimals.x - 30 * App.multiplier),
                (int) this.btnAnimals.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(140), (int) (this.btnFood.x - 30 * App.multiplier),
                (int) this.btnFood.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(270), (int) (this.btnMusic.x - 30 * App.multiplier),
                (int) this.btnMusic.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(271), (int) (this.btnSmiley.x - 30 * App.multiplier),
                (int) this.btnSmiley.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(327), (int) (this.btnSports.x - 30 * App.multiplier),
                (int) this.btnSports.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(386), 
                (int) (this.btnTransportation.x - 30 * App.multiplier),
                (int) this.btnTransportation.y + 2, (int) (28 * App.multiplier),
                (int) (28 * App.multiplier), App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(88), (int) (this.btnFlags.x - 30 * App.multiplier),
                (int) this.btnFlags.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);
        Game.drawBitmap(Game.getBitmap(186), (int) (this.btnMisc.x - 30 * App.multiplier),
                (int) this.btnMisc.y + 2, (int) (28 * App.multiplier), (int) (28 * App.multiplier),
                App.GameBasePaint);

        // AdMask is drawn last, above everything else, and only under the same condition that made
        // onEnter show ads.
        if (false == modCommon.paidAds) {

            AdMask.onRender();
        }

    }

    @Override
    public void onBackButton() {
        // Back switches to App.GAME_MODE_MENU_MAIN and leaves any card set already stored as it
        // is.
        Game.setStage(App.GAME_MODE_MENU_MAIN);
    }

}
