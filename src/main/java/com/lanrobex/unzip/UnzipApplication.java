/*
 * At process start, builds a cache folder path under the external storage path, creates the folder
 * if it is missing, and then empties it. getCachePath returns that path, which ends with a slash
 * and is null until onCreate runs.
 */
package com.lanrobex.unzip;

import android.app.Application;
import android.util.Log;

import com.lanrobex.unzip.files.FileUtils;

import java.io.File;

/**
 * 
 * 自定义一个application用于加载application级的一些操作
 * 
 */
public class UnzipApplication extends Application {

	private String cachePath;

	@Override
	public void onCreate() {
		super.onCreate();

		cachePath = FileUtils.getExternalStoragePath() + "/Android/data/" + getPackageName() + "/cache/";
		File cacheFile = new File(cachePath);
		if (!cacheFile.exists()) {
			cacheFile.mkdirs();
		}
		clearCache();
	}

	/** 删除缓存目录下的所有内容 */
	private void clearCache() {
		Log.e("Tavrin", "clear cache!!!!!!!");
		File cacheFile = new File(cachePath);
		File fileList[] = cacheFile.listFiles();
		if (fileList == null) {
			return;
		}
		// Only direct children are deleted; File.delete fails on a non-empty folder, so such
		// folders stay.
		for (File f : fileList) {
			if (f.exists()) {
				f.delete();
			}
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public String getCachePath() {
		return cachePath;
	}

}
