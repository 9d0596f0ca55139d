/*
 * Flips the adapter's check mode, marks the clicked view selected to match, clears the selection
 * and redraws the list.
 */
package com.lanrobex.unzip;

import android.view.View;

class SelectModeToggleListener implements View.OnClickListener {
	SelectModeToggleListener(BrowseFilesActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.fileAdapter.setCheckMode(!activity.fileAdapter.getCheckMode());
		view.setSelected(activity.fileAdapter.getCheckMode());
		// clearSelection runs on both transitions, whether check mode was just turned on or off.
		activity.fileAdapter.clearSelection();
		activity.fileAdapter.notifyDataSetChanged();
	}

	private final BrowseFilesActivity activity;
}
