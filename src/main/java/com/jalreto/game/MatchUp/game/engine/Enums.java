/*
 * Enums shared by the game: background colors, the four flip steps CardEffect walks through, spin
 * directions, table types, the one stage, and picture sets.
 */
package com.jalreto.game.MatchUp.game.engine;

public class Enums {
	
	public enum enumBackground{
		
		purple, blue, orange, teal, brown
		
	}
	
	public enum enumState{
		
		Step1, Step2, Step3, Step4
		
	}
	
	public enum enumDirection{
		
		left, right
		
	}
	
	public enum enumTableType{
		
		t4, t12, t16, t30, t36, t64, t72, t90, t100
		
	}
	
	
	public enum enumStageGame{
		
		Game
		
	}
	
	public enum enumCardSet{
		animals, food, music, smiley, sports, transportation, flags, misc
	}

}
