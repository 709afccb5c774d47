/*
 * Shows a scanned document image and forwards its path to filter, edit, watermark and a
 * scanning-step screen. The image is decoded while the views are bound, and setContent only sets
 * the title. Each button disables itself when tapped, and onResume or the popup callbacks
 * re-enable it. onActivityResult replaces uriphpto with any returned "uri" whatever the request or
 * result code, so later taps forward the newest file. A receiver for the "close" action is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.bc.gbz.ui.camera;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.WaterMarkPopuwindow;
import com.bc.gbz.utils.BitmapUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class CameraScanningPreview1Activity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "CameraScanningPreview1Activity";
    private ImageView cameraPreviewIV;
    private LinearLayout llConfirmLayout;
    private TextView previewEdit;
    private TextView cameraFilter;
    private TextView cameraDistinguish;
    private ImageView ivBack;
    private Uri uriphpto;
    private String originalDrawingpaPath;
    private String fileName;
    private String funtype;
    private TextView publicTitle;
    private String title;
    private int type;
    private ConstraintLayout publicColor;
    private ImageView ivFinish;
    private TextView previewWatermark;
    private InnerReceiver myreceiver=new InnerReceiver(this);
    private IntentFilter filter=new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_scanning);
        registerReceiver(myreceiver,filter);
        // Must precede initView, because initView calls getBitmap on uriphpto.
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
        myreceiver=null;
        super.onDestroy();
    }

    /**
     * Only the title is set here; the image was already placed into cameraPreviewIV by getBitmap
     * inside initView.
     */
    private void setContent() {
        publicTitle.setText(title);

    }


    private void setOnclick() {
        previewWatermark.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        cameraFilter.setOnClickListener(this);
        cameraDistinguish.setOnClickListener(this);
        previewEdit.setOnClickListener(this);
    }


    private void getDatFromLastActivity() {

        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funtype = getIntent().getStringExtra("funtype");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        fileName = getIntent().getStringExtra("FilName");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        Log.d(TAG, "onClick: type " + type);
    }

    @Override
    public void onClick(View v) {

        // Common extras for every child screen; uriphpto holds the latest path, because
        // onActivityResult updates it.
        Intent intent = new Intent();
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("funtype", funtype);
        intent.putExtra("FilName", fileName);
        switch (v.getId()) {
            case R.id.iv_back:
                // Each tapped view disables itself to block double launches, and onResume turns
                // the four action buttons back on.
                ivBack.setClickable(false);
                finish();
                break;
            case R.id.camera_filter:
                cameraFilter.setClickable(false);
                intent.setClass(this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent, 20002);
                break;
            case R.id.preview_edit:
                previewEdit.setClickable(false);
                // Lets the edit screen tell which preview launched it.
                intent.putExtra("where", "CameraScanningPreview1Activity");
                intent.setClass(this, CameraPreviewEditActivity.class);
                startActivityForResult(intent, 20000);
                break;
            case R.id.preview_watermark:
                previewWatermark.setClickable(false);
                new WaterMarkPopuwindow(CameraScanningPreview1Activity.this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String json) {
                        previewWatermark.setClickable(true);

                        Intent inte=new Intent();
                        inte.putExtra("water", json);
                        inte.putExtra("uri", uriphpto.getPath());
                        inte.putExtra("title", title);
                        inte.putExtra("type", type);
                        inte.putExtra("FilName", fileName);
                        inte.putExtra("funtype", funtype);
                        inte.setClass(CameraScanningPreview1Activity.this, CameraWateMarkActivity.class);
                        startActivityForResult(inte, 20001);
                    }

                    @Override
                    public void cancle() {
                        previewWatermark.setClickable(true);

                    }
                }).show(publicTitle);

                // Runs right after show(), so the button is clickable again while the popup is
                // still open, without waiting for submit or cancel.
                previewWatermark.setClickable(true);

                break;
            case R.id.camera_distinguish:
                cameraDistinguish.setClickable(false);
                intent.putExtra("uri", uriphpto.getPath());
                intent.putExtra("title", "文档扫描");
                // Intent keeps one value per key, so the string put on the next line replaces this
                // int, and "funtype" arrives as the string.
                intent.putExtra("funtype", type);
                intent.putExtra("FilName", fileName);
                intent.putExtra("funtype", funtype);
                intent.setClass(this, CameraPreviewIDStep3Activity.class);
                // Started without a result, so nothing from this step updates uriphpto or the
                // preview.
                startActivity(intent);
                break;
        }
    }

    private void initView() throws IOException {
        cameraPreviewIV = findViewById(R.id.camera_preview_IV);
        llConfirmLayout = findViewById(R.id.ll_confirm_layout);
        previewEdit = findViewById(R.id.preview_edit);

        cameraFilter = findViewById(R.id.camera_filter);
        cameraDistinguish = findViewById(R.id.camera_distinguish);


        ivBack = findViewById(R.id.iv_back);
        publicTitle = findViewById(R.id.public_title);
        previewWatermark = findViewById(R.id.preview_watermark);

        try {
            getBitmap(this.getContentResolver(), uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }

        publicColor = findViewById(R.id.public_color);
        ivFinish = findViewById(R.id.iv_finish);


    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills the size fields and
     * returns no pixels, and the stream is reopened because that pass consumed it. No inSampleSize
     * is set, so the second pass decodes at full size. RGB_565 halves the memory: a 4000x3000
     * image needs 24 MB instead of 48 MB in ARGB_8888. It also puts the result into
     * cameraPreviewIV.
     */
    public final Bitmap getBitmap(ContentResolver cr, Uri url)
            throws FileNotFoundException, IOException {
        // A missing or unreadable uri throws FileNotFoundException here; initView catches it as an
        // IOException and the preview stays empty.
        InputStream input = cr.openInputStream(url);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//仅解码图片尺寸
        BitmapFactory.decodeStream(input, null, options);
        options.inJustDecodeBounds = false;//解码整个图片
        options.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB8888到RGB565
        options.inDither = true;//抖动处理
        input.close();
        input = this.getContentResolver().openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        cameraPreviewIV.setImageBitmap(bitmap);
        return bitmap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes without result data leaves the current image in place.
        if (data == null) {
            return;
        }
        // Any child that returns data must include a "uri" extra, because a null path here makes
        // new File throw.
        uriphpto = Uri.fromFile(new File(data.getStringExtra("uri")));
        previewEdit.setClickable(true);

        Bitmap bitmap = null;
        try {
            // On IOException the bitmap stays null, and setImageBitmap(null) clears the preview.
            bitmap = BitmapUtils.getBitmap(this, this.getContentResolver(), uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraPreviewIV.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewEdit.setClickable(true);
        cameraFilter.setClickable(true);
        cameraDistinguish.setClickable(true);
        previewWatermark.setClickable(true);
    }
}
