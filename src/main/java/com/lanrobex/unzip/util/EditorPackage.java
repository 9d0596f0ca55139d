/*
 * Holds a single Android package-name string constant.
 */
package com.lanrobex.unzip.util;

public class EditorPackage {
	public static final String EDIT_PACKAGE_NAME = "com.lanrobex.edit";
}
