/*
 * Distinct int codes 1 through 21, each under its own name, so detail kinds can be told apart and
 * switched on by a single value.
 */
package com.lansaza.active.calc;

public interface DetailPartType {
	int TypeWeight = 1;
	int TypeBmi = 2;
	int TypeBfr = 3;
	int TypeHr = 4;
	int TypeVf = 5;
	int TypeWater = 6;
	int TypeMc = 7;
	int TypeRomMass = 8;
	int TypeBm = 9;
	int TypePp = 10;
	int TypeBmr = 11;
	int TypeAge = 12;
	int TypeFatmass = 13;
	int TypeContainWater = 14;
	int TypeSf = 15;
	int TypeContainPp = 16;
	int TypeBodyType = 17;
	int TypeFatLv = 18;
	int TypeMucleMass = 19;
	int TypeWtWithoutBfr = 20;
	int TypeHeartStatus = 21;
}
