/*
 * Static helpers that read device and app details from Build and the package manager, write debug
 * lines under one fixed log tag, and look for log.txt in the app's files folder.
 */
package com.sydetro.photoeditor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;

public class SystemOperations
{
	private static final String TAG = "TouchEraser";
	private static final String LOG_FILE = "log.txt";

	public static String getDeviceName()
	{
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static String getAppName(Context context)
	{
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getAppVersion(Context context)
	{
		try {
			// Flag 0 asks for no extra package details, since only versionName is read. If the
			// package manager does not know this package, the catch returns an empty string
			// instead of throwing.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static void d(String message)
	{
		Log.d(TAG, message);
	}

	/** The log file in the app's files folder, or null when there is none. */
	public static File getLogFile(Context context)
	{
		File file = new File(context.getFilesDir(), LOG_FILE);
		return file.exists() ? file : null;
	}
}
