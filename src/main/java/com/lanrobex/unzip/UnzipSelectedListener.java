/*
 * Unzip button handler: outside check mode it enters multi-choice mode; in check mode a null or
 * empty selection shows a notice, otherwise SelectFilesActivity is started to pick a destination.
 */
package com.lanrobex.unzip;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class UnzipSelectedListener implements View.OnClickListener
{
	UnzipSelectedListener(BrowseFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (!activity.fileAdapter.getCheckMode()) {
			activity.enterMultiChoiceMode();
		} else {
			ArrayList selected = activity.fileAdapter.getSelectedItems();
			if (selected == null || selected.size() == 0) {
				activity.showNoticeDialog(activity.getString(R.string.unzip_select_one));
			} else {
				Intent intent = new Intent(activity.getApplicationContext(),
						SelectFilesActivity.class);
				// The picked directory returns through onActivityResult under REQUEST_PICK_DIR,
				// the same request code BrowseFilesChoiceListener uses.
				activity.startActivityForResult(intent, BrowseFilesActivity.REQUEST_PICK_DIR);
			}
		}
	}

	private final BrowseFilesActivity activity;
}
