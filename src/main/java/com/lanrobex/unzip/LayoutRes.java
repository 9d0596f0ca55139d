/*
 * Holds six int constants, layout0 through layout5, with consecutive values from 0x7f030000 to
 * 0x7f030005.
 */
package com.lanrobex.unzip;

public final class LayoutRes {
	public static final int layout0 = 0x7f030000;
	public static final int layout1 = 0x7f030001;
	public static final int layout2 = 0x7f030002;
	public static final int layout3 = 0x7f030003;
	public static final int layout4 = 0x7f030004;
	public static final int layout5 = 0x7f030005;
}
