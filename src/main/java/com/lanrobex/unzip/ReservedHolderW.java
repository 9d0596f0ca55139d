/*
 * Empty final class with no fields or methods.
 */
package com.lanrobex.unzip;

public final class ReservedHolderW {
}
