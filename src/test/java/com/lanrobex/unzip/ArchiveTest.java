/*
 * Exercises the archive features end to end through BrowseFilesActivity, the folder picker and
 * OpenArchiveActivity. Each helper launches a fresh browse screen, taps an archive and picks an
 * item from its operation menu. Extraction then runs off the main thread, and the test waits for
 * its toast. The same trees are built as zip and as RAR, so listing and partial extraction are
 * checked on both formats. Folder names that share a prefix (a and ab) check that entries are
 * matched by path level.
 */
package com.lanrobex.unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

/** J8 extract a whole archive, J9 pick a folder, J10 open an archive, J11 open one entry, J12 extract chosen entries. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ArchiveTest extends AppTestBase {

	/**
	 * Set by choose, then used by extractInto and open as the activity that starts the picker or
	 * the archive screen.
	 */
	private BrowseFilesActivity browse;

	/** Taps the archive in the file list and chooses an item of the operation menu. */
	private void choose(String archive, int item) {
		// Launches a new browse screen each time, so the list reflects files created since the
		// last launch.
		browse = launch(BrowseFilesActivity.class, null);
		tap(browse.fileList, archive);
		// Item 0 leads to OpenArchiveActivity and item 1 to the folder picker, as open and
		// extractInto expect.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private void extractInto(String archive, String folder) throws Exception {
		// The target folder must exist beforehand so the picker lists it and it can be tapped.
		new File(storage, folder).mkdirs();
		choose(archive, 1);
		pickFolder(browse, R.id.ok, folder);
	}

	private OpenArchiveActivity open(String archive) throws Exception {
		choose(archive, 0);
		// The browse screen only records the start, so the archive screen is launched here from
		// that intent.
		OpenArchiveActivity activity = launch(OpenArchiveActivity.class, shadowOf(browse).getNextStartedActivity());
		// The progress dialog stays up until the archive has been read, so lists are only read
		// after it closes.
		waitFor(() -> !activity.progressDialog.isShowing());
		return activity;
	}

	private File zipTree() throws Exception {
		// Uses explicit folder entries; ab sits next to a to catch prefix matches, and z exists
		// only in the zip tree.
		return zip("pack.zip", "a/", "", "a/b/", "", "a/b/c.txt", "ccc", "ab/", "", "ab/d.txt", "ddd", "z/", "", "z/y.txt",
				"yyy", "top.txt", "ttt");
	}

	private File rarTree() throws Exception {
		// RAR folders are given with null contents and no trailing slash.
		return rar("pack.rar", "a", null, "a/b", null, "a/b/c.txt", "ccc", "ab", null, "ab/d.txt", "ddd", "top.txt", "ttt");
	}

	@Test
	public void extractWritesEveryZipAndRarEntryIntoThePickedFolder() throws Exception {
		zip("pack.zip", "d/", "", "d/a.txt", "aaa", "b.txt", "bbb");
		rar("pack.rar", "d", null, "d/a.txt", "aaa", "b.txt", "bbb");
		for (String archive : List.of("pack.zip", "pack.rar")) {
			extractInto(archive, archive + ".out");
			waitForToast("Extracted");
			assertEquals("aaa", read(new File(storage, archive + ".out/d/a.txt")));
			assertEquals("bbb", read(new File(storage, archive + ".out/b.txt")));
			// No descriptor under storage may stay open once extraction has finished, which shows
			// the archive and the outputs were closed.
			assertEquals(List.of(), openFiles());
		}
	}

	@Test
	public void extractSkipsEscapingAndExistingEntriesAndReportsBrokenArchives() throws Exception {
		// ../x.txt points outside the target folder and keep.txt already exists there, so both
		// must be skipped while fresh.txt is written.
		zip("evil.zip", "../x.txt", "bad", "keep.txt", "new", "fresh.txt", "ok");
		file("out/keep.txt", "old");
		extractInto("evil.zip", "out");
		waitForToast("Extracted");
		// x.txt would land in the storage root if the escaping name were followed.
		assertFalse(new File(storage, "x.txt").exists());
		assertEquals("old", read(new File(storage, "out/keep.txt")));
		assertEquals("ok", read(new File(storage, "out/fresh.txt")));

		// A plain text file under a .zip name must end in the failure toast.
		file("broken.zip", "not a zip");
		extractInto("broken.zip", "out2");
		waitForToast("Could not extract the archive");

		choose("evil.zip", 1);
		// Cancelling the picker must start no extraction, so out2 stays empty after the looper has
		// run.
		pickFolder(browse, R.id.cancel, "out2");
		idle();
		assertEquals(0, new File(storage, "out2").list().length);
	}

	@Test
	public void pickerEntersFoldersGoesUpAndReturnsTheShownFolder() throws Exception {
		File note = file("out/sub/note.txt", "x");
		file("out/sub/pack.zip", "x");
		SelectFilesActivity picker = launch(SelectFilesActivity.class, null);
		ListView list = (ListView) picker.findViewById(R.id.list);
		assertEquals(List.of("Android", "out"), names(list));

		tap(list, "out");
		tap(list, "sub");
		// Back goes up one level, from sub to out.
		picker.onBackPressed();
		assertEquals(List.of("sub"), names(list));
		// The go-back button also goes up, here to the root, so out can be tapped again.
		picker.findViewById(R.id.go_back_btn).performClick();
		tap(list, "out");
		tap(list, "sub");
		tap(list, "note.txt");
		// Tapping a file starts a viewer for it instead of changing folder.
		assertEquals(Uri.fromFile(note), shadowOf(picker).getNextStartedActivity().getData());
		// After idle, the list's own child view is clicked for the archive, not a freshly built
		// row.
		idle();
		int archive = position(list, "pack.zip");
		list.performItemClick(list.getChildAt(archive), archive, archive);
		// OK returns the shown folder even though files were tapped, so the result is out/sub.
		picker.findViewById(R.id.ok).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(note.getParent(), shadowOf(picker).getResultIntent().getStringExtra("unzip_dir"));
	}

	@Test
	public void openedArchiveListsOneLevelAtATime() throws Exception {
		zipTree();
		OpenArchiveActivity activity = open("pack.zip");
		assertEquals("pack.zip", activity.titleView.getText().toString());
		// Only the first level is listed, folders before files, and ab stays separate from a.
		assertEquals(List.of("a", "ab", "z", "top.txt"), names(activity.fileList));

		tap(activity.fileList, "a");
		tap(activity.fileList, "b");
		assertEquals(List.of("c.txt"), names(activity.fileList));
		// The button and the back key both step up one level; back at the archive root closes the
		// screen.
		activity.goBackButton.performClick();
		assertEquals(List.of("b"), names(activity.fileList));
		activity.onBackPressed();
		assertEquals(List.of("a", "ab", "z", "top.txt"), names(activity.fileList));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		rarTree();
		OpenArchiveActivity rar = open("pack.rar");
		// The RAR tree has no z folder, and a shows only b even though a/b/c.txt is a deeper
		// entry.
		assertEquals(List.of("a", "ab", "top.txt"), names(rar.fileList));
		tap(rar.fileList, "a");
		assertEquals(List.of("b"), names(rar.fileList));
	}

	@Test
	public void tappedEntryIsWrittenToTheCacheAndOpened() throws Exception {
		zipTree();
		OpenArchiveActivity activity = open("pack.zip");
		tap(activity.fileList, "a");
		tap(activity.fileList, "b");
		tap(activity.fileList, "c.txt");

		// The entry is written on a worker thread, so the test waits for the editor to be started.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// The entry is written under the app's external cache folder by its base name, without the
		// a/b path.
		File cached = new File(storage, "Android/data/com.lanrobex.unzip/cache/c.txt");
		assertEquals("ccc", read(cached));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.lanrobex.edit", intent.getAction());
		assertEquals(Uri.fromFile(cached), intent.getData());
	}

	@Test
	public void chosenEntriesAreExtractedWithTheirPaths() throws Exception {
		zipTree();
		rarTree();
		for (String archive : List.of("pack.zip", "pack.rar")) {
			OpenArchiveActivity activity = open(archive);
			// Long-pressing a selects the whole folder, and tapping top.txt adds it.
			longPress(activity.fileList, "a");
			tap(activity.fileList, "top.txt");
			activity.unzipButton.performClick();
			new File(storage, archive + ".out").mkdirs();
			pickFolder(activity, R.id.ok, archive + ".out");
			waitForToast("Extracted");
			// Chosen entries keep their full paths inside the target folder.
			assertEquals("ccc", read(new File(storage, archive + ".out/a/b/c.txt")));
			assertEquals("ttt", read(new File(storage, archive + ".out/top.txt")));
			// z and ab were not chosen; ab shows that choosing a does not take entries whose names
			// merely start with a.
			assertFalse(new File(storage, archive + ".out/z").exists());
			assertFalse(new File(storage, archive + ".out/ab").exists());
		}

		OpenArchiveActivity activity = open("pack.zip");
		// Pressed twice with nothing chosen, the button has to end on the select-one notice.
		activity.unzipButton.performClick();
		activity.unzipButton.performClick();
		assertEquals("Select at least one item",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
