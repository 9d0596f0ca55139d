/*
 * Click listener that forwards every click to goBack on the BrowseFilesActivity it was constructed
 * with.
 */
package com.lanrobex.unzip;

import android.view.View;

class BrowseFilesGoBackListener implements View.OnClickListener {
	BrowseFilesGoBackListener(BrowseFilesActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Calls goBack on the activity.
	 */
	public void onClick(View view) {
		activity.goBack();
	}

	private final BrowseFilesActivity activity;
}
