/*
 * Forwards a dialog's positive-button click to BrowseFilesActivity.onAlertAction, passing the
 * fragment's tag so one method can tell which alert was confirmed.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;

class AlertDialogPositiveListener implements DialogInterface.OnClickListener {
	AlertDialogPositiveListener(BrowseFilesActivity.AlertDialogFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * getActivity is cast to BrowseFilesActivity, so the fragment must be hosted by that activity.
	 */
	public void onClick(DialogInterface dialog, int i) {
		((BrowseFilesActivity) fragment.getActivity())
				.onAlertAction(fragment.getTag());
	}

	private final BrowseFilesActivity.AlertDialogFragment fragment;
}
