/*
 * Hosts a full-screen web game page and connects it to a native game SDK. onCreate clears cookies,
 * sets up the web view with two JavaScript bridge objects, reads the asset config, and starts SDK
 * init. A successful init registers the login listener and shows login. A successful login then
 * loads the game page using the member id, the token and an app id taken from the config's sdk_p
 * object. Messages posted to the static handler carry pipe-separated strings: what 1 starts a
 * payment and what 2 submits role info, each split by fixed field positions.
 */
package com.example.h5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import com.syvavia.aiquyouxi.AiQuYouXi;
import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity  {

	String config_file_name = "config_p.json";


	String url = "http://m.gamesite.example/index/h5game_jump.html?game_id=";//试玩配置链接


	/**
	 * Static, so code without an activity reference can post to it. The no-argument constructor
	 * binds it to the looper of the thread that first initializes this class. msg.obj is read
	 * through toString, so it must be non-null.
	 */
	public static Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what)
			{
				case 1: //充值
					doPay(msg.obj);
					break;
				case 2: //信息上报//

					uploadInfo(msg.obj);
					break;
				default:
					break;
			}
		}
	};


	private int width;

	private int height;

	/**
	 * Filled from sdk_p.AppId in onCreate; optString gives an empty string when the key is absent.
	 */
	private String appid;

	private JSONObject mJsonObject;



	/**
	 * Needs at least nine fields, and index 0, level (1) and VIP (2) must parse as integers. For
	 * example, "1|30|2|x|Hero|s1|Main|r9|z" gives level 30, VIP 2, name Hero, server s1 named
	 * Main, and role r9. Too few fields throws ArrayIndexOutOfBoundsException on the handler's
	 * thread.
	 */
	public static void uploadInfo(Object jsonString){
		Log.e("TYLOG","upload begin"+jsonString);
		// split takes a regex, so the pipe is escaped. Trailing empty fields are dropped, so a
		// string ending in empty fields yields a shorter array.
		String[] datas=jsonString.toString().split("\\|");
		int data1=Integer.parseInt(datas[0]);
		String roleLevel=datas[1];
		String roleVip=datas[2];
		String roleName=datas[4];
		String serverId=datas[5];
		String serverName=datas[6];
		String roleId=datas[7];
		String data9=datas[8];



		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRole_id(roleId);
		roleInfo.setRole_level(Integer.parseInt(roleLevel));
		roleInfo.setRole_name(roleName);
		roleInfo.setRole_vip(Integer.parseInt(roleVip));
		roleInfo.setServer_id(serverId);
		roleInfo.setServer_name(serverName);
		roleInfo.setEvent(1);

		ZenroTorManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
			@Override
			public void submitSuccess() {

				Log.w("H5SDK", "mg sub suc");
			}

			@Override
			public void submitFail(String msg) {
				Log.w("H5SDK", "mg sub fal s :" + msg);
			}
		});
	}

	/**
	 * Needs at least eleven fields: 0 role name, 1 server id, 2 server name, 3 role id, 6 level, 8
	 * order id, 9 price and 10 product id. Price is parsed as a float and rounded, so "6.5"
	 * becomes 7 and "abc" becomes 0. Level has no fallback and must parse as an integer.
	 */
	private static void doPay(Object jsonString){
		Log.e("TYLOG","pay begin"+jsonString);
		String[] datas=jsonString.toString().split("\\|");
		String roleName=datas[0];
		String serverId=datas[1];
		String serverName=datas[2];
		String roleId=datas[3];
		String roleLevel=datas[6];
		String cpOrderId=datas[8];
		String price=datas[9];
		String productId=datas[10];

		int totalPrice = 0;
		try {
			float f= Float.parseFloat(price);
			totalPrice = Math.round(f);
		}catch (Exception e){
			totalPrice = 0;
		}

		CustomPayParam payParam = new CustomPayParam();
		payParam.setCp_order_id(cpOrderId);
		payParam.setProduct_price(totalPrice);
		payParam.setProduct_id(productId);
		// The product id doubles as the product name, and the description and ext are fixed
		// literals.
		payParam.setProduct_name(productId);
		payParam.setProduct_desc("商品描述");
		payParam.setCurrency("CNY");
		payParam.setExt("透传参数");
		RoleInfo roleInfo = new RoleInfo();//角色信息
		roleInfo.setRole_id(roleId);
		roleInfo.setRole_level(Integer.parseInt(roleLevel));//游戏级别
		roleInfo.setRole_name(roleName);
		// Payments always report VIP 0, unlike uploadInfo, which passes the VIP field through.
		roleInfo.setRole_vip(0);
		roleInfo.setServer_id(serverId);
		roleInfo.setServer_name(serverName);
		roleInfo.setEvent(1);

		payParam.setRole(roleInfo);
		ZenroTorManager.getInstance().showPay(payParam, new OnPaymentListener() {
			@Override
			public void paymentSuccess(PaymentCallbackInfo mPaymentCallbackInfo) {
				Log.w("H5SDK", "mg pay success");
			}

			@Override
			public void paymentError(PaymentErrorMsg paymentErrorMsg) {
				Log.w("H5SDK", "mg pay false paymentErrorMsg : " + paymentErrorMsg.msg);
			}
		});
	}



    /**
     * Set in onCreate; later read by the login callback and setViewGone.
     */
    public X5WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		height = getWindowManager().getDefaultDisplay().getHeight();
		width = getWindowManager().getDefaultDisplay().getWidth();
		setContentView(R.layout.main_webview);

		// Stored cookies are wiped on every launch, before any page loads.
		removeCookie(this);

        mWebView = findViewById(R.id.webview);

        // Page scripts can reach two bridges: "android" added here and "tyy_web_game" added in
        // setWebView.
        mWebView.addJavascriptInterface(new JSInterface(this), "android");


		setWebView(mWebView);


		// The asset must hold a JSON object containing an sdk_p object, since mSdk_p is read below
		// and again in the login callback without null checks.
		mConfigJson = readAssetsJson(this, config_file_name);//读取配置包
		try {
			mJsonObject = new JSONObject(mConfigJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mSdk_p = mJsonObject.optJSONObject("sdk_p");
		appid = mSdk_p.optString("AppId");

		// Runs only after mSdk_p is assigned, because the login-success path reads it.
		doInit();//SDK初始化

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//软键盘不自动弹出

		AiQuYouXi.init(this);//变速工具

	}


	private JSONObject mSdk_p;
    private String mConfigJson;

    @Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	/**
	 * Returns an empty string for a null context, an empty name or an IOException. Otherwise it
	 * sizes one buffer from available(), fills it with a single read and decodes it as UTF-8.
	 */
	public static String readAssetsJson(Context context, String fileName) {
		if (context == null) {
			return "";
		}
		if (TextUtils.isEmpty(fileName)) {
			return "";
		}
		String result = "";
		try {
			InputStream in = context.getAssets().open(fileName);
			int size = in.available();
			byte[] buffer = new byte[size];
			in.read(buffer);
			in.close();
			result = new String(buffer, "utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}

		return result;
	}




	/**
	 * Enables JavaScript and DOM storage, disables caching, and blocks mixed http content on API
	 * 21 and above.
	 */
	void setWebView(X5WebView mWebView) {
		//允许使用js
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBlockNetworkImage(false);
		// Replaces the whole default user agent with this fixed string.
		mWebView.getSettings().setUserAgentString("tyy_web_game");
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存为不启用

		//开启DOM,局部刷新
		mWebView.getSettings().setDomStorageEnabled(true);
		//保证WebView有自适应效果
		mWebView.getSettings().setLoadWithOverviewMode(true);
		//https页面不加载http混合内容
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e("TYYTAG",url);
				// Returning false lets the web view load every navigated URL itself; the override
				// only logs it.
				return false;
			}
		});
		// This is a static setting, so it applies to every web view in the process.
		WebView.setWebContentsDebuggingEnabled(true);//WebView可调试
        mWebView.addJavascriptInterface(new TYJS(this,mWebView),"tyy_web_game"); // 添加js交互接口类
	}

	/**
	 * 将Cookie同步到WebView
	 *
	 * @param context 上下文
	 */

	public void synCookies(Context context,String mUser_token) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();// 移除
		cookieManager.setCookie(".gamesite.example","tianyuyou_logininfo="+mUser_token);
		CookieSyncManager.getInstance().sync();

	}
	/**
	 * 清除WebView的Cookie
	 * @param context
	 */
	private void removeCookie(Context context) {
		// CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
		// first.
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		CookieSyncManager.getInstance().sync();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means holding Back opens only one dialog. Returning true consumes
		// the key, so the activity does not close by default.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			new AlertDialog.Builder(this)
					.setTitle("确定要退出吗?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// On confirm, the home screen is launched as a new task, the
									// activity finishes, and the process exits.
									Intent i = new Intent(Intent.ACTION_MAIN);

									i.addCategory(Intent.CATEGORY_HOME);

									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

									MainActivity.this.startActivity(i);

									finish();
									System.exit(0);
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Only registers the login listener and shows the SDK login screen; the page load happens in
	 * the listener.
	 */
	private void doLogin() {
		doAddLis();
	}


	private String mUser_token = "";

	private void doAddLis(){
		ZenroTorManager.getInstance().addLoginListener(new OnLoginListener() {
			@Override
			public void loginSuccess(LogincallBack logincallBack) {
				Log.w("H5SDK", "mem_id : " + logincallBack.mem_id
						+ "\nuser_token :***"
						+ "\nuid :" + logincallBack.uid
						+ "\nauthInfo :" + logincallBack.authInfo);


				// optString returns an empty string for missing keys, which would leave the page
				// name empty in the URL.
				String UrlId = mSdk_p.optString("UrlId");
				String HS_APPID = mSdk_p.optString("HS_APPID");
				// The log masks the token, while the URL actually loaded below carries the real
				// one.
				Log.w("H5SDK", "https://release.gamesite.example/h5game/" + UrlId
						+ ".html"
						+ "?mem_id=" + logincallBack.mem_id
						+ "&user_token=***"
						+ "&appid=" + HS_APPID);
				mWebView.loadUrl("https://release.gamesite.example/h5game/" + UrlId
						+ ".html"
						+ "?mem_id=" + logincallBack.mem_id
						+ "&user_token=" + logincallBack.user_token
						+ "&appid=" + HS_APPID);


			}



			@Override
			public void loginError(LoginErrorMsg loginErrorMsg) {
				Log.w("H5SDK","mg login false : "+loginErrorMsg.msg );
			}
		});
		ZenroTorManager.getInstance().showLogin(true);
	}
	private void doH5Pager(String pager){
		String game_id = mSdk_p.optString("game_id");
		String agent_id = mSdk_p.optString("agent_id");
		String agent_app_id = mSdk_p.optString("agent_app_id");
	}

	/**
	 * Login is started only from initSuccess. On initError the failure is only logged and this
	 * class loads no page.
	 */
	private void doInit() {

		ZenroTorManager.getInstance().initSdk(this, new OnInitSdkListener() {
			@Override
			public void initSuccess(String code, String msg) {
				Log.w("H5SDK","mg init success code : "+code +"msg :" +msg);
				doLogin();
			}

			@Override
			public void initError(String code, String msg) {
				Log.w("H5SDK","mg init false code : "+code +"msg :" +msg);
			}
		});
	}





	/**
	 * INVISIBLE hides the web view but keeps its layout space.
	 */
	public void setViewGone(){
		mWebView.setVisibility(View.INVISIBLE);
	}

}
