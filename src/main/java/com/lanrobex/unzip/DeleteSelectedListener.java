/*
 * Delete button handler: outside check mode it enters multi-choice mode; in check mode a null or
 * empty selection shows a notice, otherwise a confirmation alert is shown.
 */
package com.lanrobex.unzip;

import android.view.View;

import java.util.ArrayList;

class DeleteSelectedListener implements View.OnClickListener
{
	DeleteSelectedListener(BrowseFilesActivity activity)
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
				// This listener deletes nothing itself; it only opens the alert with "delete" and
				// the delete title and message strings.
				activity.showAlertDialogFragment("delete",
						R.string.delete, R.string.delete_confirm);
			}
		}
	}

	private final BrowseFilesActivity activity;
}
