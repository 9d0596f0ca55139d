/*
 * Static helpers for a file browser and archiver: they list a storage directory into
 * SelectableFile lists, rename, open, delete recursively, pick an icon and MIME type from a file
 * name, and list, extract and create zip and rar archives. Extraction and compression report to a
 * caller-supplied Handler through Messages whose what is MSG_FILE_NAME or MSG_PROGRESS and whose
 * arg1 is a running count. A completion MSG_PROGRESS is sent only when that count reaches the
 * entryCount the caller passes, so the caller's count must be made the same way each method
 * counts. Extraction skips entries that already exist or whose canonical path leaves the target
 * folder. Every method is static and keeps no state between calls.
 */
package com.lanrobex.unzip.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.lanrobex.unzip.R;
import com.lanrobex.unzip.util.FileExtensions;

import de.innosystec.unrar.Archive;
import de.innosystec.unrar.exception.RarException;
import de.innosystec.unrar.rarfile.FileHeader;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipException;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

public class FileUtils {

	/**
	 * Message.what sent before each extracted file, with arg1 set to the running counter and obj
	 * set to the entry name.
	 */
	public static final int MSG_FILE_NAME = 11;
	/**
	 * Message.what sent when the running counter equals the caller's entryCount; compression also
	 * sends it before adding each file.
	 */
	public static final int MSG_PROGRESS = 21;

