/*
 * Holds fifty-six int constants, drawable0 through drawable55, in one final class with no methods.
 * Each value is one greater than the one before it, starting from 0x7f020000, so drawableN equals
 * 0x7f020000 plus N; for example, drawable10 is 0x7f02000a.
 */
package com.lanrobex.unzip;

/**
 * The constants are static final ints with constant initializers, so the Java compiler copies
 * their values into every class that reads them; a changed value here takes effect there only
 * after those classes are recompiled.
 */
public final class DrawableRes {
	/**
	 * Inserting a constant in the middle of the run would break the pattern, kept throughout, that
	 * drawableN equals the base value plus N.
	 */
	public static final int drawable0 = 0x7f020000;
	public static final int drawable1 = 0x7f020001;
	public static final int drawable2 = 0x7f020002;
	public static final int drawable3 = 0x7f020003;
	public static final int drawable4 = 0x7f020004;
	public static final int drawable5 = 0x7f020005;
	public static final int drawable6 = 0x7f020006;
	public static final int drawable7 = 0x7f020007;
	public static final int drawable8 = 0x7f020008;
	public static final int drawable9 = 0x7f020009;
	public static final int drawable10 = 0x7f02000a;
	public static final int drawable11 = 0x7f02000b;
	public static final int drawable12 = 0x7f02000c;
	public static final int drawable13 = 0x7f02000d;
	public static final int drawable14 = 0x7f02000e;
	public static final int drawable15 = 0x7f02000f;
	public static final int drawable16 = 0x7f020010;
	public static final int drawable17 = 0x7f020011;
	public static final int drawable18 = 0x7f020012;
	public static final int drawable19 = 0x7f020013;
	public static final int drawable20 = 0x7f020014;
	public static final int drawable21 = 0x7f020015;
	public static final int drawable22 = 0x7f020016;
	public static final int drawable23 = 0x7f020017;
	public static final int drawable24 = 0x7f020018;
	public static final int drawable25 = 0x7f020019;
	public static final int drawable26 = 0x7f02001a;
	public static final int drawable27 = 0x7f02001b;
	public static final int drawable28 = 0x7f02001c;
	public static final int drawable29 = 0x7f02001d;
	public static final int drawable30 = 0x7f02001e;
	public static final int drawable31 = 0x7f02001f;
	public static final int drawable32 = 0x7f020020;
	public static final int drawable33 = 0x7f020021;
	public static final int drawable34 = 0x7f020022;
	public static final int drawable35 = 0x7f020023;
	public static final int drawable36 = 0x7f020024;
	public static final int drawable37 = 0x7f020025;
	public static final int drawable38 = 0x7f020026;
	public static final int drawable39 = 0x7f020027;
	public static final int drawable40 = 0x7f020028;
	public static final int drawable41 = 0x7f020029;
	public static final int drawable42 = 0x7f02002a;
	public static final int drawable43 = 0x7f02002b;
	public static final int drawable44 = 0x7f02002c;
	public static final int drawable45 = 0x7f02002d;
	public static final int drawable46 = 0x7f02002e;
	public static final int drawable47 = 0x7f02002f;
	public static final int drawable48 = 0x7f020030;
	public static final int drawable49 = 0x7f020031;
	public static final int drawable50 = 0x7f020032;
	public static final int drawable51 = 0x7f020033;
	public static final int drawable52 = 0x7f020034;
	public static final int drawable53 = 0x7f020035;
	public static final int drawable54 = 0x7f020036;
	/**
	 * drawable55 is the last constant and holds 0x7f020037, which is 0x7f020000 plus 55, since hex
	 * 37 is decimal 55.
	 */
	public static final int drawable55 = 0x7f020037;
}
