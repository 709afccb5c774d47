/*
 * Draws a text watermark over a copy of a bitmap, repeating the string in rows along a 45-degree
 * diagonal. drawTextToBitmap does all the work, and the static densityBase1 sets the base spacing
 * that every call shares.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class AddWaterMark {
    /**k值越大，间距越大**/
    public static double densityBase1 = 50;

    /*******
     * 生成水印图片
     *
     * @param context
     * @param bitmap
     * @param text     水印文字
     * @param textsize 字体大小
     * @param alpha    0-255 之间
     * @param k1       密度系数（值越大，密度越小）
     * @return 带有水印文字的图片
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text, double textsize, int alpha, double k1) {
        String strMark = String.valueOf(text);
        // Bitmap.copy gives a new mutable ARGB_8888 bitmap, which Canvas needs in order to draw
        // into it, so the caller's bitmap is left as it was.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 文字颜色
        paint.setColor(Color.BLACK);
        // 文字大小
        paint.setTextSize(((int) textsize));
        paint.setDither(true);
        // 文字风格
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        paint.setFilterBitmap(true);
        /*
         * 特别提醒: 0<=alpha <=255
         */
        paint.setAlpha(alpha);
        //图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

		/*
	     * String: 要处理的字符串 start: 开始处理的位置 end: 结束处理的位置
		 * Rect: 存放包含字符串的最小矩形
		 */
        Rect rect = new Rect();
        paint.getTextBounds(strMark, 0, strMark.length(), rect);
        //文字的宽度
        int textWidth = (int) paint.measureText(strMark);

        // Rotating by -45 degrees about the image centre tilts every later drawText call, so each
        // row of text runs diagonally across the picture.
        canvas.rotate(-45, width / 2.0F, height / 2.0F);
        // 在旋转后的画布上平铺水印，覆盖范围超出图片本身以免边角留白
        for (double i = 0 - height; i < height * 2; i += densityBase1 * k1) {
            // Rows are densityBase1 * k1 apart, and copies within a row are textWidth plus that
            // same gap apart. With k1 = 2 the gap is 100, so text 200 pixels wide repeats every
            // 300 pixels. k1 must be positive for both loops to advance.
            for (double j = 0 - width; j < width * 2; j += textWidth + densityBase1 * k1) {
                canvas.drawText(strMark, (int) j, (int) i, paint);
            }

        }

        return bitmap;
    }

}
