/*
 * Applies progress and result messages from unzip, zip and delete work to a BrowseFilesActivity,
 * choosing the action by msg.what. Each finishing code dismisses the activity's progress dialog
 * and shows a toast. The unzip and zip success codes also reload the list and restore its scroll
 * position, while the delete success code only redraws the current adapter.
 */
package com.lanrobex.unzip;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MessageHandler extends Handler {
	final BrowseFilesActivity activity;

	MessageHandler(BrowseFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10:
			if (activity.progressAlertDialog != null && activity.progressAlertDialog.isShowing()) {
				activity.progressAlertDialog.dismiss();
			}
			activity.loadFiles();
			// Scroll is restored after loadFiles because that call can install a new adapter, as
			// OpenArchiveActivity's does, and a new adapter resets the position.
			activity.fileList.setSelectionFromTop(activity.firstVisibleItem, activity.scrollTop);
			Toast.makeText(activity.getApplicationContext(), R.string.unzip_successful, Toast.LENGTH_LONG).show();
			break;
		case 12:
			if (activity.progressAlertDialog != null && activity.progressAlertDialog.isShowing()) {
				activity.progressAlertDialog.dismiss();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.unzip_failed, Toast.LENGTH_LONG).show();
			break;
		case 11:
			// Codes 11 and 21 expect msg.obj to be a String, or the cast throws, and msg.arg1 to
			// be the bar's new value.
			activity.progressInfoView.setText((String) msg.obj);
			activity.progressBar.setProgress(msg.arg1);
			break;
		case 5:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			activity.fileAdapter.notifyDataSetChanged();
			Toast.makeText(activity.getApplicationContext(), R.string.delete_successful, Toast.LENGTH_LONG).show();
			break;
		case 20:
			if (activity.progressAlertDialog != null) {
				activity.progressAlertDialog.dismiss();
			}
			activity.loadFiles();
			activity.fileList.setSelectionFromTop(activity.firstVisibleItem, activity.scrollTop);
			Toast.makeText(activity.getApplicationContext(), R.string.zip_successful, Toast.LENGTH_LONG).show();
			break;
		case 22:
			if (activity.progressAlertDialog != null && activity.progressAlertDialog.isShowing()) {
				activity.progressAlertDialog.dismiss();
			}
			Toast.makeText(activity.getApplicationContext(), R.string.zip_failed, Toast.LENGTH_LONG).show();
			break;
		case 21:
			activity.progressInfoView.setText((String) msg.obj);
			activity.progressBar.setProgress(msg.arg1);
			break;
		}
	}

}
