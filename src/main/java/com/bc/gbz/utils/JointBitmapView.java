/*
 * Builds and displays bitmaps for a document page. newBitmap stacks two images as rounded, equally
 * sized cards centred on a white canvas with A4 proportions, and the two-bitmap constructor stores
 * that result for onDraw to paint at the view's top-left. The other helpers work only on their own
 * arguments: scaling with a matrix, rotating, rounding corners, padding a single image, and
 * writing a list of bitmaps as the pages of a PDF file. The stored bitmap is recycled when the
 * view leaves its window, and after that onDraw paints nothing.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class JointBitmapView extends View {

    private Bitmap bitmap;
    private int top = 220;
    private int left = 130;
    private int spacing = 400;

    private static final String TAG = "JointBitmapView";

    public JointBitmapView(Context context) {
        super(context);
    }

    public JointBitmapView(Context context, Bitmap bitmap1, Bitmap bitmap2) {
        super(context);
        bitmap = newBitmap(bitmap1, bitmap2);
    }
   /**
    * Returns a new ARGB copy with corners of radius pixels cut away. An opaque rounded rectangle
    * is drawn first, then the source is drawn with SRC_IN, which keeps source colour only where
    * the rectangle has alpha, so the grey value acts only as a mask and its colour never shows.
    */
   public Bitmap makeRoundCorner(Bitmap bitmap,int pixels) {
       // 取得图片的宽和高
       int width = bitmap.getWidth();
       int height = bitmap.getHeight();
       // 创建一个高质量的bitmap对象
       Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
       // 创建一个canvas对象
       Canvas canvas = new Canvas(output);
       final int color = 0xff424242;
       final Paint paint = new Paint();
       final Rect rect = new Rect(0, 0, width, height);
       final RectF rectF = new RectF(rect);
       // 设置抗锯齿
       paint.setAntiAlias(true);
       // 将整个bitmap设置为透明
       canvas.drawARGB(0, 0, 0, 0);
       // 设置bitmap背景颜色
       paint.setColor(color);
       // 画一个圆角矩形
       canvas.drawRoundRect(rectF, pixels, pixels, paint);
       // 设置图片显示在圆角矩形内
       paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
       // 将位图画到Canvas上
       canvas.drawBitmap(bitmap, rect, rect, paint);
       return output;
   }

    /**
     * 将两个bitmap合成一个bitmap
     */
    public Bitmap newBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        Log.d(TAG, "newBitmap: " + BitmapUtils.getBitmapSize(bitmap1));
        // The size test uses whatever units BitmapUtils.getBitmapSize reports and looks only at
        // bitmap1. When that value exceeds 3*1024, both inputs are halved in each dimension, so a
        // large second image on its own is not shrunk.
        if (BitmapUtils.getBitmapSize(bitmap1) > 3 * 1024) {
            bitmap1 = zoomImg(bitmap1, bitmap1.getWidth() / 2, bitmap1.getHeight() / 2);
            bitmap2 = zoomImg(bitmap2, bitmap2.getWidth() / 2, bitmap2.getHeight() / 2);
        }

        int b1w = bitmap1.getWidth();
        int b2w = bitmap2.getWidth();
        int agmentw, argmaenth;
        // The canvas width is 2.35 times the wider input, and its height keeps the 210:297 ratio
        // of A4 portrait. Example: widths 400 and 300 give 940 by 940*297/210 = 1329 after integer
        // division. Equal widths take the else branch with the same outcome.
        if (b1w > b2w) {
            agmentw = (int) (b1w * 2.35);
            argmaenth = agmentw * 297 / 210;
        } else {
            agmentw = (int) (b2w * 2.35);
            // b1w 保存两者中较大的宽度
            b1w = b2w;
            argmaenth = agmentw * 297 / 210;
        }

        // Both images are scaled to the wider width and to a height of width*5.3/8.5, so they come
        // out the same size whatever their own aspect ratios; for a width of 400 the height is
        // 249.
        int bitmap1H = (int) (b1w * 5.3 / 8.5);
        //创建合成后的图片容器
        Bitmap bitmap = Bitmap.createBitmap(agmentw, argmaenth, Bitmap.Config.RGB_565);
        Bitmap bitmap0=Bitmap.createScaledBitmap(bitmap1, b1w, bitmap1H, true);
        Bitmap bitmap3=Bitmap.createScaledBitmap(bitmap2, b1w, bitmap1H, true);
        Canvas canvasTemp = new Canvas(bitmap);
        canvasTemp.drawColor(Color.WHITE);
        Bitmap bit1=BitmapUtils.GetRoundedCornerBitmap(bitmap0);
        Bitmap bit2=BitmapUtils.GetRoundedCornerBitmap(bitmap3);
        // Each card is centred horizontally. The first ends a quarter of a card height above the
        // vertical middle and the second starts a quarter below it. With a 940x1329 canvas and
        // 400x249 cards: x = 470-200 = 270, first y = 664-249-62 = 353, second y = 664+62 = 726.
        canvasTemp.drawBitmap(bit1,(float)(agmentw/2f-b1w/2),argmaenth/2-bitmap1H-bitmap1H/4,null);
        canvasTemp.drawBitmap(bit2,(float)(agmentw/2f-b1w/2),argmaenth/2+bitmap1H/4,null);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(30);
        p.setStrokeWidth(2);

        return bitmap;
    }


    public Bitmap newBitmap1(Bitmap bitmap2) {
        // Scaling to the bitmap's own width and height is a factor of 1, so this returns a new
        // bitmap of the same size. The canvas is then 1.2 times each side with the image centred
        // on white: 500x300 becomes 600x360 with the image drawn at (50, 30).
        bitmap2 = zoomImg(bitmap2, bitmap2.getWidth(), bitmap2.getHeight());
        int b2w = bitmap2.getWidth();
        int b2h = bitmap2.getHeight();
        Bitmap bitmap = Bitmap.createBitmap((int) (b2w * 1.2), (int) (b2h * 1.2), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap2, (bitmap.getWidth() - b2w) / 2, (bitmap.getHeight() - b2h) / 2.0F, null);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(30);
        p.setStrokeWidth(2);
        return bitmap;
    }


    /**
     * Rotates by orientationDegree around the centre. createBitmap sizes the result to the rotated
     * bounds, so 90 degrees on a 400x300 bitmap gives 300x400. Returns null if the allocation runs
     * out of memory.
     */
    public Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        try {
            Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            return bm1;

        } catch (OutOfMemoryError ex) {
        }
        return null;

    }

    /**
     * Applies the same rotation as adjustPhotoRotation and also returns null on OutOfMemoryError;
     * no cropping is done here.
     */
    public Bitmap idCardCutting(Bitmap bm, final int orientationDegree) {
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        try {
            Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
            return bm1;

        } catch (OutOfMemoryError ex) {
        }
        return null;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs the two-bitmap constructor. The bitmap is recycled when the view is detached from
        // its window.
        if (!bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling frees the pixel memory. The isRecycled check in onDraw then skips drawing
        // instead of touching a recycled bitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    //修改图片大小
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Width and height are scaled independently, so the aspect ratio changes unless the two
        // targets are in proportion; 800x600 to 400x300 gives 0.5 on both axes.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 将多个bitmap组合成一个pdf文件
     *
     * @param bmpList
     * @param dstPath
     * @param fileName
     * @return saved pdf file path
     */
    public static String saveBitmapForPdf(List<Bitmap> bmpList, String dstPath, String fileName) {
        //文件写入流
        FileOutputStream fos = null;
        //pdf文档对象
        PdfDocument document = new PdfDocument();
        //pdf每一页的宽度(ISO_A4纸张大小为例)
        int pdfWidth = PrintAttributes.MediaSize.ISO_A4.getWidthMils() * 72 / 1000;
        //缩放比(pdf的宽度/bitmap的宽度)
        float scale = (float) pdfWidth / bmpList.get(0).getWidth();
        //pdf每一页的高度
        int pdfHeight = (int) (bmpList.get(0).getHeight() * scale);
        //下面为每一页设置相关信息
        PdfDocument.PageInfo pageInfo = null;
        //开始绘制内容
        PdfDocument.Page page = null;
        // Every page takes the first bitmap's proportions and scale. A4 width is 595 points, so a
        // 1190x1684 first bitmap gives a scale of 0.5 and pages of 595x842. Later bitmaps are
        // drawn from the page's top-left at that same scale whatever their size. An empty list
        // fails at bmpList.get(0) with IndexOutOfBoundsException.
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Page numbers start at 0 and follow list order, and each page is finished before the next
        // one is started.
        for (int i = 0; i < bmpList.size(); i++) {
            //创建pdf页面并指定页面信息
            pageInfo = new PdfDocument.PageInfo.Builder(pdfWidth, pdfHeight, i).create();
            //开始一页
            page = document.startPage(pageInfo);
            //将内容画布对象指向pdf页面
            page.getCanvas().drawBitmap(bmpList.get(i), matrix, paint);
            //结束一页
            document.finishPage(page);
        }
        //保存
        File file = new File(dstPath, fileName + ".pdf");
        // Write failures are only printed, and a partly written file is removed. The path is
        // returned whether or not the file was written.
        try {
            fos = new FileOutputStream(file);
            document.writeTo(fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }finally {
            // Closing the document in finally releases it even when writing failed; the stream is
            // then closed on its own.
            document.close();
             if(fos!=null) {
                 try {
                     fos.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
        }
        return file.getAbsolutePath();

    }


    /**
     * Rotates by -90 degrees, which is counter-clockwise, and recycles the input, so callers must
     * not use the bitmap they passed in once this succeeds. A null input returns null. If an
     * Exception is thrown the original reference is returned, while an OutOfMemoryError is not an
     * Exception and propagates.
     */
    public static Bitmap createPhotos(Bitmap bp0) {
        if (bp0 != null) {
            Bitmap bmp = null;
            Matrix matrix = new Matrix();
            try {
                matrix.setRotate(-90, bp0.getWidth()/2, bp0.getHeight()/2);
                bmp = Bitmap.createBitmap(bp0, 0, 0, bp0.getWidth(), bp0.getHeight(), matrix, true);
                bp0.recycle(); // 自由选择是否进行回收
                bp0 = bmp;
            } catch (Exception e) {
                System.out.print("创建图片失败！" + e);
            }
        }
        return bp0;
    }
}
