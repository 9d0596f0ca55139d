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
		String str = this.nameField.getText().toString();
		// An empty name is ignored without feedback; an invalid one shows a toast.
		if (!TextUtils.isEmpty(str))
		{
			if (this.activity.isValidFileName(str))
			{
				// Type 0 appends ".zip", type 1 ".rar"; any other type keeps the typed name
				// unchanged.
				if (this.archiveType == 0)
					str = new StringBuilder(String.valueOf(str)).append(".zip")
							.toString();
				else if (this.archiveType == 1)
					str = new StringBuilder(String.valueOf(str)).append(".rar")
							.toString();
				// Exact, case-sensitive match against the current listing; "a" with type 0 clashes
				// with an existing "a.zip" and aborts.
				for (int i = 0; i < this.activity.fileItems.size(); i++)
					if (str.equals(((SelectableFile) this.activity.fileItems
							.get(i)).getFile().getName()))
					{
						Toast.makeText(
								this.activity.getApplicationContext(),
								this.activity.getString(
										R.string.unzip_file_exist, str), 0)
								.show();
						return;
					}
				// The archive path is currentPath + "/" + name.
				String name = new StringBuilder(
						String.valueOf(this.activity.currentPath)).append("/")
						.append(str).toString();
				activity.startZipping(this.archiveType, name);
			}
			else
			{
				Toast.makeText(this.activity.getApplicationContext(),
						R.string.unzip_invalid_name, 0).show();
			}
		}
	}

	private final int archiveType;
	private final BrowseFilesActivity activity;
	private final EditText nameField;
}
