/*
 * Collects the front and back photos of an ID card, then hands one merged image to a watermark,
 * filter or scan screen. Tapping either tile asks for storage and camera permission and starts a
 * capture screen. onActivityResult decodes the returned file into bitmap1New or bitmap2New and
 * records its path in uriZM or uriFM. Only when both paths are set does it attach listeners to the
 * four step buttons. Each step first calls saveBitmap, which joins the two bitmaps, writes the
 * result to two files and sets the fileName, type and urizm values that the next screen's extras
 * read.
 */
package com.bc.gbz.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.EditePopuwindow;
import com.bc.gbz.ui.custom.WaterMarkPopuwindow;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.JointBitmapView;
import com.bc.gbz.utils.PermissionUtils;
import com.bc.gbz.utils.PictureUtil;
import com.bc.gbz.utils.ToastUtil;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;

public class CameraPreviewIDStep0Activity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "CameraPreviewIDStep0Activity";
    private TextView previewIDCardEdit;
    private ImageView ivBack;
    private TextView publicTitle;
    private TextView tvFinish;
    private ImageView ivFinish;
    private ConstraintLayout publicColor;
    private ConstraintLayout cameraIdCard0ZM;
    private ImageView cameraIdCard0ZIV;
    private ImageView cameraIdCard0ZIconIV;
    private TextView cameraIdCard0ZIconTV;
    private ConstraintLayout cameraIdCard0FM;
    private ImageView cameraIdCard0FIV;
    private ImageView cameraIdCard0FIconIV;
    private TextView cameraIdCard0FIconTV;
    private TextView previewIDCardWater;
    private TextView previewIDCardFilter;
    private TextView previewIDCardScan;

    /**
     * File paths of the current front and back photos, taken from the "uri" extra of a result.
     * Both must be non-empty before the step buttons are enabled and before either side can be
     * edited.
     */
    private String uriZM;
    private String uriFM;
    private EditePopuwindow editePopuwindow;
    private String funtype="证件扫描";
    private String fileName;
    /**
     * Stays 0 until saveBitmap sets it to 5. The edit screens get whatever value is current, so 0
     * before the first merge and 5 after it.
     */
    private int type;
    private Uri urizm;
    /**
     * Decoded front and back images shown in the tiles. saveBitmap merges these bitmaps, not the
     * files at uriZM and uriFM, and onDestroy recycles them.
     */
    private Bitmap bitmap1New;
    private Bitmap bitmap2New;
    private Mat mat;

    /**
     * Receives broadcasts with the action "close" from onCreate until onDestroy; what it does with
     * them is decided inside InnerReceiver.
     */
    private com.bc.gbz.ui.custom.InnerReceiver myreceiver = new com.bc.gbz.ui.custom.InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case BaseLoaderCallback.SUCCESS:
                    Log.i(TAG, "OpenCV loaded successfully");
                    // A fresh Mat is made on every resume, once OpenCV has loaded; saveBitmap
                    // releases it after each merge.
                    mat = new Mat();
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };
    /**
     * Path returned when the merged image is saved under the createFileName2 name. It is empty
     * until the first successful saveBitmap and is passed on as "OriginalDrawingPath".
     */
    private String originalDrawingpaPath="";

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_preview_idcard0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before setContent and setOnclick, because both dereference the view
        // fields it fills and would hit null fields otherwise.
        initView();
        registerReceiver(myreceiver, filter);
        getDatFromLastActivity();
        setContent();
        setOnclick();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; the field is cleared once the receiver
        // is unregistered.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        if (bitmap1New != null) {
            bitmap1New.recycle();
        }
        if (bitmap2New != null) {
            bitmap2New.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initDebug looks for the OpenCV library bundled in the app. If it is found, the callback
        // is invoked directly with SUCCESS, so the Mat exists before this method returns.
        // Otherwise the Mat is created later, when the OpenCV Manager connects.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync("3.0.0", this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(BaseLoaderCallback.SUCCESS);
        }
    }

    /**
     * Only the back button and the two photo tiles get listeners here; the four step buttons get
     * theirs in onActivityResult.
     */
    private void setOnclick() {
        ivBack.setOnClickListener(this);
        cameraIdCard0ZM.setOnClickListener(this);
        cameraIdCard0FM.setOnClickListener(this);
        cameraIdCard0ZM.setOnClickListener(this);

        // Callbacks of the edit popup. Each opens CameraPreviewEditActivity on one side's current
        // file, using 20009 for the front and 20010 for the back, so onActivityResult can tell an
        // edit from a first capture.
        EditePopuwindow.EditOnclick editOnclick = new EditePopuwindow.EditOnclick() {
            @Override
            public void editZm() {
                if (TextUtils.isEmpty(uriZM)) {
                    ToastUtil.showToast(CameraPreviewIDStep0Activity.this, "无正面照可编辑");
                    return;
                }
                Intent intent = new Intent(CameraPreviewIDStep0Activity.this, CameraPreviewEditActivity.class);
                // The receiving screen must echo "uri" and "uriType" back, or onActivityResult
                // cannot place the edited image. Each edit saves its side under a new name of its
                // own (fileName is set only by saveBitmap, when both sides are merged).
                intent.putExtra("type", type);
                intent.putExtra("FilName", BitmapUtils.createFileName2(funtype));
                intent.putExtra("uri", uriZM);
                intent.putExtra("where", "CameraPreviewIDStep0Activity");
                intent.putExtra("uriType", "zm");
                intent.putExtra("funtype", "证件扫描");
                intent.putExtra("title", "效果预览");
                startActivityForResult(intent, 20009);// 编辑正面照后回到当前activity更新图片
            }

            @Override
            public void editFm() {
                if (TextUtils.isEmpty(uriFM)) {
                    ToastUtil.showToast(CameraPreviewIDStep0Activity.this, "无正面照可编辑");
                    return;
                }
                Intent intent = new Intent(CameraPreviewIDStep0Activity.this, CameraPreviewEditActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("FilName", BitmapUtils.createFileName2(funtype));
                intent.putExtra("uri", uriFM);
                intent.putExtra("uriType", "fm");
                intent.putExtra("where", "CameraPreviewIDStep0Activity");
                intent.putExtra("funtype", "证件扫描");
                intent.putExtra("title", "效果预览");
                startActivityForResult(intent, 20010); // 编辑反面照后回到当前activity更新图片
            }
        };
        editePopuwindow = new EditePopuwindow(this, editOnclick);
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void initDatas() {

    }

    /**
     * All four step buttons start unclickable and without listeners. onActivityResult attaches the
     * listeners once both sides are present, which also makes the buttons clickable again.
     */
    private void setContent() {
        publicTitle.setText("身份证扫描");
        previewIDCardEdit.setClickable(false);
        previewIDCardWater.setClickable(false);
        previewIDCardFilter.setClickable(false);
        previewIDCardScan.setClickable(false);
    }

    @Override
    public void onClick(View view) {
        // One intent aimed at CameraIDCardActivity serves the two tile cases. The filter and scan
        // cases reuse it and retarget it with setClass, while the watermark case builds its own.
        Intent intent = new Intent();
        intent.setClass(this, CameraIDCardActivity.class);
        switch (view.getId()) {
            case R.id.preview_IDCard_edit:
                editePopuwindow.showDropDown(ivBack);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Capture starts only after the permission helper reports success for both groups. The
            // "uriType" extra tells the capture screen which side it is taking, and request code
            // 20004 marks a front capture (20005 below marks the back).
            case R.id.camera_idCard0_ZM:// 身份证正面照
                PermissionUtils.applicationPermissions(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        intent.putExtra("uriType", "zm");
                        startActivityForResult(intent, 20004);
                    }

                    @Override
                    public void onFailed(Context context) {
                        ToastUtil.showToast(context, context.getString(R.string.permission_camra_storage));
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.camera_idCard0_FM:// 身份证反面照
                PermissionUtils.applicationPermissions(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onSuccess(Context context) {
                        intent.putExtra("uriType", "fm");
                        startActivityForResult(intent, 20005);
                    }

                    @Override
                    public void onFailed(Context context) {
                        ToastUtil.showToast(context, context.getString(R.string.permission_camra_storage));
                    }
                }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                break;
            case R.id.preview_IDCard_water:// 第二步 水印
                // The button stays disabled while the watermark popup is open; either submit or
                // cancel makes it clickable again.
                previewIDCardWater.setClickable(false);
                // saveBitmap must run before the intent is built, because it sets fileName, type,
                // urizm and originalDrawingpaPath. If either photo is missing, it only shows a
                // toast.
                saveBitmap();
                WaterMarkPopuwindow waterMarkPopuwindow = new WaterMarkPopuwindow(this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String water) {
                        Intent intent = new Intent();
                        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
                        intent.putExtra("water", water);
                        intent.putExtra("type", type);
                        intent.putExtra("FilName", fileName);
                        intent.putExtra("uri", urizm.getPath());
                        intent.putExtra("where", "CameraPreviewIDStep2Activity");
                        intent.setClass(CameraPreviewIDStep0Activity.this, CameraWateMarkActivity.class);
                        intent.putExtra("funtype", "证件扫描");
                        intent.putExtra("title", "效果预览");
                        // Request code 20001 matches neither photo branch in onActivityResult, so
                        // a returned watermark result leaves both tiles unchanged and only passes
                        // through the final enable check.
                        startActivityForResult(intent, 20001);
                        previewIDCardWater.setClickable(true);
                    }

                    @Override
                    public void cancle() {
                        previewIDCardWater.setClickable(true);
                    }
                });
                waterMarkPopuwindow.show(publicTitle);
                break;
            case R.id.preview_IDCard_filter:
                // 第二步 滤镜
                saveBitmap();

                intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
                intent.putExtra("type", type);
                intent.putExtra("FilName", fileName);
                intent.putExtra("uri", urizm.getPath());
                intent.putExtra("where", "CameraPreviewIDStep2Activity");
                intent.setClass(this, CameraPreviewFilterActivity.class);
                intent.putExtra("funtype", "证件扫描");
                intent.putExtra("title", "效果预览");
                // Started without a result, so this screen gets nothing back from the filter step;
                // the scan step below works the same way.
                startActivity(intent);
                break;
            case R.id.preview_IDCard_scan:
                // 第二步 扫描
                saveBitmap();
                intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
                intent.putExtra("type", type);
                intent.putExtra("FilName", fileName);
                intent.putExtra("uri", urizm.getPath());
                intent.putExtra("where", "CameraPreviewIDStep3Activity");// 身份证扫描页面
                intent.setClass(this, CameraPreviewIDStep3Activity.class);
                intent.putExtra("funtype", "证件扫描");
                intent.putExtra("title", "身份证扫描");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        previewIDCardEdit = findViewById(R.id.preview_IDCard_edit);
        ivBack = findViewById(R.id.iv_back);
        publicTitle = findViewById(R.id.public_title);
        tvFinish = findViewById(R.id.tv_finish);
        ivFinish = findViewById(R.id.iv_finish);
        cameraIdCard0ZM = findViewById(R.id.camera_idCard0_ZM);
        cameraIdCard0ZIV = findViewById(R.id.camera_idCard0Z_IV);
        cameraIdCard0ZIconIV = findViewById(R.id.camera_idCard0Z_iconIV);
        cameraIdCard0ZIconTV = findViewById(R.id.camera_idCard0Z_iconTV);
        cameraIdCard0FM = findViewById(R.id.camera_idCard0_FM);
        cameraIdCard0FIV = findViewById(R.id.camera_idCard0F_IV);
        cameraIdCard0FIconIV = findViewById(R.id.camera_idCard0F_iconIV);
        cameraIdCard0FIconTV = findViewById(R.id.camera_idCard0F_iconTV);
        previewIDCardWater = findViewById(R.id.preview_IDCard_water);
        previewIDCardFilter = findViewById(R.id.preview_IDCard_filter);
        previewIDCardScan = findViewById(R.id.preview_IDCard_scan);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is handled, whatever resultCode is. A return that carries no intent
        // at all ends here and changes nothing.
        if (data == null) {
            return;
        }
        String uriType = data.getStringExtra("uriType");
        String uri = data.getStringExtra("uri");
        // The last three characters serve as the extension check. For example,
        // "/sdcard/a/clip.mp4" gives "mp4" and is rejected, while "/sdcard/a/card.jpg" gives "jpg"
        // and continues.
        String format = uri.substring(uri.length() - 3, uri.length());
        if (format.equals("mp4")) {
            ToastUtil.showToast(this, "选择文件格式错误");
            return;
        }
        File uri_file = new File(uri);
        Uri currentImageUrl = Uri.fromFile(uri_file);
        Log.d(TAG, "onActivityResult: " + currentImageUrl.getPath());
        // If decoding throws or gives no picture, the result is ignored and both photos stay as
        // they were.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.getBitmap(this, this.getContentResolver(), currentImageUrl);// 获取bitmap
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        // Edit results replace the picture and path of one side but leave the placeholder icon and
        // text alone, since a first capture has already hidden them.
        if (requestCode == 20009 || requestCode == 20010) {// 从编辑界面返回的请求码
            if (uriType.equals("zm")) {
                bitmap1New = AlbumUtil.loadUri(CameraPreviewIDStep0Activity.this, bitmap);
                uriZM = data.getStringExtra("uri");
                cameraIdCard0ZIV.setImageBitmap(bitmap1New);
                Log.d(TAG, "ztm: " + data.getStringExtra("uri"));
            } else if (uriType.equals("fm")) {
                bitmap2New = AlbumUtil.loadUri(CameraPreviewIDStep0Activity.this, bitmap);

                Log.d(TAG, "onActivityResultfm: " + data.getStringExtra("uri"));
                uriFM = data.getStringExtra("uri");
                cameraIdCard0FIV.setImageBitmap(bitmap2New);
                // Returning here skips the enable step below. The step buttons are already
                // enabled, because the edit button only gets its listener in that step.
                return;
            }

        } else if (requestCode == 20004 || requestCode == 20005) {
            if (uriType.equals("zm")) {
                bitmap1New = AlbumUtil.loadUri(CameraPreviewIDStep0Activity.this, bitmap);
                uriZM = data.getStringExtra("uri");
                cameraIdCard0ZIV.setImageBitmap(bitmap1New);
                cameraIdCard0ZIconIV.setVisibility(View.GONE);
                cameraIdCard0ZIconTV.setVisibility(View.GONE);
            } else {
                bitmap2New = AlbumUtil.loadUri(CameraPreviewIDStep0Activity.this, bitmap);

                Log.d(TAG, "onActivityResultfm: " + data.getStringExtra("uri"));
                uriFM = data.getStringExtra("uri");
                cameraIdCard0FIV.setImageBitmap(bitmap2New);
                cameraIdCard0FIconIV.setVisibility(View.GONE);
                cameraIdCard0FIconTV.setVisibility(View.GONE);
            }

        }
        // Runs after each handled result, so the buttons come alive when the second photo arrives.
        // For example, a front result alone leaves uriFM empty and nothing changes; the later back
        // result sets uriFM and enables all four buttons.
        if (!TextUtils.isEmpty(uriFM) && !TextUtils.isEmpty(uriZM)) {// 获取到正反两个身份证照时使用下一步按钮
            previewIDCardWater.setClickable(true);
            previewIDCardFilter.setClickable(true);
            previewIDCardScan.setClickable(true);
            previewIDCardEdit.setClickable(true);
            previewIDCardWater.setOnClickListener(this);// 第二步 水印
            previewIDCardFilter.setOnClickListener(this);// 第二步 滤镜
            previewIDCardScan.setOnClickListener(this);// 第二步 扫描
            previewIDCardEdit.setOnClickListener(this);// 设置第二步 编辑

            // Sets the top drawable of each step button to its active icon, marking that the next
            // steps are now available.
            previewIDCardEdit.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.carmer_edit), null, null);
            previewIDCardWater.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.watermark), null, null);
            previewIDCardFilter.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.camera_filter), null, null);
            previewIDCardScan.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.camera_distinguish), null, null);
        }

    }

    /**
     * 将两个Bitmap合并后保存
     **/
    private void saveBitmap() {
        // Both decoded bitmaps must exist. Otherwise only a toast is shown, and fileName, type,
        // urizm and originalDrawingpaPath keep their previous values.
        if (bitmap1New != null && bitmap2New != null) {
            Bitmap newbitmap = mergeBitmap(bitmap1New, bitmap2New);
            // The same merged image is written twice. The path returned for the createFileName2
            // name becomes originalDrawingpaPath, and the path returned for the createFileName
            // name becomes urizm.
            String path = BitmapUtils.createFileName2(funtype);
            originalDrawingpaPath = PictureUtil.saveBitmapPhotoAPP(newbitmap, path, true);
            fileName = BitmapUtils.createFileName(funtype);
            String s = PictureUtil.saveBitmapPhotoAPP(newbitmap, fileName, true);
            type = 5;
            urizm = Uri.fromFile(new File(s));
            mat.release();
        } else {
            ToastUtil.showToast(CameraPreviewIDStep0Activity.this, "亲，完成证件照的正反面添加才能进行下一步操作哦");
        }
    }

    /**
     * 合并两个bitmap
     **/
    private Bitmap mergeBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        // The layout and size of the joined image are decided inside JointBitmapView.newBitmap;
        // saveBitmap always passes the front bitmap first.
        JointBitmapView jointBitmapView = new JointBitmapView(this);
        Bitmap bitmap = null;
        bitmap = jointBitmapView.newBitmap(bitmap1, bitmap2);

        return bitmap;
    }

    /**
     * Reads nothing, so this screen starts with both sides empty whatever the launching intent
     * carries.
     */
    private void getDatFromLastActivity() {
    }
}
