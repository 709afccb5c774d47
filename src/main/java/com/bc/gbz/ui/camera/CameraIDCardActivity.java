/*
 * Captures one side of an ID card, either with camera 0 or by picking a gallery image, and hands
 * the file path back to the calling activity through setResult before finishing. onCreate reads
 * "uriType" to choose the front or back card outline. onResume opens the camera and attaches the
 * preview and overlay views, and onStop turns the torch off and releases it. A tap starts touch
 * focus guarded by isFoucing, with a three-second handler timeout that the focus callback cancels.
 * A shutter press keeps the JPEG bytes, stops the preview and runs savePhoto, which rotates,
 * crops, saves and returns result 20004; a gallery pick returns 20003 instead.
 */
package com.bc.gbz.ui.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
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

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.ui.custom.CenterLayoutManager;
import com.bc.gbz.ui.custom.ExperiencePopuWindow;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.ImageDispose;
import com.bc.gbz.utils.MIUIUtils;
import com.bc.gbz.utils.PictureUtil;
import com.bc.gbz.utils.SpUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

public class CameraIDCardActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView maskImg;
    private ImageView maskImg2;
    private ImageButton takePhotoButton;
    private ImageButton takeXiangce,takeXiangceBT;
    private ImageButton cancleButton;
    private RecyclerView functionLv;
    private TextView cameraTitle;

    private LinearLayout ll;
    private ImageView ivBack;//返回键
    private ImageView ivFinish;//完成[二级界面]
    private TextView tvFinish;//完成[二级界面]
    private RelativeLayout llConfirmLayout;
    private FrameLayout mPreviewLayout,cameraPreviewLayout;//预览
    private ConstraintLayout mPhotoLayout, llPhotoLayout;//拍照
    private ConstraintLayout publicColor;
    private ImageView mPhotoButton,mCancleSaveButton, mCancleButton, mFlashButton;
    private ImageView mMaskimg2,flashButton,flashGrid,cancleSaveButton,mMaskimgID,maskImgID;
    private LinearLayout functionFpa4,camreTopfuntion;
    private ImageView saveButton; //确定保存按钮
    private ImageView passportEntryAndExitImg;
    private ImageView resultImg;   //画中画
    private CenterLayoutManager centerLayoutManager;
    private ExperiencePopuWindow experiencePopuWindow;

    private Handler mHandler = new Handler();
    private OverCameraView mOverCameraView;
    private CameraPreview mCameraPreview;
    private int firstItemPosition;
    private int lastLabelIndex;

    private boolean isOpenGrid = false;//判断网格是否打开
    private Camera mCamera;
    /**
     * Only filled in by switchFlash; onStop reuses it to turn the torch off, so if the flash was
     * never toggled onStop skips that step.
     */
    private Camera.Parameters parameters;
    /**
     * JPEG bytes delivered by the capture callback; savePhoto decodes them, so it must only run
     * after onPictureTaken has set them.
     */
    private byte[] imageData;

    /**
     * Mirrors the torch state and is reset to false whenever onResume opens a camera, matching a
     * fresh camera with flash off.
     */
    private boolean isFlashing;//判断闪光灯是否打开
    /**
     * Set on a tap and cleared by the focus callback or the timeout runnable, so a second tap
     * during a pending focus is ignored.
     */
    private boolean isFoucing;//判断是否正在对焦
    /**
     * True from the shutter press until cancleSavePhoto; while set, taps still post the timeout
     * but request no focus.
     */
    private boolean isTakePhoto;
    private int type;
    private String title;
    private String IDcardZM;
    private String IDcardFM;
    /**
     * Read from the launching intent: "zm" picks the front outline, any other value or none the
     * back one, and it is passed back unchanged in both result intents.
     */
    private String uriType;
    static int PICK_PHOTO_FROM_GALLERY = 1;
    static int PICK_PHOTO_FROM_CAMERA = 1001;
    private static final int REQUESTCODE_ALBUM = 1001;
    public static final String KEY_IMAGE_PATH = "imagePath";
    public String CUTTING_IMAGE_NAME = "PhotoCopy.jpg";

    private String fileName;
    private String funtype= "图片识字";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private String TAG = "CameraActivity";
    private String photoPath = null;

    /**
     * Pending focus-timeout task, kept in a field so autoFocusCallback can cancel the one posted
     * by the latest tap.
     */
    private Runnable mRunnable;
    /**
     * Runs when the camera reports focus done, whether it succeeded or not (the boolean is
     * ignored): clears the flag, removes the overlay rectangle and cancels the timeout so its
     * toast never appears.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean b, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };
    /**
     * Any broadcast with action "close" reaches InnerReceiver and finishes this screen; registered
     * in onCreate and unregistered in onDestroy.
     */
    private InnerReceiver myreceiver = new InnerReceiver();
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_layout);
        registerReceiver(myreceiver, filter);

        uriType = getIntent().getStringExtra("uriType");
        Log.d(TAG, "onClick:type " + type);
        // initView has to run first: setView and setOnclickListener use the views it looks up.
        initView();
        setView();
        setOnclickListener();
    }

    private void setView() {
        // The function list is hidden and the title and funtype are fixed; funtype is later passed
        // to BitmapUtils.createFileName and returned to the caller.
        functionLv.setVisibility(View.GONE);

        cameraTitle.setText("身份证扫描");
        funtype = "证件扫描";
        mMaskimgID.setVisibility(View.VISIBLE);
        mMaskimgID.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Comparing from the literal side avoids a NullPointerException when the extra is absent,
        // and the back image is then shown.
        if ("zm".equals(uriType)){
            mMaskimgID.setImageResource(R.mipmap.sfz_zm);
        }else{
            mMaskimgID.setImageResource(R.mipmap.sfz_back);
        }
    }


    //打开相机
    @Override
    protected void onResume() {
        super.onResume();
        // Camera 0 is opened when none is held and released in onStop, so the pair brackets the
        // visible period. The preview and overlay views of the last opening are replaced.
        if (mCamera != null) {
            return;
        }
        mCamera = Camera.open(0);
        // Old preview and overlay views, if any, are taken out so only the pair bound to the new
        // camera remains; the overlay is added after the preview so it draws on top.
        mPreviewLayout.removeView(mCameraPreview);
        mPreviewLayout.removeView(mOverCameraView);
        mCameraPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mPreviewLayout.addView(mCameraPreview);
        mPreviewLayout.addView(mOverCameraView);
        // A newly opened camera has its torch off, so the flag and icon are reset to match.
        isFlashing = false;
        isTakePhoto = false;
        mFlashButton.setImageResource(R.mipmap.c_sgd);
    }


    private void setOnclickListener() {
        // 返回
        cancleButton.setOnClickListener(this);
        //切换闪光灯
        mFlashButton.setOnClickListener(this);
        //拍照
        takePhotoButton.setOnClickListener(this);
        //网格
        flashGrid.setOnClickListener(this);
        //打开相册
        takeXiangceBT.setOnClickListener(this);
    }

    /**
     * The pick comes back in onActivityResult under REQUESTCODE_ALBUM (1001).
     */
    private void getPictureFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUESTCODE_ALBUM);
    }

    /**
     * 聚焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts focusing, and only when no focus is pending; the event is still
        // passed on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFoucing) {
                float x = event.getX();
                float y = event.getY();
                isFoucing = true;
                if (mCamera != null && !isTakePhoto) {

                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                // The timeout is posted even when no focus was requested (no camera, or a photo is
                // being taken), so in that case this runnable alone clears the flag after 3000 ms.
                mRunnable = () -> {
                    Toast.makeText(CameraIDCardActivity.this, "自动聚焦超时,请调整合适的位置拍摄！", 0).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Blocks further touch focus until cancleSavePhoto resets it.
        isTakePhoto = true;
        mMaskimg2.setVisibility(View.GONE);
        // Only the JPEG callback, the fourth argument, is given; the shutter, raw and postview
        // callbacks are null.
        mCamera.takePicture(null, null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                imageData = null;
                imageData = data;
                takePhotoButton.setClickable(false);
                MyApp.TAKEPHOTO= true;
                // The preview is stopped before savePhoto, which decodes, saves and finishes the
                // activity inside this callback.
                mCamera.stopPreview();
                //保存图片
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 切换闪光灯的状态
     */
    private void switchFlash() {
        // Flag and icon change first; the parameters are then read fresh from the camera, the
        // flash mode set and written back.
        isFlashing = !isFlashing;

        if (isFlashing) {

            mFlashButton.setImageResource(R.mipmap.shanguangdeng);
        } else {
            mFlashButton.setImageResource(R.mipmap.c_sgd);
        }
        try {
            parameters = mCamera.getParameters();
            // TORCH keeps the light on continuously rather than firing only at capture.
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);

        } catch (Exception e) {
            // Any failure, such as a device without flash modes, lands here; the duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(this, "该设备不支持闪光灯", 0).show();
        }
    }


    /**
     * 取消保存图片
     */
    private void cancleSavePhoto() {
        // Undoes the state takePhoto left: the preview restarts, focus taps are allowed again and
        // the shutter is re-enabled.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        isTakePhoto = false;
        takePhotoButton.setClickable(true);

    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View view) {
        // Both exit cases finish without calling setResult, so the caller receives
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.iv_back://'拍照一级界面返回
                finish();
                break;
            case R.id.cancle_button: //拍照界面退出
                finish();
                break;
            case R.id.take_photo_button://  x相机按钮
                // Disabled at once so a double tap can't start a second capture before the picture
                // callback arrives.
                takePhotoButton.setClickable(false);
                takePhoto();
                break;
            case R.id.flash_button://   闪光灯
                switchFlash();
                break;
            case R.id.flash_grid: //网格

                // The grid overlay mask_img2 is shown or hidden in step with isOpenGrid.
                if (!isOpenGrid) {
                    mMaskimg2.setVisibility(View.VISIBLE);
                    isOpenGrid = true;
                } else {
                    mMaskimg2.setVisibility(View.GONE);
                    isOpenGrid = false;
                }
                break;
            case R.id.save_button: //  √按钮
                saveButton.setClickable(false);
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancle_save_button: //× 按钮
                cancleSavePhoto();
                break;
            case R.id.take_xiangce:
            case R.id.take_xiangce_BT:
                getPictureFromAlbum();
                break;
        }

    }


    //初始化控件
    private void initView() {
        // Several fields are looked up twice under different names, for example mPhotoButton and
        // takePhotoButton both from take_photo_button, so each pair refers to the same view.
        cameraTitle = findViewById(R.id.camera_title);
        resultImg = findViewById(R.id.resultImg);
        takeXiangceBT = findViewById(R.id.take_xiangce_BT);
        //相机布局
        mPreviewLayout = findViewById(R.id.camera_preview_layout);

        //拍照显示布局
        mPhotoLayout = findViewById(R.id.ll_photo_layout);

        //拍照
        mPhotoButton = findViewById(R.id.take_photo_button);
        //取消保存
        mCancleSaveButton = findViewById(R.id.cancle_save_button);
        //闪光灯
        mFlashButton = findViewById(R.id.flash_button);
        //滤镜
        mMaskimg2 = findViewById(R.id.mask_img2);
        //滤镜ID框
        mMaskimgID = findViewById(R.id.mask_imgID);

        cameraPreviewLayout = findViewById(R.id.camera_preview_layout);
        flashButton = findViewById(R.id.flash_button);
        flashGrid = (ImageView) this.findViewById(R.id.flash_grid);

        llConfirmLayout = findViewById(R.id.ll_confirm_layout);
        cancleSaveButton = this.findViewById(R.id.cancle_save_button);
        saveButton = this.findViewById(R.id.save_button);
        functionLv = findViewById(R.id.function_lv);
        llPhotoLayout = findViewById(R.id.ll_photo_layout);
        takePhotoButton = findViewById(R.id.take_photo_button);
        cancleButton = this.findViewById(R.id.cancle_button);
        camreTopfuntion = (LinearLayout) this.findViewById(R.id.camre_topfuntion);
        maskImg2 = findViewById(R.id.mask_img2);
        functionFpa4 = (LinearLayout) this.findViewById(R.id.function_fpa4);
        publicColor = (ConstraintLayout) this.findViewById(R.id.public_color);
        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        maskImgID = findViewById(R.id.mask_imgID);
        flashGrid.setVisibility(View.INVISIBLE);
    }

    /**
     * 保存照片
     * @throws IOException
     */
    private void savePhoto() throws IOException {
        // Steps run in order: decode, rotate, device-specific correction, crop, save, media scan,
        // then return the path and finish.
        fileName = BitmapUtils.createFileName(funtype);
        //原始图像
        Bitmap bitmap = ImageDispose.getPicFromBytes(imageData, new BitmapFactory.Options());
        // createPhotos turns the image -90 degrees, swapping width and height, and recycles the
        // decoded original.
        bitmap = createPhotos(bitmap);
        // 手机类型
        new MIUIUtils();
        // On MIUI devices the image is turned 90 degrees back, so the net rotation there is zero;
        // elsewhere the -90 turn stays.
        bitmap = MIUIUtils.isMIUI(this ,new SpUtils()) ? AlbumUtil.rotaingImageView(90, bitmap) : bitmap;
        //截取图像
        bitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() * 31 / 128, bitmap.getHeight() * 35 / 128,
                bitmap.getWidth() * 66 / 128, bitmap.getHeight() * 58 / 128);


        String filePath = PictureUtil.saveBitmapPhoto(bitmap, fileName, true);
        //保存至相册
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{filePath}, null, null);
        // The class set on this intent is not started here; the intent only travels back through
        // setResult with code 20004, and "FilName" and "uri" both carry the full path.
        Intent intent = new Intent();
        Log.d(TAG, "onActivityResultzm1: "+ filePath );
        intent.putExtra("type", type);
        intent.putExtra("FilName", filePath);
        intent.putExtra("funtype",funtype);
        title = "身份证扫描";
        intent.setClass(this, CameraPreviewIDStep0Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri",filePath);
        intent.putExtra("uriType",uriType);
        setResult(20004, intent);
        finish();

    }
    /**
     * Rotates by -90 degrees about the centre with filtering; createBitmap sizes the result to the
     * rotated bounds, so a 1280x1024 input comes out 1024x1280. The input is recycled and must not
     * be used afterwards. Null is returned as is, and on failure the input comes back unrotated.
     */
    public static Bitmap createPhotos(Bitmap bitmap) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            try {
                //最终控制在旋转图片的度数
                m.setRotate(-90, (int) (bitmap.getWidth() / 2), (int) bitmap.getHeight() / 2);
                // make a Bitmap
                Bitmap b2 = Bitmap.createBitmap( bitmap, 0,0, bitmap.getWidth(),bitmap.getHeight(), m, true);
                bitmap.recycle();
                bitmap = b2;
            }
            catch(Exception ex) {
                System.out.print("创建图片失败！"+ ex); }
        }
        return bitmap;
    }
    //相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result with no data, returns here without touching state, so
        // the screen stays open.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_ALBUM:
                // 调用相册后返回
                Uri uri = data.getData();
                // The file path is read from the MediaStore DATA column; if the cursor is null or
                // empty the case breaks and the screen stays open.
                String[] proj = {MediaStore.Images.Media.DATA};
                //根据图片路径查询图片
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor == null) {
                    break;
                }
                try {
                    photoPath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(proj[0])) : null;
                } finally {
                    // Closed in finally so the cursor is released even if reading the column
                    // throws.
                    cursor.close();
                }
                if (photoPath == null) {
                    break;
                }
                // Shared app-wide flag: false marks an album image, while a capture sets it true.
                MyApp.TAKEPHOTO = false;
                final Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                //截取文件名
                String[] split = photoPath.split("/");
                // Last path segment, e.g. /storage/emulated/0/DCIM/a.jpg gives a.jpg; unlike the
                // camera result, "FilName" gets only this name while "uri" gets the full path.
                String name = split[split.length - 1];
                //修改标题
                title = "照片预览";
                Intent intent = new Intent();
                intent.setClass(CameraIDCardActivity.this, CameraIDCardActivity.class);
                intent.putExtra("FilName",name);
                intent.putExtra("title", title);
                intent.putExtra("type",type);
                intent.putExtra("uriType",uriType);
                intent.putExtra("uri",photoPath);
                setResult(20003, intent);
                finish();

                break;
            case 20003:
                // On this request code the shutter is made clickable again.
                takePhotoButton.setClickable(true);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }

    private class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any matching broadcast closes the screen without setting a result.
            finish();
        }

    }

    @Override
    protected void onStop() {
        // The camera is released whenever the screen stops being visible, and nulling it lets
        // onResume open it again.
        super.onStop();
        //判断相机是否存在
        if (mCamera != null) {
            //判断相机参数
            if (parameters != null) {
                // The torch is switched off before release, but only when switchFlash has fetched
                // parameters.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                //设置闪光灯为关闭状态
                mCamera.setParameters(parameters);
            }
            //释放资源
            mCamera.release();
            mCamera = null;

        }
    }
}
