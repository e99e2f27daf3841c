/*
 * Stand-in for the maker's ad-kit banner (see AdLayout): it keeps its type, network and ad unit.
 */
package com.jalreto.game.engine;

public class AdLayoutAdsKit extends AdLayout {

	public final AdType type;
	public final AdProvider provider;
	public final String unitId;

	public AdLayoutAdsKit(AdType pType, AdProvider pProvider, String pUnitId) {
		type = pType;
		provider = pProvider;
		unitId = pUnitId;
	}
}
