package com.lanrobex.unzip;

import com.lanrobex.unzip.files.FileUtils;

import java.util.ArrayList;

class CompressThread extends Thread
{
	CompressThread(BrowseFilesActivity activity, int mode, String name,
			ArrayList list, int paramType)
	{
		this.activity = activity;
		this.mode = mode;
		this.archiveName = name;
		this.entries = list;
		this.level = paramType;
	}

	public void run()
	{
		super.run();
		try
		{
			// Short pause before work starts; an interrupt is only logged and work continues.
			sleep(500);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		// Level comes from preference "zip_level", default "0"; a non-numeric value makes parseInt
		// throw.
		String str = this.activity.getSharedPreferences(
				"com.lanrobex.unzip_preferences", 0).getString("zip_level",
				String.valueOf(0));
		// Only mode 0 does anything: 20 on success, 22 on failure.
		if (this.mode == 0)
		{
			if (FileUtils.compressFiles(this.archiveName, this.entries,
					Integer.parseInt(str), this.level, this.activity.handler))
				this.activity.handler.sendEmptyMessage(20);
			else
				this.activity.handler.sendEmptyMessage(22);
		}
	}

	private final String archiveName;
	private final ArrayList entries;
	private final int mode;
	private final BrowseFilesActivity activity;
	private final int level;
}
