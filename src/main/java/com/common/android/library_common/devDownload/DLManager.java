/*
 * addTask checks the storage, makes sure the save folder exists and is writable, then reserves one
 * of MAX_TASKS slots in a shared counter before starting a thread that streams the URL into the
 * file. Each refusal goes to one listener method with its status code and returns without starting
 * a thread. The slot is given back when the thread ends, whether the download worked or failed.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files in the background, at most MAX_TASKS at a time. A task that cannot start is
 * reported to the listener; a finished file is written under its name in its save path.
 */
public class DLManager {
	public static final int MAX_TASKS = 3;
	public static final int STATUS_NO_SD_CARD = 1;
	public static final int STATUS_SD_CARD_NOT_WRITABLE = 2;
	public static final int STATUS_TASK_LIST_FULL = 3;

	/**
	 * Count of downloads in progress across all callers; atomic because the download threads
	 * decrement it.
	 */
	private static final AtomicInteger running = new AtomicInteger();

	public interface OnAddTaskListener {
		void onNoSdCard(int status, String message);

		void onSdCardNotWritable(int status, String message);

		void onTaskListFull(int status, String message);
	}

	public static void addTask(Context context, final DLFileInfo info, OnAddTaskListener listener) {
		final File dir = new File(info.getSavePath());
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			listener.onNoSdCard(STATUS_NO_SD_CARD, "no sd card");
			return;
		}
		// Reads as: a missing folder that cannot be created, or a folder that cannot be written
		// to.
		if (!dir.isDirectory() && !dir.mkdirs() || !dir.canWrite()) {
			listener.onSdCardNotWritable(STATUS_SD_CARD_NOT_WRITABLE, "cannot write " + dir);
			return;
		}
		// Incrementing before checking reserves a slot atomically: with 3 running, a fourth call
		// sees 4, gives the slot back and is refused.
		if (running.incrementAndGet() > MAX_TASKS) {
			running.decrementAndGet();
			listener.onTaskListFull(STATUS_TASK_LIST_FULL, "task list full");
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					download(info.getUrl(), new File(dir, info.getName()));
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Frees the slot even when the download throws; a failure is only printed.
					running.decrementAndGet();
				}
			}
		}, "DLManager").start();
	}

	private static void download(String url, File target) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Connecting may take up to 15 s, and each read up to 30 s.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
		} finally {
			conn.disconnect();
		}
	}
}
