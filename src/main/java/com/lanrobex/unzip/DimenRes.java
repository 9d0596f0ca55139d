/*
 * Holds one int constant, dimen0, fixed at compile time.
 */
package com.lanrobex.unzip;

public final class DimenRes {
	public static final int dimen0 = 0x7f060000;
}
