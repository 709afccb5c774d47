/*
 * Shows a captured photo whose file path arrives in the "uri" extra, and offers edit, filter,
 * watermark, recognition and back actions on it. getDatFromLastActivity has to run before
 * initView, because initView calls getBitmap, which reads uriphpto. Each action forwards the same
 * extras (path, title, type, funtype, FilName, OriginalDrawingPath) to the next screen. The edit,
 * filter and watermark screens report back through onActivityResult, which swaps uriphpto for the
 * returned path and redraws the preview, so later actions and deletion work on the newest file.
 */
package com.bc.gbz.ui.camera;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Buttons are disabled as soon as they are tapped and enabled again in onResume or in popup
 * callbacks, so a fast double tap cannot start two screens.
 */
public class CameraA4PreviewActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "CameraScanningPreview1Activity";
    private TextView cameraFilter;
    private ImageView cameraPreviewIV;
    private Uri uriphpto;
    private LinearLayout llConfirmLayout;
    private TextView previewEdit;
    private TextView previewWatermark;
    private TextView cameraDistinguish;
    private ImageView ivBack;
    private TextView A4tip;
    private TextView publicTitle;
    private ConstraintLayout publicColor;
    private ImageView ivFinish;
    private String fileName;
    private String originalDrawingpaPath;
    private int type;
    //拍照传递过来的uri
    private String uri;
    private String funtype;
    /**
     * Receiver and its "close" filter are registered in onCreate and unregistered in onDestroy;
     * CameraA4ScanningActivity sends this action on retake and finish.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");
    private String title;
    /**
     * Holds the bitmap decoded by getBitmap so onDestroy can recycle it; the bitmap decoded in
     * onActivityResult is a local and does not replace this field.
     */
    Bitmap bitmap=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_scanning);
        registerReceiver(myreceiver, filter);
        // Must come before initView: getBitmap dereferences uriphpto, which is set here.
        getDatFromLastActivity();
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();

    }

    /**
     * 释放内存
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        myreceiver=null;
        if (bitmap!=null){
            bitmap.recycle();
        }
        super.onDestroy();
    }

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
        originalDrawingpaPath = this.getIntent().getStringExtra("OriginalDrawingPath");
        funtype = this.getIntent().getStringExtra("funtype");
        // The "uri" extra must be a non-null file path, since new File(null) throws
        // NullPointerException. Uri.fromFile yields a file Uri with no authority, so getBitmap
        // takes its plain-path branch.
        uriphpto = Uri.fromFile(new File(this.getIntent().getStringExtra("uri")));
        fileName = this.getIntent().getStringExtra("FilName");

        // A missing "type" extra reads as 0.
        type = this.getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        Log.d(TAG, "onClick: type " + uriphpto);
    }

    @Override
    public void onClick(View view) {
        // Extras shared by every branch are set before the switch, so the edit and filter branches
        // forward them unchanged.
        Intent intent = new Intent();
        intent.putExtra("OriginalDrawingPath",originalDrawingpaPath);
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("funtype", funtype);
        intent.putExtra("FilName", fileName);
        switch (view.getId()) {
            case R.id.camera_distinguish:
                cameraDistinguish.setClickable(false);
                intent.putExtra("uri", uriphpto.getPath());
                // "funtype" is put twice here. The later put of the string funtype replaces the
                // int type, so the extra ends up carrying the string.
                intent.putExtra("funtype", type);
                intent.putExtra("FilName", fileName);
                intent.putExtra("funtype", funtype);
                intent.setClass(CameraA4PreviewActivity.this, CameraA4ScanningActivity.class);
                startActivity(intent);
                break;
            case R.id.preview_watermark:
                previewWatermark.setClickable(false);
                // On submit, the watermark text travels as "water" to CameraWateMarkActivity under
                // request code 20001; both submit and cancel make the button clickable again.
                new WaterMarkPopuwindow(CameraA4PreviewActivity.this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String content) {
                        previewWatermark.setClickable(true);
                        Intent intent = new Intent();
                        intent.putExtra("water", content);
                        intent.putExtra("uri", uriphpto.getPath());
                        intent.putExtra("title", title);
                        intent.putExtra("type", type);
                        intent.putExtra("FilName", fileName);
                        intent.putExtra("funtype", funtype);
                        intent.setClass(CameraA4PreviewActivity.this, CameraWateMarkActivity.class);
                        startActivityForResult(intent, 20001);
                    }

                    @Override
                    public void cancle() {
                        previewWatermark.setClickable(true);
                    }
                }).show(publicTitle);
                // Runs right after show returns, so the button stays clickable while the popup is
                // open.
                previewWatermark.setClickable(true);
                break;
            case R.id.iv_back:
                ivBack.setClickable(false);
                // The A4 camera screen is started first; then the current photo file is deleted
                // and this screen closes.
                CameraA4Activity.startMe(this,2,3);
                deletPhoto();
                finish();
                break;
            case R.id.preview_edit:
                previewEdit.setClickable(false);
                intent.setClass(CameraA4PreviewActivity.this, CameraPreviewEditActivity.class);
                // Request codes 20000 (edit), 20001 (watermark) and 20002 (filter) are not checked
                // in onActivityResult; any result that carries data is handled the same way.
                startActivityForResult(intent, 20000);
                break;
            case R.id.camera_filter:
                cameraFilter.setClickable(false);
                intent.setClass(CameraA4PreviewActivity.this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent, 20002);
                break;
        }
    }

    /**
     * 初始化界面
     *
     * @throws IOException EXCEPtiON
     */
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
     * 获取图片并显示
     * @param resolver
     * @param uri
     * @return
     * @throws FileNotFoundException
     * @throws IOException
     */
    public final Bitmap getBitmap(ContentResolver resolver, Uri uri) throws FileNotFoundException, IOException {
        String path;
        //有 authority 时通过查询得到文件路径
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            //查询选择图片
            Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            //返回 第一行
            cursor.moveToFirst();
            path =cursor.getString(column_index);
        } else {
            path = uri.getPath();
        }
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        bitmap = BitmapFactory.decodeFile(path);
        bitmap=AlbumUtil.loadUri(this,bitmap);
        cameraPreviewIV.setImageBitmap(bitmap);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that closes without a result Intent leaves the current photo and preview
        // unchanged.
        if (data == null) {
            return;
        }
        // The returned path becomes the working file, so further edits, the recognition screen and
        // deletion on back all use the edited image.
        uriphpto = Uri.fromFile(new File(data.getStringExtra("uri")));

        previewEdit.setClickable(true);
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.getBitmap(CameraA4PreviewActivity.this, this.getContentResolver(), uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraPreviewIV.setImageBitmap(bitmap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables every button disabled in onClick once this screen is in front again, e.g.
        // after returning from the filter screen.
        previewEdit.setClickable(true);
        cameraFilter.setClickable(true);
        cameraDistinguish.setClickable(true);
        previewWatermark.setClickable(true);
    }
    /**
     * 将图片从文件中删除并通知媒体库更新
     */
    private void deletPhoto() {
        FileUtil.deleteFile(this,uriphpto.getPath());
        // After the file is removed, a media scan of the same path updates the device's media
        // index.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{uriphpto.getPath()}, null, null);
    }
}
