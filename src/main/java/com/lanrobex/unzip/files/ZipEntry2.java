/*
 * Represents one archive entry as a SelectableFile whose size, date and folder flag are set by the
 * caller instead of read from disk. The comparator and the entry adapter rely on these stored
 * values.
 */
package com.lanrobex.unzip.files;

import java.io.File;

public class ZipEntry2 extends SelectableFile {
	/**
	 * Kept apart from the inherited File; the adapter and the comparator read the File's name, not
	 * this field.
	 */
	private String name;
	// file size
	private long size;
	// last modified date
	private long date;
	// folder flag
	private boolean folder;

	public ZipEntry2() {
	}

	public ZipEntry2(File file) {
		super(file);
	}

	public ZipEntry2(String fileName) {
		super(fileName);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public boolean isFolder() {
		return folder;
	}

	public void setFolder(boolean flag) {
		this.folder = flag;
	}
}
