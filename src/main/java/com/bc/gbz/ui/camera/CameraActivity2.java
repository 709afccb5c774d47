/*
 * Runs a full-screen camera capture screen that opens camera 0 in onResume, stacks a CameraPreview
 * and an OverCameraView overlay in the preview frame, and releases the camera in onStop so the
 * next onResume reopens it. Touches start a tap-to-focus with a two-second timeout, and the flash
 * and grid buttons toggle the torch and a grid layer. A captured JPEG, or an image picked from the
 * gallery, goes through AlbumUtil, which fills an Intent that is then sent to
 * CameraPreviewActivity together with the current type and funtype. Buttons disable themselves
 * when tapped and are re-enabled in onActivityResult or onRestart.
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
import android.view.SurfaceHolder;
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

public class CameraActivity2 extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {
    public static final String KEY_IMAGE_PATH = "imagePath";

    static int PICK_PHOTO_FROM_CAMERA = 1001;
    static int PICK_PHOTO_FROM_GALLERY = 1;
    private ImageButton cancleButton;//取消拍照
    private ImageView mCancleButton;
    private LinearLayout camreTopfuntion;
    private ConstraintLayout mPhotoLayout, publicColor;
    private FrameLayout mPreviewLayout, cameraPreviewLayout;
    private ImageView mPhotoButton, mFlashButton;//拍照按钮
    private Camera.Parameters parameters;
    private boolean isFlashing;//闪光灯开启标记
    private ImageView mCancleSaveButton, mMaskimg2, mMaskimgID,
            maskImg,
            maskImg2, maskImgID, passportEntryAndExitImg;
    private Handler mHandler = new Handler();
    private ExperiencePopuWindow experiencePopuWindow;
    private TextView cameraTitle;
    private boolean isFoucing;
    private Runnable mRunnable;
    private OverCameraView mOverCameraView;
    private CameraPreview mCameraPreview;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Index-aligned with isselect and isvisitble: initDate reads all three at the same index to
     * build one FunctionEntity, so they must keep the same length or initDate throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] funtion = {"", "", "拍图识别", "文档扫描", "证件拍摄", "", ""};
    private boolean[] isselect = {false, false, true, false, false, false, false};
    private boolean[] isvisitble = {false, true, true, true, true, false, false};
    private LinearLayout ll;
    private RecyclerView functionLv;
    private List<FunctionEntity> functionEntities;
    private Funtion_ListAdapter funtion_listAdapter;
    private CenterLayoutManager centerLayoutManager;
    private LinearLayout functionFpa4;
    private boolean isOpenGrid = false;
    private LinearLayout gridLL;
    private ImageView flashGrid;

    public String CUTTING_IMAGE_NAME = "PhotoCopy.jpg";
    private RelativeLayout llConfirmLayout;
    private ImageView cancleSaveButton;
    private ImageButton takePhotoButton;
    private ConstraintLayout llPhotoLayout;
    private ImageView flashButton;
    private ImageView saveButton;
    private ImageButton takeXiangce;
    private ImageButton takeXiangceBT;
    private String funtype = "图片识字";
    private int type;
    private ImageView ivBack;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private String fileName;
    private String title;
    private String TAG = "CameraActivity";
    private static final int REQUESTCODE_ALBUM = 1001;
    private String IDcardZM, IDcardFM;
    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };
    private String photoPath = null;
    /**
     * 自动聚焦回调函数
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
    private byte[] imageData;
    private Bitmap tmpBitmap = null;
    private int firstItemPosition;
    /**
     * Registered in onCreate for the "close" action and unregistered in onDestroy; the pair must
     * stay balanced across the lifecycle.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private boolean isTakePhoto;  //是否已经拍了照片
    private int widthPixels;
    private ImageView resultImg;
    private IntentFilter filter = new IntentFilter("close");
    private int lastLabelIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_layout);
        // Listens for "close" broadcasts, then announces this screen with a "Camera" broadcast;
        // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped packages get it too.
        registerReceiver(myreceiver, filter);
        // Falls back to 1 when the extra is absent; startMe always supplies it.
        type = getIntent().getIntExtra("type", 1);
        Intent intent = new Intent("Camera");
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
        // initView must run first, because setView, initRecycleView and setOnclickListener all
        // dereference the views it assigns.
        initView(); //初始化相应得页面
        setView();
        initRecycleView(); //初始化功能列表
        setOnclickListener();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured heights are only valid once layout has happened, which is why they are read
        // here rather than in onCreate. The second log line prints mPhotoLayout's height under the
        // same label.
        int top = camreTopfuntion.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + top);
        int buttom = mPhotoLayout.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + buttom);
    }


    /**
     * Runs before initRecycleView, so resetting every isselect entry means initDate builds all
     * entities unselected, including index 2, which the array declares true.
     */
    private void setView() {
        //不显示滑动条
        functionLv.setVisibility(View.GONE);
        //设置标题
        cameraTitle.setText(getResources().getString(R.string.ptsz));
        for (int a = 0; a < isselect.length; a++) {
            isselect[a] = false;

        }

    }

    /**
     * Builds the entity list, then hands it to an adapter sized by the screen width. The scroll
     * offset uses integer division, so a 1080-pixel-wide screen gives 1080 / 1000 = 1 pixel.
     * firstItemPosition is never assigned here, so it keeps its default of 0.
     */
    private void initRecycleView() {
        functionEntities = new ArrayList<>();
        functionEntities.clear();
        initDate();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        funtion_listAdapter = new Funtion_ListAdapter(this, widthPixels);
        //适配器设置
        funtion_listAdapter.setDatas(functionEntities);
        centerLayoutManager = new CenterLayoutManager(this, 0, false);
        funtion_listAdapter.notifyDataSetChanged();
        functionLv.scrollToPosition(firstItemPosition);
        functionLv.smoothScrollBy(widthPixels / 1000, 0);
        setFPAndA4(firstItemPosition);
    }


    private void setFPAndA4(final int position) {
    }

    private void initDate() {
        for (int a = 0; a < funtion.length; a++) {
            FunctionEntity functionEntity = new FunctionEntity();
            functionEntity.setName(funtion[a]);
            functionEntity.setIsselect(isselect[a]);
            functionEntity.setVisible(isvisitble[a]);
            functionEntities.add(functionEntity);

        }

    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A camera still held means onStop has not run since the last open, so the existing
        // preview is kept as is.
        if (mCamera != null) {
            return;
        }
        //创建 CameraPreview 对象
        mCamera = Camera.open(0);
        // Any views bound to a released Camera are dropped before new ones are built for the fresh
        // instance. The overlay is added after the preview so it draws on top.
        mPreviewLayout.removeView(mCameraPreview);
        mPreviewLayout.removeView(mOverCameraView);
        mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);
        // onStop forced the torch off, so the flag and icon are reset to match.
        isFlashing = false;
        isTakePhoto = false;
        mFlashButton.setImageResource(R.mipmap.c_sgd);
    }

    /**
     * Asks for the STORAGE and CAMERA groups and only starts this activity once both are granted,
     * passing type through the "type" extra. On failure it opens the app's permission settings
     * only when both groups are permanently denied; the toast is shown in every failure case.
     */
    public static void startMe(Activity activity, int requestCode, int type) {
        PermissionUtils.applicationPermissions(activity, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                Intent intent = new Intent(activity, CameraActivity2.class);
                intent.putExtra("type", type);
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onFailed(Context context) {
                //权限请求失败
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                        && AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    AndPermission.with(context).runtime().setting().start(0);
                }
                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);
    }

    private void setOnclickListener() {
        cancleButton.setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        flashGrid.setOnClickListener(this);
        takeXiangceBT.setOnClickListener(this);
    }

    private void getPictureFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUESTCODE_ALBUM);
    }

    //聚焦
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press that arrives while no focus is running is handled. isFoucing is set even
        // when no camera is open or a photo was taken, and in that case the two-second timeout
        // runnable is what clears it again.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isFoucing) {
            float x = event.getX();
            float y = event.getY();
            isFoucing = true;
            if (mCamera != null && !isTakePhoto)
                mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
            // Each new focus replaces mRunnable, and autoFocusCallback removes whichever instance
            // is current, so only the latest timeout can fire.
            mRunnable = () -> {
                Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                isFoucing = false;
                mOverCameraView.setFoucuing(false);
                mOverCameraView.disDrawTouchFocusRect();
            };
            mHandler.postDelayed(mRunnable, 2000);
        }
        return super.onTouchEvent(event);
    }

    //拍照
    private void takePhoto() {
        // Setting isTakePhoto stops onTouchEvent from starting focus requests on the camera while
        // a picture is pending or shown.
        isTakePhoto = true;
        mMaskimg2.setVisibility(View.GONE);
        // Only the fourth argument, the JPEG callback, is supplied, so data holds compressed JPEG
        // bytes.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            imageData = null;
            imageData = data;
            takePhotoButton.setClickable(false);
            // For type 5 the live preview keeps running. Every other type freezes the preview and
            // shows resultImg.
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

    //闪光灯按钮点击
    private void switchFlash() {
        // The flag and icon flip before the camera call. TORCH keeps the light on continuously
        // rather than firing only at capture. The fetched parameters are kept in a field so onStop
        // can switch the torch off.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing ? R.mipmap.shanguangdeng : R.mipmap.c_sgd);
        try {
            parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    //保存取消按钮点击
    private void cancleSavePhoto() {
        // Reverses what takePhoto did: the preview restarts, touch focus is allowed again and
        // capture is re-enabled.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        isTakePhoto = false;
        takePhotoButton.setClickable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_button:
                finish();
                break;
            case R.id.flash_button:
                //闪光灯
                switchFlash();
                break;
            case R.id.take_photo_button:
                // Disabling the button before takePicture keeps a second tap from starting another
                // capture while one is pending. onActivityResult for request 20003, or onRestart,
                // re-enables it.
                takePhotoButton.setClickable(false);
                takePhoto();
                //拍照
                break;
            case R.id.cancle_save_button:
                //保存图片取消
                cancleSavePhoto();
                break;
            case R.id.flash_grid:
                // isOpenGrid mirrors the grid layer's visibility, so each tap alternates between
                // VISIBLE and GONE.
                if (!isOpenGrid) {
                    gridLL.setVisibility(View.VISIBLE);
                    isOpenGrid = true;
                } else {
                    gridLL.setVisibility(View.GONE);
                    isOpenGrid = false;
                }
                break;
            case R.id.function_A4:
                // type and funtype chosen here are what savePhoto and selectFromAlbum pass on to
                // AlbumUtil.
                funtype = "A4扫描";
                type = 3;
                isselect[3] = true;
                break;
            case R.id.function_fp:
                isselect[3] = true;
                funtype = "发票扫描";
                type = 4;
                break;
            case R.id.take_xiangce_BT:
                // 从相册选择图片
                takeXiangceBT.setClickable(false);
                getPictureFromAlbum();

                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.save_button:
                saveButton.setClickable(false);
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    private void initView() {
        // Several fields look up the same id, such as mPhotoLayout and llPhotoLayout, or
        // mFlashButton and flashButton, so either name reaches the same view. The
        // take_photo_button cast works both as ImageView and as ImageButton because ImageButton
        // extends ImageView.
        gridLL = (LinearLayout) findViewById(R.id.gridLL);
        cameraTitle = (TextView) findViewById(R.id.camera_title);
        resultImg = (ImageView) findViewById(R.id.resultImg);
        takeXiangceBT = (ImageButton) findViewById(R.id.take_xiangce_BT);
        mPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);   //预览层
        mPhotoLayout = (ConstraintLayout) findViewById(R.id.ll_photo_layout);
        mPhotoButton = (ImageView) findViewById(R.id.take_photo_button);   //拍照按钮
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


    /**
     * AlbumUtil writes its extras into the Intent passed in from the current imageData. Request
     * code 20003 brings control back to onActivityResult, which re-enables capture.
     */
    private void savePhoto() throws IOException {
        Intent intent = new Intent();
        AlbumUtil.takePhoto(this, imageData, funtype, fileName, title, type,intent);
        intent.setClass(this, CameraPreviewActivity.class);
        startActivityForResult(intent, 20003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without data returns early, including a cancelled pick or preview, so the
        // buttons then wait for onRestart to be re-enabled.
        if (data==null) {
            return;
        }
        switch (requestCode) {
            //从相册选择图片
            case REQUESTCODE_ALBUM:
                Intent intent = new Intent();
                // AlbumUtil fills the intent from the picked image; an intent with no "uri" extra
                // means the pick was rejected.
                AlbumUtil.selectFromAlbum(this, data, fileName, funtype, title, type,intent);
                // A pick that AlbumUtil refused (it shows why) leaves no picture to preview.
                if (intent.getStringExtra("uri") == null) {
                    break;
                }
                intent.setClass(this, CameraPreviewActivity.class);
                startActivity(intent);
                // The camera may already be released if onStop ran while the picker was open,
                // hence the null check before stopping the preview.
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
                break;
            case 20003:
                // Control falls through to default, which only breaks.
                takePhotoButton.setClickable(true);

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in onCreate. The field is then cleared so the receiver
        // instance is no longer held.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }


    @Override
    protected void onStop() {
        super.onStop();
        //关闭手电
        if (mCamera != null) {
            // parameters is only set once switchFlash has run; if the flash was never toggled, no
            // torch is on and this step is skipped.
            if (parameters != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
            // Releasing here frees the camera while the screen is hidden. Nulling the field is
            // what makes onResume open and rebuild the preview again.
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from CameraPreviewActivity or the gallery picker re-enables both buttons
        // that disabled themselves on tap.
        takeXiangceBT.setClickable(true);
        takePhotoButton.setClickable(true);
    }
}