	// whether external storage is mounted
	public static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}

		return false;
	}

	// get the path of the external storage
	public static String getExternalStoragePath() {
		String path = null;

		// Gives null when storage is not mounted, and listDirectory returns at once on a null
		// path.
		if (isExternalStorageMounted()) {
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return path;
	}

	// fill the file list
	public static void listDirectory(String path, ArrayList<SelectableFile> files) {
		// A null path returns before the clear, so the caller's list keeps its previous contents.
		if (path == null) {
			return;
		}

		files.clear();
		File dir = new File(path);

		// listFiles gives null for a non-directory or unreadable path, which leaves the list
		// cleared and empty.
		File[] fileList = dir.listFiles();
		if (fileList == null) {
			return;
		}

		for (int i = 0; i < fileList.length; i++) {
			// Names starting with "." are treated as hidden and left out.
			if (!fileList[i].getName().startsWith(".")) {
				File file = fileList[i];
				if (file.exists()) {
					files.add(new SelectableFile(file));
				}
			}
		}
	}

	// rename files
	public static boolean renameFile(SelectableFile selectedFile, SelectableFile newFile) {
		boolean isSuccess = false;

		File file = selectedFile.getFile();
		if (file.exists()) {
			// renameTo reports failure instead of throwing, for example when the target cannot be
			// created; the wrapper is repointed only on success, so it keeps naming a real file.
			isSuccess = file.renameTo(newFile.getFile());
			if (isSuccess) {
				selectedFile.setFile(newFile.getFile());
			}
		}
		return isSuccess;
	}

	// open files
	public static boolean openFile(Context context, SelectableFile selectedFile) {
		boolean isOpen = false;

		File file = selectedFile.getFile();
		Log.e("Singlee", "open file--->" + file.getAbsolutePath());
		if (file.exists()) {
			Intent intent = new Intent();
			// The custom "com.lanrobex.edit" action is tried first; when no activity handles it,
			// the same intent is re-sent as ACTION_VIEW inside a chooser, and isOpen stays false
			// on that path.
			try {
				intent.setAction("com.lanrobex.edit");
				// getMimeType can return null, and the intent then carries only the file URI.
				String type = getMimeType(file.getName());

				Uri uri = Uri.fromFile(new File(file.getPath()));
				intent.setDataAndType(uri, type);
				context.startActivity(intent);
				isOpen = true;

			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				intent.setAction(Intent.ACTION_VIEW);
				String type = getMimeType(file.getName());

				Uri uri = Uri.fromFile(new File(file.getPath()));
				intent.setDataAndType(uri, type);
				context.startActivity(Intent.createChooser(intent, context.getString(R.string.unzip_select_app)));
			}
		}

		return isOpen;
	}

	// delete files
	public static boolean deleteFile(SelectableFile selectedFile) {
		boolean isDelete = false;

		if (null != selectedFile) {
			File file = selectedFile.getFile();

			// Subfolders are removed by recursion and plain files by direct delete, with child
			// failures ignored; the result is only whether the top-level delete worked, which
			// fails if any child remained.
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				if (files != null) {
					for (File f : files) {
						if (f.isDirectory()) {
							deleteFile(new SelectableFile(f));
						} else {
							f.delete();
						}
					}
				}
			}
			isDelete = file.delete();
		}
		return isDelete;
	}

	// format the date string
	public static String formatDate(long times) {
		// The long is formatted as epoch milliseconds in the default time zone, so 0 gives
		// "1970-01-01 00:00" on a UTC device.
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdr.format(times);
	}

	/**
	 * The suffix checks are case-sensitive, unlike isArchive, so "REPORT.PDF" gets the unknown
	 * icon unless an extension array holds that exact case.
	 */
	public static int getFileIconRes(String fileName) {
		int id = R.drawable.file_item_unknown_ico;
		if (fileName.endsWith(".doc")) {
			id = R.drawable.file_item_doc_ico;
		} else if (fileName.endsWith(".docx")) {
			id = R.drawable.file_item_docx_ico;
		} else if (fileName.endsWith(".ppt")) {
			id = R.drawable.file_item_ppt_ico;
		} else if (fileName.endsWith(".pptx")) {
			id = R.drawable.file_item_pptx_ico;
		} else if (fileName.endsWith(".xls")) {
			id = R.drawable.file_item_xls_ico;
		} else if (fileName.endsWith(".xlsx")) {
			id = R.drawable.file_item_xlsx_ico;
		} else if (fileName.endsWith(".pdf")) {
			id = R.drawable.file_item_pdf_ico;
		} else if (fileName.endsWith(".chm")) {
			id = R.drawable.file_item_chm_ico;
		} else if (fileName.endsWith(".mht")) {
			id = R.drawable.file_item_mht_ico;
		} else if (fileName.endsWith(".html") || fileName.endsWith(".htm")) {
			id = R.drawable.file_item_html_ico;
		} else if (fileName.endsWith(".txt")) {
			id = R.drawable.file_item_txt_ico;
		} else if (fileName.endsWith(".rtf")) {
			id = R.drawable.file_item_rtf_ico;
		} else if (fileName.endsWith(".apk")) {
			id = R.drawable.file_item_apk_icon;
		} else if (fileName.endsWith(".zip")) {
			id = R.drawable.file_item_zip_ico;
		} else if (fileName.endsWith(".rar")) {
			id = R.drawable.file_item_rar_ico;
		} else {
			// The image, audio and video lists are checked in that order, and the first matching
			// suffix decides the icon.
			for (int i = 0; i < FileExtensions.IMAGE_EXTS.length; i++) {
				if (fileName.endsWith(FileExtensions.IMAGE_EXTS[i])) {
					id = R.drawable.file_item_imge_icon;
					return id;
				}
			}
			for (int i = 0; i < FileExtensions.AUDIO_EXTS.length; i++) {
				if (fileName.endsWith(FileExtensions.AUDIO_EXTS[i])) {
					id = R.drawable.file_item_mp3_icon;
					return id;
				}
			}
			for (int i = 0; i < FileExtensions.VIDEO_EXTS.length; i++) {
				if (fileName.endsWith(FileExtensions.VIDEO_EXTS[i])) {
					id = R.drawable.file_item_mp4_icon;
					return id;
				}
			}
		}

		return id;
	}

	/**
	 * The fixed office, text and web types are matched case-sensitively; other names go to the
	 * platform MimeTypeMap, so an unmapped extension also yields null.
	 */
	public static String getMimeType(String fileName) {
		String type = null;

		if (fileName.endsWith(".doc")) {
			type = "application/msword";
		} else if (fileName.endsWith(".docx")) {
			type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		} else if (fileName.endsWith(".xls")) {
			type = "application/vnd.ms-excel";
		} else if (fileName.endsWith(".xlsx")) {
			type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		} else if (fileName.endsWith(".ppt")) {
			type = "application/vnd.ms-powerpoint";
		} else if (fileName.endsWith(".pptx")) {
			type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
		} else if (fileName.endsWith(".txt")) {
			type = "text/plain";
		} else if (fileName.endsWith(".html") || fileName.endsWith(".htm")) {
			type = "text/html";
		} else if (fileName.endsWith(".mht")) {
			type = "message/rfc822";
		} else if (fileName.endsWith(".chm")) {
			type = "application/vnd.lanrobex-chm";
		} else if (fileName.endsWith(".pdf")) {
			type = "application/pdf";
		} else if (fileName.endsWith(".rtf")) {
			type = "application/rtf";
		} else {
			int lastIndex = fileName.lastIndexOf(".");
			if (lastIndex == -1) {
				// A name without a dot has no extension to look up.
				return null;
			}

			// Only the text after the last dot is used, so "backup.tar.gz" is looked up as "gz".
			String extension = fileName.substring(lastIndex + 1);
			MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
			type = mimeTypeMap.getMimeTypeFromExtension(extension);
		}
		return type;
	}

	public static boolean isArchive(SelectableFile selectedFile) {
		boolean isArchive = false;
		// Lower-casing first makes "DATA.ZIP" count as an archive too.
		String fileName = selectedFile.getFile().getName().toLowerCase();
		if (fileName.endsWith(".zip") || fileName.endsWith(".rar")) {
			isArchive = true;
		}
		return isArchive;
	}

	/**
	 * Counts '/' characters, with 0 for null or empty input; "a/b/c/" gives 3.
	 */
	public static int countSlashes(String s) {
		if (null == s || s.length() == 0)
			return 0;

		int slashCount = 0;

		for (int i = 0; i < s.length(); i++) {
			if (s.codePointAt(i) == '/')
				slashCount++;
		}

		return slashCount;
	}

	public static void listRarEntries(SelectableFile selectedFile, ArrayList<ZipEntry2> zipEntries) {
		// The list is cleared first; if reading fails midway, the entries read so far stay in it.
		zipEntries.clear();

		ZipEntry2 zipEntry = null;
		File rarFile = selectedFile.getFile();
		Archive rar = null;
		try {
			rar = new Archive(rarFile);

			FileHeader fileHeader = rar.nextFileHeader();

			while (fileHeader != null) {
				String fileName;

				// fall back to the non-unicode name when the unicode name is empty
				if (fileHeader.getFileNameW().trim().replaceAll("\\\\", "/").indexOf("/") != -1
						|| !fileHeader.getFileNameW().trim().replaceAll("\\\\", "/").equals("")) {
					// Backslash separators become '/', so the stored name "dir\a.txt" turns into
					// "dir/a.txt".
					fileName = fileHeader.getFileNameW().trim().replaceAll("\\\\", "/");
				} else {
					fileName = fileHeader.getFileNameString().replaceAll("\\\\", "/");
				}

				// The path joins the archive's own path and the entry name, such as
				// "/sdcard/x.rar/dir/a.txt", giving each entry a virtual location inside the
				// archive.
				String path = rarFile.getAbsolutePath() + "/" + fileName;
				zipEntry = new ZipEntry2(path);
				zipEntry.setFolder(fileHeader.isDirectory());
				zipEntry.setName(fileName);
				zipEntry.setDate(fileHeader.getMTime().getTime());
				zipEntry.setSize(fileHeader.getDataSize());
				zipEntries.add(zipEntry);
				fileHeader = rar.nextFileHeader();

			}
		} catch (RarException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (rar != null) {
				try {
					rar.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// get zip entries
	@SuppressWarnings("unchecked")
	public static void listZipEntries(SelectableFile selectedFile, ArrayList<ZipEntry2> zipEntries) {
		zipEntries.clear();

		ZipEntry2 selfEntry;
		ZipFile zipObj = null;
		try {
			File zipFile = selectedFile.getFile();

			// Opening and enumeration errors are only printed, leaving whatever entries were added
			// before the failure.
			zipObj = new ZipFile(zipFile);
			Enumeration<ZipEntry> entries = zipObj.getEntries();

			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String name = entry.getName();
				String path = zipFile.getAbsolutePath() + "/" + name;
				selfEntry = new ZipEntry2(path);
				selfEntry.setFolder(entry.isDirectory());

				if (entry.isDirectory()) {
					// Directory names end with '/', which is removed here, so "docs/img/" is
					// listed as "docs/img".
					name = name.substring(0, name.lastIndexOf("/"));
				}
				selfEntry.setName(name);
				selfEntry.setSize(entry.getSize());
				selfEntry.setDate(entry.getTime());

				zipEntries.add(selfEntry);
			}
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != zipObj) {
				try {
					zipObj.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// extract rar files
	public static boolean extractRar(SelectableFile selectedFile, String targetPath, int entryCount, Handler handler) {
		// The result becomes true only when every header is walked without a RarException or
		// IOException.
		File rarFile = selectedFile.getFile();
		Archive rar = null;
		boolean result = false;
		FileOutputStream fos = null;
		try {
			rar = new Archive(rarFile);
			// The counter j advances for every header, including folders and skipped entries, so
			// MSG_FILE_NAME's arg1 is the header index.
			int j = 0;
			File baseDir = new File(targetPath + "/");
			FileHeader fileHeader = rar.nextFileHeader();

			while (fileHeader != null) {
				String fileName;
				if (fileHeader.getFileNameW().trim().replaceAll("\\\\", "/").indexOf("/") != -1
						|| !fileHeader.getFileNameW().trim().replaceAll("\\\\", "/").equals("")) {
					fileName = fileHeader.getFileNameW().trim().replaceAll("\\\\", "/");
				} else {
					fileName = fileHeader.getFileNameString().replaceAll("\\\\", "/");
				}

				String fileUrl = targetPath + "/" + fileName;
				File file = new File(fileUrl);

				// Existing files and folders are left as they are, never overwritten; an
				// IOException from the path check aborts the whole extraction with false.
				if (isInsideFolder(baseDir, file) && !file.exists()) {
					if (fileHeader.isDirectory()) {
						file.mkdirs();
					} else {
						Message message = new Message();
						message.what = MSG_FILE_NAME;
						message.arg1 = j;
						message.obj = fileName;
						handler.sendMessage(message);

						// The parent is cut at the last '/', so target "/sdcard/out" with entry
						// "a/b.txt" gives "/sdcard/out/a".
						String parentPath = fileUrl.substring(0, fileUrl.lastIndexOf("/"));
						File parentFile = new File(parentPath);
						if (!parentFile.exists()) {
							parentFile.mkdirs();
						}

						// Each stream is closed after its entry; the finally block closes the last
						// one again, which has no effect on a closed stream.
						fos = new FileOutputStream(file);
						rar.extractFile(fileHeader, fos);
						fos.close();
					}
				}

				fileHeader = rar.nextFileHeader();
				j++;

				// Because j counts every header, this completion message fires only when
				// entryCount equals the archive's total header count; obj is the last processed
				// name.
				if (j == entryCount) {
					Message message = new Message();
					message.what = MSG_PROGRESS;
					message.arg1 = j;
					message.obj = fileName;
					handler.sendMessage(message);
				}
			}
			result = true;
		} catch (RarException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (rar != null) {
					rar.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	// extract zip files
	public static boolean extractZip(SelectableFile selectedFile, String targetPath, int entryCount, Handler handler) {
		// The result starts true and turns false only in the exception handlers.
		boolean result = true;

		FileOutputStream fos = null;
		BufferedInputStream bis = null;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(selectedFile.getFile());
			@SuppressWarnings("unchecked")
			Enumeration<ZipEntry> entries = zipFile.getEntries();

			// Here j counts only files actually written, so folders, existing files and
			// out-of-folder entries do not move it toward entryCount.
			int j = 0;
			File baseDir = new File(targetPath + "/");
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// The entry name is joined unchanged, and isInsideFolder below decides whether it
				// may be written.
				String fileUrl = targetPath + "/" + entry.getName();
				
				File file = new File(fileUrl);

				if (isInsideFolder(baseDir, file) && !file.exists()) {
					if (entry.isDirectory()) {
						file.mkdirs();
					} else {
						Message message = new Message();
						message.what = MSG_FILE_NAME;
						message.arg1 = j;
						message.obj = entry.getName();
						handler.sendMessage(message);

						String parentPath = fileUrl.substring(0, fileUrl.lastIndexOf("/"));
						File parentFile = new File(parentPath);
						if (!parentFile.exists()) {
							parentFile.mkdirs();
						}

						fos = new FileOutputStream(file);
						// Each file entry gets its own stream from the ZipFile, copied in
						// 2048-byte chunks until read returns -1.
						bis = new BufferedInputStream(zipFile.getInputStream(entry));

						int count;
						byte data[] = new byte[2048];
						while ((count = bis.read(data)) != -1) {

							fos.write(data, 0, count);
						}
						fos.flush();
						fos.close();
						bis.close();
						j++;
						// With three files written and entryCount 3, this sends MSG_PROGRESS with
						// arg1 3 after the third file.
						if (j == entryCount) {
							Message message1 = new Message();
							message1.what = MSG_PROGRESS;
							message1.arg1 = j;
							message1.obj = entry.getName();
							handler.sendMessage(message1);
						}

					}
				}

			}
		} catch (ZipException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	// whether the file lies within the given base folder
	private static boolean isInsideFolder(File baseDir, File file) throws IOException {
		// Canonical paths resolve ".." and symbolic links, so base "/sdcard/out" with file
		// "/sdcard/out/../x" compares against "/sdcard/x" and fails.
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// A path equal to the base, as from an entry named "./", counts as inside.
		if (filePath.equals(basePath)) {
			return true;
		}
		if (!basePath.endsWith(File.separator)) {
			// Adding the separator stops a sibling prefix from matching: "/sdcard/out/" is not a
			// prefix of "/sdcard/out2/a".
			basePath = basePath + File.separator;
		}
		return filePath.startsWith(basePath);
	}

	// recursively adds a file or directory to the zip; returns the updated count of added files
	private static int addToZip(ZipOutputStream zos, BufferedOutputStream out, File file, String fileName,
			int entryCount, int j, Handler handler) throws IOException {
		String fPath = file.getAbsolutePath().replaceAll("////", "/").replaceAll("//", "/");

		if (file.isDirectory()) {
			fPath = fPath.replaceAll("/$", "") + "/";
		}

		if (file.isDirectory()) {
			// An empty name adds no folder entry, so children are stored under bare names;
			// otherwise folder "docs" with "a.txt" gives entries "docs/" and "docs/a.txt".
			if (!"".equals(fileName)) {
				fileName = fileName + "/";
				zos.putNextEntry(new ZipEntry(fileName));
			}
			File[] files = file.listFiles();

			// An unreadable folder lists as null: its entry is kept, with no children.
			for (int i = 0; files != null && i < files.length; i++) {
				String childName = fileName + files[i].getName();
				// The counter is passed down and taken back from each recursive call, so files in
				// nested folders keep one running count.
				j = addToZip(zos, out, files[i], childName, entryCount, j, handler);
			}
		} else {
			// The per-file progress message carries the count before this file and the file's
			// absolute path.
			Message message = new Message();
			message.what = MSG_PROGRESS;
			message.arg1 = j;
			message.obj = file.getAbsolutePath();
			handler.sendMessage(message);
			BufferedInputStream fi = new BufferedInputStream(new FileInputStream(file));
			zos.putNextEntry(new ZipEntry(fileName));
			byte data[] = new byte[2048];
			int count;
			while ((count = fi.read(data)) != -1) {

				// Data is written through out, the buffer wrapping zos, so the flush below is
				// needed to push these bytes into the current entry before the next putNextEntry.
				out.write(data, 0, count);
			}
			out.flush();
			fi.close();
			// Only files raise the count; folders add entries but do not count toward entryCount.
			j++;

			if (j == entryCount) {
				Message message1 = new Message();
				message1.what = MSG_PROGRESS;
				message1.arg1 = j;
				message1.obj = fileName;
				handler.sendMessage(message1);
			}
		}
		return j;
	}

	/**
	 * @param path
	 *            the file full path
	 * @param files
	 *            the ArrayList contains first inner SelectableFiles
	 * @param level
	 *            the compression level
	 * @param fileCount
	 *            all inner files count
	 * @return true if compress success
	 */
	public static boolean compressFiles(String path, ArrayList<SelectableFile> files, int level, int fileCount,
			Handler handler) {
		boolean result = true;

		BufferedOutputStream bos = null;
		CheckedOutputStream cos = null;
		try {

			FileOutputStream fos = new FileOutputStream(new File(path));
			// The CRC32 covers every compressed byte written to the archive file and is logged
			// once the stream closes.
			cos = new CheckedOutputStream(fos, new CRC32());
			ZipOutputStream zos = new ZipOutputStream(cos);

			// Entry names are written as UTF-8.
			zos.setEncoding("UTF-8");
			zos.setMethod(ZipOutputStream.DEFLATED);
			// The level goes to the deflater, whose range is 0 to 9.
			zos.setLevel(level);
			bos = new BufferedOutputStream(zos);
			int j = 0;
			for (int k = 0; k < files.size(); k++) {
				SelectableFile file = files.get(k);
				File temFile = file.getFile();

				// Each selected item is stored under its own name, so entries are relative to the
				// folder holding the selection.
				j = addToZip(zos, bos, temFile, temFile.getName(), fileCount, j, handler);

			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			// Closing bos closes zos, which writes the zip's closing directory, and then the file;
			// if the output file could not be opened, bos is still null and nothing is closed.
			if (bos != null) {
				try {
					bos.close();
					// cos is always set whenever bos is, so reading its checksum here does not
					// meet a null.
					Log.e("Singlee", "Checksum: " + cos.getChecksum().getValue());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

}
