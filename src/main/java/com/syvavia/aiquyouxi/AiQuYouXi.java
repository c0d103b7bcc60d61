package com.syvavia.aiquyouxi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AiQuYouXi {
	public static Activity ACTIVITY;

	@SuppressLint("NewApi")
	public static void init(Activity activity){
		ACTIVITY = activity;
		try {
			loadAssistFile2(activity);
			loadAssistFile(activity);
			AiQuYouXiui();
		} catch (Exception e) {
			e.printStackTrace();
		}
		new SpeedFloadtingIcon(ACTIVITY);
		((Application) ACTIVITY.getApplicationContext()).registerActivityLifecycleCallbacks(new IconLifecycleCallbacks());
	}

	static class IconLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			new SpeedFloadtingIcon(activity);
		}

		@Override
		public void onActivityStarted(Activity activity) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
			
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivityStopped(Activity activity) {
			
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	}
	public static void copyFromAssetsToPackage(Context context, String fileName) {
		String buildPath = getFileDirection(context);
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream = context.getAssets().open(fileName);
			File f = new File(buildPath + fileName);
			if (!f.getParentFile().exists()) {
				f.getParentFile().mkdirs();
			}
			f.createNewFile();
			outputStream = new FileOutputStream(buildPath + fileName, false);
			byte[] buffer = new byte[1024 * 100];
			int len = 0;
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			new File(buildPath + fileName).delete();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static native void AiQuYouXis(float speed);
	public static native void AiQuYouXiAddTime();
	public static native int AiQuYouXiui();
	public static String getFileDirection(Context context) {
		String file = context.getFilesDir().getAbsolutePath();
		if (!file.endsWith("/")) {
			file += "/";
		}
		File mfile = new File(file + "custom/");
		if (!mfile.exists()) {
			mfile.mkdirs();
		}
		file = mfile.getAbsolutePath();
		if (!file.endsWith("/")) {
			file += "/";
		}
		return file;
	}

	public static void loadAssistFile(Context context) {
		try {
			File file = new File(getFileDirection(context) + "libGeeSingService.so");
			if (!file.exists()) {
				try (InputStream in = context.getAssets().open("libGeeSingService.so")) {
					if (file.length() != in.available()) {
						copyFromAssetsToPackage(context, "libGeeSingService.so");
					}
				}
			}
			System.load(getFileDirection(context) + "libGeeSingService.so");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void loadAssistFile2(Context context) {
		try {
			File file = new File(getFileDirection(context) + "libsubstrate.so");
			if (!file.exists()) {
				try (InputStream in = context.getAssets().open("libsubstrate.so")) {
					if (file.length() != in.available()) {
						copyFromAssetsToPackage(context, "libsubstrate.so");
					}
				}
			}
			System.load(getFileDirection(context) + "libsubstrate.so");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
