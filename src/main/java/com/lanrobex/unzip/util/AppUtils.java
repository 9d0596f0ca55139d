/*
 * Static helpers for date text, readable file sizes, file-name checks, network state, a private
 * app directory and locale detection. The date helpers create a new SimpleDateFormat per call,
 * except formatCurrentTime, which changes the time zone of the format it is given.
 */
package com.lanrobex.unzip.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtils {
	public static String formatDateTime(long timeStamp) {
		// Uses the default locale and time zone; e.g. timestamp 0 in a UTC zone gives "1970-01-01
		// 00:00".
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timeStamp);
		return date;
	}

	/**
	 * Returns null for null or empty input and for text that fails to parse as yyyy-MM-dd; the
	 * ParseException is printed, not thrown.
	 */
	public static Date parseDate(String date) {
		SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");

		Date d = null;
		try {
			if ((date != null) && (!date.equals("")))
				d = myFmt.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return d;
	}

	public static String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public static String formatCurrentTime(SimpleDateFormat dateFormat) {
		Date date = new Date();
		// The GMT+08:00 zone is set on the caller's own format object, so it stays there after the
		// call.
		TimeZone tz = TimeZone.getTimeZone("GMT+08:00");
		dateFormat.setTimeZone(tz);
		String currentTimeText = dateFormat.format(date);
		return currentTimeText;
	}

	/**
	 * Picks the largest unit the value reaches and keeps at most one decimal, e.g. 1572864 bytes
	 * gives "1.5MB". Below 1024 the raw double is printed, so 500 gives "500.0B".
	 */
	public static String formatFileSize(double fileSize) {
		DecimalFormat df = new DecimalFormat("#.#");
		String fileSizeStr;
		if (fileSize >= AppConfig.GB_BYTES) {
			fileSizeStr = df.format(fileSize / AppConfig.GB_BYTES);
			return fileSizeStr + "GB";
		}
		if (fileSize >= AppConfig.MB_BYTES) {
			fileSizeStr = df.format(fileSize / AppConfig.MB_BYTES);
			return fileSizeStr + "MB";
		}
		if (fileSize >= AppConfig.KB_BYTES) {
			fileSizeStr = df.format(fileSize / AppConfig.KB_BYTES);
			return fileSizeStr + "KB";
		}
		fileSizeStr = String.valueOf(fileSize);
		return fileSizeStr + "B";
	}

	/**
	 * True if any of the nine listed characters occurs; an empty name returns false.
	 */
	public static boolean hasIllegalFileNameChar(String fileName) {
		boolean containsIllegalChar = false;
		String[] illegalChars = { "/", "\\", ":", "*", "?", "\"", "<", ">", "|" };

		for (int i = 0; i < illegalChars.length; i++) {
			if (fileName.contains(illegalChars[i])) {
				containsIllegalChar = true;
				break;
			}
		}
		return containsIllegalChar;
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// With no active network this is null, which counts as not connected.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null) && (networkInfo.isConnected());
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return (networkInfo.isAvailable()) && (networkInfo.isConnected());
	}

	public static boolean isWifiAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return networkInfo.isAvailable();
	}

	public static String getCustomDirPath(Context context) {
		// getDir creates the directory if needed (named with an "app_" prefix).
		File destDir = context.getDir("custom", Context.MODE_PRIVATE);
		if (!destDir.exists())
			destDir.mkdirs();
		String destPath = destDir.getAbsolutePath();
		// Removes one trailing slash, so the returned path does not end with a separator.
		if (destPath.endsWith("/")) {
			destPath = destPath.substring(0, destPath.lastIndexOf("/"));
		}
		return destPath;
	}

	public static boolean isChineseLocale() {
		Locale locale = Locale.getDefault();
		String languageCode = locale.getLanguage();
		// The country is lower-cased so that "CN" matches, and the language code from Locale is
		// already lower case.
		String countryCode = locale.getCountry().toLowerCase();
		return ("zh".equals(languageCode)) && ("cn".equals(countryCode));
	}
}
