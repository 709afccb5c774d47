package com.bc.gbz.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Log;

import com.bc.gbz.MyApp;
import com.bc.gbz.ui.custom.ShareUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片工具类: loading, naming, sizing, compressing, rounding and saving bitmaps.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * Largest JPEG that compressImage aims for, in bytes.
     */
    private static final int COMPRESS_MAX_BYTES = 1024 * 1024;

    /**
     * Width that shared images are scaled to (ShareUtils.compressScaleBitmap).
     */
    private static final int SHARE_WIDTH = 600;

    /**
     * 从uri读取图片, decoded as RGB_565 by PictureUtil.getBitmap.
     */
    public static Bitmap getBitmap(Context context, ContentResolver contentResolver, Uri uri) throws FileNotFoundException, IOException {
        return new PictureUtil().getBitmap(contentResolver, uri);
    }

    /**
     * 图片文件名称: the name plus the time to the second, e.g. "A4扫描_20240101120000.jpg". Used for
     * the exported copies in MyApp.cameraPath.
     */
    public static String createFileName(String name) {
        return name + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
    }

    /**
     * 图片文件名称: the name plus the time to the millisecond, e.g.
     * "A4扫描_20240101120000123.jpg". Used for the working copies in MyApp.cameraPath2; it never
     * equals a createFileName name, so both can be written in the same folder at once.
     */
    public static String createFileName2(String name) {
        return name + "_" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg";
    }

    /**
     * pdf文件名称, without the ".pdf" that JointBitmapView.saveBitmapForPdf adds.
     */
    public static String createFileNamePDF(String name) {
        return name + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * 图片占用的内存大小, in bytes.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    /**
     * Halves the width and height (a quarter of the memory) and writes the smaller image as a
     * JPEG over the file at path, so the file shared by path matches the returned bitmap.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, String path) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        saveBitmap(small, path, false);
        return small;
    }

    /**
     * 钉钉分享前压缩: DDImageMessage sends the bitmap as PNG data, so wide images are scaled to the
     * same width as the WeChat and Weibo shares; narrower ones are returned as they are.
     */
    public static Bitmap compressImageForDD(Bitmap bitmap) {
        if (bitmap.getWidth() > SHARE_WIDTH) {
            return ShareUtils.compressScaleBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * 圆角图片: the corners of an ID-1 card (85.6 mm wide, 3.18 mm corner radius), which is the
     * shape JointBitmapView lays the two sides of an ID card out in.
     */
    public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
        int radius = Math.round(bitmap.getWidth() * 3.18f / 85.6f);
        return new JointBitmapView(MyApp.getInstance()).makeRoundCorner(bitmap, radius);
    }

    /**
     * 拍照图片的方向: turns a picture taken by the camera with this id (0 is the back camera, as
     * Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK) opens) by the camera's orientation, so it
     * stands upright in the app's portrait screens.
     */
    public static Bitmap setTakePicktrueOrientation(int id, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        return AlbumUtil.rotaingImageView(info.orientation, bitmap);
    }

    /**
     * 质量压缩: lowers the JPEG quality in steps of 10 until the data is at most 1 MB (or the
     * quality reaches 10), then decodes that JPEG.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > COMPRESS_MAX_BYTES && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] data = baos.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 保存图片: writes a quality-100 JPEG to the full path given and returns that path, or null if
     * it could not be written. As in
     * PictureUtil's savers, otherFolder is not read.
     */
    public static String saveBitmap(Bitmap bitmap, String path, boolean otherFolder) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.d(TAG, "saveBitmap: " + e.getMessage());
                }
            }
        }
        return path;
    }
}
