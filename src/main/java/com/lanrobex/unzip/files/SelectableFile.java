/*
 * Pairs a java.io.File with a selected flag that the adapters show as a check box and gather
 * through getSelectedItems.
 */
package com.lanrobex.unzip.files;

import java.io.File;

public class SelectableFile {
	private File file;
	private boolean selected;

	public SelectableFile() {
	}

	public SelectableFile(File file) {
		this.file = file;
	}

	public SelectableFile(String fileName) {
		this.file = new File(fileName);
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
