/*
 * Robolectric tests that start MainActivity and inspect it through the shadow of the platform
 * WebView behind mWebView. TYJS only posts Messages, so sdkLog runs the main looper's queue before
 * it reads the H5SDK log lines that record the SDK's answers. The stub SDK signs in a fresh guest,
 * accepts every role report and fails every payment, and the expected lines reflect this.
 */
package com.example.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ShadowWebView webView;

	@Before
	public void start() {
		// setup() runs create, start and resume, so sign-in and the first page load are done
		// before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webView = shadowOf((WebView) activity.mWebView.getView());
	}

	private List<String> sdkLog() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("H5SDK")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startSignsTheGuestInAndLoadsTheGame() {
		assertTrue(activity.findViewById(R.id.webview) instanceof X5WebView);
		String url = webView.getLastLoadedUrl();
		// mem_id and user_token come from the stub's random UUID, so only their shape is matched.
		assertTrue(url, url.matches("https://release\\.gamesite\\.example/h5game/2001\\.html"
				+ "\\?mem_id=guest\\w+&user_token=\\w+&appid=3001"));
		assertTrue(webView.getJavascriptInterface("android") instanceof JSInterface);
		assertTrue(webView.getJavascriptInterface("tyy_web_game") instanceof TYJS);
	}

	@Test
	public void gamePageFollowsLinksAndRedirects() {
		WebView view = (WebView) activity.mWebView.getView();
		// A result of false means the WebView loads the link itself rather than the app handling
		// it.
		assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(view, "https://release.gamesite.example/h5game/2002.html"));
	}

	@Test
	public void httpsGamePageLoadsNoPlainHttpContent() {
		WebView view = (WebView) activity.mWebView.getView();
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
	}

	@Test
	public void pageBridgePayReachesTheSdkWithTheRoundedPrice() {
		TYJS bridge = (TYJS) webView.getJavascriptInterface("tyy_web_game");
		// The ninth '|' field is the order id and the tenth is the price, which is expected as a
		// whole number: 6.5 rounds to 7 and the non-numeric "free" becomes 0.
		bridge.doPay("hero|s1|Server 1|r9|a|b|12|c|order-1|6.5|gem");
		bridge.doPay("hero|s1|Server 1|r9|a|b|12|c|order-2|free|gem");
		List<String> log = sdkLog();
		assertTrue(log.toString(), log.contains("mg pay false paymentErrorMsg : unpaid: order order-1, price 7"));
		assertTrue(log.toString(), log.contains("mg pay false paymentErrorMsg : unpaid: order order-2, price 0"));
	}

	@Test
	public void pageBridgeRoleReportIsSubmitted() {
		TYJS bridge = (TYJS) webView.getJavascriptInterface("tyy_web_game");
		bridge.uploadInfo("1|30|2|a|hero|s1|Server 1|r9|b");
		assertTrue(sdkLog().contains("mg sub suc"));
	}

	@Test
	public void synCookiesPutsTheTokenOnTheGameDomain() {
		activity.synCookies(activity, "t1");
		assertEquals("tianyuyou_logininfo=t1", CookieManager.getInstance().getCookie(".gamesite.example"));
	}

	@Test
	public void backAsksBeforeLeavingAndCancelStays() {
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗?", shadowOf(dialog).getTitle().toString());
		// Cancel should only close the dialog; idling the looper lets the dismissal run before
		// isShowing is checked.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
