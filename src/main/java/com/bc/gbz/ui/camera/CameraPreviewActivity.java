/*
 * Shows a captured photo and passes it on to editing, filter, watermark and orientation-detection
 * screens, taking back each screen's edited image as the current one. Intent extras give the
 * original path (uriphpto), which is kept for deletion and first display, and the current path
 * (uriphptoNew). IntentDate forwards the current path to every child screen, and onActivityResult
 * replaces it when result codes 20000, 20001 or 20002 come back. onResume loads OpenCV and creates
 * the Mat that cheeck needs, so the recognition button relies on onResume having run first.
 * isClickAble blocks further taps after one is handled, until onResume or a cancelled watermark
 * popup resets it.
 */
package com.bc.gbz.ui.camera;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.WaterMarkPopuwindow;
import com.bc.gbz.utils.AssetsUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.FileUtil;
import com.bc.gbz.utils.PictureUtil;
import com.quanetro.beidou.ml.fx.FXDetectModel;
import com.quanetro.beidou.ml.img.Rotate;

import java.io.File;
import java.io.IOException;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

/**
 *
 * 图片预览
 * 图片编辑 传参传回
 *
 */
public class CameraPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG="CameraPreviewActivity";
    private ImageView cameraPreviewIV;
    private LinearLayout llConfirmLayout;
    private TextView previewEdit;
    private TextView cameraFilter,cameraDistinguish;
    private Bitmap bitmap;
    private String bitmapString;
    private boolean isChange;
    private int type;
    private ImageView ivBack;
    private String title,fileNameNew,originalDrawingpaPath;
    private TextView publicTitle;
    /**
     * getDatFromLastActivity always overwrites this default, and getStringExtra returns null when
     * the extra is absent, so the default never survives onCreate.
     */
    private String funtype="图片识字";
    /**
     * uriphpto stays the path received at start; uriphptoNew follows the latest edited image
     * returned by a child screen.
     */
    private Uri uriphptoNew,uriphpto;
    /**
     * False from the moment a tap is handled until onResume runs again or the watermark popup is
     * cancelled.
     */
    private boolean isClickAble=true;
    private TextView previewWatermark,previewWatermarkiv;

    /**
     * SUCCESS makes a fresh Mat once OpenCV has loaded; every other status goes to the base class's
     * default handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    mat = new Mat();
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };

    /**
     * Null until the loader callback reports SUCCESS in onResume; cheeck fills it from the bitmap
     * and releases it.
     */
    Mat mat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_layout);
        // The receiver and filter fields are initialised at construction, so they already exist
        // here although they are declared below; onDestroy unregisters the same receiver.
        registerReceiver(myreceiver, filter);
        // Must run before setContent, which decodes the path read here, and before setOnclick,
        // whose handlers read the extras.
        getDatFromLastActivity();
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();

    }

    private InnerReceiver myreceiver=new InnerReceiver(this);
    /**
     * The receiver is delivered only broadcasts whose action is "close".
     */
    private IntentFilter filter=new IntentFilter("close");

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result codes 20000, 20001 and 20002, the same numbers this screen passes
        // as request codes for edit, watermark and filter; CameraPreviewEditActivity sets 20000
        // after saving.
        if (resultCode == 20000||resultCode== 20001||resultCode==20002) {
             // A returned path becomes the new current image and file name; without one, the image
             // must arrive as encoded bytes under "bitmap", which is decoded instead and leaves
             // uriphptoNew unchanged.
             if(data.getStringExtra("uri")!=null){
            uriphptoNew = Uri.fromFile(new File(data.getStringExtra("uri")));
            fileNameNew = data.getStringExtra("FilName");
            previewEdit.setClickable(true);
            try {
                bitmap = BitmapUtils.getBitmap(this, getContentResolver(), uriphptoNew);
            } catch (IOException e) {
                e.printStackTrace();
            }}else{
                 byte[] Bitmap_ImageData = data.getExtras().getByteArray("bitmap");
                 bitmap = BitmapFactory.decodeByteArray(Bitmap_ImageData, 0, Bitmap_ImageData.length);

             }

            cameraPreviewIV.setImageBitmap(bitmap);
        }

    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        fileNameNew=getIntent().getStringExtra("FilName");
        funtype=getIntent().getStringExtra("funtype");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        // Both paths start equal; new File(null) throws NullPointerException, so the "uri" extra
        // is required.
        uriphptoNew=uriphpto=Uri.fromFile(new File(getIntent().getStringExtra("uri")));
    }

    private void setContent() {
        // Watermarking is offered only when type is 0, which is also the value used when the extra
        // is missing.
        if (type==0){
            previewWatermark.setVisibility(View.VISIBLE);
            previewWatermarkiv.setVisibility(View.VISIBLE);
        }else {
            previewWatermark.setVisibility(View.GONE);
            previewWatermarkiv.setVisibility(View.GONE);
        }
        // Decodes the original file rather than uriphptoNew; at this point both hold the same
        // path.
        bitmap= BitmapFactory.decodeFile(uriphpto.getPath());
        cameraPreviewIV.setImageBitmap(bitmap);
        cameraPreviewIV.setDrawingCacheEnabled(true);
                publicTitle.setText(title);

    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        cameraFilter.setOnClickListener(this);
        cameraDistinguish.setOnClickListener(this);
        previewEdit.setOnClickListener(this);
        previewWatermark.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent=IntentDate(new Intent());

        // Drops taps while an earlier one is still being handled, for example a second tap before
        // the started screen covers this one.
        if (!isClickAble){
            return;
        }
        isClickAble=false;
        switch (v.getId()) {
            case R.id.iv_back:
                // Deletes the original capture and rescans its path so the media store drops it,
                // then returns to the camera screen.
                deletPhoto();
                CameraActivity.startMe(this,2,1);
                finish();
                break;
            case R.id.camera_filter://图片滤镜

                intent.putExtra("title", "照片滤镜");
                intent.setClass(CameraPreviewActivity.this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent,20002);
                break;

            case R.id.camera_distinguish:
                // Straightens and saves the image synchronously before the recognition screen
                // starts; mat is null here if OpenCV has not finished loading.
                cheeck(bitmap,mat);

                intent.putExtra("title", "照片编辑");
                intent.setClass(CameraPreviewActivity.this, CameraPreviewDistinguishActivity.class);
                startActivityForResult(intent,12111);
                break;
            case R.id.preview_edit://照片编辑
                intent.putExtra("title", "照片编辑");
                intent.setClass(CameraPreviewActivity.this, CameraPreviewEditActivity.class);
                startActivityForResult(intent,20000);
                break;
            case R.id.preview_watermark:
                // The popup collects watermark text; submit forwards it with the shared extras to
                // the watermark screen, while cancel must re-enable taps itself because this
                // activity stays in front and onResume won't run again.
                new WaterMarkPopuwindow(this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String text) {
                        Intent intent=new Intent();
                        Intent intent1=IntentDate(intent);
                        intent1.putExtra("water",text);
                        intent1.putExtra("title", title);
                        intent1.setClass(CameraPreviewActivity.this, CameraWateMarkActivity.class);
                        startActivityForResult(intent1, 20001);
                        // isClickAble stays false here until onResume runs after the watermark
                        // screen returns.
                        previewWatermark.setClickable(true);
                    }

                    @Override
                    public void cancle() {
                        previewWatermark.setClickable(true);
                        isClickAble=true;
                    }
                }).show(publicTitle);

                break;
            default:
                break;
        }
    }

    /**
     * Copies the named asset into MyApp.cameraPath, creating the directory first, and returns the
     * full path; cheeck calls it on every run to give FXDetectModel the model file.
     */
    public static String savePhoto(Context context, String file_name){
        File file = new File(MyApp. cameraPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getAbsolutePath() + File.separator + file_name;
        AssetsUtil.copyfile(context, path, file_name);
        return path;
    }

    // Detects the page orientation with the bundled model and saves the straightened image
    private void cheeck(Bitmap mBitmap,Mat mat){
        // The mat parameter shadows the field, so reassigning it below leaves the field pointing
        // at the Mat that was passed in.
        Utils.bitmapToMat(mBitmap, mat);

        // Utils.bitmapToMat produces four channels for an ARGB_8888 bitmap; writing to the current
        // image's file and reading it back with IMREAD_COLOR yields a three-channel Mat for the
        // model, and also overwrites that file.
        if(mat.channels()!=3){

            Imgcodecs.imwrite(uriphptoNew.getPath(), mat);
            mat.release();
            mat = Imgcodecs.imread(uriphptoNew.getPath(), Imgcodecs.IMREAD_COLOR);

        }
        // Flags 0 to 3 select turns of 0, 90, 180 and 270 degrees, and the log names the direction
        // the page faces; flags 4 to 7 repeat those angles with turn's second argument true, and
        // any other flag leaves the Mat unrotated. For example, flag 1 turns the Mat left by 90
        // degrees and passes 90 to turn.
        switch (FXDetectModel.getInstance(savePhoto(CameraPreviewActivity.this, "fx_model.onnx")).forward(mat).getFlag()){
            case 0:
                Log.d(TAG, "cheeck: 朝上");
                break;
            case 1:
                Log.d(TAG, "cheeck: 朝右");

                mat = Rotate.forward_left_90(mat);
                turn(90,false,mat);
                break;
            case 2:
                Log.d(TAG, "cheeck: 朝下");
                mat = Rotate.forward_left_180(mat);
                turn(180,false,mat);
                break;
            case 3:
                Log.d(TAG, "cheeck: 朝左");
                mat = Rotate.forward_right_90(mat);
                turn(270,false,mat);
                break;
            case 4:
                Log.d(TAG, "cheeck: 朝上翻");
                turn(0,true,mat);
                break;
            case 5:
                Log.d(TAG, "cheeck: 朝右翻");
                mat = Rotate.forward_left_90(mat);
                turn(90,true,mat);
                break;
            case 6:
                Log.d(TAG, "cheeck: 朝下翻");
                mat = Rotate.forward_left_180(mat);
                turn(180,true,mat);
                break;
            case 7:
                Log.d(TAG, "cheeck: 朝左翻");
                mat = Rotate.forward_right_90(mat);
                turn(270,true,mat);
                break;
            default:
                break;
        }
        // Quarter turns swap width and height, so the bitmap is sized from the rotated Mat; the
        // result is saved under fileNameNew and scanned so the gallery lists it, while the field
        // bitmap and the preview stay as they were.
        Bitmap bitmap=Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat,bitmap);
        String path= PictureUtil.saveBitmapPhotoAPP(bitmap, fileNameNew,false);
        MediaScannerConnection.scanFile(getApplicationContext(), new String[] {path},null, null);
        mat.release();
    }

    /**
     * Cuts the files directory path at its last slash to get its parent, e.g.
     * /data/user/0/app/files becomes /data/user/0/app.
     */
    public String getPath() {
        File file = getFilesDir();
        File cacheFile = getCacheDir();
        String fileString = file.toString();
        String cacheFilString = cacheFile.toString();
        String SDpathString = fileString.substring(0, fileString.lastIndexOf("/"));
        return SDpathString;
    }


    @Override
    protected void onResume() {
        super.onResume();
        isClickAble=true;
        // initDebug tries the OpenCV library packaged with the app; only if that fails does
        // initAsync go through OpenCV Manager and call the callback later. Either way, a fresh mat
        // is made on each resume.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    private void turn(int Angle, boolean isFF, Mat src){
    }

    private void deletPhoto() {
        // Deletes uriphpto, the capture this screen started with, not any edited copy.
        FileUtil.deleteFile(CameraPreviewActivity.this,uriphpto.getPath());
        MediaScannerConnection.scanFile(getApplicationContext(),new String[]{uriphpto.getPath()}, null, null);
    }

    /**
     * Copies the shared state into the given intent and returns it; "uri" carries the current
     * edited path, so each child screen starts from the latest result.
     */
    private Intent IntentDate(Intent intent){
        intent.putExtra("OriginalDrawingPath",originalDrawingpaPath);
        intent.putExtra("uri",uriphptoNew.getPath());
        intent.putExtra("funtype",funtype);
        intent.putExtra("type",type);
        intent.putExtra("FilName",fileNameNew);
        return intent;
    }

    private void initView() throws IOException {
        cameraPreviewIV = (ImageView) findViewById(R.id.camera_preview_IV);
        llConfirmLayout = (LinearLayout) findViewById(R.id.ll_confirm_layout);
        previewEdit = (TextView) findViewById(R.id.preview_edit);
        cameraFilter=(TextView)findViewById(R.id.camera_filter);
        cameraDistinguish=(TextView)findViewById(R.id.camera_distinguish);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView)findViewById(R.id.public_title);
        previewWatermark=(TextView)findViewById(R.id.preview_watermark);
        previewWatermarkiv=findViewById(R.id.preview_watermarkiv);

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver=null;
        // Frees the pixel memory of whichever bitmap is current, so nothing may draw it
        // afterwards.
        if(bitmap!=null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
