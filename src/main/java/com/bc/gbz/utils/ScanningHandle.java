/*
 * Exports one scanned bitmap as either a single-page PDF or a JPEG, both under MyApp.cameraPath.
 * It then asks the media scanner to index the new file and shows a toast that names the folder.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.bc.gbz.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描数据处理类
 */
public class ScanningHandle {
    private Context mContext;
    private int exportType;

    public ScanningHandle(Context context) {
        mContext = context;
    }


    /**
     * @param fileName 文件名称
     * @param type     扫描类型 1 为pdf， 其他为图片
     * @param bitmap   扫描的图片
     */

    public void handExportType(int type, String fileName, Bitmap bitmap) {
        if (type == 1) {
            // 转成pdf,并保存到本地及扫描
            List<Bitmap> imgs = new ArrayList<>();
            imgs.add(bitmap);
            fileName = BitmapUtils.createFileNamePDF(fileName);
            // saveBitmapForPdf returns the final path, which replaces fileName so the scanner
            // receives the file that was written.
            fileName = JointBitmapView.saveBitmapForPdf(imgs, MyApp.cameraPath, fileName);
            MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                    new String[]{fileName}, null, null);
            ToastUtil.showToast(mContext, "pdf已导出到文件夹" + MyApp.cameraPath);
        } else {
            String flashOriginal = BitmapUtils.createFileName(fileName);
            // The JPEG path comes back from saveBitmapPhoto, which deletes any file with the same
            // name first.
            String flashPath = PictureUtil.saveBitmapPhoto(bitmap, flashOriginal, false);
            //通知系统扫描
            MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                    new String[]{flashPath}, null, null);
            ToastUtil.showToast(mContext, "图片已导出到文件夹" + MyApp.cameraPath);
        }
    }

}
