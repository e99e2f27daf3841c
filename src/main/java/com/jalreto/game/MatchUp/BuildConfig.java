package com.jalreto.game.MatchUp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
