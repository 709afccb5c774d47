/*
 * Shows a captured photo and sends it on to filter, edit, recognition and watermark screens, each
 * started for a result. onCreate reads the launch extras, binds and wires the views, then decodes
 * and shows the image, in that order: setContent needs both the views and uriphpto. IntentDate
 * copies the current path uriphptoNew and the metadata into every child intent. onActivityResult
 * replaces uriphptoNew and the bitmap when a child returns result code 20000, 20001 or 20002. A
 * shared isClickAble flag drops repeat taps until onResume, and a receiver for the "close" action
 * lives from onCreate to onDestroy.
 */
package com.bc.gbz.ui.camera;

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
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.FileUtil;

import java.io.File;
import java.io.IOException;

public class CameraPreviewZPSBActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "CameraPreviewActivity";
    private ImageView cameraPreviewIV;
    private LinearLayout llConfirmLayout;
    private TextView previewEdit;
    private TextView cameraFilter;
    private TextView cameraDistinguish;
    private ImageView ivBack;
    /**
     * Path the screen was opened with; it stays fixed, and camera_distinguish compares it with
     * uriphptoNew.
     */
    private Uri uriphpto;
    /**
     * Path of the newest image, which starts equal to uriphpto and is replaced when a child screen
     * returns a file path.
     */
    private Uri uriphptoNew;
    private String originalDrawingpaPath;
    private String fileNameNew;
    private String funtype="图片识字";
    private TextView publicTitle;
    private TextView previewWatermark;
    private String title;
    private boolean isChange;//是否做了修改
    private Bitmap bitmap;
    private int type;//跳转哪个页面
    private TextView previewWatermarkiv;
    /**
     * Gate shared by every button; onClick clears it, and onResume or a cancelled watermark popup
     * sets it again.
     */
    private boolean isClickAble = true;

    /**
     * Registered for the "close" action in onCreate and unregistered in onDestroy.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_layout);
        registerReceiver(myreceiver, filter);
        // Must run before setContent, which decodes uriphpto, and before any click, since
        // IntentDate reads these fields.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three result codes refresh the preview. Any other code, such as a plain back
        // press from a child, leaves the image and paths unchanged.
        if (resultCode == 20000 || resultCode == 20001 || resultCode == 20002) {
            // A returned "uri" extra means the child saved a file, which is decoded from disk;
            // otherwise the image comes from the raw bytes in the "bitmap" extra, and uriphptoNew
            // keeps its old value.
            if (data.getStringExtra("uri") != null) {
                uriphptoNew = Uri.fromFile(new File(data.getStringExtra("uri")));
                fileNameNew = data.getStringExtra("FilName");
                previewEdit.setClickable(true);
                try {
                    bitmap = BitmapUtils.getBitmap(this, this.getContentResolver(), uriphptoNew);
                    MyApp.TAKEPHOTO = false;
                    bitmap = AlbumUtil.loadUri(this, bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                byte[] in = data.getExtras().getByteArray("bitmap");
                bitmap = BitmapFactory.decodeByteArray(in, 0, in.length);
                bitmap = AlbumUtil.loadUri(this, bitmap);

            }
            cameraPreviewIV.setImageBitmap(bitmap);
            Log.d("saveBitmapPhoto_Result", uriphptoNew.getPath());
        }

    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        fileNameNew = getIntent().getStringExtra("FilName");
        funtype = getIntent().getStringExtra("funtype");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        // Both fields come from the same "uri" extra, so uriphptoNew.equals(uriphpto) holds until
        // a child returns a new path.
        uriphptoNew = uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));

    }

    private void setContent() {
        // Watermark controls are shown only when the launch extra "type" is 0, which is also the
        // default when the extra is absent.
        if (type == 0) {
            previewWatermark.setVisibility(View.VISIBLE);
            previewWatermarkiv.setVisibility(View.VISIBLE);
        } else {
            previewWatermark.setVisibility(View.GONE);
            previewWatermarkiv.setVisibility(View.GONE);

        }
        // Decodes the original file, not uriphptoNew, and runs once from onCreate; later images
        // arrive through onActivityResult.
        bitmap = BitmapFactory.decodeFile(uriphpto.getPath());
        bitmap = AlbumUtil.loadUri(CameraPreviewZPSBActivity.this, bitmap);
        cameraPreviewIV.setImageBitmap(bitmap);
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
        Intent intent = new Intent();
        intent = IntentDate(intent);
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        // Only one click is handled until onResume or a cancelled watermark popup sets the flag
        // back. This keeps a second tap from starting a screen twice.
        if (!isClickAble) {
            return;
        }
        isClickAble = false;
        switch (v.getId()) {
            // Back deletes the current image file, then reports result code 20008 to the caller.
            case R.id.iv_back:
                deletPhoto();
                setResult(20008);
                finish();
                break;
            case R.id.camera_filter:
                intent.putExtra("title", "照片滤镜");
                intent.setClass(this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent, 20002);
                break;
            case R.id.camera_distinguish:
                intent.putExtra("title", "照片编辑");
                // isDelect is true only once a child has produced a different file than the one
                // this screen opened with.
                if (uriphptoNew.equals(uriphpto)) {
                    intent.putExtra("isDelect", false);
                } else {
                    intent.putExtra("isDelect", true);
                }
                intent.setClass(this, CameraPreviewZPSBDistinguishActivity.class);
                startActivityForResult(intent, 12111);
                break;

            case R.id.preview_edit:
                intent.putExtra("title", "照片编辑");
                intent.setClass(this, CameraPreviewEditActivity.class);
                startActivityForResult(intent, 20000);
                break;
            // After a submit, isClickAble stays false until onResume runs when the watermark
            // screen returns. A cancel opens no screen, so it restores the flag itself.
            case R.id.preview_watermark:
                new WaterMarkPopuwindow(CameraPreviewZPSBActivity.this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String json) {
                        Intent inte = new Intent();
                        inte = IntentDate(inte);
                        inte.putExtra("OriginalDrawingPath", originalDrawingpaPath);
                        inte.putExtra("water", json);
                        inte.putExtra("title", title);
                        inte.setClass(CameraPreviewZPSBActivity.this, CameraWateMarkActivity.class);
                        startActivityForResult(inte, 20001);
                        previewWatermark.setClickable(true);
                    }

                    @Override
                    public void cancle() {
                        previewWatermark.setClickable(true);
                        isClickAble = true;

                    }
                }).show(publicTitle);
                break;
        }
    }


    /**
     * 删除拍照的图片
     */
    private void deletPhoto() {
        FileUtil.deleteFile(this, uriphptoNew.getPath());
        // Asks the media scanner to rescan the original path so the system media index matches the
        // file state.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{uriphpto.getPath()}, null, null);
    }

    /**
     * Fills the extras every child screen reads and returns the same intent for chaining.
     */
    private Intent IntentDate(Intent intent) {
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("uri", uriphptoNew.getPath());
        intent.putExtra("funtype", funtype);
        intent.putExtra("type", type);
        intent.putExtra("FilName", fileNameNew);
        return intent;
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
        previewWatermarkiv = findViewById(R.id.preview_watermarkiv);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver = null;
        // Frees the pixel memory of the last bitmap shown in cameraPreviewIV.
        if (bitmap != null) {
            bitmap.recycle();
        }


        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables taps whenever the screen returns to the foreground, including after a child
        // screen closes.
        isClickAble = true;
    }
}
