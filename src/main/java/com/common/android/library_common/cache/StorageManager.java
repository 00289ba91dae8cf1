/*
 * Works out the app's storage directory paths and creates temporary picture and text files. The
 * constructor runs only through the double-checked getInstance. It calls initDirectories, which
 * sets the static appBaseDir and appFilesDir under getStorageRoot's result and creates both
 * folders. It then sets externalAppDir and dataDirPath from the package name. All path fields are
 * static, so any later initDirectories call overwrites them for every caller. File creation goes
 * through SApplication's external files directory, and getAvailableSpace reports free external
 * bytes or -1.
 */
package com.common.android.library_common.cache;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.common.android.library_common.application.SApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 文件存储
 * */
public class StorageManager {
	/**
	 * Volatile so that the unsynchronised first check in getInstance never sees a partly
	 * constructed instance.
	 */
	private static volatile StorageManager instance = null;

	/**
	 * data/data/pkgname
	 * */
	private static String dataDirPath;

	// 程序根目录,在sd卡的sugarbean目录下
	private static String appBaseDir;

	// 程序SD卡文件根目录
	private static String appFilesDir;

	// SD卡根目录
	private static String externalRootDir;

	// 文件存储根目录
	private static String externalAppDir;

	// 程序目录名称
	private static String appDirName = "sugarbean";

	// 文件目录
	private static String filesDirName = "files";

	private Context context;

	private static final int INVALID_SIZE = -1;

	/**
	 * Keeps only the context from the first call; later calls return the same instance whatever
	 * context they pass.
	 */
	public static StorageManager getInstance(Context context) {
		if (instance == null)
			synchronized (StorageManager.class) {
				if (instance == null)
					instance = new StorageManager(context);
			}
		return instance;
	}

	private StorageManager(Context context) {
		this.context = context;
		String packageName = context.getPackageName();

		initDirectories();

		// For a root of /sdcard this gives /sdcard/data/<package>/, with a trailing separator,
		// unlike the paths built in initDirectories.
		externalAppDir = Environment.getExternalStorageDirectory() + File.separator + "data" + File.separator
				+ packageName + File.separator;

		dataDirPath = Environment.getDataDirectory() + File.separator + "data" + File.separator + packageName
				+ File.separator;
	}

	public static String getStorageRoot() {
		String root;
		String storageStatus = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(storageStatus)) {
			root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data";
		} else {
			root = Environment.getDataDirectory().getAbsolutePath() + "/data";
		}
		return root;
	}

	/**
	 * 设置缓存位置
	 * */
	public static void initDirectories() {
		externalRootDir = getStorageRoot();

		// An empty root leaves all three paths empty and creates no folders.
		if (externalRootDir == null || externalRootDir.equals("")) {
			externalRootDir = "";
			appBaseDir = "";
			appFilesDir = "";
		} else {
			// For example, a mounted root of /storage/emulated/0/Android/data gives appBaseDir
			// .../Android/data/sugarbean and appFilesDir .../sugarbean/files.
			appBaseDir = externalRootDir + "/" + appDirName;
			appFilesDir = appBaseDir + "/" + filesDirName;
			File file = new File(appBaseDir);
			if (!file.exists()) {
				file.mkdirs();
			}
			File files = new File(appBaseDir + "/" + filesDirName);
			if (!files.exists()) {
				files.mkdirs();
			}
		}
	}

	/**
	 * SD卡存在
	 */
	public boolean isExternalStorageMounted() {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return false;
		}
		return true;
	}

	public File createPictureFileBlocking(final String fileName) {
		Callable<File> callable = new Callable<File>() {
			@Override
			public File call() throws Exception {
				return createPictureFile(fileName);
			}
		};
		FutureTask<File> future = new FutureTask<File>(callable);
		// The file is created on a new thread, but future.get() blocks the caller until it is
		// done; an interruption or an exception inside the task gives null.
		new Thread(future).start();
		try {
			return future.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;
	}

	public File createPictureFile(String fileName) {
		return createJpgFile(fileName, Environment.DIRECTORY_PICTURES);
	}

	public File createTextFile(String fileName, String dir) {
		File file = null;

		SApplication application = SApplication.getInstance();
		File path = application.getExternalFilesDir(dir);
		try {
			// createTempFile puts a generated number between fileName and .txt, so repeated names
			// give distinct files; a fileName shorter than three characters throws
			// IllegalArgumentException, which this catch does not handle.
			file = File.createTempFile(fileName, ".txt",
					path /* directory */
			);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	public File createJpgFile(String fileName, String dir) {
		File file = null;

		try {
			SApplication application = SApplication.getInstance();
			File path = application.getExternalFilesDir(dir);
			file = File.createTempFile(fileName, ".jpg",
					path /* directory */
			);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

	/**
	 * 获取可用的字节数
	 */
	public long getAvailableSpace() {

		long availableSpace = INVALID_SIZE;
		if (isExternalStorageMounted()) {
			File file = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(file.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			// Free bytes are available blocks × block size, e.g. 1000 blocks of 4096 bytes gives
			// 4,096,000; both values are longs before the multiply.
			availableSpace = availableBlocks * blockSize;
		}

		return availableSpace;
	}
}
