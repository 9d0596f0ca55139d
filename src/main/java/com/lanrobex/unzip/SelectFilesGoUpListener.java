/*
 * Button handler that only calls SelectFilesActivity.goUp on each click, ignoring the clicked
 * view.
 */
package com.lanrobex.unzip;

import android.view.View;

class SelectFilesGoUpListener implements View.OnClickListener
{
	SelectFilesGoUpListener(SelectFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.goUp();
	}

	private final SelectFilesActivity activity;
}
