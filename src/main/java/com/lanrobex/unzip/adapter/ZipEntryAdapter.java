/*
 * Builds list rows for archive entries with the same row layout as the disk list. The folder flag,
 * size and date come from the values stored on each ZipEntry2, not from the file system. Only the
 * name and the file-type icon come from the entry's File.
 */
package com.lanrobex.unzip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrobex.unzip.R;
import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.ZipEntry2;
import com.lanrobex.unzip.util.AppUtils;

import java.util.ArrayList;

public class ZipEntryAdapter extends BaseFileAdapter {
	public ZipEntryAdapter(Context context, ArrayList list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZipEntry2 entryFile = (ZipEntry2) items.get(position);
		ZipEntryViewHolder viewHolder = null;
		// Folder entries keep this folder icon, because only the non-folder branch replaces it.
		int iconId = R.drawable.file_item_folder;
		// A new row is inflated and its children are cached in the tag; a recycled row takes the
		// cached holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.unzip_select_file_list_item, null);
			viewHolder = new ZipEntryViewHolder(this);
			viewHolder.icon = ((ImageView) convertView
					.findViewById(R.id.file_icon));
			viewHolder.name = ((TextView) convertView
					.findViewById(R.id.file_name));
			viewHolder.size = ((TextView) convertView
					.findViewById(R.id.file_size));
			viewHolder.date = ((TextView) convertView
					.findViewById(R.id.file_date));
			viewHolder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.file_selected));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = ((ZipEntryViewHolder) convertView.getTag());
		}
		// Alternates bg1 for even and bg2 for odd positions, set each time to undo the background
		// left on a recycled row.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.list_item_bg1);
		} else
			convertView.setBackgroundResource(R.drawable.list_item_bg2);
		if (checkMode)
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		else {
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		// Synced from the entry on each bind, so a stale tick from a reused row is cleared.
		viewHolder.checkBox.setChecked(entryFile.isSelected());
		if (entryFile.isFolder()) {
			viewHolder.size.setVisibility(View.GONE);
		} else {
			iconId = FileUtils.getFileIconRes(entryFile.getFile().getName());
			viewHolder.size.setVisibility(View.VISIBLE);
			// Uses the stored entry size rather than a disk length, since the entry need not exist
			// as a file.
			viewHolder.size.setText(AppUtils.formatFileSize(entryFile.getSize()));
		}
		viewHolder.date
				.setText(FileUtils.formatDate(entryFile.getDate()));
		viewHolder.icon.setImageResource(iconId);
		viewHolder.name.setText(entryFile.getFile().getName());
		return convertView;
	}
}
