/*
 * Extracts one archive entry into the activity's destDir so it can be opened: after a short pause
 * it builds the target from destDir and the entry's file name, deletes any file already there,
 * writes it through extractZipEntry or extractRarEntry by archiveType, then posts message 2.
 */
package com.lanrobex.unzip;

import com.lanrobex.unzip.files.ZipEntry2;

class ExtractEntryThread extends Thread
{
	ExtractEntryThread(OpenArchiveActivity activity, ZipEntry2 entry)
	{
		this.activity = activity;
		this.entry = entry;
	}

	public void run()
	{
		super.run();
		try
		{
			sleep(500);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		String filePath = this.activity.destDir.getPath() + "/"
				+ this.entry.getFile().getName();
		// Stored on the activity because OpenArchiveHandler opens pendingEntry when message 2
		// arrives.
		this.activity.pendingEntry = new ZipEntry2(filePath);
		if (this.activity.pendingEntry.getFile().exists())
			this.activity.pendingEntry.getFile().delete();
		if (this.activity.archiveType == 1)
			this.activity.extractZipEntry(this.activity.pendingEntry,
					this.entry);
		else if (this.activity.archiveType == 2)
			this.activity.extractRarEntry(this.activity.pendingEntry,
					this.entry);
		// Message 2 is sent even when archiveType matches neither type.
		this.activity.archiveHandler.sendEmptyMessage(2);
	}

	private final ZipEntry2 entry;
	private final OpenArchiveActivity activity;
}
