package com.syvavia.aiquyouxi;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 提速icon外部类
 */
public class SpeedFloadtingIcon {
	private Activity mActivity;
	private SpeedFloatingMenu mFloatingMenu;

	private int mDialogSize;
	private Dialog mDialog;

	public void setContentView() {
		IconLayout iconLayout = new IconLayout(mActivity);
		iconLayout.setOnIconMoveListener(new IconLayout.OnIconMoveListener() {
			WindowManager.LayoutParams windowLayoutParams;
			@Override
			public void onMove(float X, float Y) {
					windowLayoutParams = mDialog.getWindow().getAttributes();
					windowLayoutParams.x = (int) (X - mDialogSize / 2.0f);
					windowLayoutParams.y = (int) (Y - mDialogSize / 2.0f);
					mDialog.getWindow().setAttributes(windowLayoutParams);
			}

			@Override
			public void onClick() {
				change2Menu();
			}
		});
		iconLayout.setOrientation(LinearLayout.VERTICAL);
		iconLayout.setBackgroundColor(Color.TRANSPARENT);
		ImageView iconView = new ImageView(mActivity);
		iconView.setClickable(false);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mDialogSize, mDialogSize);
		iconLayout.addView(iconView, layoutParams);
		iconView.setImageBitmap(ResUtil.getBitmap(mActivity, "speed_up_icon.png"));
		mDialog.setContentView(iconLayout);
		mDialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
		mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		mDialog.getWindow().setDimAmount(0.0f);
	}

	private void change2Menu() {
		if (mFloatingMenu == null) {
			mFloatingMenu = new SpeedFloatingMenu(mActivity, new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// 菜单关闭后重新显示悬浮图标
					if (mDialog != null) {
						mDialog.show();
					}
				}
			});
		}
		mFloatingMenu.show();
		mDialog.dismiss();
	}

	public SpeedFloadtingIcon(Activity activity) {
		mActivity = activity;
		mDialog = new Dialog(mActivity);
		mDialogSize =getFloatingDialogSize();
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setCancelable(false);
		setContentView();
		mDialog.show();
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams windowLayoutParams = mDialog.getWindow().getAttributes();
		windowLayoutParams.width = mDialogSize;
		windowLayoutParams.height = mDialogSize;
		windowLayoutParams.x = 0;
		windowLayoutParams.y = 350;
		
		mDialog.getWindow().setAttributes(windowLayoutParams);
	}
	
	
	/**
	 * 获取悬浮窗大小（屏幕对角线长度的1/19）
	 */
	public int getFloatingDialogSize() {
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		return (int) (Math.sqrt(point.x * point.x + point.y * point.y) / 19.0);
	}
}
