/*
 * Supplies a list adapter over a raw list of SelectableFile items, with a shared checkMode flag
 * that subclasses read when building rows to show or hide check boxes. Subclasses override
 * getView; this base version only returns the recycled view.
 */
package com.lanrobex.unzip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrobex.unzip.files.SelectableFile;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFileAdapter extends BaseAdapter {
	protected final Context context;
	/**
	 * Stored as given, so the caller and the adapter share one list; every element must be a
	 * SelectableFile or the casts below throw ClassCastException.
	 */
	protected List items;
	protected LayoutInflater inflater;
	protected boolean checkMode;

	public BaseFileAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	public boolean getCheckMode() {
		return checkMode;
	}

	public void setCheckMode(boolean checkMode) {
		this.checkMode = checkMode;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

	/**
	 * Walks items in order and keeps those whose flag is set; returns an empty list when none are
	 * selected.
	 */
	public ArrayList getSelectedItems() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			if (((SelectableFile) items.get(i)).isSelected()) {
				list.add((SelectableFile) items.get(i));
			}
		}
		return list;
	}

	public void clearSelection() {
		for (int i = 0; i < items.size(); i++) {
			((SelectableFile) items.get(i)).setSelected(false);
		}
	}
}
