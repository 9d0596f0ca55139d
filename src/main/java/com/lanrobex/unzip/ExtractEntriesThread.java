/*
 * Extracts a chosen set of archive entries into destDir for OpenArchiveActivity. Each item is
 * written through the activity's extractZipEntry or extractRarEntry, chosen by archiveType 1 or 2,
 * and file names are announced to the activity's handler as MSG_FILE_NAME messages carrying a
 * running index. Chosen folders are expanded by scanning the activity's full entry list, and
 * message 10 is sent after the loop.
 */
package com.lanrobex.unzip;

import android.os.Message;

import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;
import com.lanrobex.unzip.files.ZipEntry2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

class ExtractEntriesThread extends Thread {
	ExtractEntriesThread(OpenArchiveActivity activity,
			ArrayList entries, String destDir, int totalCount) {
		super();
		this.activity = activity;
		this.entries = entries;
		this.destDir = destDir;
		this.totalCount = totalCount;
	}

	public void run() {
		super.run();
		try {
			sleep(500L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// i is the running count over all chosen entries and the contents of expanded folders; it
		// is the progress value put in arg1.
		int i = 0;
		for (int j = 0; j < entries.size(); j++) {
			ZipEntry2 entry = (ZipEntry2) entries.get(j);
			// A folder is expanded over the whole listing: "docs" matches itself and "docs/a.txt",
			// not "docs2/b.txt".
			if (entry.isFolder()) {
				// a folder: extract every archive entry below it
				for (int l = 0; l < activity.fileItems.size(); l++) {
					ZipEntry2 item = (ZipEntry2) activity.fileItems
							.get(l);
					if (!item.getName().equals(entry.getName())
							&& !item.getName().startsWith(entry.getName() + "/"))
						continue;
					// Only non-folder items announce a name before extraction; folder items still
					// reach the extract call and still advance i.
					if (!item.isFolder()) {
						Message message = new Message();
						message.what = FileUtils.MSG_FILE_NAME;
						message.arg1 = i;
						message.obj = entry.getName();
						activity.handler.sendMessage(message);
					}
					String path = destDir + "/" + item.getName();
					// Items whose resolved path falls outside destDir, such as "../x", are not
					// written but are still counted.
					if (isInsideDir(destDir, path)) {
						SelectableFile target = new SelectableFile(path);
						// Any archiveType other than 1 or 2 writes nothing, though the item is
						// still counted.
						if (activity.archiveType == 1)
							activity.extractZipEntry(target, item);
						else if (activity.archiveType == 2)
							activity.extractRarEntry(target, item);
					}
					i++;
					// i counts every handled item; the extra progress message fires only when i
					// equals totalCount exactly.
					if (i == totalCount) {
						Message message1 = new Message();
						message1.what = FileUtils.MSG_FILE_NAME;
						message1.arg1 = i;
						message1.obj = entry.getName();
						activity.handler.sendMessage(message1);
					}
				}

				continue;
			}
			// A plain entry announces itself with the count before it, so arg1 runs 0, 1, 2 and
			// the check after i++ adds one message with the final count.
			Message message2 = new Message();
			message2.what = FileUtils.MSG_FILE_NAME;
			message2.arg1 = i;
			message2.obj = entry.getName();
			activity.handler.sendMessage(message2);
			String path = destDir + "/" + entry.getName();
			if (isInsideDir(destDir, path)) {
				SelectableFile outFile = new SelectableFile(path);
				if (activity.archiveType == 1) {
					activity.extractZipEntry(outFile, entry);
				} else if (activity.archiveType == 2) {
					activity.extractRarEntry(outFile, entry);
				}
			}
			i++;
			if (i != totalCount) {
				continue;
			}
			Message message3 = new Message();
			message3.what = FileUtils.MSG_FILE_NAME;
			message3.arg1 = i;
			message3.obj = entry.getName();
			activity.handler.sendMessage(message3);
		}

		// Sent after the loop however many items were skipped or written.
		activity.handler.sendEmptyMessage(10);
	}

	/**
	 * Canonicalizes both paths and accepts the target only if it equals the base or lies under the
	 * base plus a separator. With base /sd/out, /sd/out/../x resolves to /sd/x and is rejected,
	 * and /sd/out2/y fails because the prefix is /sd/out/. An IOException counts as outside.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(String.valueOf(dir) + "/").getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base
					+ File.separator;
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	private final ArrayList entries;
	private final int totalCount;
	private final String destDir;
	private final OpenArchiveActivity activity;
}
