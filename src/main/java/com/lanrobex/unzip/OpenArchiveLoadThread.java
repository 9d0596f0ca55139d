package com.lanrobex.unzip;

import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;

class OpenArchiveLoadThread extends Thread
{
	OpenArchiveLoadThread(OpenArchiveActivity activity)
	{
		this.activity = activity;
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
		// Suffix checks are case-sensitive; with neither suffix nothing is listed, archiveType
		// keeps its old value, and message 1 is still sent.
		activity.archiveItem = new SelectableFile(
				this.activity.archivePath);
		// archive type: 1 = zip, 2 = rar
		if (this.activity.archiveItem.getFile().getName().endsWith(".zip"))
		{
			FileUtils.listZipEntries(this.activity.archiveItem,
					this.activity.fileItems);
			this.activity.archiveType = 1;
		}
		else if (this.activity.archiveItem.getFile().getName().endsWith(".rar"))
		{
			FileUtils.listRarEntries(this.activity.archiveItem,
					this.activity.fileItems);
			this.activity.archiveType = 2;
		}
		this.activity.archiveHandler.sendEmptyMessage(1);
	}

	private final OpenArchiveActivity activity;
}
