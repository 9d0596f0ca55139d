/*
 * Handles a two-item choice dialog for the archive at selectedArchivePath: index 0 opens it in
 * OpenArchiveActivity, and index 1 starts SelectFilesActivity to pick a target directory.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;
import android.content.Intent;

class BrowseFilesChoiceListener implements DialogInterface.OnClickListener {
	BrowseFilesChoiceListener(BrowseFilesActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		if (i == 0) {
			Intent intent = new Intent(activity.getApplicationContext(),
					OpenArchiveActivity.class);
			intent.putExtra("file_path", activity.selectedArchivePath);
			activity.startActivity(intent);
		} else if (i == 1) {
			Intent intent = new Intent(activity.getApplicationContext(),
					SelectFilesActivity.class);
			// The chosen directory comes back through onActivityResult under REQUEST_PICK_DIR; any
			// index other than 0 or 1 does nothing.
			activity.startActivityForResult(intent, BrowseFilesActivity.REQUEST_PICK_DIR);
		}
	}

	private final BrowseFilesActivity activity;
}
