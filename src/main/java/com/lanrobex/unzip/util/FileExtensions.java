/*
 * Lists lower-case, dot-prefixed file extensions: single constants for office, web, text, archive
 * and package formats, and arrays that group image, video and audio types. Each value includes the
 * leading dot, so it can be matched against the end of a file name.
 */
package com.lanrobex.unzip.util;

public class FileExtensions {
	public static final String EXT_DOC = ".doc";
	public static final String EXT_DOCX = ".docx";
	public static final String EXT_PPT = ".ppt";
	public static final String EXT_PPTX = ".pptx";
	public static final String EXT_XLS = ".xls";
	public static final String EXT_XLSX = ".xlsx";
	public static final String EXT_PDF = ".pdf";
	public static final String EXT_CHM = ".chm";
	public static final String EXT_MHT = ".mht";
	public static final String EXT_HTML = ".html";
	public static final String EXT_HTM = ".htm";
	public static final String EXT_TXT = ".txt";
	public static final String EXT_DOT = ".dot";
	public static final String EXT_RTF = ".rtf";
	public static final String EXT_ZIP = ".zip";
	public static final String EXT_RAR = ".rar";
	public static final String EXT_APK = ".apk";
	/**
	 * These groups are arrays, so one loop can test a name against every type in a group.
	 */
	public static final String[] IMAGE_EXTS = { ".png", ".jpeg", ".jpg", ".bmp",
			".gif" };
	public static final String[] VIDEO_EXTS = { ".mp4", ".wmv", ".3gp", ".rmvb",
			".avi" };
	public static final String[] AUDIO_EXTS = { ".mp3", ".wma", ".ogg", ".aac" };
}
