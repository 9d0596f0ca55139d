/*
 * Dialog click listener whose onClick ignores both the dialog and the button index and does
 * nothing.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;

class BrowseFilesCancelListener implements DialogInterface.OnClickListener {
	BrowseFilesCancelListener(BrowseFilesActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
	}

	private final BrowseFilesActivity activity;
}
