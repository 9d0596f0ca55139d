/*
 * Compress button handler: the first tap enters multi-choice mode; in check mode, a null or empty
 * selection shows a notice and a non-empty one opens the zip-name dialog.
 */
package com.lanrobex.unzip;

import android.view.View;

import java.util.ArrayList;

class CompressSelectedListener implements View.OnClickListener {
	CompressSelectedListener(BrowseFilesActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!activity.fileAdapter.getCheckMode()) {
			activity.enterMultiChoiceMode();
		} else {
			ArrayList selected = activity.fileAdapter.getSelectedItems();
			if (selected == null || selected.size() == 0) {
				activity.showNoticeDialog(activity.getString(R.string.unzip_select_one));
			} else {
				activity.showZipNameDialog(0);
			}
		}
	}

	private final BrowseFilesActivity activity;
}
