/*
 * Runs a full-screen A4 scanning camera that shows a live preview, focuses where the user taps,
 * and either captures a JPEG or takes a picture from the gallery, then opens
 * CameraA4PreviewActivity and finishes. onResume opens camera 0 and attaches a CameraPreview plus
 * an OverCameraView overlay; onStop turns the torch off, detaches both views and releases the
 * camera. A tap starts touch focus and a 3-second timeout; whichever of autoFocusCallback or the
 * timeout runs first clears the shared isFoucing flag. The shutter callback stores the bytes in
 * imageData and calls savePhoto, which passes them to AlbumUtil.takePhoto with funtype, fileName,
 * title and type.
 */
package com.bc.gbz.ui.camera;

import android.app.Activity;
import android.content.ContentResolver;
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

public class CameraA4Activity extends AppCompatActivity implements View.OnClickListener {
    public static final String KEY_IMAGE_PATH = "imagePath";
    static int PICK_PHOTO_FROM_CAMERA = 1001;
    static int PICK_PHOTO_FROM_GALLERY = 1;
    private static final int REQUESTCODE_ALBUM = 1001;

    private FrameLayout cameraPreviewLayout;
    private ImageView flashButton;
    private ImageView flashGrid;
    private LinearLayout gridLL;
    private RelativeLayout llConfirmLayout;
    private ImageView cancleSaveButton;
    private ImageView saveButton;
    private ConstraintLayout llPhotoLayout;
    private ImageButton takePhotoButton;
    private ImageView ivBack;
    private ImageButton cancleButton;
    private LinearLayout camreTopfuntion;
    private ImageView maskImg2;
    private LinearLayout functionFpa4;
    private ConstraintLayout publicColor;
    private ImageView maskImgID;
    private ImageView maskImgPDF;
    private ImageView mMaskimg2;
    private ImageView mMaskimgID;
    private FrameLayout mPreviewLayout;
    private ConstraintLayout mPhotoLayout;
    private ImageView mPhotoButton;
    private ImageView mCancleSaveButton;
    private ImageView mFlashButton;
    private OverCameraView mOverCameraView;
    private CameraPreview mPreview;

    private ImageView mCancleButton;

    private ExperiencePopuWindow experiencePopuWindow;
    private LinearLayout ll;

    private RecyclerView functionLv;
    private Funtion_ListAdapter funtion_listAdapter;
    private List<FunctionEntity> functionEntities;
    /**
     * funtion, isselect and isvisitble are parallel arrays read at the same index by initDate, so
     * all three must keep the same length (seven here); position 2 is the only one selected at
     * start, and positions 0, 5 and 6 are hidden.
     */
    private String[] funtion = {"", "", "拍图识别", "文档扫描", "证件拍摄", "", ""};
    private boolean[] isselect = {false, false, true, false, false, false, false};
    private boolean[] isvisitble = {false, true, true, true, true, false, false};
    private CenterLayoutManager centerLayoutManager;
    private int widthPixels;
    private int firstItemPosition;
    private TextView cameraTitle;
    private ImageView resultImg;
    private ImageButton takeXiangce;
    private ImageButton takeXiangceBT;
    private ImageView maskImg;

    /**
     * Built with no looper argument while the activity is constructed, so it posts onto the main
     * thread, where the focus timeout touches views and shows a toast.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    private byte[] imageData;
    /**
     * isFoucing is true from a tap until autoFocusCallback or the timeout runnable clears it, and
     * while it is true further taps start no new focus.
     */
    private boolean isFlashing,isFoucing;
    private boolean isOpenGrid=false;
    private String IDcardZM;
    private String IDcardFM;
    private String fileName;
    public String CUTTING_IMAGE_NAME = "PhotoCopy.jpg";
    private String funtype="图片识字";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    /**
     * title is only set on the gallery path, so a shutter capture passes whatever value it holds,
     * null unless set before.
     */
    private String title, TAG = "CameraActivity";
    /**
     * type comes from the launching intent (default 1) and later changes in onClick and
     * updateDatas; it is forwarded to the preview screen and decides whether the preview stops
     * after a capture.
     */
    private int type,lastLabelIndex;
    private String photoPath = null;
    private ImageView passportEntryAndExitImg;

