/*
 * Stand-in for the maker's ad kit (see AdLayout): banner sizes.
 */
package com.jalreto.game.engine;

public enum AdType {
	BANNER, SMARTBANNER
}
