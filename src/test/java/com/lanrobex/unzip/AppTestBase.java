/*
 * Base class for the app's Robolectric tests. Each test gets a fresh temporary folder mounted as
 * external storage, builds plain files, zip archives and RAR archives in it, and then drives the
 * activities through shared helpers. The row helpers build each row from the list's adapter to
 * read its name. tap and longPress go through the list's click listeners, and pickFolder hands a
 * started folder picker's result back to the activity that asked for it. waitFor runs the main
 * looper while worker threads finish, so asserts made after it see the results those threads
 * posted.
 */
package com.lanrobex.unzip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Mounts a temporary folder as external storage before the Application is created (subclasses
 * carry @LazyApplication(ON)), and drives the app's screens as a user would.
 */
public abstract class AppTestBase {
	/**
	 * TemporaryFolder makes a new root for each test and deletes it afterwards, so files never
	 * carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set anew for each test by mountStorage; every path helper resolves against it.
	 */
	protected File storage;

	@Before
	public void mountStorage() throws IOException {
		storage = tmp.newFolder("sdcard");
		// Both the state and the directory are set, so the app sees storage as mounted and rooted
		// in the temporary folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
	}

	/**
	 * setup() takes the activity through create, start and resume, so its views and first listing
	 * exist on return; the intent may be null, as for a launcher start.
	 */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static void idle() {
		// Runs the tasks queued on the main looper, such as messages posted by worker threads or
		// pending fragment transactions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the worker threads' messages make the condition true. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 200 rounds of 50 ms give about ten seconds; the condition is checked before each
		// sleep, so a condition that is already true returns at once.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		// One last check after the final idle, so a result posted in the last round still counts.
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	protected static void waitForToast(String text) throws InterruptedException {
		waitFor(() -> ShadowToast.showedToast(text));
		// Clearing the toasts keeps a later wait for the same text from matching this one.
		ShadowToast.reset();
	}

	protected File file(String path, String content) throws IOException {
		File f = new File(storage, path);
		// Parent folders are made first, so a path like out/sub/note.txt works in an empty
		// storage.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	protected static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/** The files under storage that this process still holds open. */
	protected List<Path> openFiles() throws IOException {
		List<Path> open = new ArrayList<>();
		// Each entry of /proc/self/fd is a link to what that descriptor has open, so this only
		// works on Linux.
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				try {
					Path target = Files.readSymbolicLink(fd);
					// Compared against the canonical path because link targets are resolved paths.
					if (target.startsWith(storage.getCanonicalPath()))
						open.add(target);
				} catch (IOException e) {
					// closed while listing
				}
			}
		}
		return open;
	}

	/** The row's name as the list shows it. */
	protected static String rowName(ListView list, int position) {
		// A fresh row from the adapter with no view to reuse, so the name comes from the adapter's
		// data whether or not the row is laid out.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.file_name)).getText().toString();
	}

	protected static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(rowName(list, i));
		return names;
	}

	/**
	 * Returns the first row whose shown name matches; a name that is not listed fails the test
	 * instead of returning -1.
	 */
	protected static int position(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (rowName(list, i).equals(name))
				return i;
		throw new AssertionError(name + " not listed");
	}

	protected static void tap(ListView list, String name) {
		int i = position(list, name);
		// Position and id are both passed as the index, so the item click listener sees the same
		// value for either.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	protected static void longPress(ListView list, String name) {
		int i = position(list, name);
		// Calls the long-click listener directly with a null view, so that listener must not rely
		// on its view.
		list.getOnItemLongClickListener().onItemLongClick(list, null, i, i);
	}

	/**
	 * Runs the folder picker that the caller started for a result, enters the folders, presses
	 * the button (R.id.ok or R.id.cancel) and hands the picker's result back to the caller.
	 */
	protected static void pickFolder(Activity caller, int button, String... folders) {
		// Takes the next started-for-result intent off the caller, so each call consumes one
		// start; its request code must be 500.
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertEquals(500, started.requestCode);
		// The picker is built from the caller's own intent, as the system would start it.
		SelectFilesActivity picker = launch(SelectFilesActivity.class, started.intent);
		// Folders are tapped in order, each one inside the previous, starting from the picker's
		// first listing.
		for (String folder : folders)
			tap((ListView) picker.findViewById(R.id.list), folder);
		picker.findViewById(button).performClick();
		// receiveResult delivers the picker's code and data to the caller's onActivityResult under
		// the original intent, which completes the round trip.
		shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	/** Names and contents in pairs; a name ending in "/" is a folder entry. */
	protected File zip(String path, String... entries) throws IOException {
		File f = new File(storage, path);
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
			// Arguments come in pairs, so an odd count runs past the end with an index error;
			// folder entries still get their content written, normally an empty one.
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	/** A stored RAR 4.x archive; names and contents in pairs, a null content is a folder. */
	protected File rar(String path, String... entries) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Fixed signature bytes come first, then a fixed main header block with an empty body.
		out.write(new byte[] { 0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00 });
		rarBlock(out, new byte[] { 0x73, 0, 0, 13, 0, 0, 0, 0, 0, 0, 0 }, new byte[0]);
		for (int i = 0; i < entries.length; i += 2) {
			boolean folder = entries[i + 1] == null;
			// Names are encoded as US-ASCII, so any character outside that set becomes '?'.
			byte[] name = entries[i].getBytes(StandardCharsets.US_ASCII);
			byte[] data = folder ? new byte[0] : entries[i + 1].getBytes(StandardCharsets.UTF_8);
			CRC32 crc = new CRC32();
			// CRC32 is taken over the content; folders write 0 into the checksum field instead.
			crc.update(data);
			ByteArrayOutputStream h = new ByteArrayOutputStream();
			h.write(0x74);
			le(h, folder ? 0x80E0 : 0x8000, 2);
			// Header size counts the 30 bytes written into h, the 2-byte CRC that rarBlock puts in
			// front of them, and the name; for example, "a.txt" gives 37.
			le(h, 32 + name.length, 2);
			// Both size fields carry the same length because the content is written unpacked.
			le(h, data.length, 4);
			le(h, data.length, 4);
			h.write(3); // Unix: "/" separators
			le(h, folder ? 0 : crc.getValue(), 4);
			le(h, 0x5A210000L, 4); // 2025-01-01 00:00 in DOS time
			h.write(29);
			h.write(0x30);
			le(h, name.length, 2);
			le(h, folder ? 0x10 : 0x20, 4);
			h.write(name);
			rarBlock(out, h.toByteArray(), data);
		}
		// A fixed closing block follows the last entry.
		out.write(new byte[] { (byte) 0xC4, 0x3D, 0x7B, 0x00, 0x40, 0x07, 0x00 });
		File f = new File(storage, path);
		Files.write(f.toPath(), out.toByteArray());
		return f;
	}

	private static void rarBlock(ByteArrayOutputStream out, byte[] header, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(header);
		// Only the low 16 bits of the header's CRC32 are written, ahead of the header; the data
		// that follows is not covered by this checksum.
		le(out, crc.getValue() & 0xFFFF, 2);
		out.write(header);
		out.write(data);
	}

	private static void le(ByteArrayOutputStream out, long value, int bytes) {
		// Little-endian: the lowest byte is written first, and each write keeps only the low 8
		// bits. For example, 0x8000 in 2 bytes gives 0x00 then 0x80.
		for (int i = 0; i < bytes; i++)
			out.write((int) (value >> (8 * i)));
	}
}
