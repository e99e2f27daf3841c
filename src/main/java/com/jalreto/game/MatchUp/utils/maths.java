package com.jalreto.game.MatchUp.utils;

public class maths {
	// Quadratic (Lagrange) interpolation through three points, at x1 + (x3 - x1) * coef
	public static void interpol(float x1,float y1,float x2,float y2,float x3,float y3,float coef,float[] res)
	{
	
	float xi=x1+(x3-x1)*coef;
	// Equal x values divide by zero. With coef 0 the result is (x1, y1), and with coef 1 it is
	// (x3, y3).
	float yi=(xi-x3)*y1*(xi-x2)/((x1-x3)*(x1-x2))
			+(xi-x1)*y2*(xi-x3)/((x2-x1)*(x2-x3))
			+(xi-x1)*y3*(xi-x2)/((x3-x1)*(x3-x2));
	res[0]=xi;
	res[1]=yi;
    }
}
