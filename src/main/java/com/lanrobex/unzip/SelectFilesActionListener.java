package com.lanrobex.unzip;

import android.view.View;

class SelectFilesActionListener implements View.OnClickListener
{
	SelectFilesActionListener(SelectFilesActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Moves the picker one directory up on each click.
	 */
	public void onClick(View v)
	{
		this.activity.goUp();
	}

	private final SelectFilesActivity activity;
}
