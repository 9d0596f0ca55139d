/*
 * Groups four public int constants in one final class with no methods.
 */
package com.lanrobex.unzip;

public final class ColorResources {
    public static final int firstColor = 0x7f080002;
    
    public static final int secondColor = 0x7f080000;
    public static final int thirdColor = 0x7f080001;
    public static final int fourthColor = 0x7f080003;

}
