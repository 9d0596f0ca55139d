/*
 * Background worker that builds a zip archive: after a short pause it reads the compression level
 * from shared preferences and passes the name, entries, file count and the activity's handler to
 * FileUtils.compressFiles. The outcome is reported back to the activity's handler as message 20 or
 * 22.
 */
package com.lanrobex.unzip;

import android.content.Context;

import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.util.AppConfig;

import java.util.ArrayList;

class CompressThread extends Thread
{
	CompressThread(BrowseFilesActivity activity, int archiveType, String name,
			ArrayList list, int fileCount)
	{
		this.activity = activity;
		this.archiveType = archiveType;
		this.archiveName = name;
		this.entries = list;
		this.fileCount = fileCount;
	}

	public void run()
	{
		super.run();
		try
		{
			// The 500 ms pause runs before any work; an interrupt is only printed and the thread
			// carries on.
			sleep(500);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		// The level is stored as a string with default "0"; a non-numeric value makes parseInt
		// throw and ends the thread without sending any message.
		String level = this.activity.getSharedPreferences(AppConfig.PREFS_NAME,
				Context.MODE_PRIVATE).getString(AppConfig.ZIP_LEVEL_KEY, "0");
		// Only archive type 0 (zip) does anything: 20 on success, 22 on failure.
		if (this.archiveType == 0)
		{
			if (FileUtils.compressFiles(this.archiveName, this.entries,
					Integer.parseInt(level), this.fileCount, this.activity.handler))
				this.activity.handler.sendEmptyMessage(20);
			else
				this.activity.handler.sendEmptyMessage(22);
		}
	}

	private final String archiveName;
	private final ArrayList entries;
	private final int archiveType;
	private final BrowseFilesActivity activity;
	private final int fileCount;
}
