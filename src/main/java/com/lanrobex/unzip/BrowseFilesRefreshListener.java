package com.lanrobex.unzip;

import android.view.View;

class BrowseFilesRefreshListener implements View.OnClickListener {
	BrowseFilesRefreshListener(BrowseFilesActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Calls goBack on the activity; no list reload happens here.
	 */
	public void onClick(View view) {
		activity.goBack();
	}

	private final BrowseFilesActivity activity;
}
