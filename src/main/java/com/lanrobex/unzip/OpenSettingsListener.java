/*
 * Button handler that starts UnzipSettingActivity using the application context, with no extras
 * and no result expected.
 */
package com.lanrobex.unzip;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener
{
	OpenSettingsListener(BrowseFilesActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(this.activity.getApplicationContext(),
				UnzipSettingActivity.class);
		this.activity.startActivity(intent);
	}

	private final BrowseFilesActivity activity;
}
