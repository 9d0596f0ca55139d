/*
 * Extracts the whole archive at selectedArchivePath into destDir in the background: after a short
 * pause the path suffix picks FileUtils.extractZip or extractRar, each given the file count and
 * the activity's handler, and the result is posted as message 10 or 12.
 */
package com.lanrobex.unzip;

import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;

class ExtractArchiveThread extends Thread {
	ExtractArchiveThread(BrowseFilesActivity activity,
			String destDir, int fileCount) {
		super();
		this.activity = activity;
		this.destDir = destDir;
		this.fileCount = fileCount;
	}

	public void run() {
		super.run();
		try {
			sleep(500L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The suffix test is case-sensitive; a path ending in neither ".zip" nor ".rar", such as
		// "a.ZIP", posts no message at all.
		if (activity.selectedArchivePath.endsWith(".zip")) {
			if (FileUtils.extractZip(new SelectableFile(
					activity.selectedArchivePath), destDir, fileCount,
					activity.handler)) {
				activity.handler.sendEmptyMessage(10);
			} else
				activity.handler.sendEmptyMessage(12);
		} else if (activity.selectedArchivePath.endsWith(".rar")) {
			if (FileUtils.extractRar(
					new SelectableFile(activity.selectedArchivePath), destDir,
					fileCount, activity.handler))
				activity.handler.sendEmptyMessage(10);
			else
				activity.handler.sendEmptyMessage(12);
		}
	}

	private final int fileCount;
	private final String destDir;
	private final BrowseFilesActivity activity;
}
