package com.syvavia.aiquyouxi;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片资源加载类
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1) 
public class ResUtil {
	
	/**
	 * 从assets中加载文件，转换成bitmap
	 */
	public static Bitmap getBitmap(Context context, String name) {
		AssetManager am = context.getResources().getAssets();
		Bitmap bm = null;
		try {
			InputStream stream = am.open(name);
			bm = BitmapFactory.decodeStream(stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}
	
	/**
	 * 从assets文件中加载文件，转换成drawable
	 */
	public static Drawable getImageDrawable(Context context, String name) {
		AssetManager am = context.getResources().getAssets();
		Drawable drawable = null;
		try {
			InputStream stream = am.open(name);
			drawable = Drawable.createFromStream(stream, null);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return drawable;
	}
	
	/**
	 * 从工程自带资源文件中加载文件，转换成bitmap
	 */
	public static Bitmap getBitmap(String path) {
		Bitmap bm = null;
		try (InputStream stream = ResUtil.class.getResourceAsStream(path)) {
			bm = BitmapFactory.decodeStream(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bm;
	}
	
	/**
	 * 从工程自带资源文件中加载文件，转换成drawable
	 */
	public static Drawable getImageDrawable(String path) {
		Drawable bitmapDrawable = null;
		try (InputStream is = ResUtil.class.getResourceAsStream(path)) {
			bitmapDrawable = new BitmapDrawable(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmapDrawable;
	}
	
	
}
