/*
 * Shows the contents of a folder as a list and lets the user walk into subfolders and back up.
 * From the list the user can select items to delete or compress, or tap a zip or rar file to
 * extract it. onCreate builds the views and calls loadFiles, which fills fileItems from
 * currentPath, sorts them and installs a new adapter; taps and back presses change currentPath and
 * pathDepth, then reload. Entering a folder pushes the list's scroll state onto savedPositions and
 * savedScrollTops, and goBack pops it, so both lists must stay as long as pathDepth. Zipping and
 * unzipping first count files to set a progress maximum, then start a worker thread; confirmation
 * dialogs come back through onAlertAction.
 */
package com.lanrobex.unzip;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrobex.unzip.adapter.BaseFileAdapter;
import com.lanrobex.unzip.adapter.FileAdapter;
import com.lanrobex.unzip.files.FileComparator;
import com.lanrobex.unzip.files.FileUtils;
import com.lanrobex.unzip.files.SelectableFile;
import com.umeng.analytics.MobclickAgent;

import de.innosystec.unrar.Archive;
import de.innosystec.unrar.exception.RarException;
import de.innosystec.unrar.rarfile.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * 浏览文件列表的Activity
 *
 */
public class BrowseFilesActivity extends FragmentActivity implements
		View.OnCreateContextMenuListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	/** 普通浏览模式 */
	private static final int MODE_NORMAL = 0;
	/** 多选模式 */
	private static final int MODE_MULTI_CHOICE = 1;
	/** 显示升序 */
	private static final int SORT_ASCENDING = 0;
	/** 显示降序 */
	private static final int SORT_DESCENDING = 1;
	/** 请求路径 */
	protected static final int REQUEST_PICK_DIR = 500;
	protected static final int REQUEST_OTHER = 501;
	/** error信息 */
	protected static final int MSG_ERROR = 5;

	/** 功能操作选项 */
	protected static final int OPTION_ZIP = 10;
	protected static final int OPTION_UNZIP = 11;
	protected static final int OPTION_DELETE = 12;

	/** 文件类型 */
	protected static final int TYPE_ZIP = 20;
	protected static final int TYPE_RAR = 21;
	/** 不是zip,rar,或非文件夹 */
	protected static final int TYPE_OTHER = 22;

	/** 显示文件界面 */
	protected ListView fileList;
	/** 显示文件路径 */
	protected TextView pathView;
	/** 标题 */
	protected TextView titleView;

	/** 批量选择list文件 */
	protected TextView multiChoiceButton;
	/** 全选 */
	protected TextView selectAllButton;
	/** 删除文件 */
	protected TextView deleteButton;
	/** 压缩文件 */
	protected TextView zipButton;
	/** 解压文件 */
	protected TextView unzipButton;

	/** 点击进入父目录button */
	protected Button goBackButton;

	/** 列表没数据时显示的textview */
	protected TextView noDataView;
	/** 设置按钮 */
	protected ImageView settingButton;

	/** 压缩或解压进度对话框 */
	protected AlertDialog progressAlertDialog;
	/**
	 * Both are replaced each time showUnzipProgressDialog inflates its layout, so they are null
	 * until the first zip or unzip starts and may only be used after that call.
	 */
	protected ProgressBar progressBar;
	protected TextView progressInfoView;

	/** 文件列表适配器，长按后进入选择模式 */
	protected BaseFileAdapter fileAdapter;
	/** listview 最顶的索引 */
	protected int firstVisibleItem;
	/**listview滑动到的最顶部的top(负值)*/
	protected int scrollTop;
	/** 全局app */
	protected UnzipApplication app;
	/** 当前文件夹内容 */
	protected ArrayList fileItems = new ArrayList();
	/** 文件路径深度计数 */
	protected int pathDepth;
	/** 记录访问过的路径每个的第一行position */
	protected ArrayList savedPositions = new ArrayList();
	/** 记录访问过的路径每个最顶行滑出屏幕的top值 */
	protected ArrayList savedScrollTops = new ArrayList();
	/** 当前的文件路径 */
	protected String currentPath = FileUtils.getExternalStoragePath();
	/** 消息 */
	protected Handler handler = new MessageHandler(this);
	/** 进度对话框 */
	protected ProgressDialog progressDialog;
	/** 提示对话框 */
	protected AlertDialog noticeDialog;
	/** 点击选择的压缩文件路径 */
	String selectedArchivePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (UnzipApplication) getApplication();
		// requestWindowFeature has to come before setContentView or Android throws; initViews must
		// run before loadFiles because loadFiles installs its adapter on fileList.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unzip_browse_files);
		initViews();
		loadFiles();
	}
	/**
	 * 初始化布局和一些特殊功能
	 */
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		settingButton = (ImageView) findViewById(R.id.setting);
		pathView = (TextView) findViewById(R.id.path);
		goBackButton = (Button) findViewById(R.id.go_back_btn);
		fileList = (ListView) findViewById(R.id.list);
		noDataView = (TextView) findViewById(R.id.no_data);
		fileList.setOnItemClickListener(this);
		fileList.setOnItemLongClickListener(this);
		fileList.setOnScrollListener(this);
		initTitle();
		initBottomButtons();
		settingButton.setOnClickListener(new OpenSettingsListener(this));
		goBackButton.setOnClickListener(new BrowseFilesGoBackListener(this));
	}

	/**
	 * 初始化顶部title栏
	 */
	protected void initTitle() {
		titleView.setText(R.string.app_name);
	}

	/**
	 * 初始化底部功能按钮
	 */
	protected void initBottomButtons() {
		multiChoiceButton = (TextView) findViewById(R.id.multi_choice); // 多选
		selectAllButton = (TextView) findViewById(R.id.select_all); // 全选
		deleteButton = (TextView) findViewById(R.id.delete); // 删除
		zipButton = (TextView) findViewById(R.id.zip);// 压缩
		unzipButton = (TextView) findViewById(R.id.unzip);// 解压
		// At first the bottom bar offers zip and hides unzip.
		zipButton.setVisibility(View.VISIBLE);
		unzipButton.setVisibility(View.GONE);
		multiChoiceButton.setOnClickListener(new SelectModeToggleListener(this));
		selectAllButton.setOnClickListener(new ToggleSelectionListener(this));
		deleteButton.setOnClickListener(new DeleteSelectedListener(this));
		zipButton.setOnClickListener(new CompressSelectedListener(this));
		unzipButton.setOnClickListener(new UnzipSelectedListener(this));
	}

	/**
	 * （非 Javadoc）
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on each return to the activity, so the path label and the choice between the list
		// and the empty-folder text follow the current fileItems.
		refreshView();
	}

	/**
	 * （非 Javadoc）
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 更新 单个多选择View 信息
	 */
	protected void updateSelectAllButton() {
		// An empty folder counts as all selected, so the button then reads deselect all.
		if (isAllSelected()) {
			selectAllButton.setText(R.string.deselect_all);
			selectAllButton.setSelected(true);
		} else {
			selectAllButton.setText(R.string.select_all);
			selectAllButton.setSelected(false);
		}
	}
	/**
	 * 判断当前文件夹的文件是否全部为已选中
	 * @return 是全部选中?true:false
	 */
	protected boolean isAllSelected() {
		// Returns false at the first unselected item; with no items the loop never runs and the
		// result is true.
		for (int i = 0; i < fileItems.size(); i++) {
			SelectableFile item = (SelectableFile) fileItems.get(i);
			if (!item.isSelected()) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 全选或者全不选
	 */
	protected void toggleSelectAll() {
		// If every item is selected all are cleared, otherwise only the missing ones are set; with
		// one of three unselected, the result is all three selected.
		if (isAllSelected()) {
			for (int i = 0; i < fileItems.size(); i++) {
				SelectableFile item = (SelectableFile) fileItems.get(i);
				if (item.isSelected()) {
					item.setSelected(false);
				}
			}
		} else {
			for (int i = 0; i < fileItems.size(); i++) {
				SelectableFile item = (SelectableFile) fileItems.get(i);
				if (!item.isSelected()) {
					item.setSelected(true);
				}
			}
		}
		updateSelectAllButton();
	}
	/**
	 * 删除选择的文件项目
	 */
	protected void deleteSelected() {
		// The dialog is shown before the thread starts so it is already on screen while deletion
		// runs.
		showProgressDialog(getString(R.string.deleting));
		new DeleteFilesThread(this).start();
	}

	/**
	 * 显示currentPath路径，并刷新列表
	 */
	protected void refreshView() {
		pathView.setText(currentPath);
		// With no items the list is hidden and noDataView takes its place.
		if (fileItems.size() == 0) {
			fileList.setVisibility(View.GONE);
			noDataView.setVisibility(View.VISIBLE);
		} else {
			fileList.setVisibility(View.VISIBLE);
			noDataView.setVisibility(View.GONE);
		}
	}

	/**
	 * 开启选择模式
	 */
	protected void enterMultiChoiceMode() {
		multiChoiceButton.setSelected(true);
		fileAdapter.setCheckMode(true);
		fileAdapter.notifyDataSetChanged();
	}

	/**
	 * 退出选择模式
	 */
	protected void exitMultiChoiceMode() {
		multiChoiceButton.setSelected(false);
		fileAdapter.setCheckMode(false);
		fileAdapter.clearSelection();
		// notifyDataSetChanged comes last so the rows redraw after both the mode and the selection
		// have changed.
		fileAdapter.notifyDataSetChanged();
	}

	/**
	 * 返回上一层文件夹
	 */
	protected void goBack() {
		// level 为0时 点击退出
		if (pathDepth == 0) {
			finish();
		} else {
			// The parent is derived from the path string itself; loadFiles runs before the scroll
			// restore so that the restore applies to the new adapter.
			currentPath = new File(currentPath).getParent();
			loadFiles();
			pathDepth--;
			// After the decrement pathDepth indexes the entry pushed when this folder was entered:
			// at depth 2 both lists hold two entries, depth becomes 1, index 1 is read, which is
			// also the last scroll top, and then both entries are removed.
			int lastPosition = ((Integer) savedPositions.get(pathDepth)).intValue();
			int lastScrollTop = ((Integer) savedScrollTops.get(savedScrollTops.size() - 1)).intValue();
			fileList.setSelectionFromTop(lastPosition, lastScrollTop);
			savedPositions.remove(pathDepth);
			savedScrollTops.remove(pathDepth);
		}
	}
	/**
	 * 显示进度对话框
	 * @param message	IN	提示信息
	 */
	protected void showProgressDialog(String message) {
		// Each call makes a new dialog and overwrites the field, so only the latest one stays
		// reachable through progressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * 显示提示对话框
	 * @param message	IN
	 */
	protected void showNoticeDialog(String message) {
		Builder builder = new Builder(this);
		builder.setTitle(R.string.notice);
		builder.setMessage(message);
		builder.setNegativeButton(R.string.ok,
				new BrowseFilesNoopDialogListener(this));
		noticeDialog = builder.create();
		noticeDialog.show();
	}

	/**
	 * 压缩或者解压时的自带的进度条对话框
	 * @param message	IN	标题
	 */
	protected void showUnzipProgressDialog(String message) {
		Builder builder = new Builder(this);
		builder.setMessage(message);
		View view = getLayoutInflater().inflate(
				R.layout.unzip_progress_dialog, null);
		// The bar and info text come from this freshly inflated view, which is why callers may set
		// the bar's maximum only after this method returns.
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		progressInfoView = (TextView) view.findViewById(R.id.progress_info);
		builder.setView(view);
		progressAlertDialog = builder.create();
		progressAlertDialog.setCanceledOnTouchOutside(false);
		progressAlertDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Extraction starts only for a folder-picker result accepted with RESULT_OK that carries
		// an intent; the target folder arrives in the unzip_dir extra, and the archive is the one
		// stored earlier in selectedArchivePath.
		if (requestCode == REQUEST_PICK_DIR) {
			if (resultCode == RESULT_OK) {
				if (intent != null) {
					String unzipDir = intent.getStringExtra("unzip_dir");
					startUnzipping(unzipDir);
				}
			}
		}
	}
	/**
	 * 统计选择的文件夹中包含的文件数量
	 * @param file		IN	文件夹
	 * @return	int	文件夹中的文件数量（不算文件夹本身）
	 */
	public int countFiles(SelectableFile file) {
		// Counts non-folder entries recursively, and a plain file counts as 1; a folder holding
		// a.txt, b.txt and sub/ containing c.txt gives 3, an empty folder gives 0.
		int count = 0;
		if (file.getFile().isDirectory()) {
			File[] files = file.getFile().listFiles();
			// An unreadable folder lists as null and counts as empty, as addToZip skips it.
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].isDirectory())
					count += countFiles(new SelectableFile(files[i]));
				else {
					count++;
				}
			}
		} else
			count++;
		return count;
	}
	/**
	 * 压缩
	 * @param option	IN	压缩类型 zip or rar
	 * @param archiveName	IN 	压缩文件的名字
	 */
	void startZipping(final int option, final String archiveName) {
		ArrayList items = fileAdapter.getSelectedItems();
		int filesToZip = 0;
		// Selected folders are expanded through countFiles while plain files count 1, so picking
		// x.txt and a folder of 4 files gives 5, which becomes the progress maximum.
		for (int i = 0; i < items.size(); i++) {
			SelectableFile item = (SelectableFile) items.get(i);
			if (item.getFile().isDirectory())
				filesToZip += countFiles(item);
			else {
				filesToZip++;
			}
		}
		// The dialog must be shown before setMax because it is what creates progressBar.
		showUnzipProgressDialog(getString(R.string.unzip_zipping, filesToZip));
		progressBar.setMax(filesToZip);
		new CompressThread(this, option, archiveName, items, filesToZip)
				.start();
	}
	/**
	 * 统计zip文件里包含的文件总数（不算文件夹本身）
	 * @param file	IN	zip文件
	 * @return	int	文件总数
	 */
	private int countZipEntries(SelectableFile file) {
		// Only entries that are not folders count; an IOException is printed and the count reached
		// so far is returned, 0 if the archive could not be opened.
		int entryCount = 0;
		try {
			ZipFile zipFile = new ZipFile(file.getFile());
			Enumeration en = zipFile.getEntries();
			while (en.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) en.nextElement();
				if (!entry.isDirectory())
					entryCount++;
			}
			zipFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return entryCount;
	}
	/**
	 * 统计rar文件中包含的文件总数（不算文件夹本身）
	 * @param file	IN	rar文件
	 * @return int	文件总数
	 */
	private int countRarEntries(SelectableFile file) {
		// Same counting as for zip; RarException and IOException are both printed and the count
		// reached so far is returned.
		int entryCount = 0;
		try {
			Archive ar = new Archive(file.getFile());
			FileHeader entry = null;
			while ((entry = ar.nextFileHeader()) != null) {
				if (!entry.isDirectory())
					entryCount++;
			}
			ar.close();
		} catch (RarException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return entryCount;
	}
	/**
	 * 解压文件
	 * @param dir	IN	压缩文件里的文件解压目录
	 */
	private void startUnzipping(String dir) {
		// Nothing happens unless an archive was tapped first; the suffix test is case-sensitive,
		// so a name ending in .ZIP or any other suffix gives a total of 0, yet the dialog and
		// extraction thread still start.
		if (selectedArchivePath != null) {
			int totalCount = 0;
			if (selectedArchivePath.endsWith(".zip")) {
				totalCount = countZipEntries(new SelectableFile(
						selectedArchivePath));
			} else if (selectedArchivePath.endsWith(".rar")) {
				totalCount = countRarEntries(new SelectableFile(
						selectedArchivePath));
			}
			showUnzipProgressDialog(getString(R.string.unzip_unzipping, totalCount));
			progressBar.setMax(totalCount);
			new ExtractArchiveThread(this, dir, totalCount).start();
		}
	}

	/**
	 * (非 Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// A back press first leaves multi-choice mode; only outside it does it climb a folder or,
		// at depth 0, finish the activity.
		if (fileAdapter.getCheckMode())
			exitMultiChoiceMode();
		else
			goBack();
	}

	/**
	 * 当文件路径改变的时候加载当前路径文件到fileItems,使用FileComparator排序显示
	 */
	protected void loadFiles() {
		// The same fileItems list is filled, sorted and handed to the new adapter, so the row
		// order the adapter shows matches the positions the click handlers read from fileItems.
		FileUtils.listDirectory(currentPath, fileItems);
		Collections.sort(fileItems, new FileComparator(FileComparator.SORT_NONE));
		fileAdapter = new FileAdapter(this, fileItems);
		fileList.setAdapter(fileAdapter);
		refreshView();
	}

	/**
	 * 显示压缩文件的操作选项
	 */
	private void showOperationMenu() {
		Builder builder = new Builder(this);
		// The chosen entry is handled by BrowseFilesChoiceListener; selectedArchivePath is already
		// set at this point, since onItemClick stores it before calling this.
		builder.setItems(R.array.unzip_operation,
				new BrowseFilesChoiceListener(this));
		builder.show();
	}
	/**
	 * 显示压缩文件命名输入框，并设置确定和取消时的监听事件
	 * @param option	IN 压缩类型
	 */
	void showZipNameDialog(int option) {
		Builder builder = new Builder(this);
		builder.setTitle(R.string.unzip_input_name_title);
		builder.setMessage(R.string.unzip_input_name_message);
		View parent = getLayoutInflater().inflate(
				R.layout.unzip_input_zip_name, null);
		builder.setView(parent);
		// nameInput is passed with option to CreateArchiveListener so the positive button can read
		// the typed name.
		final EditText nameInput = (EditText) parent
				.findViewById(R.id.input_name);
		builder.setNegativeButton(R.string.cancel, new BrowseFilesCancelListener(this));
		builder.setPositiveButton(R.string.ok, new CreateArchiveListener(this, nameInput, option));
		builder.show();
	}
	/**
	 * 文件命名合法性验证
	 * @param name	IN	zip 和rar的命名规则校验
	 * @return	文件名合法？true:false
	 */
	final boolean isValidFileName(String name) {
		// A name is rejected if it contains any of these eight characters: a:b fails, photos
		// passes.
		String[] illegalChars = { "/", "\\", ":", "*", "?", "<", ">", "|" };
		for (int i = 0; i < illegalChars.length; i++) {
			if (name.contains(illegalChars[i]))
				return false;
		}
		return true;
	}

	/**
	 * (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// 文件item
		SelectableFile item = (SelectableFile) fileItems.get(position);
		// 是多选？
		if (fileAdapter.getCheckMode()) {
			// In multi-choice mode a tap only flips the item's selection; it never opens a file or
			// enters a folder.
			item.setSelected(!item.isSelected());
			fileAdapter.notifyDataSetChanged();
			// 不是多选就进入下一层目录
		} else if (item.getFile().isDirectory()) {
			// The new folder is loaded first, then the values held in firstVisibleItem and
			// scrollTop are pushed, one entry per level, keeping both lists in step with pathDepth
			// for goBack.
			pathDepth++;
			currentPath = item.getFile().getAbsolutePath();
			loadFiles();
			savedPositions.add(Integer.valueOf(firstVisibleItem));
			savedScrollTops.add(Integer.valueOf(scrollTop));
		} else if (FileUtils.isArchive(item)) {
			// 记录点击的Item的路径
			selectedArchivePath = item.getFile().getAbsolutePath();
			showOperationMenu();
		} else {
			// Any file that is neither a folder nor an archive is handed to FileUtils.openFile.
			FileUtils.openFile(this, item);
		}
	}

	/**
	 * (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	public boolean onItemLongClick(AdapterView parent, View view, int position,
			long id) {
		SelectableFile item = (SelectableFile) fileItems.get(position);
		// Outside multi-choice mode the pressed item becomes the first selection and returning
		// true consumes the press; inside the mode false leaves the press unconsumed.
		if (!fileAdapter.getCheckMode()) {
			item.setSelected(true);
			enterMultiChoiceMode();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * (非 Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// The first visible row's top is read only when scrolling comes to rest; it is 0 or
			// negative, the part scrolled off screen, and together with firstVisibleItem it feeds
			// setSelectionFromTop in goBack.
			scrollTop = view.getChildAt(0).getTop();
		}
	}

	/**
	 * (非 Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Updated on every scroll event; the parameter shadows the field, hence the this
		// qualifier.
		this.firstVisibleItem = firstVisibleItem;
	}

	/**
	 * 以fragment形式弹出确认对话框
	 * @param action	IN	对话框的操作标记
	 * @param resTitle	IN
	 * @param resMessage	IN
	 */
	void showAlertDialogFragment(String action, int resTitle,
			int resMessage) {
		AlertDialogFragment dialog = AlertDialogFragment
				.newInstance(resTitle, resMessage);
		// The action string becomes the fragment's tag, and onAlertAction acts only when it equals
		// delete.
		dialog.show(getSupportFragmentManager(), action);
	}

	/**
	 * 对话框确认后执行的操作
	 */
	public void onAlertAction(String action) {
		// Any action other than delete is ignored.
		if ("delete".equals(action))
			deleteSelected();
	}

	/**
	 * 对话框取消
	 */
	public void onAlertNegative() {
		Log.i("FragmentAlertDialog", "Negative click!");
	}

	/**
	 * Being public and static with a public no-argument constructor lets the fragment manager
	 * recreate this dialog, which is also why its text travels in the arguments bundle.
	 */
	public static class AlertDialogFragment extends DialogFragment
	{
		public AlertDialogFragment()
		{
		}

		public static AlertDialogFragment newInstanceWithText(String title, String message)
		{
			AlertDialogFragment fragment = new AlertDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("message", message);
			fragment.setArguments(bundle);
			return fragment;
		}

		public static AlertDialogFragment newInstance(int titleRes, int messageRes)
		{
			AlertDialogFragment fragment = new AlertDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("title", titleRes);
			bundle.putInt("message", messageRes);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public Dialog onCreateDialog(Bundle bundle)
		{
			// The arguments are read again on every creation, so a recreated dialog shows the same
			// title and message: texts from newInstanceWithText, resource ids from newInstance.
			Builder builder = new Builder(getActivity());
			if (getArguments().get("title") instanceof String) {
				builder.setTitle(getArguments().getString("title"));
				builder.setMessage(getArguments().getString("message"));
			} else {
				int titleRes = getArguments().getInt("title");
				int messageRes = getArguments().getInt("message");
				builder.setTitle(titleRes);
				builder.setMessage(messageRes);
			}
			// Both buttons receive this fragment so their listeners can reach it.
			builder.setPositiveButton(R.string.ok, new AlertDialogPositiveListener(this));
			builder.setNegativeButton(R.string.cancel, new AlertDialogNegativeListener(this));
			return builder.create();
		}
	}
}