    private boolean isTakePhoto;
    private Camera mCamera;
    private Camera.Parameters parameters;
    /**
     * Ends a focus attempt: it clears the flag, hides the focus rectangle and removes the pending
     * timeout runnable so the timeout toast never shows for a focus that finished.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(isFoucing);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }

    };
    /**
     * Listens for the action "close"; it is registered in onCreate and unregistered in onDestroy,
     * and the two calls must stay paired.
     */
    private InnerReceiver myreceiver=new InnerReceiver(this);
    private IntentFilter filter=new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only takes effect before setContentView, so it has to stay ahead of
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_layout);
        registerReceiver(myreceiver,filter);
        type = getIntent().getIntExtra("type", 1);
        // Announces the camera screen with an "Camera" broadcast; FLAG_INCLUDE_STOPPED_PACKAGES
        // lets receivers in stopped applications get it too.
        Intent  intent1= new Intent("Camera");
        intent1.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent1);
        Log.d(TAG, "onClick:type "+type);

        // initView must come first because setView and setOnclickListener dereference the fields
        // it fills, and would hit null otherwise.
        initView();
        setView();
        setOnclickListener();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Both heights are read only to log them; measured sizes are filled in by a layout pass,
        // so before one has run they read 0.
        int top = camreTopfuntion.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + top);
        int publicColor = mPhotoLayout.getMeasuredHeight();
        Log.d(TAG, "onCreate: camreTopfuntion" + publicColor);
    }

    /**
     * The title and funtype (which names the saved pictures) are the A4 scan's, every selection
     * flag is cleared and the function list is hidden.
     */
    private void setView() {
        cameraTitle.setText(getResources().getString(R.string.A4sm));
        funtype = "A4扫描";
        functionLv.setVisibility(View.GONE) ;
        for (int i = 0; i < isselect.length; i++) {
            isselect[i] = false;
        }
        // Type 3 is the value the function_A4 click sets, and only for it is the PDF mask shown
        // over the preview.
        if (type == 3){
            maskImgPDF.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the function list from the three arrays and sizes the adapter by the screen width in
     * pixels; the smoothScrollBy step is width / 1000 in integer division, for example 1080 / 1000
     * = 1 pixel.
     */
    private void initRecycleView() {

        functionEntities = new ArrayList<>();
        functionEntities.clear();
        initDate();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        widthPixels = dm.widthPixels;
        funtion_listAdapter = new Funtion_ListAdapter(this, widthPixels);
        funtion_listAdapter.setDatas(functionEntities);
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);

        funtion_listAdapter.notifyDataSetChanged();
        functionLv.scrollToPosition(firstItemPosition);
        functionLv.smoothScrollBy(widthPixels/1000, 0);
        setFPAndA4(firstItemPosition);

    }

    /**
     * Creates one entity per index, copying name, selected and visible flags from the same
     * position in each array, so functionEntities ends up in array order.
     */
    private void initDate() {
        for (int i = 0; i < funtion.length; i++) {
            FunctionEntity functionEntity = new FunctionEntity();
            functionEntity.setName(funtion[i]);
            functionEntity.setIsselect(isselect[i]);
            functionEntity.setVisible(isvisitble[i]);
            functionEntities.add(functionEntity);
        }

    }
    /**
     * 更改按鈕的顯示
     * @param position
     */
    private void updateDatas(int position) {
        for (int i = 0; i < funtion.length; i++) {
            ;
            FunctionEntity jingXuanDetail = functionEntities.get(i);
            jingXuanDetail.setIsselect(false);
            functionEntities.set(i, jingXuanDetail);
        }
        FunctionEntity jingXuanDetail = functionEntities.get(position);
        jingXuanDetail.setIsselect(true);
        if (!TextUtils.isEmpty(jingXuanDetail.getName()) && jingXuanDetail.getName().equals("拍图识别")) {
            if (type==0){
                type = 0;
                funtype = "图片识字";
            }else if (type==2){
                type = 2;
                funtype = "图片识字";
            }else {
                type = 1;
                funtype = "图片识字";
            }
        }else if (!TextUtils.isEmpty(jingXuanDetail.getName()) && jingXuanDetail.getName().equals("证件拍摄")) {
            type = 5;
            funtype = "证件扫描";
            mMaskimgID.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(jingXuanDetail.getName()) && jingXuanDetail.getName().equals("文档扫描")) {

        }
        functionEntities.set(position, jingXuanDetail);// 这里才是执行数据改变的地方
        funtion_listAdapter.notifyDataSetChanged();
        Log.d(TAG, "updateDatas33: type-"+type+"  funtype-"+funtype);
        setFPAndA4(position);

    }


    private void setFPAndA4(int positon) {
    }

    @Override
    protected void onResume() {
        // A fresh camera 0 is opened when none is held, to pair with the release in onStop, which
        // also removes the preview and overlay views attached here.
        super.onResume();  // Always call the superclass method first
        // An already open camera is kept as is, so the preview and overlay are not attached a
        // second time.
        if (mCamera != null) {
            return;
        }
        // Create an instance of Camera
        mCamera = Camera.open(0);
        // Create our Preview view and set it as the content of our activity.
        mPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        // The preview goes in before the overlay because a FrameLayout draws later children on
        // top, which keeps the focus rectangle visible above the image.
        mPreviewLayout.addView(mPreview);
        mPreviewLayout.addView(mOverCameraView);
        // Flash and capture state reset with each newly opened camera, since onStop turned the
        // torch off and released the previous one.
        isFlashing = false;
        isTakePhoto = false;
        mFlashButton.setImageResource(R.mipmap.c_sgd);

    }


    /**
     * Asks for the storage and camera permission groups; only when both are granted does it start
     * this activity for the caller's request code with the given type.
     */
    public static void startMe(final Activity activity, final int requestcode, final int type) {

        PermissionUtils.applicationPermissions(activity, new PermissionUtils.PermissionListener() {
            @Override
            public void onSuccess(Context context) {
                Intent intent = new Intent(activity, CameraA4Activity.class);
                intent.putExtra("type", type);
                activity.startActivityForResult(intent, requestcode);
            }

            @Override
            public void onFailed(Context context) {

                // The settings screen opens only when both groups are denied permanently, while
                // the toast below shows on every failure.
                if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.CAMERA) && AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                    // 用默认的提示语。
                    AndPermission.with(context).runtime().setting().start(0);
                }
                Toast.makeText(context, context.getString(R.string.permission_camra_storage), Toast.LENGTH_SHORT).show();
            }
        }, Permission.Group.STORAGE, Permission.Group.CAMERA);
    }

    /**
     * Only these five views route their clicks to onClick through this method.
     */
    private void setOnclickListener() {
        cancleButton.setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        flashGrid.setOnClickListener(this);
        takeXiangceBT.setOnClickListener(this);
    }


    /**
     * 从相册取照片。
     */
    private void getPictureFromAlbum() {
        // ACTION_PICK on the external images collection returns the chosen image's content Uri,
        // handled under REQUESTCODE_ALBUM in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUESTCODE_ALBUM);
    }

