/*
 * Static factories that each build a new two-entry StateListDrawable for view backgrounds. One
 * overload takes image file names loaded through ResUtil. The others take colors and draw the
 * shapes themselves with GradientDrawable or through BackgroundDrawableUtil rounded rectangles.
 */
package com.syvavia.aiquyouxi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * A StateListDrawable uses the first entry whose states all match, so each method adds the selected
 * or pressed entry first and the empty state set, which matches anything, last.
 */
public class StateDrawableUtils {


    /**
     * 获取带图片的StateListDrawable，正常状态和被选中状态
     *
     * @param context           上下文
     * @param normalDrawableRes 正常状态图片资源的文件名
     * @param pressDrawableRes  被选中状态图片资源的名称
     */
    public static StateListDrawable getStateDrawable(Context context,
                                                     String normalDrawableRes, String pressDrawableRes) {
        // This overload keys on state_selected, not state_pressed. The pressed image therefore
        // appears only while the view is marked selected, not during a touch.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                ResUtil.getImageDrawable(context, pressDrawableRes));
        stateListDrawable.addState(new int[]{},
                ResUtil.getImageDrawable(context, normalDrawableRes));
        return stateListDrawable;
    }


    /**
     * Plain color fills with no corner radius or border. Only the fill color differs between the
     * two states.
     */
    public static StateListDrawable getStateDrawable(int normalColor, int pressColor) {
        StateListDrawable drawable = new StateListDrawable();

        GradientDrawable normal = new GradientDrawable();
        GradientDrawable press = new GradientDrawable();
        normal.setColor(normalColor);
        press.setColor(pressColor);

        drawable.addState(new int[]{android.R.attr.state_pressed}, press);
        drawable.addState(new int[]{}, normal);

        return drawable;

    }

    /**
     * Each state gets its own radius, border width and border color, so the pressed look can
     * change shape as well as color.
     */
    public static StateListDrawable getStateDrawable(int normalColor, int normalRadius, int normalBordwidth, int normalBorderColor,
                                                     int pressColor, int pressRadius, int pressBordwidth, int pressBorderColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normalDrawable = BackgroundDrawableUtil.getRoundRectBorderDrawable(normalColor, normalRadius, normalBordwidth, normalBorderColor);
        Drawable pressDrawable = BackgroundDrawableUtil.getRoundRectBorderDrawable(pressColor, pressRadius, pressBordwidth, pressBorderColor);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        // new int[0] is the same empty state set as new int[]{} and matches any state.
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }

    /**
     * Uses the radius-only overload of getRoundRectBorderDrawable. Each state still gets its own
     * radius.
     */
    public static StateListDrawable getStateDrawable(int normalColor, int normalRadius, int pressColor, int pressRadius) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normalDrawable = BackgroundDrawableUtil.getRoundRectBorderDrawable(normalColor, normalRadius);
        Drawable pressDrawable = BackgroundDrawableUtil.getRoundRectBorderDrawable(pressColor, pressRadius);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }


    /**
     * Both states get the same four corner radii, passed straight through in top-left, top-right,
     * bottom-right, bottom-left order. Only the color changes when the view is pressed.
     */
    public static StateListDrawable getStateDrawable(int normalColor, int pressColor, float tl, float tr, float br, float bl) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable normalDrawable = BackgroundDrawableUtil.getRoundRectDrawable(normalColor, tl, tr, br, bl);
        Drawable pressDrawable = BackgroundDrawableUtil.getRoundRectDrawable(pressColor, tl, tr, br, bl);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        stateListDrawable.addState(new int[0], normalDrawable);
        return stateListDrawable;
    }
}
