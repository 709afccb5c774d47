/*
 * Lets the user rotate and crop an image file, then saves the result and passes its path back. The
 * path in the "uri" extra is decoded into bitmap, which both image views show. Each left or right
 * turn converts bitmap to the OpenCV Mat, turns it 90 degrees, replaces bitmap, and adds minus or
 * plus 90 to rotate_angle so that reset can undo the net turn. The Mat is created by the loader
 * callback in onResume, so rotating and saving need that to have run. Saving takes the crop from
 * CropImageView and, depending on the "where" extra, either returns result code 20000 or starts
 * the scanning preview screen.
 */
package com.bc.gbz.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.corp1.CropImageView;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.PictureUtil;
import com.quanetro.beidou.ml.img.Rotate;

import java.io.File;
import java.io.IOException;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 *
 * 图片预览
 * 图片编辑 传参传回
 *
 */
public class CameraPreviewEditActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView cameraEditIV;
    private ImageView cameraEditIV2;
    private LinearLayout llConfirmLayout;
    private TextView cameraEditRotateL, cameraEditRotateR,cameraEditReset;
    private Bitmap bitmap;
    private boolean isChange;
    /**
     * rotate_angle grows by 90 for each right turn and shrinks by 90 for each left turn, with no
     * wrap-around.
     */
    private int type,rotate_angle;
    private ImageView ivBack,ivFinish;
    private String uri,fileName,title,oldFileName,originalDrawingpaPath;
    private TextView publicTitle;
    private ConstraintLayout publicColor;
    private boolean IsReturnleft=true;
    private String funtype,where;
    private Uri uriphpto;
    private boolean isNew;
    private String uriType;

    /**
     * Each rotate method and saveBitmap release it after use; Utils.bitmapToMat reallocates its
     * storage on the next conversion.
     */
    private Mat mat;

    @Override
    protected void initViews() {
        // Reads the extras first because setView decodes the path found here.
        getDatFromLastActivity();

        initView();
        setView();
        setOnclick();
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        cameraEditRotateL.setOnClickListener(this);
        cameraEditRotateR.setOnClickListener(this);
        cameraEditReset.setOnClickListener(this);
    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_edit;
    }

    @Override
    protected void initDatas() {

    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        isNew=getIntent().getBooleanExtra("isNew", true);
        uriType=getIntent().getStringExtra("uriType");
        funtype = getIntent().getStringExtra("funtype");
        // type defaults to 1 here, whereas the preview screen uses 0 when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        // As in the preview screen, a missing "uri" extra makes new File throw
        // NullPointerException.
        uriphpto=Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        where=getIntent().getStringExtra("where");
        try {
            bitmap = BitmapUtils.getBitmap(this, getContentResolver(),uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    private void setView() {
        publicTitle.setText("编辑");
        ivFinish.setVisibility(View.VISIBLE);
        bitmap= BitmapFactory.decodeFile(uriphpto.getPath());
        Drawable d = new BitmapDrawable(bitmap);
        // The crop view is given the drawable's intrinsic width and height along with it, and the
        // second view shows the same drawable.
        cameraEditIV.setDrawable(d, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        cameraEditIV2.setImageDrawable(d);
    }

    private void initView() {
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        cameraEditIV = (CropImageView) findViewById(R.id.camera_edit_IV);
        cameraEditIV2 = (ImageView) findViewById(R.id.camera_edit_IV2);
        llConfirmLayout = (LinearLayout) findViewById(R.id.ll_confirm_layout);
        cameraEditRotateL = (TextView) findViewById(R.id.camera_edit_rotate_l);
        cameraEditRotateR = (TextView) findViewById(R.id.camera_edit_rotate_r);
        cameraEditReset =(TextView) findViewById(R.id.camera_edit_reset);
        ivFinish=(ImageView)findViewById(R.id.iv_finish);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("funtype", funtype);
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("title", title);
        intent.putExtra("FilName", fileName);

        switch (v.getId()) {
            case R.id.iv_back:
                // Disabled before finishing so a repeated tap cannot call finish again.
                ivBack.setClickable(false);
                finish();
                break;

            case R.id.iv_finish:
                // The crop view holds the drawable set by the latest rotation, so the saved crop
                // keeps any turns already applied.
                bitmap=cameraEditIV.getCropImage();
                Drawable d = new BitmapDrawable(bitmap);
                saveBitmap();
                break;

            case R.id.camera_edit_rotate_l:
                rotateL();
                isChange = true;
                // Recorded as minus 90 so reset can tell how many quarter turns to undo.
                rotate_angle-=90;
                IsReturnleft =false;
                break;
            case R.id.camera_edit_rotate_r:
                rotate_angle+=90;
                rotateR();
                IsReturnleft =true;
                isChange = true;
                break;

            case R.id.camera_edit_reset:

                // Java's % keeps the sign of rotate_angle, so the remainder is one of -270, -180,
                // -90, 0, 90, 180 or 270; each case applies the fewest quarter turns that bring
                // the net angle back to a multiple of 360. For example, three right turns give
                // 270, so one more right turn restores the image and rotate_angle becomes 0; for
                // 450, 450 % 360 is 90, so one left turn follows and rotate_angle becomes 360,
                // which later reads as 0.
                Log.d(TAG, "onClick: "+rotate_angle%360 );

                // rotate back to the original orientation
                if (rotate_angle%360==180){
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotate_angle -= 180;
                    rotateL();
                    rotateL();
                }else if (rotate_angle%360==270){
                    rotate_angle-=270;
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotateR();
                }else if(rotate_angle%360==90){
                    rotate_angle-=90;
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotateL();
                }else if (rotate_angle%360==-180){
                    rotate_angle += 180;
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotateR();
                    rotateR();
                }else if (rotate_angle%360==-270){
                    rotate_angle+=270;
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotateL();
                }else if (rotate_angle%360==-90){
                    rotate_angle+=90;
                    Log.d(TAG, "onClick: "+rotate_angle%360 );
                    rotateR();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Releases mat first, so onResume must already have created it; the cropped bitmap is written
     * under the incoming file name and scanned, and the returned path becomes the "uri" extra.
     */
    private void saveBitmap() {
        mat.release();
        String path= PictureUtil.saveBitmapPhotoAPP(bitmap,fileName,false);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[] {path},null, null);
        Intent intent=new Intent();
        intent.putExtra("OriginalDrawingPath",originalDrawingpaPath);
        intent.putExtra("funtype",funtype);
        intent.putExtra("type",type);
        // uriType is forwarded only when the caller supplied it.
        if (!TextUtils.isEmpty(uriType)) {
            intent.putExtra("uriType", uriType);
        }
        intent.putExtra("FilName",fileName);
        intent.putExtra("uri",path);
        intent.putExtra("title",title);

        // Without a "where" extra the result goes back as code 20000, which
        // CameraPreviewActivity's onActivityResult accepts.
        if(TextUtils.isEmpty(where)){
            setResult(20000, intent);
            finish();
            return;
        }
        switch (where){
            case "CameraPreviewActivity":
                intent.setClass(this,CameraPreviewActivity.class);
                setResult(20000, intent);
                finish();
                break;

            case "CameraPreviewIDStep0Activity":
                intent.setClass(this,CameraPreviewIDStep0Activity.class);
                setResult(20000, intent);
                finish();
                break;
            // This branch opens the scanning preview as a new screen and leaves this one open,
            // instead of returning a result.
            case "CameraScanningPreview1Activity":
                intent.setClass(this,CameraScanningPreview1Activity.class);
                startActivity(intent);
                break;
            default:
                intent.setClass(this,CameraPreviewActivity.class);
                setResult(20000, intent);
                finish();
                break;

        }
    }

    /**
     * Converts bitmap to mat, turns it 90 degrees left, and builds a new ARGB_8888 bitmap at the
     * rotated size, so a 4000×3000 image becomes 3000×4000; both views then show it and mat is
     * released.
     */
    private void rotateL(){
        Utils.bitmapToMat(bitmap,mat);
        Log.d(TAG, "rotateL:getIntrinsicWidth1 "+mat.width());
        Log.d(TAG, "rotateL:getIntrinsicHeight1 "+mat.height());
        mat=Rotate.forward_left_90(mat);
        Log.d(TAG, "rotateL:getIntrinsicWidth "+mat.width());
        Log.d(TAG, "rotateL:getIntrinsicHeight "+mat.height());
        bitmap=Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat,bitmap);
        Drawable d = new BitmapDrawable(bitmap);
        cameraEditIV.setDrawable(d, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        cameraEditIV2.setImageDrawable(d);
        mat.release();
    }

    /**
     * Follows the same steps as rotateL, but turns the image to the right.
     */
    private void rotateR(){
        Utils.bitmapToMat(bitmap,mat);
        mat=Rotate.forward_right_90(mat);
        Log.d(TAG, "rotateR:getIntrinsicWidth "+mat.width());
        Log.d(TAG, "rotateR:getIntrinsicHeight "+mat.height());
        bitmap=Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat,bitmap);
        Drawable d = new BitmapDrawable(bitmap);
        cameraEditIV.setDrawable(d, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        cameraEditIV2.setImageDrawable(d);
        mat.release();
    }

    String TAG="OpenCVLoader";
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                {
                    Log.i(TAG, "OpenCV loaded successfully");
                    // A fresh Mat is made on every resume, once OpenCV has loaded, because the
                    // rotate methods release it after use.
                    mat = new Mat();
                } break;
                default:
                {
                    super.onManagerConnected(status);
                } break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // initDebug loads the packaged OpenCV library; if it fails, the Manager route calls the
        // callback later, and until then mat stays unset.
        if (!OpenCVLoader.initDebug()) {
            Log.d(TAG, "Internal OpenCV library not found. Using OpenCV Manager for initialization");
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            Log.d(TAG, "OpenCV library found inside package. Using it!");
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the current bitmap after the base class's teardown, so it must not be drawn
        // afterwards.
        if(bitmap!=null) {
            bitmap.recycle();
        }
    }
}
