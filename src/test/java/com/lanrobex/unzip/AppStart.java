package com.lanrobex.unzip;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of the README's start command: mounts the folder named by -Dstorage as external
 * storage, lets Robolectric create UnzipApplication and the launcher activity as the manifest
 * declares them, and prints what the screen shows. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStart {

	@Test
	public void start() {
		File storage = new File(System.getProperty("storage", ".")).getAbsoluteFile();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage.getPath()));
		View screen = Robolectric.buildActivity(BrowseFilesActivity.class).setup().get().getWindow()
				.getDecorView();

		System.out.println(text(screen, R.id.title));
		System.out.println(text(screen, R.id.path));
		ListView list = (ListView) screen.findViewById(R.id.list);
		if (list.getVisibility() != View.VISIBLE)
			System.out.println(text(screen, R.id.no_data));
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String size = row.findViewById(R.id.file_size).getVisibility() == View.VISIBLE
					? text(row, R.id.file_size) : "<dir>";
			System.out.printf("%-40s %10s  %s%n", text(row, R.id.file_name), size, text(row, R.id.file_date));
		}
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
