/*
 * Mutable holder of three integer scores and a long time value.
 */
package com.jalreto.game.MatchUp.various;

public class EndLevel {
	public int score;
	public int scoreTotal;
	public int scoreBonus;
	public long time;
}
