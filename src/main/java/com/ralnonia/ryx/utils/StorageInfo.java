/*
 * Reads memory totals from /proc/meminfo and storage sizes from StatFs on external storage and the
 * data directory. Memory and data-partition results come back as readable strings through
 * Formatter. The external storage methods return raw numbers, in kilobytes or bytes as each one
 * states.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class StorageInfo {

	private static final String TAG = "com.ralnonia.ryx.utils.m";
	private static final String PROC_MEMINFO_PATH = "/proc/meminfo";
	public static final String MEM_TOTAL_KEY = "MemTotal";
	public static final String MEM_FREE_KEY = "MemFree";

	public static String readMemInfo(Context context, String key) {
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader(PROC_MEMINFO_PATH);
			br = new BufferedReader(fr, 4 * 1024);
			String line = "";
			while ((line = br.readLine()) != null) {
				// Stops at the first line containing the key, leaving that line in the variable;
				// if no line contains it, line is null and the split below throws a
				// NullPointerException that neither catch handles.
				if (line.contains(key)) {
					break;
				}
			}
			br.close();

			// A line such as "MemFree:  123456 kB" splits into name, number and unit, so index 1
			// is the size in kilobytes, scaled by 1024 to bytes for formatting.
			String temp = line.split("\\s+")[1];
			long size = Integer.valueOf(temp) * 1024L;
			return Formatter.formatFileSize(context, size);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getMemFreeFormatted(Context context) {
		return readMemInfo(context, MEM_FREE_KEY);
	}

	public static String getMemTotalFormatted(Context context) {
		return readMemInfo(context, MEM_TOTAL_KEY);
	}

	/**
	 *
	 * @return 返回外部存储的总空间单位：KB
	 */
	public static long getExternalTotalSpace() {
		long total_space = 0;
		// Returns 0 when external storage is not mounted; otherwise block count times block size
		// in bytes, divided by 1024 into kilobytes.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File sdcard_dir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcard_dir.getPath());
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();

			total_space = blockCount * blockSize;
			Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + total_space + "KB");
			Log.d("", "可用的block数目：:" + availCount + ",剩余空间:" + availCount * blockSize + "KB");
		}
		return total_space / 1024;
	}

	/**
	 *
	 * @return 返回外部存储的总空间单位：B
	 */
	public static long getExternalTotalSpaceRaw() {
		long total_space = 0;
		// Unlike the kilobyte version, this method and the available-space method query StatFs
		// without checking the mount state.
		File sdcard_dir = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(sdcard_dir.getPath());
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		total_space = blockSize * blockCount;
		Log.d("", "block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:" + total_space + "KB");
		return total_space;
	}
	/**
	 *
	 * @return 返回外部存储的可用空间单位：B
	 */
	public static long getExternalAvailableSpace() {
		long available_space = 0;
		File sdcard_dir = Environment.getExternalStorageDirectory();
		StatFs sf = new StatFs(sdcard_dir.getPath());
		long blockSize = sf.getBlockSize();
		// Counts the blocks available to the app rather than all free blocks, then multiplies by
		// the block size.
		long availCount = sf.getAvailableBlocks();
		available_space = availCount * blockSize;
		Log.d("", "可用的block数目：:" + availCount + ",可用大小:" + available_space + "KB");
		return available_space;
	}


	public static String getDataTotalSize(Context context) {
		long total_inner_space = 0;
		String root = Environment.getDataDirectory().getPath();
		Log.d(TAG, "root path is " + root);
		StatFs sfroot = new StatFs(root);
		long blockSizeroot = sfroot.getBlockSize();
		long blockCountroot = sfroot.getBlockCount();
		sfroot.getAvailableBlocks();

		// Total size of the data partition in bytes, turned into a readable string.
		total_inner_space = blockCountroot * blockSizeroot;
		return Formatter.formatFileSize(context, total_inner_space);

	}

}
