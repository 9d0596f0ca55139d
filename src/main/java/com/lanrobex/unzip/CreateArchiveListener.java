/*
 * Confirms the new-archive name dialog: it checks the typed name, appends the extension for the
 * archive type, rejects a name already in the current listing, and starts compression at
 * currentPath.
 */
package com.lanrobex.unzip;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.lanrobex.unzip.files.SelectableFile;

class CreateArchiveListener implements DialogInterface.OnClickListener
{
	CreateArchiveListener(BrowseFilesActivity activity, EditText nameField,
			int archiveType)
	{
		this.activity = activity;
		this.nameField = nameField;
		this.archiveType = archiveType;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		String fileName = this.nameField.getText().toString();
		// An empty name returns silently and starts nothing.
		if (!TextUtils.isEmpty(fileName))
		{
			if (this.activity.isValidFileName(fileName))
			{
				// Type 0 adds ".zip" and type 1 adds ".rar"; any other type keeps the name as
				// typed, so "photos" stays "photos".
				if (this.archiveType == 0)
					fileName = fileName + ".zip";
				else if (this.archiveType == 1)
					fileName = fileName + ".rar";
				// The duplicate check compares the final name only with names in fileItems,
				// exactly and case-sensitively: "a.zip" blocks "a.zip" but not "A.zip".
				for (int i = 0; i < this.activity.fileItems.size(); i++)
					if (fileName.equals(((SelectableFile) this.activity.fileItems
							.get(i)).getFile().getName()))
					{
						Toast.makeText(
								this.activity.getApplicationContext(),
								this.activity.getString(
										R.string.unzip_file_exist, fileName), Toast.LENGTH_SHORT)
								.show();
						return;
					}
				// The archive path is currentPath + "/" + fileName.
				String path = this.activity.currentPath + "/" + fileName;
				activity.startZipping(this.archiveType, path);
			}
			else
			{
				// A name rejected by isValidFileName only shows a toast.
				Toast.makeText(this.activity.getApplicationContext(),
						R.string.unzip_invalid_name, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private final int archiveType;
	private final BrowseFilesActivity activity;
	private final EditText nameField;
}
