package com.bc.gbz.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * assets 文件工具类
 */
public class AssetsUtil {

    /**
     * 将 assets 中的文件导出到指定路径, as AndroidHelper.write_file does for raw resources: an
     * existing file counts as success and is not overwritten.
     *
     * @param destPath  导出路径
     * @param assetName assets 中的文件名
     * @return 是否成功
     */
    public static boolean copyfile(Context context, String destPath, String assetName) {
        File file = new File(destPath);
        if (file.exists()) {
            Log.w("AssetsUtil", String.format("%s is exists", destPath));
            return true;
        }
        byte[] bytes = new byte[1024];
        try {
            InputStream inputStream = context.getAssets().open(assetName);
            FileOutputStream fileOutputStream = new FileOutputStream(destPath);
            int bit;
            while ((bit = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, bit);
            }
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            file.delete();
            return false;
        }
        return file.exists();
    }
}
