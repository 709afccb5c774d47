/*
 * Image helpers that read Bitmaps from content URIs, write them as JPEG files, filter OpenCV Mat
 * images and check picked media. The save methods build the path from a folder held on MyApp plus
 * the given name, create the folder on demand and return that path, which callers can pass to the
 * media scanner or to roundBitmap. Each Mat method returns a newly allocated Mat for the caller to
 * release. The class has no fields, so calls share nothing beyond MyApp's folder paths.
 */
package com.bc.gbz.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bc.gbz.MyApp;
import com.quanetro.beidou.ml.img.Gray;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class PictureUtil {
    /**
     * Decodes the full-size image behind a content URI in RGB_565, two bytes per pixel instead of
     * four, so a 4000x3000 photo needs about 24 MB rather than 48 MB. Throws FileNotFoundException
     * when the resolver cannot open the URI.
     */
    public final Bitmap getBitmap(ContentResolver contentResolver, Uri uri) throws FileNotFoundException, IOException {
        InputStream inputStream = contentResolver.openInputStream(uri);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // 获取原始图片的大小,为true时不加载图片,仅获取图片的属性,传null时加载图片
        BitmapFactory.decodeStream(inputStream, null, o);
        if (inputStream != null) {
            inputStream.close();
        }
        o.inJustDecodeBounds = false;
        // 设置能被Config解码的Bitmap
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        // 开启抖动
        o.inDither = true;
        // The first pass used up the stream, which cannot be rewound, so the URI is opened again;
        // the same Options object is reused with inJustDecodeBounds switched off.
        inputStream = contentResolver.openInputStream(uri);
        Bitmap orc = BitmapFactory.decodeStream(inputStream, null, o);
        if (inputStream != null) {
            inputStream.close();
        }

        return orc;
    }


    /**
     * Writes a quality-100 JPEG to MyApp.cameraPath/name and returns that path. Write errors are
     * only printed, so the returned path does not prove the file exists.
     */
    public static String saveBitmapPhoto(Bitmap bitmap, String name, boolean otherFolder) {
        File dirtory = new File(MyApp.cameraPath);
        if (!dirtory.exists()) {
            dirtory.mkdirs();
        }

        String filepath = dirtory.getAbsolutePath() + File.separator + name;
        File pictrue = new File(filepath);
        FileOutputStream fos = null;
        Log.d("saveBitmapPhoto", filepath);
        // A repeated name replaces the earlier picture.
        if (pictrue.exists()) {
            pictrue.delete();
            Log.d("saveBitmapPhoto", pictrue + "已删除");
        }
        try {
            fos = new FileOutputStream(pictrue);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭流
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filepath;

    }

    /**
     * The same JPEG write into MyApp.cameraPath2. The file is not deleted first; FileOutputStream
     * truncates it instead.
     */
    public static String saveBitmapPhotoAPP(Bitmap bitmap, String name, boolean otherFolder) {
        File dirtory = new File(MyApp.cameraPath2);
        Log.d("TAG", "saveBitmapPhotoAPP: " + dirtory.getAbsolutePath());
        if (!dirtory.exists()) {
            dirtory.mkdirs();
            Log.d("TAG", "saveBitmapPhotoAPP: " + dirtory.getAbsolutePath());
        }

        String filepath = dirtory.getAbsolutePath() + File.separator + name;
        FileOutputStream fos = null;
        File pictrue = new File(filepath);
        try {
            fos = new FileOutputStream(pictrue);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭流
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filepath;

    }

    /**
     * 保存File类型图片到本地
     */
    public static String savePhoto(byte[] data, String name, boolean otherFolder) {

        File dirtory = new File(MyApp.cameraPath);
        if (!dirtory.exists()) {
            dirtory.mkdirs();
        }
        String filepath = dirtory.getAbsolutePath() + File.separator + name;
        File pictrue = new File(filepath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pictrue);
            // The raw bytes must be on disk first, because the next line decodes the picture from
            // filepath rather than from data.
            fos.write(data);

            // The decoded bitmap passes through compressImage and setTakePicktrueOrientation with
            // 0, and saveBitmap writes the result back to the same filepath.
            BitmapUtils.saveBitmap(BitmapUtils.setTakePicktrueOrientation(0, BitmapUtils.compressImage(BitmapFactory.decodeFile(filepath))), filepath, false);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //关闭流
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                Log.d("TAG", "savePhoto: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return filepath;
    }


    /**
     * 将图片旋转180°
     */
    public static Mat forward_left_180(Mat mat) {
        // Corners are mapped by their last index, cols-1 and rows-1, so the turned image stays on
        // the same pixel grid.
        int rows = mat.height();
        int cols = mat.width();

        Mat src_pixels = mat;
        //左上角像素
        Point p1 = new Point(0, 0);
        //右上角像素
        Point p2 = new Point(cols - 1, 0);
        //右下角像素
        Point p3 = new Point(cols - 1, rows - 1);

        MatOfPoint2f point2f = new MatOfPoint2f(p1, p2, p3);
        MatOfPoint2f point2f_dst = new MatOfPoint2f();
        point2f.convertTo(point2f_dst, CvType.CV_32F);


        //旋转180后的三个点的像素，右下角
        Point p4 = new Point(cols - 1, rows - 1);
        //左下角像素
        Point p5 = new Point(0, rows - 1);
        //左上角像素
        Point p6 = new Point(0, 0);

        MatOfPoint2f point2f_out = new MatOfPoint2f(p4, p5, p6);
        MatOfPoint2f point2f_out_dst = new MatOfPoint2f();
        point2f_out.convertTo(point2f_out_dst, CvType.CV_32F);

        // Each corner maps to its opposite. With cols 4 and rows 3, (0,0) goes to (3,2), (3,0)
        // goes to (0,2) and (3,2) goes to (0,0). This gives x' = cols-1-x and y' = rows-1-y.
        Mat affineTransform = Imgproc.getAffineTransform(point2f_dst, point2f_out_dst);

        Mat result_pixels = new Mat();

        Imgproc.warpAffine(src_pixels, result_pixels, affineTransform, new Size(cols, rows));
        return result_pixels;
    }

    /**
     * 将图片旋转180°，与forward_left_180相同
     */
    public static Mat forward_right_180(Mat mat) {
        // A half turn is the same whichever way it goes.
        return forward_left_180(mat);
    }


    /**
     * 锐化
     */
    public static Mat forward(Mat mat, double p) {
        Mat mat_3 = new Mat();

        // The 3x3 kernel rows are [0, p-1, 0], [-1, 5-p, -1] and [0, p-1, 0], and its weights sum
        // to p+1. With p = 0 it is the usual sharpen kernel and keeps brightness. With p = 1 only
        // [-1, 4, -1] remains, and flat areas double.
        Mat core_to_kernel = new MatOfDouble(0, p - 1, 0, -1, 4 + 1 - p, -1, 0, p - 1, 0).reshape(1, 3);

        Imgproc.filter2D(mat, mat_3, -1, core_to_kernel);

        return mat_3;
    }

    /**
     * 增强亮度
     */
    public static Mat AddLight(Mat mat, int p) {
        Mat mat_3 = new Mat();

        // Computes mat*1 + mat*0 + p, which adds p to every channel. For 8-bit data the result
        // saturates: 250 plus 10 gives 255, and a negative p darkens.
        Core.addWeighted(mat, 1, mat, 0, p, mat_3);

        return mat_3;
    }

    /**
     * 灰度化
     */
    public static Mat Gray(Mat mat, String p) {

        Mat mat_3 = new Mat();

        // The name must match exactly in lower case. Any other value, null included, throws.
        if ("bgr".equals(p)) {
            // 彩色转为灰度图 彩色图转为灰度图 :cvtColor(参数1,参数2,参数3);其中参数1:表示转换前的Mat矩阵;参数2:表示转换后的Mat矩阵,参数3:表示转换的标志,其中Imgproc.COLOR_RGB2GRAY是将RGB或BGR格式转换为单通道的灰度图
            Imgproc.cvtColor(mat, mat_3, Imgproc.COLOR_BGR2GRAY);
        } else if ("rgb".equals(p)) {
            Imgproc.cvtColor(mat, mat_3, Imgproc.COLOR_RGB2GRAY);
        } else if ("rgba".equals(p)) {
            Imgproc.cvtColor(mat, mat_3, Imgproc.COLOR_RGBA2GRAY);
        } else if ("bgra".equals(p)) {
            Imgproc.cvtColor(mat, mat_3, Imgproc.COLOR_BGRA2GRAY);
        } else {
            throw new RuntimeException("不支持的类型" + p);
        }


        return mat_3;
    }

    /**
     * 二值化
     *
     * @param p  阈值
     * @param p2 最大值，为null时使用THRESH_TOZERO
     */
    public static Mat TwoValue(Mat mat, String type, int p, Integer p2) {

        //灰度化
        Mat mat_gray = Gray.forward(mat, type);

        // With p = 128 and p2 = 255, a pixel of 200 becomes 255 and one of 100 becomes 0. With p2
        // null, the 200 stays 200.
        Mat mat_2 = new Mat();
        //Imgproc.THRESH_BINARY 大于阈值 = 最大值，否则 = 0
        //Imgproc.THRESH_TOZERO 小于等于阈值 = 0
        Imgproc.threshold(mat_gray, mat_2, p, null == p2 ? 0 : p2, null == p2 ? Imgproc.THRESH_TOZERO : Imgproc.THRESH_BINARY);
        mat_gray.release();

        return mat_2;
    }

    public static RoundedBitmapDrawable roundBitmap(Context c, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Bitmap outBitmap;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Crops the centred square whose side is the shorter edge. For a 400x300 image the
            // crop starts at x = 200 - 150 = 50 and is 300 wide. A radius of half that side then
            // makes a circle.
            outBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());

        } else {
            outBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
        }
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(c.getResources(), outBitmap);
        roundedBitmapDrawable.setCornerRadius(outBitmap.getWidth() / 2);
        roundedBitmapDrawable.setAntiAlias(true);
        return roundedBitmapDrawable;
    }

    /**
     * 检测拍摄的是图片还是视频,true 为图片，false为拍摄的视频
     */
    public static boolean CheckType(Intent data, Context context) {
        // Returns true only when the item's path resolves through the DATA column and does not end
        // in mp4. A missing Intent, URI, cursor, row or path counts as not a picture.
        if (data == null || data.getData() == null) {
            return false;
        }
        // 对视频文件路径判断
        Uri uri = data.getData(); // 拍摄的视频路径
        String[] l_mediaDataStr = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, l_mediaDataStr, null, null, null);
        if (cursor == null) {
            return false;
        }
        String l_mediaFilePath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(l_mediaDataStr[0])) : null;
        cursor.close();
        if (l_mediaFilePath == null) {
            return false;
        }
        // The comparison is case-sensitive, so a path ending in MP4 or mov counts as a picture.
        String substring = l_mediaFilePath.substring(l_mediaFilePath.length() - 3, l_mediaFilePath.length());
        if (substring.equals("mp4")) {
            return false;
        } else {
            return true;
        }
    }


}
