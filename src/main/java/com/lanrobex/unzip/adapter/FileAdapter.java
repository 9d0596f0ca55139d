/*
 * Builds list rows for files on disk, each showing an icon, the name, the size, the modification
 * date and an optional check box. Every value is read live from the java.io.File inside each
 * SelectableFile. A row is inflated once, and its child views are cached in a FileViewHolder
 * stored in the row's tag for reuse.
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
import com.lanrobex.unzip.files.SelectableFile;
import com.lanrobex.unzip.util.AppUtils;

import java.util.ArrayList;

public class FileAdapter extends BaseFileAdapter {
	public FileAdapter(Context context, ArrayList list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableFile file = (SelectableFile) items.get(position);
		FileViewHolder viewHolder;
		int iconId = R.drawable.file_item_folder;
		// The first use of a row inflates the layout and caches its children in the tag; a
		// recycled row reuses that cache and so skips findViewById on every scroll.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.unzip_select_file_list_item, null);
			viewHolder = new FileViewHolder(this);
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
			viewHolder = ((FileViewHolder) convertView.getTag());
		}
		// Even positions (0, 2, …) get bg1 and odd ones get bg2; this is set on every bind because
		// a recycled row may still carry the other background.
		if (position % 2 == 0)
			convertView.setBackgroundResource(R.drawable.list_item_bg1);
		else
			convertView.setBackgroundResource(R.drawable.list_item_bg2);
		if (checkMode)
			viewHolder.checkBox.setVisibility(View.VISIBLE);
		else {
			viewHolder.checkBox.setVisibility(View.GONE);
		}
		// Reset from the model on every bind, so a recycled row never shows the previous item's
		// tick.
		viewHolder.checkBox.setChecked(file.isSelected());
		// Directories hide the size field; files show a formatted size, e.g. 2048 bytes becomes
		// "2KB".
		if (file.getFile().isDirectory()) {
			iconId = R.drawable.file_item_folder;
			viewHolder.size.setVisibility(View.GONE);
		} else {
			iconId = FileUtils.getFileIconRes(file.getFile().getName());
			viewHolder.size.setVisibility(View.VISIBLE);
			viewHolder.size.setText(AppUtils.formatFileSize(file.getFile()
					.length()));
		}
		viewHolder.date.setText(FileUtils.formatDate(file.getFile()
				.lastModified()));
		viewHolder.icon.setImageResource(iconId);
		viewHolder.name.setText(file.getFile().getName());
		return convertView;
	}
}
