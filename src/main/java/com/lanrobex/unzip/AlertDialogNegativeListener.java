/*
 * Forwards a dialog's negative-button click to the hosting BrowseFilesActivity's onAlertNegative,
 * ignoring the dialog and the button index.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;

class AlertDialogNegativeListener implements DialogInterface.OnClickListener {
	AlertDialogNegativeListener(BrowseFilesActivity.AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(DialogInterface dialog, int i) {
		((BrowseFilesActivity) fragment.getActivity()).onAlertNegative();
	}

	/**
	 * Read at click time, and the hosting activity must be a BrowseFilesActivity or the cast
	 * fails.
	 */
	private final BrowseFilesActivity.AlertDialogFragment fragment;
}
