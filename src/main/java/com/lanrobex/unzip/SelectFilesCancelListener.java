/*
 * Closes the directory picker without setting a result, so the caller receives no chosen
 * directory.
 */
package com.lanrobex.unzip;

import android.view.View;

class SelectFilesCancelListener implements View.OnClickListener
{
	SelectFilesCancelListener(SelectFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		this.activity.finish();
	}

	private final SelectFilesActivity activity;
}
