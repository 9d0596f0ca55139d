/*
 * Holds twenty-six int constants, id0 through id25, whose values are distinct and fill 0x7f0a0000
 * to 0x7f0a0019 without a gap, but not in name order.
 */
package com.lanrobex.unzip;

public final class IdRes {
	/**
	 * The number in a name does not give the value: id0 is 0x7f0a0017, while the lowest value,
	 * 0x7f0a0000, belongs to id13, so each constant must be looked up by name.
	 */
	public static final int id0 = 0x7f0a0017;
	public static final int id1 = 0x7f0a0018;
	public static final int id2 = 0x7f0a0002;
	public static final int id3 = 0x7f0a0016;
	public static final int id4 = 0x7f0a0013;
	public static final int id5 = 0x7f0a0014;
	public static final int id6 = 0x7f0a0012;
	public static final int id7 = 0x7f0a0015;
	public static final int id8 = 0x7f0a000b;
	public static final int id9 = 0x7f0a0009;
	public static final int id10 = 0x7f0a000f;
	public static final int id11 = 0x7f0a000d;
	public static final int id12 = 0x7f0a000c;
	public static final int id13 = 0x7f0a0000;
	public static final int id14 = 0x7f0a000e;
	public static final int id15 = 0x7f0a0019;
	public static final int id16 = 0x7f0a0005;
	public static final int id17 = 0x7f0a000a;
	public static final int id18 = 0x7f0a0010;
	public static final int id19 = 0x7f0a0011;
	public static final int id20 = 0x7f0a0001;
	public static final int id21 = 0x7f0a0008;
	public static final int id22 = 0x7f0a0007;
	public static final int id23 = 0x7f0a0006;
	public static final int id24 = 0x7f0a0004;
	public static final int id25 = 0x7f0a0003;
}
