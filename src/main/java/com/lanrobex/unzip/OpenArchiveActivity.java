/*
 * Browses one zip or rar archive as a folder tree and extracts chosen entries. showEntries filters
 * the full list, fileItems, into entries for the current level using pathDepth and currentDir, and
 * loadFiles then rebuilds the adapter. onItemClick pushes the scroll position for each level
 * entered, and goBack pops it from savedPositions and savedScrollTops. Tapping a file starts
 * ExtractEntryThread on it. A multi-selection is extracted in onActivityResult to the path
 * returned under "unzip_dir". Each extract method opens the archive anew and writes one entry to a
 * given destination.
 */
package com.lanrobex.unzip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lanrobex.unzip.adapter.ZipEntryAdapter;
import com.lanrobex.unzip.files.FileComparator;
import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;
import com.lanrobex.unzip.files.ZipEntry2;

import de.innosystec.unrar.Archive;
import de.innosystec.unrar.exception.RarException;
import de.innosystec.unrar.rarfile.FileHeader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class OpenArchiveActivity extends BrowseFilesActivity {

	private static final int STATE_ROOT = 1;
	private static final int STATE_CHILD = 2;

	private static final int ACTION_OPEN = 1;
	private static final int ACTION_SAVE = 2;

	/**
	 * The opened archive; goBack and both extract methods read its file, so it must be set before
	 * any of them runs.
	 */
	SelectableFile archiveItem;
	ZipEntry2 pendingEntry;
	int archiveType;
	/**
	 * Entries shown at the current level, a subset of fileItems; the adapter is built over this
	 * list, so a position from onItemClick is an index into it.
	 */
	private ArrayList entries = new ArrayList();
	/**
	 * Name of the archive folder being shown, with no trailing slash, or "" at the top level;
	 * showEntries matches names against it plus "/".
	 */
	String currentDir = "";
	Handler archiveHandler = new OpenArchiveHandler(this);
	/** the path shown in the path label; it follows the user inside the archive */
	String filePath;
	/** the archive itself, opened by OpenArchiveLoadThread */
	String archivePath;
	/** the app's cache folder, where a tapped entry is written before it is opened */
	File destDir;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// filePath is set before super.onCreate so that it is ready if the base class calls the
		// overridden initViews or initTitle from there.
		Intent intent = getIntent();
		if (intent != null) {
			filePath = intent.getStringExtra("file_path");
			archivePath = filePath;
		}
		super.onCreate(savedInstanceState);
		destDir = new File(app.getCachePath());
		loadArchive();
	}

	@Override
	protected void initViews() {
		super.initViews();
		pathView.setText(filePath);
		settingButton.setVisibility(View.GONE);
		deleteButton.setVisibility(View.GONE);
		zipButton.setVisibility(View.GONE);
		unzipButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initTitle() {
		if (filePath != null) {
			File f = new File(filePath);
			titleView.setText(f.getName());
		} else {
			super.initTitle();
		}
	}

	private void loadArchive() {
		showProgressDialog(getString(R.string.unzip_opening));
		new OpenArchiveLoadThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK_DIR && resultCode == RESULT_OK && data != null) {
			String extractPath = data.getStringExtra("unzip_dir");
			extractSelected(extractPath, fileAdapter.getSelectedItems());
		}
	}

	@Override
	protected void loadFiles() {
		// A new adapter is built on each call, so callers that need the scroll position must
		// restore it afterwards.
		Collections.sort(entries, new FileComparator(FileComparator.SORT_NONE));
		fileAdapter = new ZipEntryAdapter(this, entries);
		fileList.setAdapter(fileAdapter);
		refreshView();
	}

	@Override
	protected void refreshView() {
		pathView.setText(filePath);

		if (entries.size() == 0) {
			fileList.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			fileList.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void goBack() {
		if (fileAdapter.getCheckMode()) {
			exitMultiChoiceMode();
		} else if (pathDepth == 0) {
			finish(); // 退出
		} else {
			// Going back from depth 2 with currentDir "a/b" gives depth 1 and "a"; from depth 1 it
			// gives depth 0 and "", and filePath becomes the archive path plus a slash.
			pathDepth--;

			// At depth 0 currentDir is "", which matches every entry name in showEntries.
			if (pathDepth > 0)
				currentDir = currentDir.substring(0, currentDir.lastIndexOf("/"));
			else
				currentDir = "";

			// showEntries replaces the adapter, so the saved scroll position is applied only
			// after it.
			filePath = archiveItem.getFile().getAbsolutePath() + "/" + currentDir;
			showEntries(currentDir);

			// After one folder is entered from the top, the pushed values sit at index 0 and
			// pathDepth is 0 again here, so get and remove both use index 0; the top is read from
			// the end of its list, which is the same slot while both lists keep the same length.
			int position = (Integer) savedPositions.get(pathDepth);
			int top = (Integer) savedScrollTops.get(savedScrollTops.size() - 1);
			fileList.setSelectionFromTop(position, top);
			savedPositions.remove(pathDepth);
			savedScrollTops.remove(pathDepth);
		}
	}

	/** Shows the archive entries that lie directly in the given directory. **/
	final void showEntries(String path) {
		// With an empty path every name matches, so only the slash count against pathDepth selects
		// the level; otherwise only names below the folder "path" match.
		entries.clear();
		for (int i = 0; i < fileItems.size(); i++) {
			ZipEntry2 item = (ZipEntry2) fileItems.get(i);
			String itemName = item.getName();
			// For example, at pathDepth 1 with path "a", the name "a/b" is kept if countSlashes
			// gives 1; "ab/c" fails the prefix test, and "a/b/c" fails the depth test.
			if ((path.length() == 0 || itemName.startsWith(path + "/"))
					&& FileUtils.countSlashes(item.getName()) == pathDepth) {
				entries.add(item);
			}
		}
		loadFiles();
	}

	private void openEntry(ZipEntry2 entry) {
		showProgressDialog(getString(R.string.unzip_opening));
		new ExtractEntryThread(this, entry).start();
	}

	/**
	 * Counts the files an extraction will write. A selected folder adds every non-folder entry
	 * below it, and not itself. Null or empty input gives 0.
	 */
	private int countFiles(ArrayList items) {
		int totalCount = 0;
		if (items != null && items.size() != 0) {
			for (int i = 0; i < items.size(); i++) {
				ZipEntry2 item = (ZipEntry2) items.get(i);
				if (item.isFolder()) {
					String prefix = item.getName();
					for (int j = 0; j < fileItems.size(); j++) {
						ZipEntry2 subEntry = (ZipEntry2) fileItems.get(j);
						// For example, selecting folder "a" with entries "a/x", folder "a/y" and
						// "a/y/z" adds 2, since nested files count and folders do not; a selected
						// file adds 1.
						if (subEntry.getName().startsWith(prefix + "/") && !subEntry.isFolder()) {
							totalCount++;
						}
					}
				} else {
					totalCount++;
				}
			}
		}
		return totalCount;
	}

	private void extractSelected(String unzipFileDir, ArrayList items) {
		int totalCount = countFiles(items);

		showUnzipProgressDialog(getString(R.string.unzip_unzipping, totalCount));
		progressBar.setMax(totalCount);
		new ExtractEntriesThread(this, items, unzipFileDir, totalCount).start();
	}

	/**
	 * Reads backslashes as slashes, then rejects names that start with a slash or have a ".."
	 * segment: "..\x" and "a/../b" give true, while "a/..b" gives false because its segment is
	 * "..b".
	 */
	private static boolean leavesBaseDirectory(String entryName) {
		String normalized = entryName.replace('\\', '/');
		if (normalized.startsWith("/")) {
			return true;
		}
		for (String part : normalized.split("/")) {
			if (part.equals("..")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false when the archive cannot be read or when leavesBaseDirectory rejects the
	 * matching name. It returns true in every other case: when no header matches, when the
	 * destination already exists and is left as it is, or when a folder is only created.
	 */
	boolean extractRarEntry(SelectableFile dest, ZipEntry2 entry) {
		FileOutputStream fos = null;
		Archive a = null;
		try {
			File f = archiveItem.getFile();
			a = new Archive(f);
			FileHeader fh = a.nextFileHeader();
			while (fh != null) {
				// Names are compared with backslashes turned into slashes; when the trimmed wide
				// name is empty, the plain name string is used instead, converted the same way but
				// not trimmed.
				String fileName = fh.getFileNameW().trim().replaceAll("\\\\", "/");
				if (fileName.indexOf("/") == -1 && fh.getFileNameW().trim().replaceAll("\\\\", "/").equals("")) {
					fileName = fh.getFileNameString().replaceAll("\\\\", "/");
				} else {
					fileName = fh.getFileNameW().trim().replaceAll("\\\\", "/");
				}
				if (entry.getName().equals(fileName)) {
					if (leavesBaseDirectory(fileName)) {
						return false;
					}
					if (dest.getFile().exists()) {
						break;
					}
					if (entry.isFolder()) {
						dest.getFile().mkdirs();
						break;
					}
					// The parent folder is cut at the last slash of the absolute path, so
					// "/x/out/a/b.txt" gives "/x/out/a", which is created if missing before the
					// stream opens.
					String parentPath = dest.getFile().getAbsolutePath()
							.substring(0, dest.getFile().getAbsolutePath().lastIndexOf("/"));
					File parent = new File(parentPath);
					if (!parent.exists()) {
						parent.mkdirs();
					}
					fos = new FileOutputStream(dest.getFile());
					a.extractFile(fh, fos);
					break;
				}
				fh = a.nextFileHeader();
			}
		} catch (RarException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// A failure to close is only printed and does not change the returned value.
			try {
				if (a != null)
					a.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	/**
	 * Follows the same rules and return values as extractRarEntry, but finds the entry by exact
	 * name in the zip file's entry list and copies its data in reads of up to 2048 bytes.
	 */
	final boolean extractZipEntry(SelectableFile dest, ZipEntry2 entry) {
		BufferedInputStream buff = null;
		FileOutputStream os = null;
		ZipFile zipfile = null;

		try {
			File f = archiveItem.getFile();
			zipfile = new ZipFile(f);
			// This local enumeration hides the entries field for the rest of the method.
			Enumeration entries = zipfile.getEntries();
			while (entries.hasMoreElements()) {
				ZipEntry e = (ZipEntry) entries.nextElement();
				if (entry.getName().equals(e.getName())) {
					if (leavesBaseDirectory(e.getName())) {
						return false;
					}
					if (dest.getFile().exists()) {
						break;
					}
					if (entry.isFolder()) {
						dest.getFile().mkdirs();
						break;
					}
					String parentPath = dest.getFile().getAbsolutePath()
							.substring(0, dest.getFile().getAbsolutePath().lastIndexOf("/"));
					File parent = new File(parentPath);
					if (!parent.exists()) {
						parent.mkdirs();
					}
					os = new FileOutputStream(dest.getFile());
					buff = new BufferedInputStream(zipfile.getInputStream(e));
					byte[] buf = new byte[2048];
					int readlen;
					while ((readlen = buff.read(buf)) != -1) {
						os.write(buf, 0, readlen);
					}
					os.flush();
					break;
				}
			}
		} catch (ZipException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (zipfile != null)
					zipfile.close();
				if (os != null)
					os.close();
				if (buff != null)
					buff.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ZipEntry2 entry = (ZipEntry2) entries.get(position);

		if (fileAdapter.getCheckMode()) {
			entry.setSelected(!entry.isSelected());
			fileAdapter.notifyDataSetChanged();
			updateSelectAllButton();
		} else {
			if (entry.isFolder()) {
				// Depth and currentDir change before showEntries, which filters by both. The
				// pushed position and top are popped by goBack at this same depth index.
				pathDepth++;
				currentDir = entry.getName();
				filePath = entry.getFile().getAbsolutePath();
				showEntries(currentDir);
				savedPositions.add(firstVisibleItem);
				savedScrollTops.add(scrollTop);
			} else {
				openEntry(entry);
			}
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		ZipEntry2 entry = (ZipEntry2) entries.get(position);
		if (fileAdapter.getCheckMode()) {
			return false;
		} else {
			// The entry is marked before enterMultiChoiceMode so that the mode starts with it
			// selected; in check mode the long press is left unconsumed.
			entry.setSelected(true);
			enterMultiChoiceMode();
			return true;
		}
	}
}
