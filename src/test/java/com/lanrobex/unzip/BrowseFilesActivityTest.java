/*
 * Checks the main browsing screen in a fresh storage each time. The tests cover the first listing
 * at the storage root, moving into folders and back out, and opening a file through the editor
 * intent with a type taken from its extension. They also cover the selection mode with its
 * select-all toggle. Every test starts the activity with no intent, as a launcher would, and reads
 * the list through the adapter-based helpers.
 */
package com.lanrobex.unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrowseFilesActivityTest extends AppTestBase {

	private BrowseFilesActivity start() {
		return launch(BrowseFilesActivity.class, null);
	}

	@Test
	public void startListsStorageFoldersFirstAndEmptiesTheCache() throws Exception {
		// A leftover file in the app's cache folder must be deleted at start while the folder
		// itself stays.
		File stale = file("Android/data/com.lanrobex.unzip/cache/stale.txt", "old");
		file("b.txt", "12345");
		file("a.doc", "x");
		file("song.aac", "x");
		file(".hidden", "x");
		new File(storage, "zdir").mkdirs();
		new File(storage, "Cdir").mkdirs();

		BrowseFilesActivity activity = start();

		assertFalse(stale.exists());
		assertTrue(stale.getParentFile().isDirectory());
		assertEquals("Unzip", activity.titleView.getText().toString());
		assertEquals(storage.getAbsolutePath(), activity.pathView.getText().toString());
		// Folders come before files and each group is in name order; .hidden does not appear.
		assertEquals(List.of("Android", "Cdir", "zdir", "a.doc", "b.txt", "song.aac"), names(activity.fileList));
		// Row 4 is b.txt, whose 5 bytes show as 5.0B, and it has a non-empty date.
		View row = activity.fileList.getAdapter().getView(4, null, activity.fileList);
		assertEquals("5.0B", ((TextView) row.findViewById(R.id.file_size)).getText().toString());
		assertFalse(((TextView) row.findViewById(R.id.file_date)).getText().toString().isEmpty());
		// Row 5 is song.aac, which gets the mp3 icon.
		row = activity.fileList.getAdapter().getView(5, null, activity.fileList);
		ImageView icon = (ImageView) row.findViewById(R.id.file_icon);
		assertEquals(R.drawable.file_item_mp3_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// A non-empty folder shows the list and hides the no-data view.
		assertEquals(View.VISIBLE, activity.fileList.getVisibility());
		assertEquals(View.GONE, activity.noDataView.getVisibility());
	}

	@Test
	public void foldersOpenAndBackReturnsToTheParentThenCloses() throws Exception {
		new File(storage, "docs/empty").mkdirs();
		file("docs/note.txt", "x");
		BrowseFilesActivity activity = start();

		tap(activity.fileList, "docs");
		assertEquals(new File(storage, "docs").getAbsolutePath(), activity.pathView.getText().toString());
		assertEquals(List.of("empty", "note.txt"), names(activity.fileList));
		// An empty folder swaps the list for the no-data view.
		tap(activity.fileList, "empty");
		assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
		assertEquals(View.GONE, activity.fileList.getVisibility());

		// The go-back button and the back key both go up one level; only at the storage root does
		// back close the screen.
		activity.goBackButton.performClick();
		assertEquals(List.of("empty", "note.txt"), names(activity.fileList));
		activity.onBackPressed();
		assertEquals(storage.getAbsolutePath(), activity.pathView.getText().toString());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappingAFileOpensItInTheEditor() throws Exception {
		File note = file("note.txt", "hello");
		file("old.doc", "x");
		BrowseFilesActivity activity = start();

		tap(activity.fileList, "note.txt");

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.lanrobex.edit", intent.getAction());
		assertEquals(Uri.fromFile(note), intent.getData());
		assertEquals("text/plain", intent.getType());
		tap(activity.fileList, "old.doc");
		// The .doc extension maps to application/msword.
		assertEquals("application/msword", shadowOf(activity).getNextStartedActivity().getType());
	}

	@Test
	public void selectionModeSelectsAllThenNoneAndBackLeavesIt() throws Exception {
		file("a.txt", "x");
		file("b.txt", "x");
		BrowseFilesActivity activity = start();

		// A long press turns on selection mode, highlights the multi-choice button and selects the
		// pressed row.
		longPress(activity.fileList, "a.txt");
		assertTrue(activity.fileAdapter.getCheckMode());
		assertTrue(activity.multiChoiceButton.isSelected());
		// Row 1 is a.txt, listed after the Android folder, and it shows its selected mark.
		View row = activity.fileList.getAdapter().getView(1, null, activity.fileList);
		assertEquals(View.VISIBLE, row.findViewById(R.id.file_selected).getVisibility());
		assertEquals(1, activity.fileAdapter.getSelectedItems().size());

		activity.selectAllButton.performClick();
		// Select all counts every row, the Android folder included, and the button then offers
		// select none.
		assertEquals(3, activity.fileAdapter.getSelectedItems().size());
		assertEquals("Select none", activity.selectAllButton.getText().toString());
		activity.selectAllButton.performClick();
		assertEquals(0, activity.fileAdapter.getSelectedItems().size());
		assertEquals("Select all", activity.selectAllButton.getText().toString());

		// In selection mode a tap selects the row instead of opening it, so no activity is
		// started.
		tap(activity.fileList, "b.txt");
		assertEquals(1, activity.fileAdapter.getSelectedItems().size());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// Back first leaves selection mode and clears the selection instead of closing the screen.
		activity.onBackPressed();
		assertFalse(activity.fileAdapter.getCheckMode());
		assertFalse(activity.isFinishing());
		assertEquals(0, activity.fileAdapter.getSelectedItems().size());

		// The multi-choice button toggles the mode on and off.
		activity.multiChoiceButton.performClick();
		assertTrue(activity.fileAdapter.getCheckMode());
		activity.multiChoiceButton.performClick();
		assertFalse(activity.fileAdapter.getCheckMode());
	}
}
