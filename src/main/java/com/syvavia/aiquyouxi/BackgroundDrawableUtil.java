package com.syvavia.aiquyouxi;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

public class BackgroundDrawableUtil {
		/**
		 * 获取四个角分别设置圆角、单色（带1dp内边）
		 */
		public static Drawable getRoundRectDrawable(
				Context context ,int bgColor,float tl,float tr,float br,float bl) {
			float[] donghua1 = { tl,tl,tr,tr,br,br,bl,bl};
			float bordwidth = DensityUtils.dip2px(context, 1);
			RectF rgo = new RectF(bordwidth, bordwidth, bordwidth,bordwidth);
			float[] r = {tl,tl,tr,tr,br,br,bl,bl };
			RoundRectShape roundrect = new RoundRectShape(
					donghua1, rgo, r);
			ShapeDrawable donghua = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			donghua.getPaint().setColor(bgColor);
			donghua.getPaint().setStyle(Paint.Style.FILL);
			return donghua;
			
		}
		
		/**
		 * 获取四个角分别设置圆角、单色
		 */
		public static Drawable getRoundRectDrawable(
				int bgColor,float tl,float tr,float br,float bl) {
			float[] donghua1 = { tl,tl,tr,tr,br,br,bl,bl};
			RoundRectShape roundrect = new RoundRectShape(
					donghua1, null, null);
			ShapeDrawable donghua = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			donghua.getPaint().setColor(bgColor);
			donghua.getPaint().setStyle(Paint.Style.FILL);
			return donghua;
			
		}
		
		/**
		 * 获取矩形颜色
		 */
		public static Drawable getRectDrawable(
				int bgColor) {
			RectShape roundrect = new RectShape();
			ShapeDrawable donghua = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			donghua.getPaint().setColor(bgColor);
			donghua.getPaint().setStyle(Paint.Style.FILL);
			return donghua;
		}
		
		
		public static Drawable getRountRecdBorderDrawable(
				Context context , int radius,int bordwidth) {
			float[] donghua1 = { radius,radius,radius,radius,radius,radius,radius,radius};
			float bordwidth1 = DensityUtils.dip2px(context, bordwidth);
			RectF rgo = new RectF(bordwidth1, bordwidth1, bordwidth1,bordwidth1);
			float[] r = {radius,radius,radius,radius,radius,radius,radius,radius };
			RoundRectShape roundrect = new RoundRectShape(
					donghua1, rgo, r);
			ShapeDrawable donghua = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			donghua.getPaint().setColor(-290805078);
			donghua.getPaint().setStyle(Paint.Style.FILL);
			return donghua;
			
		}
		
		public static Drawable getRountRecdBorderDrawable(
				Context context , int bordwidth, int radius, int reserved) {
			float[] donghua1 = { radius,radius,radius,radius,radius,radius,radius,radius};
			RectF rgo = new RectF(bordwidth, bordwidth, bordwidth,bordwidth);
			float[] r = {radius,radius,radius,radius,radius,radius,radius,radius };
			RoundRectShape roundrect = new RoundRectShape(
					donghua1, rgo, r);
			ShapeDrawable donghua = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			donghua.getPaint().setColor(-290805078);
			donghua.getPaint().setStyle(Paint.Style.FILL);
			return donghua;
			
		}
		
		
		public static Drawable getRoundRectBorderDrawable(
				int bgColor, float radius,int bordwidth,int color) {
			GradientDrawable mygrad = new GradientDrawable();
			//设置背景圆的颜色
			mygrad.setColor(bgColor);
			//设置圆角度数
			mygrad.setCornerRadius(radius);
			//设置边框大小和边框颜色
			mygrad.setStroke(bordwidth, color);
			return mygrad;
		}
		
		public static Drawable getRoundRectBorderDrawable(
				int bgColor, float radius) {
			GradientDrawable mygrad = new GradientDrawable();
			//设置背景圆的颜色
			mygrad.setColor(bgColor);
			//设置圆角度数
			mygrad.setCornerRadius(radius);
			return mygrad;
		}
		
		// 未实现，始终返回 null
		public static Drawable getCircleEdgeDrawable(int color) {
			return null;
		}
		
		// 未实现，始终返回 null
		public static Drawable getRectBorderDrawable(
				int bgColor, int borderColor, int bordwidth, int width, int height) {
			return null;
		}
		
		// 未实现，始终返回 null
		public static Drawable getRoundRectBorderDrawable(
				int bgColor, int borderColor, int bordwidth, int radius, int width, int height) {
			return null;
		}
		
		// 未实现，始终返回 null
		public static Drawable getRoundRectDrawable(
				int bgColor, int radius, int width, int height) {
			return null;
		}
		
}
