/*
 * Holds thirty-four int constants, string0 through string33, whose values are distinct and fill
 * 0x7f070000 to 0x7f070021 without a gap.
 */
package com.lanrobex.unzip;

/**
 * Name order and value order differ: string0 is 0x7f070000, string1 is 0x7f070012, and the highest
 * value, 0x7f070021, belongs to string28, so a value must be looked up by name.
 */
public final class StringRes {
	/**
	 * Like every field here, it is a compile-time constant, so reading classes inline the value
	 * and must be recompiled after a change.
	 */
	public static final int string0 = 0x7f070000;
	public static final int string1 = 0x7f070012;
	public static final int string2 = 0x7f07000e;
	public static final int string3 = 0x7f07000f;
	public static final int string4 = 0x7f070011;
	public static final int string5 = 0x7f070010;
	public static final int string6 = 0x7f07000d;
	public static final int string7 = 0x7f070001;
	public static final int string8 = 0x7f070013;
	public static final int string9 = 0x7f07000c;
	public static final int string10 = 0x7f07001f;
	public static final int string11 = 0x7f070009;
	public static final int string12 = 0x7f070015;
	public static final int string13 = 0x7f07001e;
	public static final int string14 = 0x7f070002;
	public static final int string15 = 0x7f07001c;
	public static final int string16 = 0x7f07001b;
	public static final int string17 = 0x7f07001d;
	public static final int string18 = 0x7f070004;
	public static final int string19 = 0x7f070006;
	public static final int string20 = 0x7f070005;
	public static final int string21 = 0x7f070003;
	public static final int string22 = 0x7f070019;
	public static final int string23 = 0x7f070018;
	public static final int string24 = 0x7f07001a;
	public static final int string25 = 0x7f07000b;
	public static final int string26 = 0x7f070014;
	public static final int string27 = 0x7f070007;
	public static final int string28 = 0x7f070021;
	public static final int string29 = 0x7f070020;
	public static final int string30 = 0x7f070008;
	public static final int string31 = 0x7f07000a;
	public static final int string32 = 0x7f070017;
	public static final int string33 = 0x7f070016;
}
