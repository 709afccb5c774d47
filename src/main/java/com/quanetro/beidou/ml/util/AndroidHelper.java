/*
 * Copies a raw resource into the app's private files directory so that it can be opened by a file
 * path. get_raw_path builds the target path and passes it to write_file. write_file skips copying
 * when that file already exists. Otherwise it streams the resource into a ".tmp" sibling and
 * renames it into place, so a partial copy never appears under the final name.
 */
package com.quanetro.beidou.ml.util;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Android 帮助类 <br />
 */

public class AndroidHelper {

    /**
     * 将 raw 资源导出到应用 files 目录
     *
     * @param resId raw 资源 id
     * @param modelName 导出文件名
     * @return 导出后的路径，失败返回 null
     */
    public static String get_raw_path(Context context,int resId,String modelName) {
        String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + modelName;
        boolean b = write_file(context,resId,path);
        if (!b) {

            // A null result tells the caller the copy failed, so there is no usable path.
            return null;
        }
        return path;
    }

    /**
     * 导出文件
     *
     * @param resId raw 资源 id
     * @param exportDir 导出路径
     * @return 是否成功
     */
    public static boolean write_file(Context context,int resId, String exportDir) {
        File file = new File(exportDir);
        // An existing file is kept unchanged and counted as success, even if the resource has
        // changed since it was exported.
        if (file.exists()) {
            Log.w("AndroidHelper", String.format("%s is exists", exportDir));
            return true;
        }
        byte[] bytes = new byte[1024];

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File tmpFile = new File(exportDir + ".tmp");
        try {
            inputStream = context.getResources()
                    .openRawResource(resId);
            fileOutputStream = new FileOutputStream(tmpFile);
            int bit;
            while ((bit = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, bit);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
            inputStream.close();
            // The streams are closed before the rename so the temp file is complete. If the rename
            // fails, the temp file is removed.
            if (!tmpFile.renameTo(file)) {
                tmpFile.delete();
                return false;
            }
        } catch (Exception e) {
            // Either stream may still be null if the failure came before it was opened.
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
            tmpFile.delete();
            return false;
        }

        // Success is judged by the final file being present after the rename.
        file = new File(exportDir);
        return file.exists();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

}
