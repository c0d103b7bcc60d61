package com.syvavia.aiquyouxi;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.LinearLayout;

public abstract class CustomLinearLayout extends LinearLayout{

	protected int screenW;
	protected int screenH;
	protected boolean isLandscape;
	public CustomLinearLayout(Context context) {
		super(context);
		
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		screenW =screenHeight>screenWidth?screenWidth:screenHeight;
		screenH = screenHeight<screenWidth?screenWidth:screenHeight;
		isLandscape = screenWidth>screenHeight;
		onCreate(context);
		initView(context);
		initValue(context);
		initListener(context);
	}
	
	protected void onCreate(Context context){
		
	}
	public int getPixel(float precent) {
		return (int)(screenW*precent);
	}
	public int getPixelWith720(int px) {
		if(px==0){
			return 0;
		}
		if(screenW==720){
			return px;
		}
		int res = (int)(screenW*(px/720f));
		return res==0?1:res;
	}
	
	public int getPixelWith1080(int px) {
		if(px==0){
			return 0;
		}
		if(screenW==1080){
			return px;
		}
		int res = (int)(screenW*(px/1080f));
		return res==0?1:res;
	}
	public void finish(){
		((Activity)getContext()).finish();
	}
	
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * 初始化view，所有控件加载必须放这个方法被调用
	 */
	protected abstract void initView(Context context);
	/**
	 * 初始化加载数据方法
	 */
	protected abstract void initValue(Context context);
	/**
	 * 控件监听方法
	 */
	protected abstract void initListener(Context context);

}
