/*
 * Returns the picker's currentPath to the caller in the "unzip_dir" extra with RESULT_OK, then
 * closes; setResult must come before finish for the result to be delivered.
 */
package com.lanrobex.unzip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelectFilesConfirmListener implements View.OnClickListener
{
	SelectFilesConfirmListener(SelectFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		final Intent data = new Intent();
		data.putExtra("unzip_dir", this.activity.currentPath);
		this.activity.setResult(Activity.RESULT_OK, data);
		this.activity.finish();
	}

	private final SelectFilesActivity activity;
}
