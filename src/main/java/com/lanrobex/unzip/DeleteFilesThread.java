/*
 * Background delete: after a short pause it deletes each selected file through
 * FileUtils.deleteFile, removes each deleted one from fileItems, then posts message 5 to the
 * activity's handler.
 */
package com.lanrobex.unzip;

import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;

import java.util.ArrayList;

class DeleteFilesThread extends Thread {
	DeleteFilesThread(BrowseFilesActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		super.run();
		try {
			sleep(500L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		ArrayList selected = activity.fileAdapter.getSelectedItems();
		for (int i = 0; i < selected.size(); i++) {
			SelectableFile file = (SelectableFile) selected.get(i);
			// A file whose deletion fails stays in fileItems, so the listing keeps showing it.
			if (FileUtils.deleteFile(file))
				activity.fileItems.remove(file);
		}

		activity.handler.sendEmptyMessage(5);
	}

	private final BrowseFilesActivity activity;
}
