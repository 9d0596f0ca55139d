/*
 * Groups two public int constants in one final class with no methods.
 */
package com.lanrobex.unzip;

public final class DimenResources {
        public static final int firstDimen = 0x7f040000;

        public static final int secondDimen = 0x7f040001;
}
