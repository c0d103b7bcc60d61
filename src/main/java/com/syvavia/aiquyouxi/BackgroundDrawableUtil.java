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
			float[] outerRadii = { tl,tl,tr,tr,br,br,bl,bl};
			float bordwidth = DensityUtils.dip2px(context, 1);
			RectF inset = new RectF(bordwidth, bordwidth, bordwidth,bordwidth);
			float[] innerRadii = {tl,tl,tr,tr,br,br,bl,bl };
			RoundRectShape roundrect = new RoundRectShape(
					outerRadii, inset, innerRadii);
			ShapeDrawable drawable = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			drawable.getPaint().setColor(bgColor);
			drawable.getPaint().setStyle(Paint.Style.FILL);
			return drawable;
			
		}
		
		/**
		 * 获取四个角分别设置圆角、单色
		 */
		public static Drawable getRoundRectDrawable(
				int bgColor,float tl,float tr,float br,float bl) {
			float[] outerRadii = { tl,tl,tr,tr,br,br,bl,bl};
			RoundRectShape roundrect = new RoundRectShape(
					outerRadii, null, null);
			ShapeDrawable drawable = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			drawable.getPaint().setColor(bgColor);
			drawable.getPaint().setStyle(Paint.Style.FILL);
			return drawable;
			
		}
		
		/**
		 * 获取矩形颜色
		 */
		public static Drawable getRectDrawable(
				int bgColor) {
			RectShape rect = new RectShape();
			ShapeDrawable drawable = new ShapeDrawable(
					rect);
			// 设置它的颜色
			drawable.getPaint().setColor(bgColor);
			drawable.getPaint().setStyle(Paint.Style.FILL);
			return drawable;
		}
		
		
		public static Drawable getRoundRectBorderDrawable(
				Context context , int radius,int bordwidth) {
			float[] outerRadii = { radius,radius,radius,radius,radius,radius,radius,radius};
			float bordwidthPx = DensityUtils.dip2px(context, bordwidth);
			RectF inset = new RectF(bordwidthPx, bordwidthPx, bordwidthPx,bordwidthPx);
			float[] innerRadii = {radius,radius,radius,radius,radius,radius,radius,radius };
			RoundRectShape roundrect = new RoundRectShape(
					outerRadii, inset, innerRadii);
			ShapeDrawable drawable = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			drawable.getPaint().setColor(-290805078);
			drawable.getPaint().setStyle(Paint.Style.FILL);
			return drawable;
			
		}
		
		public static Drawable getRoundRectBorderDrawable(
				Context context , int bordwidth, int radius, int reserved) {
			float[] outerRadii = { radius,radius,radius,radius,radius,radius,radius,radius};
			RectF inset = new RectF(bordwidth, bordwidth, bordwidth,bordwidth);
			float[] innerRadii = {radius,radius,radius,radius,radius,radius,radius,radius };
			RoundRectShape roundrect = new RoundRectShape(
					outerRadii, inset, innerRadii);
			ShapeDrawable drawable = new ShapeDrawable(
					roundrect);
			// 设置它的颜色
			drawable.getPaint().setColor(-290805078);
			drawable.getPaint().setStyle(Paint.Style.FILL);
			return drawable;
			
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
