/*
 * Orders SelectableFile items by a mode fixed at construction: time or size in either direction,
 * name only, or folders first then name. ZipEntry2 items are compared by their stored folder flag,
 * size and date, and other items by querying the file on disk, so one comparator serves both
 * lists. Names are compared with an English-locale Collator.
 */
package com.lanrobex.unzip.files;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class FileComparator implements Comparator {
	public static final int SORT_NONE = -1;
	public static final int SORT_TIME_DESC = 1;
	public static final int SORT_TIME_ASC = 2;
	public static final int SORT_SIZE_DESC = 3;
	public static final int SORT_SIZE_ASC = 4;
	public static final int SORT_NAME = 5;
	public static final int SORT_DEFAULT = 7;
	private int sortType = SORT_NONE;

	@Override
	public int compare(Object object1, Object object2) {
		return compareFiles((SelectableFile) object1,
				(SelectableFile) object2);
	}

	public FileComparator(int sortType) {
		// Values below 0 or above 7 fall back to SORT_DEFAULT, so SORT_NONE (-1) becomes
		// folders-then-name; 0 and 6 pass through but reach the default branch.
		this.sortType = ((sortType < 0) || (sortType > SORT_DEFAULT) ? SORT_DEFAULT : sortType);
	}

	public int compareFiles(SelectableFile file1, SelectableFile file2) {
		int result = 0;
		switch (sortType) {
		case SORT_TIME_DESC:
			result = compareByTimeDesc(file1, file2);
			break;
		case SORT_TIME_ASC:
			result = compareByTimeAsc(file1, file2);
			break;
		case SORT_SIZE_DESC:
			result = compareBySizeDesc(file1, file2);
			break;
		case SORT_SIZE_ASC:
			result = compareBySizeAsc(file1, file2);
			break;
		case SORT_NAME:
			result = compareByName(file1, file2);
			break;
		case SORT_DEFAULT:
			result = compareByDirThenName(file1, file2);
			break;
		case 6:
		default:
			result = compareByDirThenName(file1, file2);
		}

		return result;
	}

	/**
	 * Newest first: a larger timestamp returns -1 and sorts earlier. Using comparisons rather than
	 * subtraction keeps long differences from overflowing an int result.
	 */
	private int compareByTimeDesc(SelectableFile file1, SelectableFile file2) {
		long time1 = timeOf(file1);
		long time2 = timeOf(file2);
		if (time1 == time2)
			return 0;
		return time1 < time2 ? 1 : -1;
	}

	private int compareByTimeAsc(SelectableFile file1, SelectableFile file2) {
		long time1 = timeOf(file1);
		long time2 = timeOf(file2);
		if (time1 == time2)
			return 0;
		return time1 > time2 ? 1 : -1;
	}

	/**
	 * In both size orders, folders sort before files and tie with each other; only file pairs
	 * compare sizes, larger first here.
	 */
	private int compareBySizeDesc(SelectableFile file1, SelectableFile file2) {
		if ((isFolder(file1)) && (isFolder(file2))) {
			return 0;
		}
		if ((isFolder(file1)) && (!isFolder(file2))) {

			return -1;
		}
		if ((!isFolder(file1)) && (isFolder(file2))) {

			return 1;
		}
		long size1 = sizeOf(file1);
		long size2 = sizeOf(file2);
		if (size1 == size2)
			return 0;
		return size1 < size2 ? 1 : -1;
	}

	/**
	 * Same folder-first rule, then smaller files first, e.g. 10 bytes against 20 bytes returns -1.
	 */
	private int compareBySizeAsc(SelectableFile file1, SelectableFile file2) {
		if ((isFolder(file1)) && (isFolder(file2))) {
			return 0;
		}
		if ((isFolder(file1)) && (!isFolder(file2))) {

			return -1;
		}
		if ((!isFolder(file1)) && (isFolder(file2))) {

			return 1;
		}
		long size1 = sizeOf(file1);
		long size2 = sizeOf(file2);
		if (size1 == size2)
			return 0;
		return size1 > size2 ? 1 : -1;
	}

	/** Archive entries are not on disk: their stored folder flag, size and date stand in. */
	private static boolean isFolder(SelectableFile file) {
		return file instanceof ZipEntry2 ? ((ZipEntry2) file).isFolder() : file.getFile().isDirectory();
	}

	private static long sizeOf(SelectableFile file) {
		return file instanceof ZipEntry2 ? ((ZipEntry2) file).getSize() : file.getFile().length();
	}

	private static long timeOf(SelectableFile file) {
		return file instanceof ZipEntry2 ? ((ZipEntry2) file).getDate() : file.getFile().lastModified();
	}

	private int compareByName(SelectableFile file1, SelectableFile file2) {
		// Collation puts "apple" before "Banana", whereas String.compareTo would put "Banana"
		// first because 'B' has a lower code than 'a'.
		Collator cmp = Collator.getInstance(Locale.ENGLISH);
		return cmp.compare(file1.getFile().getName(), file2.getFile().getName());
	}

	/**
	 * Folders come before files, and each group is ordered by name, so folders stay at the top.
	 */
	private int compareByDirThenName(SelectableFile file1, SelectableFile file2) {
		boolean isDir1 = isFolder(file1);
		boolean isDir2 = isFolder(file2);
		if ((isDir1) && (!isDir2)) {

			return -1;
		}
		if ((isDir1) && (isDir2)) {

			return compareByName(file1, file2);
		}
		if ((!isDir1) && (isDir2)) {

			return 1;
		}
		return compareByName(file1, file2);
	}
}
