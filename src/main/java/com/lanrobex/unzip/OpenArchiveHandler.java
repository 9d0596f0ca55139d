/*
 * Reacts on the handler's thread to two codes from OpenArchiveActivity's workers: 1 after the
 * archive listing is loaded and 2 after a single entry is extracted; other codes are ignored.
 */
package com.lanrobex.unzip;

import android.os.Handler;
import android.os.Message;

import com.lanrobex.unzip.files.FileUtils;

class OpenArchiveHandler extends Handler
{
	OpenArchiveHandler(OpenArchiveActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		default:
			break;
		// Message 1 follows the load thread: call showEntries on currentDir, then close any
		// showing progress dialog.
		case 1:
			activity.showEntries(this.activity.currentDir);
			// The null and isShowing checks let the message arrive when no dialog was created or
			// it is already closed.
			if (this.activity.progressDialog != null
					&& this.activity.progressDialog.isShowing())
			{
				this.activity.progressDialog.dismiss();
			}
			break;
		// Closes the progress dialog, then opens pendingEntry through FileUtils.openFile if one
		// was set.
		case 2:
			if (this.activity.progressDialog != null
					&& this.activity.progressDialog.isShowing())
			{
				this.activity.progressDialog.dismiss();
			}
			if (activity.pendingEntry != null)
				FileUtils.openFile(this.activity, activity.pendingEntry);
			break;
		}
	}

	private final OpenArchiveActivity activity;
}
