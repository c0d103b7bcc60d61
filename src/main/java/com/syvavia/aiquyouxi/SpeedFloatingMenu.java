/*
 * Builds and immediately shows a centered dialog that lets the user step a speed multiplier up or
 * down and toggle pause, passing an adjusted value to AiQuYouXi.AiQuYouXis. The constructor does
 * all the work. It lays out a white rounded panel with a colored title strip, then a row holding
 * the 一/减速 button, the multiplier readout and the +/加速 button, then a row with a pause image and a
 * warning tip. The three click listeners share mSpeed and mIsPlaying. Every size is derived from
 * the shorter screen side, so the layout is the same in portrait and landscape.
 */
package com.syvavia.aiquyouxi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SpeedFloatingMenu {
    /**
     * Created and shown by the constructor; show() only re-shows this same instance.
     */
    private AlertDialog mAlertDialog;
    private Activity mActivity;
    /**
     * Starts true. While false, the speed buttons change only mSpeed and the readout and do not
     * call AiQuYouXis.
     */
    private boolean mIsPlaying;
    /**
     * Multiplier shown in the readout. Starting from 1.0, the buttons can only reach 0.5 or the
     * whole numbers 1 to 10.
     */
    private float mSpeed;
    private DialogInterface.OnDismissListener mDismissListener;

    /**
     * The dialog appears as soon as this returns. Callers need no show() call unless the dialog
     * has been dismissed.
     */
    public SpeedFloatingMenu(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        this.mActivity = activity;
        this.mDismissListener = dismissListener;
        this.mSpeed = 1.0F;
        this.mIsPlaying = true;
        // The anonymous subclass leaves the three init hooks empty. It is used only as the outer
        // container and as the source of getPixelWith720 for the corner radius and the title's
        // left padding.
        CustomLinearLayout rootLayout = new CustomLinearLayout(this.mActivity) {
            protected void initValue(Context context) {
            }

            protected void initView(Context context) {
            }

            protected void initListener(Context context) {
            }
        };
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout panelLayout = new LinearLayout(activity);
        panelLayout.setOrientation(LinearLayout.VERTICAL);
        int paddingPx = DensityUtils.dip2px(activity, 12.0F);
        panelLayout.setPadding(0, 0, 0, paddingPx);
        // One radius is shared by the panel's corners and the title's top corners so their curves
        // line up.
        float radius = rootLayout.getPixelWith720(7);
        panelLayout.setBackgroundDrawable(BackgroundDrawableUtil
        .getRoundRectDrawable(Color.parseColor("#ffffff"), radius, radius, radius, radius));
        // Example: shorter side 1080px at density 3 gives 1080*0.96 - 9 = 1027.8, so the panel is
        // 1027px wide.
        int panelWidth = getPanelWidth(activity);
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(panelWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(panelLayout, panelParams);

        TextView titleView = new TextView(activity);
        titleView.setText("游戏变速神器");
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        int titleColor = Color.parseColor("#04A2D7");
        // 只有顶部两角为圆角
        titleView.setBackgroundDrawable(BackgroundDrawableUtil.getRoundRectDrawable(titleColor, radius, radius, 0.0F, 0.0F));
        // With a 1027px panel, the title gets 51px padding above and 25px below.
        titleView.setPadding(rootLayout.getPixelWith720(24), panelWidth / 20, 0, panelWidth / 40);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        panelLayout.addView(titleView, titleParams);
        LinearLayout speedLayout = new LinearLayout(activity);
        speedLayout.setOrientation(LinearLayout.HORIZONTAL);
        speedLayout.setGravity(Gravity.CENTER);

        // Traced for a 1080px shorter side at density 3: 1080*0.96*267/645 is about 429.2, minus 9
        // is 420.2, times 0.40449435 is about 170.0, and after -4 + 40 the row is 205px high.
        int speedRowHeight = (int)((getScreenWidth(mActivity)*0.96f*267/645 -DensityUtils.dip2px(mActivity, 3f))*0.40449435F - 4 + 40 );

        LinearLayout.LayoutParams speedRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, speedRowHeight);
        panelLayout.addView(speedLayout, speedRowParams);

        final TextView textViewIndicator = new TextView(this.mActivity);
        // This height starts from panelWidth, which already has 3dp removed, not from the raw
        // screen side. For a 1027px panel: 1027*0.96*267/645 is about 408.1, minus 9 is 399.1, and
        // /267*53 gives 79px.
        int indicatorHeight = (int) ((panelWidth * 0.96 * 267 / 645 - DensityUtils.dip2px(activity, 3.0F)) / 267 * 53);
        // Same example: 6 + 420.2/267*388 is about 616.6, so the readout is 616px wide.
        int indicatorWidth = (int) (DensityUtils.dip2px(mActivity, 2f) + (getScreenWidth(mActivity) * 0.96F * 267 / 645 -  DensityUtils.dip2px(mActivity, 3f)) / 267 * 388);
        LinearLayout.LayoutParams indicatorParams =
                new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
        textViewIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);

        textViewIndicator.getPaint().setFakeBoldText(true);

        textViewIndicator.setTextColor(Color.parseColor("#333333"));
        if (mSpeed == 0.0F) {
            mSpeed = 1.0F;
        }
        // Float concatenation yields text such as "X1.0" or "X0.5".
        textViewIndicator.setText("X" + mSpeed);
        textViewIndicator.setGravity(Gravity.CENTER);
        textViewIndicator.setBackgroundColor(Color.parseColor("#CCCCCC"));

        TextView minusView = new TextView(mActivity);
        minusView.setText("一\n减速");

        minusView.setLineSpacing(1, 0.8f);// 设置倍距
        minusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        minusView.setGravity(Gravity.CENTER);
        minusView.getPaint().setFakeBoldText(true);

        // The pressed entry is added before the empty state set, because the empty set matches any
        // state and would otherwise always win.
        StateListDrawable minusBackground = new StateListDrawable();
        int[] state_none = new int[]{};
        int[] state_press = new int[]{android.R.attr.state_pressed};

        GradientDrawable normal = new GradientDrawable();// 创建drawable
        normal.setColor(Color.parseColor("#CEE8F4"));
        // Only the normal look has the 1.5dp border. While pressed, the button shows a lighter
        // fill with no border.
        normal.setStroke(DensityUtils.dip2px(getContext(), 1.5f), Color.parseColor("#009CD9"));
        normal.setCornerRadius(DensityUtils.dip2px(getContext(), 5.0F));

        GradientDrawable press = new GradientDrawable();// 创建drawable
        press.setColor(Color.parseColor("#0FE1EC"));
        press.setCornerRadius(DensityUtils.dip2px(getContext(), 5.0F));

        // These same normal and press instances are also added to the plus button's state list
        // below.
        minusBackground.addState(state_press, press);
        minusBackground.addState(state_none, normal);

        minusView.setBackgroundDrawable(minusBackground);

        speedLayout.addView(minusView, new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 56.0F), DensityUtils.dip2px(getContext(), 45.0F)));
        minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down one whole unit above 1, drops from 1 to 0.5, and leaves 0.5
                // unchanged. Example: 3, then 2, then 1, then 0.5, then 0.5 again.
                try {
                    if (mSpeed > 1) {
                        mSpeed = mSpeed - 1;
                    } else if(mSpeed == 1){
                        mSpeed = 0.5f;
                    }


                    // While paused, the new value is only stored. The pause listener sends it when
                    // play resumes.
                    if (mIsPlaying)
                        AiQuYouXi.AiQuYouXis(getRealSpeed(mSpeed));

                    textViewIndicator.setText("X" + mSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Added between the minus and plus buttons, so add order alone places the readout in the
        // middle.
        speedLayout.addView(textViewIndicator, indicatorParams);


        TextView plusView = new TextView(getContext());
        plusView.setText("+\n加速");

        plusView.setLineSpacing(1, 0.8f);// 设置倍距
        plusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        plusView.setGravity(Gravity.CENTER);
        plusView.getPaint().setFakeBoldText(true);
        StateListDrawable plusBackground = new StateListDrawable();
        plusBackground.addState(state_press, press);
        plusBackground.addState(state_none, normal);
        plusView.setBackgroundDrawable(plusBackground);
        speedLayout.addView(plusView, new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 56.0F), DensityUtils.dip2px(getContext(), 45.0F)));
        plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 0.5 jumps back to 1, then each tap adds 1 up to 10. At 10 nothing changes,
                    // so 10 is the ceiling.
                    if (mSpeed >= 0 && mSpeed < 1) {
                        mSpeed = 1;
                    } else if (mSpeed < 10) {
                        mSpeed = mSpeed + 1;
                    }

                    if (mIsPlaying)
                        AiQuYouXi.AiQuYouXis(getRealSpeed(mSpeed));
                    textViewIndicator.setText("X" + mSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout tipRowLayout = new LinearLayout(getContext());
        tipRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Same example: 420.2*106/267/2 is about 83.4, plus 6px of the 2dp, gives an 89px row.
        int tipRowHeight = (int)((getScreenWidth((Activity) getContext())*0.96f*267/645 -DensityUtils.dip2px(getContext(), 3f))*106/267/2 + DensityUtils.dip2px(getContext(), 2f) );
        LinearLayout.LayoutParams tipRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tipRowHeight);
        tipRowParams.topMargin = DensityUtils.dip2px(getContext(), 2.0F);

        final ImageView pauseView = new ImageView(getContext());

        // The (int) cast applies only to the scaled width, so the remaining steps use integer
        // division. Example: 420*106/267 = 166, and /2 = 83px square.
        int pauseSize = (int)(getScreenWidth((Activity) getContext())*0.96f*267/645 - DensityUtils.dip2px(getContext(), 3.0F))*106/267/2;
        // Both images are loaded by file name through ResUtil.
        final Drawable pauseNormal = ResUtil.getImageDrawable(mActivity, "speed_pause_normal.png");
        final Drawable pausePress = ResUtil.getImageDrawable(mActivity, "speed_pause_press.png");


        pauseView.setBackgroundDrawable(mIsPlaying ? pauseNormal : pausePress);

        LinearLayout.LayoutParams pauseParams = new LinearLayout.LayoutParams(pauseSize, pauseSize);
        // For a 1027px panel this is 1027/11.5 = 89px.
        pauseParams.leftMargin = (int) (panelWidth / 11.5f);

        tipRowLayout.addView(pauseView, pauseParams);


        TextView tipView = new TextView(mActivity);
        tipView.setText("提示：请留意加速风险");
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(Color.parseColor("#F32B0C"));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        tipRowLayout.addView(tipView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Added after the speed row, so it sits below it.
        panelLayout.addView(tipRowLayout, tipRowParams);

        pauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Called before the flag flips: pausing sends 1.0f, resuming sends the real
                    // speed of the stored mSpeed, as + and 一 do.
                    AiQuYouXi.AiQuYouXis(mIsPlaying ? 1.0f : getRealSpeed(mSpeed));
                    // Flipping after the call means that if AiQuYouXis throws, the catch skips
                    // both the flip and the image change. The flag then still matches the last
                    // value sent.
                    mIsPlaying = !mIsPlaying;
                    // pauseNormal is shown while playing and pausePress while paused, matching the
                    // initial choice above.
                    pauseView.setBackgroundDrawable(mIsPlaying ? pauseNormal : pausePress);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rootLayout.setGravity(Gravity.CENTER);
        // The builder sets no title or buttons. All content comes from rootLayout, which is set
        // after show().
        this.mAlertDialog = new AlertDialog.Builder(this.mActivity).create();

        this.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves every key to the dialog's default handling, so Back still
                // cancels it as an AlertDialog normally does.
                return false;
            }
        });

        // dismiss回调
        this.mAlertDialog.setOnDismissListener(this.mDismissListener);

        // 先显示，再设置内容
        this.mAlertDialog.show();

        // 设置layout
        this.mAlertDialog.setContentView(rootLayout,
                new WindowManager.LayoutParams(getPanelWidth(this.mActivity), WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, 0));

        // 居中显示
        this.mAlertDialog.getWindow().setGravity(Gravity.CENTER);

    }

    /**
     * The (Activity) casts in the constructor rely on this always returning mActivity.
     */
    protected Context getContext() {
        return this.mActivity;
    }

    /**
     * Re-shows the dialog built in the constructor, for example after it has been dismissed. The
     * speed and pause state are kept.
     */
    public void show() {
        this.mAlertDialog.show();
    }

    /**
     * Uses the shorter display side, so the width does not change with rotation. The 3dp inset is
     * subtracted after scaling to 96%.
     */
    public int getPanelWidth(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = Math.min(point.x, point.y);
        return (int) (width * 0.96f - DensityUtils.dip2px(activity, 3f));
    }

    /**
     * Despite the name, this returns the shorter of the two display sides, not the horizontal one.
     */
    public int getScreenWidth(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x > point.y ? point.y : point.x;
        return width;
    }

    /**
     * Above 1 the excess over 1 is halved, which works out to (f + 1) / 2. Example: 3 becomes 2
     * and 10 becomes 5.5, while 0.5 and 1 are sent unchanged.
     */
    private float getRealSpeed(float f){
        if(f > 1){
            return f - (f-1)*0.5f;
        }else{
            return f;
        }

    }
}
