/*
 * Stand-in for the maker's ad kit (see AdLayout): ad networks.
 */
package com.jalreto.game.engine;

public enum AdProvider {
	ADMOBMEDIATION
}
