/*
 * Runs a full-screen capture screen that shows a back-camera live preview with a focus overlay,
 * and hands either a captured JPEG or a gallery pick to AlbumUtil before moving on to
 * CameraPreviewActivity. The camera is opened in onResume whenever none is held and released in
 * onStop, so every other camera call assumes it runs between those two. Touch-to-focus, the torch
 * toggle and the grid toggle work on shared state flags (isFoucing, isTakePhoto, isFlashing,
 * isOpenGrid). The fields type and funtype travel with the picture into AlbumUtil. A "close"
 * broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.bc.gbz.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bc.gbz.R;
import com.bc.gbz.entity.FunctionEntity;
import com.bc.gbz.ui.adapter.Funtion_ListAdapter;
import com.bc.gbz.ui.custom.CenterLayoutManager;
import com.bc.gbz.ui.custom.ExperiencePopuWindow;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.PermissionUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout gridLL;
    private FrameLayout cameraPreviewLayout;
    private ImageView flashButton;
    private ImageView flashGrid;
    private RelativeLayout llConfirmLayout;
    private ImageView cancleSaveButton;
    private ImageView saveButton;
    private RecyclerView functionLv;
    private ConstraintLayout llPhotoLayout;
    private ImageButton takePhotoButton;
    private TextView cameraTitle;
    private ImageView resultImg;
    private ImageButton takeXiangce;
    private ImageButton takeXiangceBT;
    private ImageButton cancleButton;
    private LinearLayout camreTopfuntion;
    private LinearLayout functionFpa4;
    private ConstraintLayout publicColor;
    private CenterLayoutManager centerLayoutManager;
    private Funtion_ListAdapter funtion_listAdapter;
    private ImageView maskImgID;
    private ImageView passportEntryAndExitImg;

    private ExperiencePopuWindow experiencePopuWindow;
    private int firstItemPosition;
    private String IDcardFM;
    private String IDcardZM;
    private String title;

    /**
     * Parallel arrays for the label list: initDate reads funtion[i], isselect[i] and isvisitble[i]
     * with the same index up to funtion.length, so the three arrays must keep equal lengths
     * (currently 7).
     */
    private String[] funtion = {"", "", "拍图识别", "文档扫描", "证件拍摄", "",""};
    private boolean[] isselect = {false, false, true, false, false, false,false};
    private boolean[] isvisitble = {false, true, true, true, true, false,false};
    private List<FunctionEntity> functionEntities;

    private int widthPixels;
    /**
     * 3-A4拍摄扫描
     * 4-发票拍摄扫描
     */
    private int type;
    /**
     * 未用
     */
    static int PICK_PHOTO_FROM_CAMERA = 1001;
    static int PICK_PHOTO_FROM_GALLERY = 1;


    private FrameLayout mPreviewLayout;
    private ConstraintLayout mPhotoLayout;
    private ImageView mPhotoButton;
    private ImageView mCancleSaveButton;
    private ImageView mFlashButton;
    private ImageView mCancleButton;
    private Camera mCamera;
    private Camera.Parameters parameters;
    private boolean isFlashing;
    private boolean isFoucing;
    private OverCameraView mOverCameraView;
    private CameraPreview mCameraPreview;
    /**
     * The Handler is created while the activity is being built on the main thread, so the
     * focus-timeout Runnable it posts runs on the UI thread and may show a Toast and touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    /**
     * Holds the JPEG bytes delivered by the takePicture callback, and savePhoto reads them from
     * here. It is null until the first capture.
     */
    private byte[] imageData;
    // 是否正在拍照
    private boolean isTakePhoto;
    //控制网格线的展开关闭
    private boolean isOpenGrid = false;
    /**
     * 遮罩框的imageview
     */
    private ImageView maskImg2;
    private ImageView maskImg;
    public String CUTTING_IMAGE_NAME = "PhotoCopy.jpg";
    public static final String KEY_IMAGE_PATH = "imagePath";
    private String funtype = "图片识字";
    private int lastLabelIndex;
    private String fileName;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private String TAG = "CameraActivity";
    private String photoPath = null;
    private ImageView ivBack;
    private LinearLayout ll;
    private static final int REQUESTCODE_ALBUM = 1001;
    /**
     * 对焦回调
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };
    private ImageView mMaskimg2;
    private Bitmap tmpBitmap = null;
    private ImageView mMaskimgID;
    //接受 InnerReceiver广播的实例
    private InnerReceiver myreceiver = new InnerReceiver(this);
    //广播过滤器
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws. The
        // support action bar is hidden as well because the AppCompat theme may still supply one.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_layout);
        registerReceiver(myreceiver, filter);
        // Callers pass type through startMe. When the extra is missing it defaults to 1.
        type = getIntent().getIntExtra("type", 1);

        //发送 Camera 广播
        Intent intent = new Intent("Camera");
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the "Camera" broadcast reach receivers in apps that
        // are in the stopped state.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);

        // initView must run first, because setView, initRecycleView and setOnclickListener all
        // dereference the view fields it assigns.
        initView();
        setView();
        initRecycleView();
        setOnclickListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured heights are read here instead of in onCreate because views have no measured
        // size before their first layout pass. The values are only logged.
        int cameratop = camreTopfuntion.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + cameratop);
        int cameramask = mPhotoLayout.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + cameramask);
    }

    /**
     * 隐藏功能列表并清空选中状态
     */
    private void setView() {

        functionLv.setVisibility(View.GONE);
        cameraTitle.setText(getResources().getString(R.string.ptsz));
        // Clears every flag, including index 2, which the field initializer sets to true. setView
        // runs before initRecycleView, so the entities are built with nothing selected.
        for (int i = 0; i < isselect.length; i++) {
            isselect[i] = false;
        }
    }

    private void initRecycleView() {
        //初始化数据
        functionEntities = new ArrayList<>();
        functionEntities.clear();
        initDate();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width in pixels is given to the adapter and also drives the tiny scroll
        // below.
        widthPixels = dm.widthPixels;
        //初始化适配器数据
        funtion_listAdapter = new Funtion_ListAdapter(this, widthPixels);
        funtion_listAdapter.setDatas(functionEntities);
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        funtion_listAdapter.notifyDataSetChanged();

        functionLv.scrollToPosition(firstItemPosition);
        // Integer division gives a nudge of about one pixel. For example, 1080 / 1000 = 1 px, and
        // any width under 1000 px gives 0, so nothing scrolls.
        functionLv.smoothScrollBy(widthPixels / 1000, 0);
        setFPAndA4(firstItemPosition);

    }

    /**
     * 初始化标签数据
     */
    private void initDate() {
        FunctionEntity functionEntity;
        for (int i = 0; i < funtion.length; i++) {
            functionEntity = new FunctionEntity();
            functionEntity.setName(funtion[i]);
            functionEntity.setIsselect(isselect[i]);
            functionEntity.setVisible(isvisitble[i]);
            functionEntities.add(functionEntity);
        }
    }

    private void setFPAndA4(int firstItemPosition) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened when none is held and released in onStop. The overlay is added
        // after the preview, so it draws on top of it in the FrameLayout.
        if (mCamera == null) {
            mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
            // The previous preview and overlay are removed before new ones are built around the
            // reopened camera. Without this, each stop/resume cycle would stack another pair of
            // views in the FrameLayout.
            mPreviewLayout.removeView(mCameraPreview);
            mPreviewLayout.removeView(mOverCameraView);
            mCameraPreview = new CameraPreview(this, mCamera);
            mOverCameraView = new OverCameraView(this);
            mPreviewLayout.addView(mCameraPreview);
            mPreviewLayout.addView(mOverCameraView);
            // A freshly opened camera is not capturing, and its torch has not been set on, so the
            // flags and the flash icon are reset to the off state to match.
            isFlashing = false;
            isTakePhoto = false;
            mFlashButton.setImageResource(R.mipmap.c_sgd);
        }
    }

    /**
     * Asks for both the storage and camera permission groups first. On success it starts this
     * activity for a result and passes type as an extra. On failure it opens the app's settings
     * page only when both groups are permanently denied, and it shows the explanatory toast in
     * every failure case.
     */
    public static void startMe(final Activity activity, final int requestCode, final int type) {
        PermissionUtils.applicationPermissions(activity, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("type", type);
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onFailed(Context context) {
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                        && AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    AndPermission.with(context).runtime().setting().start(0);
                }
                Toast.makeText(context,
                        context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);

    }

    /**
     * Wires up only these five views, which are cancel, flash, shutter, grid and album. Every
     * click goes through the single onClick switch.
     */
    private void setOnclickListener() {
        cancleButton.setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        flashGrid.setOnClickListener(this);
        takeXiangceBT.setOnClickListener(this);
    }

    /**
     * 打开系统相册
     */
    private void getPictureFromAlbum() {
        // The picked image comes back in onActivityResult under REQUESTCODE_ALBUM.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, REQUESTCODE_ALBUM);
    }

    /**
     * 聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // While a focus is pending, further touches are ignored, which keeps one focus request
            // and one timeout in flight at a time.
            if (isFoucing) {
                return super.onTouchEvent(event);
            } else {
                float x = event.getX();
                float y = event.getY();
                isFoucing = true;
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                // The timeout is posted even when no focus was started (no camera, or a capture in
                // progress). In that case it is the only thing that clears isFoucing again, after
                // 2 seconds.
                mRunnable = () -> {
                    Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                // 2秒之后自动对焦超时,回调对象失效
                mHandler.postDelayed(mRunnable, 2000);
            }

        }

        return super.onTouchEvent(event);
    }


    private void takePhoto() {
        // Set before takePicture so that touches arriving during the capture don't start a focus.
        isTakePhoto = true;
        mMaskimg2.setVisibility(View.GONE);
        // Only the fourth argument, the JPEG callback, is supplied, so data holds compressed JPEG
        // bytes and no shutter, raw or postview callbacks run.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            imageData = null;
            imageData = data;

            takePhotoButton.setClickable(false);
            // When type is 5, the preview keeps running and resultImg stays hidden. Every other
            // type freezes the preview and shows the result view before the hand-off.
            if (type != 5) {
                resultImg.setVisibility(View.VISIBLE);
                mCamera.stopPreview();
            }

            try {
                savePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }

        });
    }

    private void switchFlash() {
        // The flag and icon are flipped before the camera is touched. FLASH_MODE_TORCH keeps the
        // light on continuously, not just during the shot. The parameters are kept in the field so
        // that onStop can reach them.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing ? R.mipmap.shanguangdeng : R.mipmap.c_sgd);

        try {
            parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            // Any exception from reading or applying the parameters lands here. A device without
            // flash support is the expected case.
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restarts the preview that takePhoto stopped and reopens the shutter for another capture.
     */
    private void cancleSavePhoto() {
        mPhotoLayout.setVisibility(View.VISIBLE);

        mCamera.startPreview();
        isTakePhoto = false;
        takePhotoButton.setClickable(true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_photo_button:
                // The shutter is disabled right away, before the asynchronous picture callback, so
                // a second tap can't call takePicture twice. onActivityResult for 20003 and
                // onRestart turn it back on.
                takePhotoButton.setClickable(false);

                takePhoto();

                break;
            case R.id.cancle_button:
                finish();
                break;
            case R.id.cancle_save_button:
                // 取消，拍照
                cancleSavePhoto();
                break;
            case R.id.flash_button:
                switchFlash();
                break;
            case R.id.flash_grid:
                if (!isOpenGrid) {
                    gridLL.setVisibility(View.VISIBLE);
                    //控制网格线的展开关闭
                    isOpenGrid = true;
                } else {
                    gridLL.setVisibility(View.GONE);
                    //控制网格线的展开关闭
                    isOpenGrid = false;
                }
                break;
            case R.id.save_button:
                saveButton.setClickable(false);
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.function_fp:
                // Choosing the invoice or A4 label changes funtype and type. Both are passed into
                // AlbumUtil for the next capture or gallery pick.
                isselect[3] = true;
                funtype = "发票扫描";
                type = 4;


                break;
            case R.id.function_A4:
                funtype = "A4扫描";
                type = 3;
                isselect[3] = true;

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.take_xiangce_BT:
                // Disabled until onRestart, so repeated taps don't stack several picker
                // activities.
                takeXiangceBT.setClickable(false);
                getPictureFromAlbum();

                break;
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        // Some ids are looked up twice into separate fields. For example, mFlashButton and
        // flashButton, and mPhotoButton and takePhotoButton, end up pointing at the same views, so
        // a change through either field affects the same widget.
        gridLL = (LinearLayout) findViewById(R.id.gridLL);

        cameraTitle = (TextView) findViewById(R.id.camera_title);
        resultImg = (ImageView) findViewById(R.id.resultImg);
        takeXiangceBT = (ImageButton) findViewById(R.id.take_xiangce_BT);
        mPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        mPhotoLayout = (ConstraintLayout) findViewById(R.id.ll_photo_layout);
        mPhotoButton = (ImageView) findViewById(R.id.take_photo_button);
        mCancleSaveButton = (ImageView) findViewById(R.id.cancle_save_button);
        mFlashButton = (ImageView) findViewById(R.id.flash_button);
        mMaskimg2 = (ImageView) findViewById(R.id.mask_img2);
        mMaskimgID = (ImageView) findViewById(R.id.mask_imgID);
        cameraPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        flashButton = (ImageView) findViewById(R.id.flash_button);
        flashGrid = (ImageView) findViewById(R.id.flash_grid);
        llConfirmLayout = (RelativeLayout) findViewById(R.id.ll_confirm_layout);
        cancleSaveButton = (ImageView) findViewById(R.id.cancle_save_button);
        saveButton = (ImageView) findViewById(R.id.save_button);
        functionLv = (RecyclerView) findViewById(R.id.function_lv);
        llPhotoLayout = (ConstraintLayout) findViewById(R.id.ll_photo_layout);
        takePhotoButton = (ImageButton) findViewById(R.id.take_photo_button);
        cancleButton = (ImageButton) findViewById(R.id.cancle_button);
        camreTopfuntion = (LinearLayout) findViewById(R.id.camre_topfuntion);
        maskImg2 = (ImageView) findViewById(R.id.mask_img2);
        functionFpa4 = (LinearLayout) findViewById(R.id.function_fpa4);
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        maskImgID = (ImageView) findViewById(R.id.mask_imgID);
    }


    private void savePhoto() throws IOException {
        Intent intent;
        intent = new Intent();
        // AlbumUtil fills the intent from the captured bytes together with funtype, fileName,
        // title and type. The intent is then aimed at CameraPreviewActivity under request code
        // 20003, and this activity finishes.
        AlbumUtil.takePhoto(this, imageData, funtype, fileName, title, type, intent);
        intent.setClass(this, CameraPreviewActivity.class);
        startActivityForResult(intent, 20003);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or preview that returns no data intent (for example, when the user backs out)
        // is ignored. In that case the album button stays disabled until onRestart.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_ALBUM:

                Intent intent = new Intent();
                // AlbumUtil writes the chosen picture into the fresh intent. Its "uri" extra is
                // what the check below tests.
                AlbumUtil.selectFromAlbum(this, data, fileName, funtype, title, type, intent);
                // A pick that AlbumUtil refused (it shows why) leaves no picture to preview.
                if (intent.getStringExtra("uri") == null) {
                    break;
                }
                intent.setClass(this, CameraPreviewActivity.class);
                startActivity(intent);
                finish();


                break;
            case 20003:
                // Coming back from the preview with data re-enables the shutter that onClick
                // disabled.
                takePhotoButton.setClickable(true);
                break;

        }
    }

    /**
     * 销毁广播
     */
    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate. Unregistering a receiver that is not registered
        // throws, so this must happen exactly once.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop can run without a camera held, for example after Camera.open failed or when
        // stopping twice, so the release is guarded.
        if (mCamera != null) {
            if (parameters != null) {
                parameters.setFlashMode("off");
            }
            // 释放相机，onResume 时会重新打开
            mCamera.release();
            // Clearing the field is what makes onResume open the camera and rebuild the preview
            // again.
            mCamera = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the gallery picker or another activity re-enables both buttons that
        // onClick disabled before leaving this screen.
        takeXiangceBT.setClickable(true);
        takePhotoButton.setClickable(true);
    }
}
