/*
 * Each method posts the page's raw string to MainActivity.handler, with what code 1 for a payment
 * and 2 for an info report, so the handler does the parsing; the constructor keeps neither
 * argument.
 */
package com.example.h5;

import android.content.Context;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * 页面接口 "tyy_web_game"：把页面的充值和信息上报交给 MainActivity.handler
 */
public class TYJS {

	public TYJS(Context context, X5WebView webView) {
	}

	@JavascriptInterface
	public void doPay(String data) {
		Message.obtain(MainActivity.handler, 1, data).sendToTarget();
	}

	@JavascriptInterface
	public void uploadInfo(String data) {
		Message.obtain(MainActivity.handler, 2, data).sendToTarget();
	}
}
