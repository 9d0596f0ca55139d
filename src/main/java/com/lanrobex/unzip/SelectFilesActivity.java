/*
 * Lets the user browse folders, starting from the external storage path. Plain files are opened,
 * and archives raise the list's context menu. Entering a folder raises depth and pushes the list's
 * first visible position and row offset onto two stacks. goUp, also called from onBackPressed,
 * climbs to the parent, rebuilds the list and pops both stacks, and it finishes the activity at
 * depth 0. The cancel, OK and go-up buttons are handled by listener classes that are given this
 * activity.
 */
package com.lanrobex.unzip;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrobex.unzip.adapter.FileAdapter;
import com.lanrobex.unzip.files.FileComparator;
import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SelectFilesActivity extends FragmentActivity implements View.OnCreateContextMenuListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	private TextView pathView;
	private ListView list;
	private FileAdapter adapter;
	private TextView noDataView;
	private int firstVisible;
	private ArrayList files = new ArrayList();
	private int depth;
	private int scrollTop;
	String currentPath;
	/**
	 * positionStack and topStack act as parallel stacks with one entry per entered folder, so each
	 * holds depth entries.
	 */
	private ArrayList positionStack;
	private ArrayList topStack;
	private Button goBackButton;
	private Button cancelButton;
	private Button okButton;

	/**
	 * depth 0 marks the starting folder, where goUp finishes the activity instead of climbing.
	 */
	public SelectFilesActivity() {
		depth = 0;
		positionStack = new ArrayList();
		topStack = new ArrayList();
		currentPath = FileUtils.getExternalStoragePath();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unzip_selecte_files);

		initViews();
		refreshList();
	}

	private void initViews() {
		pathView = (TextView) findViewById(R.id.path);
		goBackButton = (Button) findViewById(R.id.go_back_btn);
		list = (ListView) findViewById(R.id.list);
		noDataView = (TextView) findViewById(R.id.no_data);
		list.setOnItemClickListener(this);
		list.setOnScrollListener(this);

		cancelButton = (Button) findViewById(R.id.cancel);
		okButton = (Button) findViewById(R.id.ok);

		cancelButton.setOnClickListener(new SelectFilesCancelListener(this));
		okButton.setOnClickListener(new SelectFilesConfirmListener(this));
		goBackButton.setOnClickListener(new SelectFilesGoUpListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The context menu is registered only while the activity is resumed, and the archive
		// branch of onItemClick relies on it.
		registerForContextMenu(list);
		MobclickAgent.onResume(this);
		updateEmptyView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterForContextMenu(list);
		MobclickAgent.onPause(this);
	}

	private void updateEmptyView() {
		if (files.size() == 0) {
			list.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}
	}

	final void goUp() {
		if (depth == 0) {
			finish();
		} else {
			File f = new File(currentPath);
			currentPath = f.getParent();
			// Scroll is restored only after refreshList, which installs a new adapter. For
			// example, from depth 1, depth drops to 0, and index 0 of both stacks is read and then
			// removed.
			refreshList();
			depth--;
			int position = (Integer) positionStack.get(depth);
			int top = (Integer) topStack.get(topStack.size() - 1);
			list.setSelectionFromTop(position, top);

			positionStack.remove(depth);
			topStack.remove(depth);
		}
	}

	@Override
	public void onBackPressed() {
		goUp();
	}

	/**
	 * Each call rebuilds the adapter over files for currentPath, which resets the scroll position,
	 * so callers restore it afterwards if needed.
	 */
	private void refreshList() {
		FileUtils.listDirectory(currentPath, files);
		Collections.sort(files, new FileComparator(FileComparator.SORT_NONE));
		adapter = new FileAdapter(this, files);
		list.setAdapter(adapter);
		pathView.setText(currentPath);
		updateEmptyView();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		SelectableFile item = (SelectableFile) files.get(position);

		if (item.getFile().isDirectory()) {
			depth++;
			currentPath = item.getFile().getAbsolutePath();

			refreshList();
			// The parent's position and offset are pushed at index depth - 1, the slot goUp reads
			// after lowering depth.
			positionStack.add(firstVisible);
			topStack.add(scrollTop);
		} else {
			if (!FileUtils.isArchive(item)) {
				FileUtils.openFile(this, item);
			} else {
				// currentPath stays the shown folder, which OK returns and Back climbs from. The
				// long click raises the context menu registered on the list in onResume.
				view.performLongClick();
			}

		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The first row's top offset is stored for setSelectionFromTop.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			View item = view.getChildAt(0);
			scrollTop = item.getTop();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
	}
}
