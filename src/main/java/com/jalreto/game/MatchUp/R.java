package com.jalreto.game.MatchUp;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int autopromo_banner=0x7f020000;
        public static final int autopromo_square=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int icon32=0x7f020003;
        public static final int mmusia_notif=0x7f020004;
        public static final int mmusiaicon=0x7f020005;
        public static final int scoreloop=0x7f020006;
        public static final int slprofil=0x7f020007;
        public static final int slprofil32=0x7f020008;
    }
    public static final class id {
        public static final int btnAskNo=0x7f060003;
        public static final int btnAskYes=0x7f060002;
        public static final int btnUpdate=0x7f060007;
        public static final int chkNeverAskAgain=0x7f060004;
        public static final int prefMain=0x7f060008;
        public static final int txtAskRating=0x7f060001;
        public static final int txtEmail=0x7f060006;
        public static final int txtName=0x7f060005;
        public static final int webAbout=0x7f060000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ask4rate=0x7f030001;
        public static final int scoreloop=0x7f030002;
    }
    public static final class string {
        public static final int RemoveAds=0x7f050058;
        public static final int UserName=0x7f050023;
        public static final int about=0x7f05003e;
        public static final int about_history=0x7f05005f;
        public static final int about_title=0x7f05003d;
        public static final int app_name=0x7f050001;
        public static final int ask4rate_checkbox=0x7f05003f;
        public static final int ask4rate_later=0x7f050043;
        public static final int ask4rate_text=0x7f050041;
        public static final int ask4rate_yes=0x7f050042;
        public static final int back=0x7f050015;
        public static final int billing_not_supported_message=0x7f05005b;
        public static final int billing_not_supported_title=0x7f05005a;
        public static final int btn100=0x7f050053;
        public static final int btn16=0x7f05004d;
        public static final int btn30=0x7f05004e;
        public static final int btn36=0x7f05004f;
        public static final int btn4=0x7f05004c;
        public static final int btn64=0x7f050050;
        public static final int btn72=0x7f050051;
        public static final int btn90=0x7f050052;
        public static final int btnAnimals=0x7f050044;
        public static final int btnFlags=0x7f05004b;
        public static final int btnFood=0x7f050045;
        public static final int btnMain=0x7f050005;
        public static final int btnMisc=0x7f05004a;
        public static final int btnMoreGames=0x7f05000e;
        public static final int btnMusic=0x7f050046;
        public static final int btnOtherGames=0x7f050011;
        public static final int btnPlay=0x7f05000c;
        public static final int btnPlayAgain=0x7f050004;
        public static final int btnRateTheGame=0x7f050003;
        public static final int btnSettings=0x7f05000d;
        public static final int btnSmiley=0x7f050047;
        public static final int btnSport=0x7f050048;
        public static final int btnTransportation=0x7f050049;
        public static final int cancel=0x7f050019;
        public static final int canceled_action=0x7f050016;
        public static final int cannot_connect_message=0x7f05005d;
        public static final int cannot_connect_title=0x7f05005c;
        public static final int close=0x7f050014;
        public static final int gfxlang=0x7f050000;
        public static final int help_url=0x7f050059;
        public static final int inGameFound=0x7f050055;
        public static final int inGameScore=0x7f050057;
        public static final int inGameTime=0x7f050056;
        public static final int inGameTries=0x7f050054;
        public static final int learn_more=0x7f05005e;
        public static final int loading=0x7f050017;
        public static final int market_non_found=0x7f050060;
        public static final int market_not_found=0x7f050040;
        public static final int mmusialng=0x7f050061;
        public static final int no=0x7f050013;
        public static final int pref_changelog_summary=0x7f050020;
        public static final int pref_changelog_title=0x7f05001f;
        public static final int pref_misc_summary=0x7f05001e;
        public static final int pref_misc_title=0x7f05001d;
        public static final int pref_otherapp_market_summary=0x7f050022;
        public static final int pref_otherapp_market_title=0x7f050021;
        public static final int pref_startup_summary=0x7f05001c;
        public static final int pref_startup_title=0x7f05001b;
        public static final int pref_title=0x7f05001a;
        public static final int res_aliasing=0x7f050037;
        public static final int res_aliasing_off=0x7f050039;
        public static final int res_aliasing_on=0x7f050038;
        public static final int res_quit=0x7f050030;
        public static final int res_sound=0x7f050031;
        public static final int res_sound_off=0x7f050033;
        public static final int res_sound_on=0x7f050032;
        public static final int res_stretch=0x7f05003a;
        public static final int res_stretch_off=0x7f05003c;
        public static final int res_stretch_on=0x7f05003b;
        public static final int res_vibrate=0x7f050034;
        public static final int res_vibrate_off=0x7f050036;
        public static final int res_vibrate_on=0x7f050035;
        public static final int scoreloop_error_mail_invalid=0x7f05002c;
        public static final int scoreloop_error_mail_taken=0x7f05002b;
        public static final int scoreloop_error_network=0x7f05002e;
        public static final int scoreloop_error_username_taken=0x7f05002d;
        public static final int scoreloop_scoreloop_btn_update=0x7f050029;
        public static final int scoreloop_scoreloop_desc=0x7f05002a;
        public static final int scoreloop_scoreloop_email=0x7f050027;
        public static final int scoreloop_scoreloop_email_hint=0x7f050028;
        public static final int scoreloop_scoreloop_name=0x7f050025;
        public static final int scoreloop_scoreloop_name_hint=0x7f050026;
        public static final int scoreloop_scoreloop_title=0x7f050024;
        public static final int scoreloop_update_successful=0x7f05002f;
        public static final int submit=0x7f050018;
        public static final int txtBonusScore=0x7f050008;
        public static final int txtCards=0x7f05000b;
        public static final int txtCongratulations=0x7f050002;
        public static final int txtLucky=0x7f050010;
        public static final int txtQuitTheGame=0x7f05000f;
        public static final int txtScore=0x7f050006;
        public static final int txtTime=0x7f050007;
        public static final int txtTotalScore=0x7f050009;
        public static final int txtTurns=0x7f05000a;
        public static final int yes=0x7f050012;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
