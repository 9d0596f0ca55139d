/*
 * Covers the operations run on a selection in BrowseFilesActivity: deleting after a confirmation
 * dialog fragment, packing into a zip named in a dialog, and the compression level chosen on the
 * settings screen. The helpers start a fresh browse screen, select rows by long press and taps,
 * and press the same buttons a user would. Work done off the main thread is awaited through its
 * toast. Created zips are checked by reading their entries with java.util.zip.
 */
package com.lanrobex.unzip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J5 delete, J6 compress to zip, J7 settings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FileOperationsTest extends AppTestBase {

	/**
	 * Set by select, or launched directly, and then used by the dialog helpers.
	 */
	private BrowseFilesActivity browse;

	private void select(String... names) {
		browse = launch(BrowseFilesActivity.class, null);
		// The long press enters selection mode on the first name, and the later taps add the rest.
		longPress(browse.fileList, names[0]);
		for (int i = 1; i < names.length; i++)
			tap(browse.fileList, names[i]);
	}

	private static String latestNotice() {
		// Returns the message of the latest AlertDialog, where the select-one notice appears.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private AlertDialog confirmDelete() {
		browse.deleteButton.performClick();
		// idle commits the dialog fragment so it can be found by its delete tag.
		idle();
		DialogFragment fragment = (DialogFragment) browse.getSupportFragmentManager().findFragmentByTag("delete");
		return (AlertDialog) fragment.getDialog();
	}

	/** Opens the name dialog with the zip button, types the name and presses OK. */
	private void zipAs(String name) {
		browse.zipButton.performClick();
		// The name dialog is the latest AlertDialog, and R.id.input_name is its text field.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.input_name)).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// idle runs what the OK click posted, including any toast about the name.
		idle();
	}

	private static List<String> entries(File zip) throws Exception {
		List<String> names = new ArrayList<>();
		try (ZipFile z = new ZipFile(zip)) {
			for (ZipEntry e : Collections.list(z.entries()))
				names.add(e.getName());
		}
		// Sorted so the check does not depend on the order the entries were written in.
		Collections.sort(names);
		return names;
	}

	@Test
	public void deleteRemovesTheSelectionRecursivelyAfterConfirming() throws Exception {
		File a = file("a.txt", "x");
		File keep = file("keep.txt", "x");
		file("dir/sub/b.txt", "x");
		select("a.txt", "dir");

		// Negative only closes the dialog, so a.txt is still there.
		confirmDelete().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(a.exists());

		// Positive deletes a.txt and dir with its subfolders, then refreshes the list.
		confirmDelete().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("Deleted");
		assertFalse(a.exists());
		assertFalse(new File(storage, "dir").exists());
		assertTrue(keep.exists());
		assertEquals(List.of("Android", "keep.txt"), names(browse.fileList));

		// newInstanceWithText shows its second argument as the message.
		BrowseFilesActivity.AlertDialogFragment.newInstanceWithText("Delete?", "keep.txt")
				.show(browse.getSupportFragmentManager(), "text");
		idle();
		DialogFragment text = (DialogFragment) browse.getSupportFragmentManager().findFragmentByTag("text");
		assertEquals("keep.txt", shadowOf((AlertDialog) text.getDialog()).getMessage().toString());
	}

	@Test
	public void deleteWithNothingSelectedAsksForOne() throws Exception {
		file("a.txt", "x");
		select("a.txt");
		// Tapping the only selected row again unselects it, leaving nothing to delete.
		tap(browse.fileList, "a.txt");
		browse.deleteButton.performClick();
		assertEquals("Select at least one item", latestNotice());
	}

	@Test
	public void zipWritesTheSelectionIntoTheShownFolder() throws Exception {
		file("docs/a.txt", "aaa");
		file("docs/dir/b.txt", "bbb");
		file("docs/dir/sub/c.txt", "ccc");
		browse = launch(BrowseFilesActivity.class, null);
		tap(browse.fileList, "docs");
		// The zip lands in the shown folder, docs, so entry names are relative to it.
		longPress(browse.fileList, "a.txt");
		tap(browse.fileList, "dir");

		zipAs("out");
		// The maximum of 3 matches the three files a.txt, dir/b.txt and dir/sub/c.txt.
		assertEquals(3, browse.progressBar.getMax());
		waitForToast("Zip created");

		File zip = new File(storage, "docs/out.zip");
		// Folders get their own entries ending in /.
		assertEquals(List.of("a.txt", "dir/", "dir/b.txt", "dir/sub/", "dir/sub/c.txt"), entries(zip));
		// position fails the test unless the new zip is listed.
		position(browse.fileList, "out.zip");
	}

	@Test
	public void zipNamesThatAreEmptyInvalidOrTakenAreRefused() throws Exception {
		file("a.txt", "x");
		file("old.zip", "x");
		select("a.txt");

		// An empty name is refused without a toast, so only the a:b toast is counted.
		zipAs("");
		zipAs("a:b");
		assertEquals("The name holds a character that is not allowed", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// An existing name is refused too, and no file is added to storage.
		zipAs("old");
		assertEquals("old.zip already exists", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("a.txt", "old.zip"), List.of(storage.list()).stream().filter(n -> !n.equals("Android")).sorted().toList());

		// With a.txt unselected, the zip button shows the select-one notice.
		tap(browse.fileList, "a.txt");
		browse.zipButton.performClick();
		assertEquals("Select at least one item", latestNotice());
	}

	@Test
	public void settingsStoreTheZipLevelThatZippingUses() throws Exception {
		StringBuilder text = new StringBuilder();
		// 2000 repeats of a 13-character word make 26000 characters that compress well.
		for (int i = 0; i < 2000; i++)
			text.append("compressible ");
		file("big.txt", text.toString());
		select("big.txt");

		browse.settingButton.performClick();
		Intent intent = shadowOf(browse).getNextStartedActivity();
		UnzipSettingActivity settings = launch(UnzipSettingActivity.class, intent);
		ListPreference level = (ListPreference) settings.findPreference("zip_level");

		// The value lands in the default preferences, which zipping reads on each run.
		level.setValue("9");
		assertEquals("9", PreferenceManager.getDefaultSharedPreferences(settings).getString("zip_level", null));
		zipAs("high");
		waitForToast("Zip created");
		level.setValue("0");
		// big.txt is long-pressed again so it is selected for the second zip.
		longPress(browse.fileList, "big.txt");
		zipAs("low");
		waitForToast("Zip created");

		try (ZipFile high = new ZipFile(new File(storage, "high.zip"));
				ZipFile low = new ZipFile(new File(storage, "low.zip"))) {
			// Level 9 must shrink the text below 2600 bytes, while level 0 must leave it at 26000
			// or more.
			assertTrue(high.getEntry("big.txt").getCompressedSize() < text.length() / 10);
			assertTrue(low.getEntry("big.txt").getCompressedSize() >= text.length());
		}
	}
}
