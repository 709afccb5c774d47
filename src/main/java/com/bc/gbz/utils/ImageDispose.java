package com.bc.gbz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片处理类
 */
public class ImageDispose {

    /**
     * 将字节数组转换为Bitmap, decoded with the options given (their inSampleSize scales the
     * picture down in proportion).
     */
    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }
}
