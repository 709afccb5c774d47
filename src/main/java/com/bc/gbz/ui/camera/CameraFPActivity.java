/*
 * Runs a full-screen capture screen on the legacy android.hardware.Camera API, opening camera 0 in
 * onResume and releasing it in onStop so the device is held only while the screen is visible. A
 * shutter press hands the JPEG bytes from takePicture to savePhoto, which forwards them with the
 * current funtype and type to AlbumUtil and opens CameraFPPreviewActivity. An album pick instead
 * resolves the file path through MediaStore, saves a copy and opens the same preview. Either way
 * this activity finishes once the preview is launched. Touch-to-focus runs through OverCameraView
 * with a three-second timeout, and type and funtype decide how the result is labelled.
 */
package com.bc.gbz.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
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

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.FunctionEntity;
import com.bc.gbz.ui.adapter.Funtion_ListAdapter;
import com.bc.gbz.ui.custom.CenterLayoutManager;
import com.bc.gbz.ui.custom.ExperiencePopuWindow;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.PermissionUtils;
import com.bc.gbz.utils.PictureUtil;
import com.bc.gbz.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CameraFPActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String KEY_IMAGE_PATH = "imagePath";
    static int PICK_PHOTO_FROM_CAMERA = 1001;
    static int PICK_PHOTO_FROM_GALLERY = 1;

    private Camera mCamera;
    private ImageView mPhotoButton;
    private ImageView mCancleButton;
    private ImageView mCancleSaveButton;
    private ImageView mFlashButton;
    private ImageView mMaskimg2,mMaskimgID;
    private ConstraintLayout mPhotoLayout;
    private FrameLayout mPreviewLayout;
    /**
     * Capture mode code, read from the "type" extra with 1 as default; the shown code also sets 3
     * for A4, 4 for invoices and 5 for ID documents, and with 5 takePhoto leaves the preview
     * running.
     */
    private int type;


    /**
     * Parallel arrays: index i of funtion, isselect and isvisitble describe one mode entry, so all
     * three must keep the same length (seven) or initDate runs past the end of the shorter one.
     */
    private String funtion[] = {"","","拍图识别","文档扫描", "证件拍摄","",""};
    private boolean isselect[] = {false, false, true, false,false,false,false};
    private boolean isvisitble[] = {false, true, true, true,true,false,false};



    private List<FunctionEntity> functionEntities;
    private Funtion_ListAdapter funtion_listAdapter;
    private RecyclerView functionLv;
    private int firstItemPosition;
    /**
     * Created with the activity on the main thread, so the focus-timeout runnable posted here runs
     * on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    private int widthPixels;
    private boolean isFlashing;// 是否开启闪光灯
    /**
     * Assigned only in switchFlash, so it stays null until the flash has been toggled; onStop uses
     * it to turn the torch off.
     */
    private Camera.Parameters parameters;
    private FrameLayout cameraPreviewLayout;
    private ImageButton takePhotoButton;
    private ImageButton cancleButton;
    private ImageButton takeXiangce;
    private ImageButton takeXiangceBT;
    private ImageView flashButton;
    private ImageView flashGrid;
    private ImageView saveButton;
    private RelativeLayout llConfirmLayout;
    private ImageView cancleSaveButton;
    private ConstraintLayout llPhotoLayout;
    private CenterLayoutManager centerLayoutManager;
    private ExperiencePopuWindow experiencePopuWindow;
    private ImageView ivBack;
    private TextView cameraTitle;
    private boolean isOpenGrid = false;
    private LinearLayout gridLL;
    public String CUTTING_IMAGE_NAME = "PhotoCopy.jpg";
    private String funtype = "图片识字";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * JPEG bytes from the last takePicture callback, read by savePhoto; null until a shot is
     * taken.
     */
    private byte[] imageData;
    /**
     * Assigned only in the album branch of onActivityResult; the camera path passes whatever
     * fileName and title hold to AlbumUtil.
     */
    private String fileName;
    private String title;
    private LinearLayout ll;
    private ImageView resultImg;
    private String IDcardFM;
    private String IDcardZM;
    private LinearLayout functionFpa4;
    private ConstraintLayout publicColor;
    private ImageView maskImg,maskImg2,maskImgID;
    private ImageView passportEntryAndExitImg;
    private LinearLayout camreTopfuntion;
    /**
     * Shares the value 1001 with PICK_PHOTO_FROM_CAMERA; onActivityResult matches album results on
     * this constant.
     */
    private static final int REQUESTCODE_ALBUM = 1001;
    private String TAG = "CameraActivity";
    private String photoPath = null;
    /**
     * True from the shutter press until onResume or cancleSavePhoto resets it; while set, touches
     * do not start a focus.
     */
    private boolean isTakePhoto;
    /**
     * Guards against stacking focus requests: set on a touch, cleared by the focus callback or by
     * the three-second timeout.
     */
    private boolean isFoucing;


    /**
     * Listens for the "close" action from onCreate until onDestroy.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    /**
     * 自动聚焦回调对象
     **/
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Ends the focus attempt whether or not it succeeded: clears the guard, removes the
            // focus rectangle and cancels the pending timeout so its toast never appears.
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };
    /**
     * Replaced together with mCameraPreview each time onResume opens a new camera.
     */
    private OverCameraView mOverCameraView;
    private CameraPreview mCameraPreview;
    private int lastLabelIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除actionbar和window title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // requestWindowFeature has to run before setContentView, which is why the layout is set
        // only after it.
        setContentView(R.layout.ac_camre_layout);
        registerReceiver(myreceiver, filter);
        // Defaults to 1 when the caller gave no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        Intent intent = new Intent("Camera");
        // 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, letting the "Camera" broadcast also reach
        // receivers in apps that are in the stopped state.
        intent.setFlags(32);
            sendBroadcast(intent);
        Log.d(TAG, "onClick:type "+type);

        // Order matters: initView binds the views that setView, initRecycleView and
        // setOnclickListener all touch.
        initView();
        setView();
        initRecycleView();
        setOnclickListener();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured heights are valid only once the window has been laid out, which is why they are
        // read here rather than in onCreate; the values are only logged.
        int Height = camreTopfuntion.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion"+Height);
        int mPhotoLayoutHigh = mPhotoLayout.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion"+mPhotoLayoutHigh);

    }

    /**
     * Hides the mode list, sets the invoice scan's title and funtype (which names the saved
     * pictures) and clears every selection flag. It must run before initRecycleView so the
     * entities are built with nothing selected.
     */
    private void setView() {
        functionLv.setVisibility(View.GONE);
        cameraTitle.setText(getResources().getString(R.string.fpsm));
        funtype = "发票扫描";
        for (int i = 0; i < isselect.length; i++) {
            isselect[i] = false;
        }
    }

    /***************************************** 选择类型 *****************************************/
    private void initRecycleView() {
        // Rebuilds the mode entities from the three arrays and hands them to an adapter sized by
        // the screen width.
        functionEntities = new ArrayList<>();
        functionEntities.clear();
        initDate();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        funtion_listAdapter = new Funtion_ListAdapter(this,widthPixels);
        funtion_listAdapter.setDatas(functionEntities);
        centerLayoutManager = new CenterLayoutManager(this, 0, false);
        funtion_listAdapter.notifyDataSetChanged();
        // firstItemPosition is still 0 unless set elsewhere; the extra scroll is widthPixels /
        // 1000 pixels, for example 1 px on a 1080 px wide screen.
        functionLv.scrollToPosition(firstItemPosition);
        functionLv.smoothScrollBy(widthPixels / 1000, 0);
        setFPAndA4(firstItemPosition);
    }

    private void initDate() {
        // Adds one entity per funtion index in order, so entity positions match array indices,
        // which updateDatas relies on.
        for (int i = 0; i < this.funtion.length; i++) {
            FunctionEntity entity = new FunctionEntity();
            entity.setName(funtion[i]);
            entity.setIsselect(isselect[i]);
            entity.setVisible(isvisitble[i]);
            functionEntities.add(entity);
        }
    }


    /**
     * Single-select: clears every entity, then marks the one at firstItemPosition, which must lie
     * within 0..6.
     */
    private void updateDatas(int firstItemPosition) {
        for (int i = 0; i < funtion.length; i++) {
            FunctionEntity entity = functionEntities.get(i);
            entity.setIsselect(false);
            functionEntities.set(i, entity);
        }
        FunctionEntity entity = functionEntities.get(firstItemPosition);
        entity.setIsselect(true);
        Log.d(TAG, "updateDatas22: lastItemPosition-" + firstItemPosition);
        Log.d(TAG, "updateDatas22: type-" + type + "  funtype-" + funtype);
        // Picking the photo-recognition entry keeps type 0 or 2 as they are and turns any other
        // value into 1, with funtype "图片识字" in all three cases; for example type 4 arriving here
        // leaves as 1.
        if (!TextUtils.isEmpty(entity.getName()) && entity.getName().equals("拍图识别")) {
            if (type == 0) {
                type = 0;
                funtype = "图片识字";
            } else if (type == 2) {
                type = 2;
                funtype = "图片识字";
            } else {
                type = 1;
                funtype = "图片识字";
            }
        } else if (!TextUtils.isEmpty(entity.getName()) && entity.getName().equals("证件拍摄")) {
            type = 5;
            funtype = "证件扫描";
            mMaskimgID.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(entity.getName()) && entity.getName().equals("文档扫描")) {

        }
        functionEntities.set(firstItemPosition, entity);
        funtion_listAdapter.notifyDataSetChanged();
        Log.d(TAG, "updateDatas33: type-" + type + "  funtype-" + funtype);
        setFPAndA4(firstItemPosition);
    }


    /**
     * Opens camera 0 on resume when none is held, to pair with the release in onStop. The previous
     * preview and focus overlay are replaced, and the flash flag and icon are reset to off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCamera == null) {
            mCamera = Camera.open(0);
            // The old pair is removed first so only one preview and one overlay stay in the
            // layout, and the overlay is added second so it is drawn above the preview.
            mPreviewLayout.removeView(mCameraPreview);
            mPreviewLayout.removeView(mOverCameraView);
            mCameraPreview = new CameraPreview(this, mCamera);
            mOverCameraView = new OverCameraView(this);
            mPreviewLayout.addView(mCameraPreview);
            mPreviewLayout.addView(mOverCameraView);
            isFlashing = false;
            isTakePhoto = false;
            mFlashButton.setImageResource(R.mipmap.c_sgd);
        }

    }

    /**
     * Asks for storage and camera permissions first and starts the activity for a result only once
     * both are granted, passing type through as the "type" extra.
     */
    public static void startMe(Activity activity, int requestCode, int type) {
        PermissionUtils.applicationPermissions(activity, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                Intent intent = new Intent(activity, CameraFPActivity.class);
                intent.putExtra("type", type);
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onFailed(Context context) {
                // Opens the app's permission settings only when both groups are permanently
                // denied; the explanatory toast shows on every failure.
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA)
                        && AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    AndPermission.with(context)
                            .runtime()
                            .setting()
                            .start(0);
                }
                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);
    }

    /**
     * Only these five views are routed to onClick from here.
     */
    private void setOnclickListener() {
        cancleButton.setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        flashGrid.setOnClickListener(this);
        takeXiangceBT.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.cancle_button:
                finish();
                break;
            case R.id.flash_button:
                switchFlash();
                break;
            case R.id.take_photo_button:
                // Disabled before capture so a second tap cannot start another takePicture;
                // onRestart, cancleSavePhoto and request 20003 in onActivityResult enable it
                // again.
                takePhotoButton.setClickable(false);
                takePhoto();
                break;
            case R.id.save_button:
                saveButton.setClickable(false);
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancle_save_button:
                cancleSavePhoto();
                break;
            case R.id.flash_grid:
                // Toggles the grid overlay, with isOpenGrid tracking whether it is shown.
                if (!isOpenGrid) {
                    gridLL.setVisibility(View.VISIBLE);
                    isOpenGrid = true;
                } else {
                    gridLL.setVisibility(View.GONE);
                    isOpenGrid = false;
                }
                break;
            case R.id.take_xiangce_BT:
                // Disabled until onRestart so the album picker cannot be launched twice.
                takeXiangceBT.setClickable(false);
                getPictureFromAlbum();
                break;
            case R.id.function_A4:
                // Both mode buttons mark index 3 of isselect, which is read only when initDate
                // builds the entities.
                funtype = "A4扫描";
                type = 3;
                isselect[3] = true;
                break;
            case R.id.function_fp:
                isselect[3] = true;
                funtype = "发票扫描";
                type = 4;
                break;
        }
    }

    private void getPictureFromAlbum() {
        // Picks from external images; the chosen item returns to onActivityResult under
        // REQUESTCODE_ALBUM.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUESTCODE_ALBUM);
    }

    /**
     * Several fields are bound to the same view id, such as mPhotoButton and takePhotoButton or
     * mFlashButton and flashButton, so they refer to one widget and a change through either
     * affects it.
     */
    private void initView() {
        gridLL = findViewById(R.id.gridLL);
        cameraTitle = findViewById(R.id.camera_title);
        resultImg = findViewById(R.id.resultImg);
        takeXiangceBT = findViewById(R.id.take_xiangce_BT);
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mPhotoButton =  findViewById(R.id.take_photo_button);
        mCancleSaveButton =  findViewById(R.id.cancle_save_button);
        mFlashButton =  findViewById(R.id.flash_button);
        mMaskimg2 =  findViewById(R.id.mask_img2);
        mMaskimgID =  findViewById(R.id.mask_imgID);

        cameraPreviewLayout =  findViewById(R.id.camera_preview_layout);

        flashButton = findViewById(R.id.flash_button);
        flashGrid = findViewById(R.id.flash_grid);

        llConfirmLayout =  findViewById(R.id.ll_confirm_layout);
        cancleSaveButton = findViewById(R.id.cancle_save_button);
        saveButton = findViewById(R.id.save_button);
        functionLv = findViewById(R.id.function_lv);

        llPhotoLayout = findViewById(R.id.ll_photo_layout);


        takePhotoButton =  findViewById(R.id.take_photo_button);
        cancleButton = findViewById(R.id.cancle_button);
        camreTopfuntion =  findViewById(R.id.camre_topfuntion);
        maskImg2 =  findViewById(R.id.mask_img2);
        functionFpa4 =  findViewById(R.id.function_fpa4);
        publicColor =  findViewById(R.id.public_color);
        maskImgID =  findViewById(R.id.mask_imgID);

    }

    private void takePhoto() {
        // Set before capture so onTouchEvent stops starting focus runs while the picture is taken.
        isTakePhoto = true;
        mMaskimg2.setVisibility(View.GONE);
        // Only the JPEG callback, the fourth argument, is supplied, so data holds compressed JPEG
        // bytes.
        mCamera.takePicture(null, null, null, (data, camera) -> {

            imageData = data;
            // MyApp.TAKEPHOTO marks a camera capture; the album path sets it to false.
            MyApp.TAKEPHOTO = true;
            takePhotoButton.setClickable(false);
            // For ID documents (type 5) the preview keeps running and resultImg keeps its
            // visibility.
            if (type != 5) {
                resultImg.setVisibility(View.VISIBLE);
                mCamera.stopPreview();
            }

            try {
                // savePhoto starts the preview screen and finishes this activity, so the capture
                // ends here.
                savePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void switchFlash() {
        // The flag and icon flip before the camera is changed; torch mode keeps the light on
        // continuously rather than firing only with the shot.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing ? R.mipmap.shanguangdeng : R.mipmap.c_sgd);
        try {
            // 通过Camera.Parameters来设置
            parameters = mCamera.getParameters();
            if (isFlashing)
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            else
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters); // 将Camera.Parameters设置为预览照相机的参数
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    private void cancleSavePhoto() {
        // Returns to live capture: shows the controls, restarts the preview stopped in takePhoto
        // and re-enables touch focus and the shutter.
        mPhotoLayout.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        isTakePhoto = false;
        takePhotoButton.setClickable(true);
    }

    private void savePhoto() throws IOException {
        Intent intent = new Intent();
        // Passes imageData with funtype, fileName, title and type to AlbumUtil.takePhoto, along
        // with the intent that then opens CameraFPPreviewActivity.
        AlbumUtil.takePhoto(CameraFPActivity.this, imageData, funtype, fileName, title, type, intent);

        intent.setClass(CameraFPActivity.this, CameraFPPreviewActivity.class);
        startActivity(intent);
        // Finishing leads to onStop, which releases the camera.
        finish();

    }


    /**
     * 获取选择的图片Uri路径
     *
     * @param intent 选择图片之后回调得到的intent
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no intent there is no Uri to read, so the result is ignored, request 20003
        // included.
        if (intent == null) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_ALBUM:
                Uri uri = intent.getData();
                // Resolves the picked Uri to a file path through the MediaStore DATA column;
                // photoPath is reset first so a failed query cannot reuse an earlier path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(uri,
                        filePathColumn, null, null, null);
                photoPath = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        photoPath = cursor.getString(cursor
                                .getColumnIndex(filePathColumn[0]));
                    }
                    cursor.close();
                }
                if (TextUtils.isEmpty(photoPath)) {
                    ToastUtil.showToast(this, "选择文件格式错误");
                    return;
                }
                // Rejects videos by the last three characters of the path: "/DCIM/a.mp4" yields
                // "mp4" and is refused, while "/DCIM/a.jpg" yields "jpg" and goes on.
                if (photoPath.substring(photoPath.length() - 3, photoPath.length()).equals("mp4")) {
                    ToastUtil.showToast(this, "选择文件格式错误");
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);

                // The copy is named from funtype, and the string returned by saveBitmapPhotoAPP is
                // forwarded as the "uri" extra.
                fileName = BitmapUtils.createFileName2(funtype);
                String UriString = PictureUtil.saveBitmapPhotoAPP(bitmap, fileName, false);
                MyApp.TAKEPHOTO = false;
                title = "文档预览";
                Intent intent1 = new Intent();
                intent1.putExtra("OriginalDrawingPath", photoPath);
                intent1.setClass(CameraFPActivity.this, CameraPreviewActivity.class);
                intent1.putExtra("FilName", fileName);
                intent1.putExtra("title", title);
                intent1.putExtra("type", type);
                intent1.putExtra("uri", UriString);
                // setResult gets the intent while it still targets CameraPreviewActivity; the same
                // intent object is then retargeted and started.
                setResult(2, intent1);
                intent1.setClass(CameraFPActivity.this, CameraFPPreviewActivity.class);
                startActivity(intent1);
                finish();

                break;
            // Request 20003 only re-enables the shutter; no image is read.
            case 20003:
                takePhotoButton.setClickable(true);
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

    @Override
    protected void onStop() {
        super.onStop();
        // The torch is switched off only when switchFlash has fetched parameters; releasing and
        // nulling mCamera lets onResume open it again when the screen returns.
        if (mCamera != null) {
            if (parameters != null) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
            mCamera.release();
            mCamera = null;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables the buttons disabled in onClick when the user comes back from another
        // activity.
        takeXiangceBT.setClickable(true);
        takePhotoButton.setClickable(true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event starts a focus, and only when no focus attempt is pending.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isFoucing) {
                float x = event.getX();
                float y = event.getY();
                isFoucing = true;
                // With no camera or during a capture no focus is drawn, yet the timeout below is
                // still posted, so the guard clears three seconds later.
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                // Timeout path: after 3000 ms without the focus callback, a toast asks to
                // reposition and the overlay is reset; onAutoFocus cancels this runnable when
                // focus finishes first.
                mRunnable = () -> {
                    Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                mHandler.postDelayed(mRunnable, 3000L);
            }
        }
        return super.onTouchEvent(event);
    }

    private void setFPAndA4(int firstItemPosition) {
    }


}
