/*
 * Holds one compile-time boolean switch, set to false.
 */
package com.lanrobex.unzip;

public final class DebugFlags {
    public static final boolean enabled = false;

}