/**
 * 触屏监听
 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts a focus attempt; any other action, or a tap while focusing, goes
        // straight to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFoucing) {
                return super.onTouchEvent(event);
            }
            float x = event.getX();
            float y = event.getY();
            isFoucing = true;
            // The focus rectangle is skipped when no camera is open or a capture is running, yet
            // the flag and the timeout are still set, so the timeout is what clears them in that
            // case.
            if (mCamera != null && !isTakePhoto) {
                mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
            }
            // Holding the runnable in a field lets autoFocusCallback remove it; because of the
            // isFoucing guard, at most one is pending at a time. Example: no focus result within
            // 3000 ms shows the toast and resets the overlay.
            mRunnable = () -> {
                Toast.makeText(CameraA4Activity.this,"自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                isFoucing = false;
                mOverCameraView.setFoucuing(isFoucing);
                mOverCameraView.disDrawTouchFocusRect();
            };
            mHandler.postDelayed(mRunnable, 3000);
        }
        return super.onTouchEvent(event);
    }

    private void takePhoto() {
        // Set before capture so taps stop drawing focus rectangles while the camera takes the
        // picture.
        isTakePhoto = true;
        mMaskimg2.setVisibility(View.GONE);

        // Only the fourth argument, the JPEG callback, is given; shutter, raw and postview are
        // null, so data holds the compressed JPEG bytes.
        mCamera.takePicture(null, null, null, (data, camera) -> {
            imageData = null;
            imageData = data;
            // The shutter stays disabled after capture; onRestart, cancleSavePhoto and the 20003
            // result are where it is re-enabled.
            takePhotoButton.setClickable(false);
            MyApp.TAKEPHOTO=true;
            // For type 5 the preview keeps running and the result image stays hidden; every other
            // type freezes the preview and shows resultImg.
            if (type != 5){
                resultImg.setVisibility(View.VISIBLE);
                mCamera.stopPreview();
            }
            try {
                // savePhoto finishes the activity, so nothing after this callback should expect
                // the screen to remain.
                savePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    private void switchFlash() {
        // The flag and icon flip before the parameters are applied; TORCH keeps the light on
        // continuously instead of firing at capture. The fetched parameters stay in the field so
        // onStop can switch the torch off.
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing? R.mipmap.shanguangdeng : R.mipmap.c_sgd);
        try {
            parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * startPreview is needed again because the shutter callback stopped the preview for every type
     * but 5.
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
            case R.id.cancle_save_button:
                cancleSavePhoto();
                break;
            case R.id.save_button:
                // Disabled first so a second tap cannot start another save while this one runs.
                saveButton.setClickable(false);
                try {
                    savePhoto();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cancle_button:
                finish();
                break;
            case R.id.flash_button:
                switchFlash();
                break;
            case R.id.flash_grid:
                // Toggles the grid overlay, keeping isOpenGrid equal to whether gridLL is shown.
                if (!isOpenGrid){
                    gridLL.setVisibility(View.VISIBLE);
                    isOpenGrid = true;
                }else {
                    gridLL.setVisibility(View.GONE);
                    isOpenGrid = false;
                }

                break;
            case R.id.function_fp:
                // Both scan choices mark index 3 and differ only in type and funtype: invoice
                // scanning uses type 4, A4 uses type 3.
                isselect[3] = true;
                funtype = "发票扫描";
                type = 4;
                break;
            case R.id.function_A4:
                funtype = "A4扫描";
                type = 3;
                isselect[3] = true;
                break;
            case R.id.take_photo_button:
                // Disabled before capturing so a second tap cannot call takePicture while the
                // first capture is still pending.
                takePhotoButton.setClickable(false);
                takePhoto();
                break;
            case R.id.take_xiangce_BT:
                takeXiangceBT.setClickable(false);
                getPictureFromAlbum();
                break;
        }
    }

    /**
     * Some ids are looked up into two fields (for example flash_button into mFlashButton and
     * flashButton), and both fields then refer to the same view.
     */
    private void initView() {

        gridLL = (LinearLayout) findViewById(R.id.gridLL);
        cameraTitle = (TextView) findViewById(R.id.camera_title);
        resultImg = (ImageView) findViewById(R.id.resultImg);
        takeXiangceBT = (ImageButton) findViewById(R.id.take_xiangce_BT);
        mPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mPhotoButton = findViewById(R.id.take_photo_button);
        mCancleSaveButton = findViewById(R.id.cancle_save_button);
        mFlashButton = findViewById(R.id.flash_button);
        mMaskimg2 = findViewById(R.id.mask_img2);
        mMaskimgID = findViewById(R.id.mask_imgID);
        maskImgPDF = findViewById(R.id.mask_imgPDF);

        cameraPreviewLayout = findViewById(R.id.camera_preview_layout);
        flashButton = findViewById(R.id.flash_button);
        flashGrid = findViewById(R.id.flash_grid);
        llConfirmLayout = findViewById(R.id.ll_confirm_layout);
        cancleSaveButton = findViewById(R.id.cancle_save_button);
        saveButton = findViewById(R.id.save_button);

        functionLv = findViewById(R.id.function_lv);
        llPhotoLayout = findViewById(R.id.ll_photo_layout);
        takePhotoButton = findViewById(R.id.take_photo_button);
        cancleButton = findViewById(R.id.cancle_button);
        camreTopfuntion = findViewById(R.id.camre_topfuntion);
        maskImg2 = findViewById(R.id.mask_img2);
        functionFpa4 = findViewById(R.id.function_fpa4);
        publicColor = findViewById(R.id.public_color);
        maskImgID = findViewById(R.id.mask_imgID);
    }


    /**
     * AlbumUtil.takePhoto fills the intent from the captured bytes; the preview is started under
     * request code 20003, and this activity finishes right after starting it.
     */
    private void savePhoto() throws IOException {
        Intent intent = new Intent();
        AlbumUtil.takePhoto(this,imageData,funtype,fileName,title,type,intent);
        intent.setClass(this, CameraA4PreviewActivity.class);
        startActivityForResult(intent, 20003);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result arrives with null data and is ignored for every
        // request code.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUESTCODE_ALBUM:
                Uri selectImageUri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA};
                ContentResolver cr = this.getContentResolver();
                // The DATA column gives a file path; photoPath stays null when the query returns
                // no cursor, no rows or no such column, and then the pick is dropped.
                Cursor cursor = cr.query(selectImageUri, projection,
                        null, null, null);
                photoPath = null;
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        photoPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
                if (photoPath == null) {
                    return;
                }
                // The last three characters of the path decide the rejection, for example
                // "/DCIM/clip.mp4" gives "mp4" and is refused with a toast.
                if (photoPath.substring(photoPath.length()-3,photoPath.length()).equals("mp4")){
                    ToastUtil.showToast(this,"选择文件格式错误");
                    return;
                }
                // The picked file is decoded and saved again under a new name built from funtype,
                // and the returned uri is forwarded together with the original path.
                Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                String[] splitInfo = photoPath.split("/");
                fileName = BitmapUtils.createFileName2(funtype);
                String uri = PictureUtil.saveBitmapPhotoAPP(bitmap, fileName,false);

                Intent intent = new Intent();
                title = "文档预览";
                // false marks a gallery source; the shutter callback sets it to true.
                MyApp.TAKEPHOTO=false;

                intent.putExtra("OriginalDrawingPath", photoPath);
                intent.putExtra("FilName", fileName);
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                intent.putExtra("takephoto", false);
                intent.putExtra("uri",uri);
                // Result code 2 goes back to whoever launched this screen, while the preview is
                // started normally and this activity finishes.
                this.setResult(2, intent);
                intent.setClass(this, CameraA4PreviewActivity.class);
                startActivity(intent);
                finish();
                break;
            case 20003:
                // Re-enables the shutter that takePhoto left disabled once the preview screen
                // returns.
                takePhotoButton.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver from onCreate; myreceiver is cleared only after, since
        // unregisterReceiver needs the registered instance.
        unregisterReceiver(myreceiver);
        myreceiver=null;
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching the views added in onResume lets the next onResume attach fresh ones without
        // stacking duplicates in the layout.
        mPreviewLayout.removeView(mPreview);
        mPreviewLayout.removeView(mOverCameraView);
        if (mCamera!=null){
            // parameters is non-null only after switchFlash has run; the torch is then turned off
            // before the camera is released.
            if (parameters!=null){
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
            mCamera.release();
            // Clearing the reference is what makes onResume open the camera again on return.
            mCamera = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the gallery or another activity re-enables both buttons that were
        // disabled when their action started.
        takeXiangceBT.setClickable(true);
        takePhotoButton.setClickable(true);
    }
}
