/*
 * File helpers for the media store. They check whether a file exists, delete an image from the
 * MediaStore table and from disk and then trigger a media rescan, and test the manufacturer to
 * choose the delete selection.
 */
package com.bc.gbz.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.bc.gbz.MyApp;

import java.io.File;

public class FileUtil {

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExists(String filePath){
        // Any exception while building or checking the File, such as one from a null path, is
        // treated as absent.
        try {
            File f=new File(filePath);
            if(!f.exists()){
                return false;
            }
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 删除文件
     */
    public static void deleteFile(final Context context,String filePath){
        //以下是删除文件的代码：
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        String where;
        // Both branches select the row whose DATA column equals filePath.
        if (isMIUI()) {
            where = MediaStore.Images.ImageColumns.DATA + "=?";
        } else {
            where = MediaStore.Images.Media.DATA + "=?";
        }
        //删除图片
        int result = mContentResolver.delete(uri, where, new String[]{filePath});

        // The file on disk is removed only if a MediaStore row was deleted or the path starts with
        // MyApp.cameraPath2.
        if (result != 0 || filePath.startsWith(MyApp.cameraPath2)) {
            File file = new File(filePath);

            // The log tags only record the outcome: "fail-2" when delete fails, "fail-1" when it
            // succeeds.
            if (!file.delete()) {
                Log.d("fail-2", "fail-2");
            } else {
                Log.d("fail-1", "fail-1");
            }
            // On KitKat and later the single path is rescanned and its Uri rebroadcast; older
            // releases broadcast a media-mounted event for the parent directory instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context,
                        new String[]{filePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(
                                    String path, Uri uri) {
                                //更新到相册映射
                                Intent mediaScanIntent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                mediaScanIntent.setData(uri);
                                context.sendBroadcast(mediaScanIntent);
                            }
                        });
            } else {
                String relationDir = new File(filePath).getParent();
                File  file1 = new File(relationDir);
                Intent intent2 = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.fromFile(file1.getAbsoluteFile()));
                context.sendBroadcast(intent2);
            }

        }
    }


    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        // Compares only the manufacturer string, ignoring case.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

}
