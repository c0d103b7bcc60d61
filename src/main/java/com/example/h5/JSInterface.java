/*
 * Holds no state and exposes no methods to the page; the context is ignored.
 */
package com.example.h5;

import android.content.Context;

/**
 * 页面接口 "android"
 */
public class JSInterface {

	public JSInterface(Context context) {
	}
}
