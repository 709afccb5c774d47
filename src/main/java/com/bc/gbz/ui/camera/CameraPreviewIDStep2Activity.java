/*
 * Shows a processed photo read from a file path passed in the launching Intent, and lets the user
 * go back, add a watermark, apply a filter or move on to the step-3 preview.
 * getDatFromLastActivity reads the extras and decodes the bitmap before initView and setContent
 * run, so the image exists by the time it is bound to the ImageView. Each button click forwards
 * the same set of extras. Watermark and filter screens are started for a result, and
 * onActivityResult swaps in the returned file path and reloads the bitmap. A receiver for the
 * "close" action stays registered from onCreate until onDestroy.
 */
package com.bc.gbz.ui.camera;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.WaterMarkPopuwindow;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.FileUtil;

import java.io.File;
import java.io.IOException;

public class CameraPreviewIDStep2Activity extends AppCompatActivity implements View.OnClickListener {
    private ConstraintLayout publicColor;
    private ImageView cameraIdCard2IV2;
    private ImageView ivBack;

    private TextView publicTitle;
    private ImageView ivFinish;
    private TextView previewIdCard2Watermark;
    private TextView previewIdCard2Filter;
    private TextView previewIdCard2Distinguish;

    private String fileName;

    private String originalDrawingpaPath;

    private int type;
    private String title;

    /**
     * Default label only; getDatFromLastActivity overwrites it with the "funtype" extra, which is
     * null when the extra is absent.
     */
    private String funtype = "图片识字";



    /**
     * File URI of the current working image; it is replaced after each watermark or filter result,
     * and its path is what later screens receive as "uri".
     */
    private Uri uriphptoNew;
    private Bitmap bitmap;

    private InnerReceiver myreceiver = new InnerReceiver(this);

    /**
     * The step-3 screen sends this same "close" action when the user retakes or finishes.
     */
    private IntentFilter filter = new IntentFilter("close");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_previewidstep2_layout);
        // Paired with the unregisterReceiver call in onDestroy, which uses the same receiver
        // instance.
        registerReceiver(myreceiver, filter);
        // Must run before setContent, which binds the bitmap decoded here.
        getDatFromLastActivity();
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();
    }


    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver = null;
        // bitmap stays null if decoding threw. Recycling frees its pixel memory, so nothing may
        // draw it afterwards.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        Log.d("type", "type: fileName" + fileName);
        funtype = getIntent().getStringExtra("funtype");
        Log.d("type", "type: 2" + funtype);
        // The "uri" extra is a plain file path, not a URI string. A missing extra makes new
        // File(null) throw NullPointerException.
        uriphptoNew = Uri.fromFile(new File(getIntent().getStringExtra("uri")));

        try {
            bitmap = BitmapUtils.getBitmap(this, getContentResolver(), uriphptoNew);
            // loadUri takes the decoded bitmap and its result replaces it. If getBitmap throws,
            // bitmap keeps its previous value (null on first load).
            bitmap = AlbumUtil.loadUri(this, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setContent() {

        cameraIdCard2IV2.setImageBitmap(bitmap);
        cameraIdCard2IV2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        publicTitle.setText("效果预览");
    }


    @Override
    public void onClick(View v) {
        // Built before the switch so the filter and step-3 branches forward identical extras; the
        // watermark branch builds its own Intent inside the callback instead.
        Intent intent = new Intent();

        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("uri", uriphptoNew.getPath());
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("funtype", funtype);
        intent.putExtra("FilName", fileName);
        Log.d("type", "type: fileName" + fileName);


        switch (v.getId()) {
            case R.id.iv_back:
                // Back deletes the working image file and rescans its path so the media store
                // drops the entry before the screen closes.
                deletPhoto();
                finish();
                break;
            case R.id.preview_idCard2_watermark:
                // Disabled until the popup reports submit or cancel, so repeated taps cannot open
                // a second popup.
                previewIdCard2Watermark.setClickable(false);
                new WaterMarkPopuwindow(this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String text) {
                        previewIdCard2Watermark.setClickable(true);
                        Intent intent = new Intent();
                        intent.putExtra("water", text);
                        intent.putExtra("type", type);
                        intent.putExtra("FilName", fileName);
                        intent.putExtra("uri", uriphptoNew.getPath());
                        intent.putExtra("funtype", funtype);
                        intent.putExtra("title", title);
                        intent.setClass(CameraPreviewIDStep2Activity.this, CameraWateMarkActivity.class);
                        // Request code 20001 marks the watermark screen, but onActivityResult
                        // treats every request code the same way.
                        startActivityForResult(intent, 20001);

                    }

                    @Override
                    public void cancle() {
                        previewIdCard2Watermark.setClickable(true);
                    }
                }).show(publicTitle);

                break;
            case R.id.preview_idCard2_filter:
                // Re-enabled in onActivityResult when data comes back, or in onResume.
                previewIdCard2Filter.setClickable(false);
                intent.setClass(CameraPreviewIDStep2Activity.this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent, 20002);

                break;
            case R.id.preview_idCard2_distinguish:
                // Re-enabled in onResume when the user comes back to this screen.
                previewIdCard2Distinguish.setClickable(false);
                intent.setClass(CameraPreviewIDStep2Activity.this, CameraPreviewIDStep3Activity.class);
                startActivity(intent);


        }
    }

    private void deletPhoto() {
        FileUtil.deleteFile(this, uriphptoNew.getPath());
        // With a null callback, the scan outcome is not observed.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{uriphptoNew.getPath()}, null, null);

    }


    private void initView() throws IOException {

        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraIdCard2IV2 = (ImageView) findViewById(R.id.camera_idCard2_IV2);
        previewIdCard2Watermark = (TextView) findViewById(R.id.preview_idCard2_watermark);
        previewIdCard2Filter = (TextView) findViewById(R.id.preview_idCard2_filter);
        previewIdCard2Distinguish = (TextView) findViewById(R.id.preview_idCard2_distinguish);
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        previewIdCard2Filter.setOnClickListener(this);
        previewIdCard2Distinguish.setOnClickListener(this);
        previewIdCard2Watermark.setOnClickListener(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("TAG", "onActivityResult: 返回了");
        // When the user returns without data, the current image and path are kept. The buttons are
        // re-enabled by onResume instead.
        if (data == null) {
            return;
        }
        // Results must carry "uri" and "FilName"; the returned file becomes the working image that
        // later clicks forward.
        uriphptoNew = Uri.fromFile(new File(data.getStringExtra("uri")));
        fileName = data.getStringExtra("FilName");
        previewIdCard2Watermark.setClickable(true);
        previewIdCard2Filter.setClickable(true);
        try {
            // Same two-step decode as getDatFromLastActivity. On IOException the ImageView is set
            // to whatever bitmap holds at that point.
            bitmap = BitmapUtils.getBitmap(this, getContentResolver(), uriphptoNew);
            bitmap = AlbumUtil.loadUri(this, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraIdCard2IV2.setImageBitmap(bitmap);
        Log.d("saveBitmapPhoto_Result", uriphptoNew.getPath());


    }

    @Override
    protected void onResume() {
        super.onResume();
        previewIdCard2Distinguish.setClickable(true);
        previewIdCard2Watermark.setClickable(true);
        // setOnClickListener also makes a view clickable, so this re-enables the filter button
        // too.
        previewIdCard2Filter.setOnClickListener(this);
    }
}
