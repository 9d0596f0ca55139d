package com.lanrobex.unzip;

/**
 * Fixed integer resource ids in block 0x7f09; the three values are consecutive.
 */
public final class IdResources {
    public static final int firstId = 0x7f090000;

    public static final int secondId = 0x7f090001;

    public static final int thirdId = 0x7f090002;

}
