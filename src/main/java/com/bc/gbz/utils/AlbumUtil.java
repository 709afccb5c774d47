/*
 * Turns a picture picked from the album, or bytes from the camera, into saved files and fills a
 * preview Intent with their paths and names. It also has helpers that rotate bitmaps.
 * selectFromAlbum sets MyApp.TAKEPHOTO to false and takePhoto sets it to true, and loadUri reads
 * that flag to rotate only camera images on MIUI. rotaingImageView recycles its input whenever it
 * returns a new bitmap, so callers must use only its return value.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.bc.gbz.MyApp;
import com.bc.gbz.ui.camera.CameraPreviewActivity;

import java.io.IOException;

public class AlbumUtil {

    private static String TAG = "AlbumUtil";

    /**
     * @param context
     * @param data          相册返回的数据
     * @param sample_file   文件夹的名称
     * @param pictureName   图片文件的名称
     * @param title
     * @param type
     * @param cameraPreview 传递给预览界面的intent
     */

    public static void selectFromAlbum(Context context, Intent data, String sample_file, String pictureName, String title, int type, Intent cameraPreview) {

        String FilName = "";//保存在本地的文件名称


        Bitmap BitmapBg;
        Uri uri = data.getData();
        MyApp.TAKEPHOTO = false;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // The album Uri is resolved to a file path through the MediaStore DATA column. A null
        // cursor or an empty result leaves picturePath null, which ends in the error toast below.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        String picturePath = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
            }
            cursor.close();
        }
        /*判断相册中选中的是图片还是视频*/
        if (picturePath == null) {
            ToastUtil.showToast(context, "选择文件格式错误");
            return;
        }
        // Only the last three characters are compared. A path ending in mp4 is refused, and
        // anything else is tried as an image; a file that is not an image then makes decodeFile
        // return null.
        String imgOrVideo = picturePath.substring(picturePath.length() - 3, picturePath.length());
        if (!imgOrVideo.equals("mp4")) {
            BitmapBg = BitmapFactory.decodeFile(picturePath);
            if (BitmapBg == null) {
                ToastUtil.showToast(context, "选择文件格式错误");
                return;
            }
            FilName = BitmapUtils.createFileName2(pictureName);//createFileName2 返回的文件名称
            String newPicPath = PictureUtil.saveBitmapPhotoAPP(BitmapBg, FilName, false); //保存在应用的存储内
            cameraPreview.setClass(context, CameraPreviewActivity.class);
            cameraPreview.putExtra("FilName", FilName);
            cameraPreview.putExtra("title", "照片预览");
            cameraPreview.putExtra("uri", picturePath);
            cameraPreview.putExtra("OriginalDrawingPath", picturePath);
            // This second put under the key uri replaces picturePath from above, so the preview
            // gets newPicPath while the album path travels as OriginalDrawingPath.
            cameraPreview.putExtra("uri", newPicPath);
            BitmapBg.recycle();
            return;
        }
        ToastUtil.showToast(context, "选择文件格式错误");
    }

    /**
     * Decodes the camera bytes, turns the result on MIUI, and crops it to the frame for the given
     * type. It then saves the image twice: once to a path that is media-scanned, and once into app
     * storage under a second generated name.
     */
    public static void takePhoto(Context context, byte[] data, String funtype, String mpicPath, String ID, int type, Intent cameraPreview) {
        //context     上下文
        //data        图片数据
        //funtype     预览界面的类型 例如:相册,相机,或者返回的来的照片
        //type        选择的是哪个一级的分类
        Bitmap bitmap, b;

        /*************等比例的压缩图片*******START***/
        BitmapFactory.Options options = new BitmapFactory.Options();
        bitmap = ImageDispose.getPicFromBytes(data, options);
        String path = BitmapUtils.createFileName(funtype);

        SpUtils util = new SpUtils();
        // On MIUI the decoded frame is turned 90 degrees before cropping, so the crop fractions
        // below apply to the rotated width and height.
        if (new MIUIUtils().isMIUI(context, util)) {
            //拍照的bitmap
            bitmap = AlbumUtil.rotaingImageView(90, bitmap);
        }

        // 按分类裁剪图片
        switch (type) {
            case 1:
                // Each crop is a fixed fraction of the current size, multiplied before dividing in
                // int arithmetic. For a 1280 x 2160 bitmap, type 1 gives x 170, y 240, w 940, h
                // 1710. x + w stays at 111/128 of the width and y + h at 1950/2160 of the height,
                // so createBitmap stays inside the image.
                int x = bitmap.getWidth() * 17 / 128;
                int y = bitmap.getHeight() * 240 / 2160;
                int w = bitmap.getWidth() * 94 / 128;
                int h = bitmap.getHeight() * 1710 / 2160;
                b = Bitmap.createBitmap(bitmap, x, y, w, h);
                bitmap = b;
                break;
            case 3:
                x = bitmap.getWidth() * 23 / 128;
                y = bitmap.getHeight() * 370 / 2160;
                w = bitmap.getWidth() * 82 / 128;
                h = bitmap.getHeight() * 1465 / 2160;
                b = Bitmap.createBitmap(bitmap, x, y, w, h);
                bitmap = b;
                break;
            case 4: {
                // Type 4 uses the same rows as type 1 but takes 756/1024 of the width starting at
                // 134/1024. Any type other than 1, 3 or 4 leaves the bitmap uncropped.
                x = bitmap.getWidth() * 134 / 1024;
                y = bitmap.getHeight() * 240 / 2160;
                w = bitmap.getWidth() * 756 / 1024;
                h = bitmap.getHeight() * 1710 / 2160;
                b = Bitmap.createBitmap(bitmap, x, y, w, h);
                bitmap = b;
            }

        }

        MyApp.bitmap = bitmap;
        //保存在界面上的图片路径
        path = PictureUtil.saveBitmapPhoto(bitmap, path, false);

        // The scan runs in the background with no callback, so the method does not wait for the
        // media store to index the file.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);

        String pictureName = BitmapUtils.createFileName2(funtype);
        MyApp.TAKEPHOTO = true;
        mpicPath = PictureUtil.saveBitmapPhotoAPP(bitmap, pictureName, false);

        cameraPreview.putExtra("type", type);
        cameraPreview.putExtra("OriginalDrawingPath", path);
        cameraPreview.putExtra("FilName", pictureName);
        cameraPreview.putExtra("funtype", funtype);
        cameraPreview.putExtra("title", "照片预览");
        cameraPreview.putExtra("uri", mpicPath);
        bitmap.recycle();

    }

    /**
     * 处理拍照后角度显示的问题
     *
     * @param context
     * @param bitmap
     * @return
     */
    public static Bitmap loadUri(Context context, Bitmap bitmap) {
        // Returns the input unchanged unless MIUIUtils reports MIUI and TAKEPHOTO marks the last
        // image as a camera shot. Only then is it turned 90 degrees, and rotaingImageView recycles
        // the original.
        int digree = 0;

        MIUIUtils miuiUtils = new MIUIUtils();
        if (miuiUtils.isMIUI(context, new SpUtils())) {
            //小米魅族处理后依然是横屏显示
        } else {
            return bitmap;
        }

        /*判断是手机拍照？还是从相册中获取？*/
        if (MyApp.TAKEPHOTO) {
            digree = 90;
            bitmap = rotaingImageView(digree, bitmap);
            return bitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * Maps the EXIF orientation tag of the file at path to 90, 180 or 270 degrees; for example,
     * ORIENTATION_ROTATE_180 gives 180. The normal and mirrored orientations, a missing tag and an
     * unreadable file all give 0.
     */
    public static int readPictureDegree(String path) {
        int digree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            exif = null;
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
            }
        }
        return digree;
    }

    /**
     *
     * @param angle   角度  (0,90,180,270)
     * @param bitmap  位图
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            // Builds a filtered copy drawn through the rotation matrix; at 90 or 270 degrees its
            // width and height are swapped. If memory runs out, the catch leaves the result null
            // and the original unrotated bitmap is returned instead.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError err) {
        }
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        // The input is recycled only when a different object came back, so the caller must drop
        // its reference to the input and keep the result.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

}
