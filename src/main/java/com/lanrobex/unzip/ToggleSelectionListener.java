/*
 * Select-all button handler: outside check mode it enters multi-choice mode, otherwise it calls
 * toggleSelectAll; either way the list is redrawn afterward.
 */
package com.lanrobex.unzip;

import android.view.View;

class ToggleSelectionListener implements View.OnClickListener
{
	ToggleSelectionListener(BrowseFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (!activity.fileAdapter.getCheckMode())
			activity.enterMultiChoiceMode();
		else
			activity.toggleSelectAll();
		activity.fileAdapter.notifyDataSetChanged();
	}

	private final BrowseFilesActivity activity;
}
