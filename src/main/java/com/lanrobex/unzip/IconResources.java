package com.lanrobex.unzip;

/**
 * Resource id for the main icon, in block 0x7f05.
 */
public final class IconResources {
    public static final int mainIcon = 0x7f050000;

}
