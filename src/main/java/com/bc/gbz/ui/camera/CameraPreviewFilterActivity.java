/*
 * Lets the user view a captured photo under one of several image filters and pass the chosen
 * version on. The photo path and its context arrive as intent extras. The image is decoded once
 * into bitmap, and each filter button rebuilds bitmapNew from that untouched source through a
 * shared OpenCV Mat, so filters never stack. That Mat is only created once onResume has loaded
 * OpenCV, so filtering depends on that load having finished. Back saves the original and finish
 * saves the filtered result; the saved path then goes either to the ID step screen or back to the
 * caller as a result.
 */
package com.bc.gbz.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.utils.PictureUtil;
import com.quanetro.beidou.ml.img.AddLight;
import com.quanetro.beidou.ml.img.Sharpening;

import java.io.File;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class CameraPreviewFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Decoded source photo. Filters read from it but never write to it, and the back button saves
     * it unchanged.
     */
    private Bitmap bitmap;
    private boolean isNew;
    private String funtype;
    private int type;
    private String title;
    private String originalDrawingpaPath;
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private ImageView cameraFilterIV;
    private ImageView cameraFilterOriginal;
    private ImageView cameraFilterBAndw;
    private ImageView cameraFilterSharpening;
    private LinearLayout cameraFilterTv;
    private TextView tvFinish;
    private Uri uriphpto;
    private LinearLayout cameraFilterOriginalLL;
    private LinearLayout cameraFilterBAndwLL;
    private LinearLayout cameraFilterSharpeningLL;


    private TextView cameraFilterOriginalTV;
    private TextView cameraFilterBAndwTV;
    private TextView cameraFilterSharpeningTV;
    private TextView cameraFilterBrighteningTV;
    private String fileName;
    /**
     * Image shown in the large view. It starts as the same object as bitmap and is replaced by
     * each filter; the finish button saves it.
     */
    private Bitmap bitmapNew;
    private boolean isAdjusthresholdT;
    private ImageView cameraFilterBrightening;
    private LinearLayout cameraFilterBrighteningLL;
    /**
     * Caller tag read from the intent. Only the value "CameraPreviewIDStep2Activity" changes where
     * toLastActivity sends the result.
     */
    private String where;
    private Uri uriphptoOld;
    private Mat mat;
    private String TAG = "Filter";

    private boolean isAdjustAddLight = false;
    private boolean isAdjustTwoValue = false;

    private int thresholdSeekBarNum;
    private int twoValue = 50;
    private int twoValueSeekBarNum = 50;
    private int addLightOld = 50;
    /**
     * Level passed to AddLight.forward when the brightening tile is tapped.
     */
    private int addLightNew = 50;
    private int addLightSeekBarNum = 50;

    private int thresholdOld = 50;
    /**
     * Threshold used by the black-and-white filter. Gray values above it become white and the rest
     * black.
     */
    private int thresholdNew = 50;
    /**
     * Receives the OpenCV load status from onResume, either by a direct call or later from the
     * asynchronous loader.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    Log.i(TAG, "OpenCV loaded successfully");
                    // Mat allocation calls into native code, so the shared working Mat is created
                    // here once OpenCV has loaded rather than as a field initializer. It is rebuilt
                    // on every resume and reused by each filter, which refills it from bitmap with
                    // bitmapToMat.
                    mat = new Mat();
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_filter;
    }

    @Override
    protected void initDatas() {

    }

    /**
     * The order matters. The intent data must be read before setView decodes the file, and
     * initView must look up the views before setView fills them.
     */
    @Override
    protected void initViews() {
        getDatFromLastActivity();
        initView();
        setView();
        setOnclick();
    }

    /**
     * The four filter thumbnails and the two title-bar buttons all route to this activity's
     * onClick.
     */
    private void setOnclick() {
        ivBack.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        cameraFilterOriginal.setOnClickListener(this);
        cameraFilterBAndw.setOnClickListener(this);
        cameraFilterSharpening.setOnClickListener(this);
        cameraFilterBrightening.setOnClickListener(this);
    }
    //接受传递的数据
    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        funtype = getIntent().getStringExtra("funtype");
        type = getIntent().getIntExtra("type", 1);
        isNew = getIntent().getBooleanExtra("isNew", true);
        where = getIntent().getStringExtra("where");
        // The "uri" extra is a plain file path, not a URI string. It must be present, since new
        // File(null) throws NullPointerException.
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        uriphptoOld = uriphpto;
    }
    //初始化界面数据
    private void setView() {
        bitmap = BitmapFactory.decodeFile(uriphpto.getPath());
        // All five image views start from the same decoded photo. bitmapNew shares that object, so
        // finishing before picking a filter saves the original.
        bitmapNew = bitmap;
        publicTitle.setText("滤镜");
        ivFinish.setVisibility(View.VISIBLE);
        cameraFilterIV.setImageBitmap(bitmapNew);
        cameraFilterOriginal.setImageBitmap(bitmapNew);
        cameraFilterBAndw.setImageBitmap(bitmapNew);
        cameraFilterSharpening.setImageBitmap(bitmapNew);
        cameraFilterBrightening.setImageBitmap(bitmapNew);
    }
    //初始化界面组件
    private void initView() {
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraFilterIV = (ImageView) findViewById(R.id.camera_filter_IV);
        cameraFilterOriginal = (ImageView) findViewById(R.id.camera_filter_Original);
        cameraFilterBAndw = (ImageView) findViewById(R.id.camera_filter_bAndw);
        cameraFilterSharpening = (ImageView) findViewById(R.id.camera_filter_sharpening);
        cameraFilterBrightening = (ImageView) findViewById(R.id.camera_filter_Brightening);
        cameraFilterTv = (LinearLayout) findViewById(R.id.camera_filter_tv);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        cameraFilterOriginalLL = (LinearLayout) findViewById(R.id.camera_filter_OriginalLL);
        cameraFilterBAndwLL = (LinearLayout) findViewById(R.id.camera_filter_bAndwLL);
        cameraFilterSharpeningLL = (LinearLayout) findViewById(R.id.camera_filter_sharpeningLL);
        cameraFilterBrighteningLL = (LinearLayout) findViewById(R.id.camera_filter_BrighteningLL);
        cameraFilterOriginalTV = (TextView) findViewById(R.id.camera_filter_OriginalTV);
        cameraFilterBAndwTV = (TextView) findViewById(R.id.camera_filter_bAndwTV);
        cameraFilterSharpeningTV = (TextView) findViewById(R.id.camera_filter_sharpeningTV);
        cameraFilterBrighteningTV = (TextView) findViewById(R.id.camera_filter_BrighteningTV);
    }

    /**
     * Each filter case calls setBack first to clear every highlight, then marks its own tile and
     * label, so only one option looks selected. Back passes true so the unfiltered photo is saved,
     * and finish passes false so the filtered one is saved.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                toLastActivity(true);
                finish();
                break;
            case R.id.iv_finish:
                toLastActivity(false);
                finish();
                break;
            case R.id.camera_filter_Original:
                setBack();
                cameraFilterOriginalLL.setBackgroundColor(getResources().getColor(R.color.back_blue_fillter));
                cameraFilterOriginalTV.setBackgroundColor(getResources().getColor(R.color.mine_back_TM));
                bitmapNew = bitmap;
                cameraFilterIV.setImageBitmap(bitmapNew);
                break;
            case R.id.camera_filter_bAndw:
                setBack();
                cameraFilterBAndwLL.setBackgroundColor(getResources().getColor(R.color.back_blue_fillter));
                cameraFilterBAndwTV.setBackgroundColor(getResources().getColor(R.color.mine_back_TM));
                isAdjusthresholdT = true;
                isAdjustAddLight = false;
                isAdjustTwoValue = false;
                Gray(thresholdNew);
                break;
            case R.id.camera_filter_sharpening:
                setBack();
                cameraFilterSharpeningLL.setBackgroundColor(getResources().getColor(R.color.back_blue_fillter));
                cameraFilterSharpeningTV.setBackgroundColor(getResources().getColor(R.color.mine_back_TM));
                isAdjustAddLight = true;
                isAdjustTwoValue = false;
                isAdjusthresholdT = false;
                changeSharpening();
                break;
            case R.id.camera_filter_Brightening:
                setBack();
                cameraFilterBrighteningLL.setBackgroundColor(getResources().getColor(R.color.back_blue_fillter));
                cameraFilterBrighteningTV.setBackgroundColor(getResources().getColor(R.color.mine_back_TM));
                isAdjusthresholdT = false;
                isAdjustAddLight = false;
                isAdjustTwoValue = true;
                AddLight(addLightNew);
                break;
        }
    }

    /**
     * Resets all four tiles and labels to the unselected colors. onClick relies on this before it
     * highlights one.
     */
    private void setBack() {
        cameraFilterOriginalLL.setBackgroundColor(getResources().getColor(R.color.black));
        cameraFilterBAndwLL.setBackgroundColor(getResources().getColor(R.color.black));
        cameraFilterSharpeningLL.setBackgroundColor(getResources().getColor(R.color.black));
        cameraFilterBrighteningLL.setBackgroundColor(getResources().getColor(R.color.black));
        cameraFilterOriginalTV.setBackgroundColor(getResources().getColor(R.color.filter_sharpening));
        cameraFilterBAndwTV.setBackgroundColor(getResources().getColor(R.color.filter_sharpening));
        cameraFilterSharpeningTV.setBackgroundColor(getResources().getColor(R.color.filter_sharpening));
        cameraFilterBrighteningTV.setBackgroundColor(getResources().getColor(R.color.filter_sharpening));
    }


    /**
     * Releases the working Mat's data first. It then writes either the source or the filtered
     * bitmap under fileName through PictureUtil and returns the path that PictureUtil reports.
     */
    private String saveBitmap(boolean isTrue) {
        mat.release();
        String filePath ;
        if(isTrue){
            filePath = PictureUtil.saveBitmapPhotoAPP(bitmap, fileName, false);
        }else {
            filePath = PictureUtil.saveBitmapPhotoAPP(bitmapNew, fileName, false);
        }
        return filePath;
    }

    /**
     * Saves first, so the "uri" extra holds the newly written file, and asks the media scanner to
     * index that file. The other extras are passed on unchanged, so the next screen gets the same
     * context this one received.
     */
    private void toLastActivity(boolean isTrue) {
        String filePath = saveBitmap(isTrue);
        Intent intent = new Intent();
        intent.putExtra("uri", filePath);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, null, null);
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("funtype", funtype);
        intent.putExtra("type", type);
        intent.putExtra("FilName", fileName);
        intent.putExtra("title", title);
        // When opened from the ID step screen, this starts that screen anew with a fixed title
        // that overrides the one set above. Otherwise the caller receives the intent through
        // result code 20002.
        if ("CameraPreviewIDStep2Activity".equals(where)) {
            intent.putExtra("title", "身份证扫描");
            intent.setClass(CameraPreviewFilterActivity.this, CameraPreviewIDStep2Activity.class);
            startActivity(intent);
        } else {
            setResult(20002, intent);
        }
        finish();
    }
    /**
     * Refills mat from the untouched source, so brightening applies to the original rather than to
     * an earlier filter result. The output Mat's size sets the size of the new ARGB_8888 bitmap.
     * dst is released once its pixels are copied, while mat keeps its data until the next release.
     */
    private void AddLight(int addLightOldValue) {
        Utils.bitmapToMat(bitmap, mat);
        Mat dst = new Mat();
        dst = AddLight.forward(mat, addLightOldValue);
        bitmapNew = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, bitmapNew);
        cameraFilterIV.setImageBitmap(bitmapNew);
        dst.release();
    }
    /**
     * Follows the same flow as AddLight, using Sharpening.forward, but it also releases mat's data
     * after the copy.
     */
    private void changeSharpening() {
        Utils.bitmapToMat(bitmap, mat);
        Mat dst = new Mat();
        dst = Sharpening.forward(mat);
        bitmapNew = Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, bitmapNew);
        cameraFilterIV.setImageBitmap(bitmapNew);
        dst.release();
        mat.release();
    }

    /**
     * Converts a Mat to single-channel gray, picking the OpenCV conversion from the channel-order
     * string. Any other string, including null, throws RuntimeException. The caller owns the
     * returned Mat and must release it.
     */
    public static class Gray {
        public static Mat forward(Mat mat, String colorType) {
            Mat grayMat = new Mat();
            if ("bgr".equals(colorType)) {
                Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGR2GRAY);
            } else if ("rgb".equals(colorType)) {
                Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGB2GRAY);
            } else if ("bgra".equals(colorType)) {
                // 干掉alpha通道
                Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_BGRA2GRAY);
            } else if ("rgba".equals(colorType)) {
                // 干掉alpha通道
                Imgproc.cvtColor(mat, grayMat, Imgproc.COLOR_RGBA2GRAY);
            } else {
                throw new RuntimeException("不支持的类型" + colorType);
            }
            return grayMat;
        }
    }

    /**
     * Converts to gray and then applies a threshold. With max given it uses type 0, binary, so a
     * pixel above threshold becomes max and any other pixel becomes 0. With max null it uses type
     * 3, to-zero, so pixels above threshold keep their gray value and the rest become 0. For
     * example, threshold 50 keeps 80 and zeroes 40. The gray intermediate is released, and the
     * caller must release the result.
     */
    public static Mat forward(Mat mat, String colorType, int threshold, Integer max) {
        Mat grayMat = CameraPreviewFilterActivity.Gray.forward(mat, colorType);
        Mat destMat = new Mat();
        Imgproc.threshold(grayMat, destMat, threshold, max == null ? 0 : max, max == null ? 3 : 0);
        grayMat.release();
        return destMat;
    }
    /**
     * Builds the black-and-white view: the source becomes a Mat, then gray, then a binary
     * threshold with a maximum of 255. matToBitmap expands the single-channel result into the ARGB
     * bitmap.
     */
    private void Gray(int threshold) {
        Utils.bitmapToMat(bitmap, mat);
        Mat grayMat = CameraPreviewFilterActivity.Gray.forward(mat, "rgb");
        Integer max = new Integer("255");
        Mat destMat = new Mat();
        // Type 0 is binary. With threshold 50, a gray value of 80 becomes 255 and a gray value of
        // 40 becomes 0.
        Imgproc.threshold(grayMat, destMat, threshold, max, 0);
        bitmapNew = Bitmap.createBitmap(destMat.width(), destMat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(destMat, bitmapNew);

        cameraFilterIV.setImageBitmap(bitmapNew);
        destMat.release();
        grayMat.release();
        mat.release();
    }

    /**
     * When initDebug finds the OpenCV library bundled in the app, the callback is invoked
     * directly. Otherwise the library is requested from OpenCV Manager, and a new mat appears only
     * once the callback reports SUCCESS. Because this runs on every resume, mat is replaced with a
     * fresh one each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * Frees the bitmaps' pixel memory before the base class tears down the activity; nothing may
     * draw them after this point.
     */
    @Override
    protected void onDestroy() {
        bitmap.recycle();
        bitmapNew.recycle();
        super.onDestroy();
    }
}
