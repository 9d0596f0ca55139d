/*
 * Holds app-wide constants: the byte multiples used to scale file sizes, plus a shared-preferences
 * file name and the key for the zip level.
 */
package com.lanrobex.unzip.util;

public class AppConfig {
	public static final boolean ENABLED_FLAG = true;

	public static final String APP_KEY = "YOUR_APP_KEY";

	public static final int MB_BYTES = 1048576;
	public static final int KB_BYTES = 1024;
	public static final int GB_BYTES = 1024 * 1024 * 1024;

	public static final String PREFS_NAME = "com.lanrobex.unzip_preferences";
	public static final String ZIP_LEVEL_KEY = "zip_level";
}
