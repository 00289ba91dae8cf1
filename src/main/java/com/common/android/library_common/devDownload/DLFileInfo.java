/*
 * Plain holder filled by the caller; DLManager.addTask reads the save folder, the URL and, through
 * getName, the name of the file to write. Nothing here checks the values, so addTask needs a
 * non-null save path.
 */
package com.common.android.library_common.devDownload;

/**
 * One file to download: its URL, type, and the folder and name it is saved under.
 */
public class DLFileInfo {
	private String savePath;
	private String url;
	private String fileType;
	private String fileName;

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getName() {
		return fileName;
	}
}
