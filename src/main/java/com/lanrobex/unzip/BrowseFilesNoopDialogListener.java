/*
 * Dialog click listener whose onClick does nothing for any button index; it only keeps the
 * activity passed to it.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;

class BrowseFilesNoopDialogListener implements
		DialogInterface.OnClickListener
{
	BrowseFilesNoopDialogListener(BrowseFilesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}

	private final BrowseFilesActivity activity;
}
