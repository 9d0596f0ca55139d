/*
 * Holds MIME type strings for office documents, plain text, HTML, e-mail messages, CHM, PDF and
 * rich text; rich text appears under three alternative type names.
 */
package com.lanrobex.unzip.util;

public class MimeTypes {
	public static final String MIME_XLS = "application/vnd.ms-excel";
	public static final String MIME_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
	public static final String MIME_DOC = "application/msword";
	public static final String MIME_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
	public static final String MIME_PPT = "application/vnd.ms-powerpoint";
	public static final String MIME_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
	public static final String MIME_TEXT = "text/plain";
	public static final String MIME_HTML = "text/html";
	/**
	 * The standard type for a complete e-mail message.
	 */
	public static final String MIME_MESSAGE = "message/rfc822";
	/**
	 * Uses the vnd. vendor tree rather than a registered standard type.
	 */
	public static final String MIME_CHM = "application/vnd.lanrobex-chm";
	public static final String MIME_PDF = "application/pdf";
	public static final String MIME_RTF = "application/rtf";
	public static final String MIME_X_RTF = "application/x-rtf";
	public static final String MIME_RICHTEXT = "text/richtext";
}
