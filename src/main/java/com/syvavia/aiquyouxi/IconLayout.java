package com.syvavia.aiquyouxi;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 拖动icon
 */
public class IconLayout extends LinearLayout {

	private PointF mPointDown = new PointF();
	private PointF mPointMove = new PointF();

	private boolean mIsMove;

	private OnIconMoveListener mOnIconMoveListener;

	public IconLayout(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mIsMove = false;
			mPointDown.x = ev.getRawX();
			mPointDown.y = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			mPointMove.x = ev.getRawX();
			mPointMove.y = ev.getRawY();
			if (mIsMove) {
				onFloatingIconMove(ev);
			} else {
				int distance = distance(mPointDown, mPointMove);
				if (distance > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
					mIsMove = true;
					onFloatingIconMove(ev);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!mIsMove && mOnIconMoveListener != null) {
				mOnIconMoveListener.onClick();
			}
			break;
		}
		return true;
	}


	/**
	 * 获取两点之间的距离
	 */
	public static int distance(PointF p1, PointF p2) {
		int dx = (int) Math.abs(p1.x - p2.x);
		int dy = (int) Math.abs(p1.y - p2.y);
		return (int) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
	}

	private void onFloatingIconMove(MotionEvent e) {
		if (mOnIconMoveListener != null)
			mOnIconMoveListener.onMove(e.getRawX(), e.getRawY());
	}

	public void setOnIconMoveListener(OnIconMoveListener l) {
		mOnIconMoveListener = l;
	}

	public interface OnIconMoveListener {
		void onMove(float X, float Y);

		void onClick();
	}

}
