/*
 * Shows a captured photo, read from the file path in the "uri" extra, and lets the user go back,
 * edit, filter, watermark or pass it on to CameraFPScanningActivity. onCreate reads the incoming
 * extras first, then binds views and decodes the image into the preview, then wires the click
 * handlers. Every click forwards the same set of extras to the next screen. Edit, filter and
 * watermark screens are started for a result, and onActivityResult swaps in the returned file path
 * and redisplays it. A receiver for the "close" action lives from onCreate to onDestroy, where the
 * decoded bitmap is also recycled.
 */
package com.bc.gbz.ui.camera;

import android.content.ContentResolver;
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
import java.io.InputStream;

public class CameraFPPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "CameraScanningPreview1Activity";
    private ImageView cameraPreviewIV;
    private LinearLayout llConfirmLayout;
    private TextView previewEdit;
    private TextView cameraFilter;
    private TextView cameraDistinguish;
    private ImageView ivBack;
    private TextView publicTitle;
    private TextView previewWatermark;

    private String originalDrawingpaPath;
    /**
     * Listens for the "close" action that CameraFPScanningActivity broadcasts from its remake and
     * finish buttons; it must be unregistered in onDestroy, which also nulls it.
     */
    private InnerReceiver myreceiver = new InnerReceiver(CameraFPPreviewActivity.this);
    private IntentFilter filter = new IntentFilter("close");

    private String fileName;
    /**
     * File URI of the current photo. onActivityResult replaces it whenever a child screen returns
     * a new path, and every onClick branch forwards it as a plain path string.
     */
    private Uri uriphpto;
    private String funtype;
    private int type;
    private ConstraintLayout publicColor;
    private ImageView ivFinish;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window raises an
        // error.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_scanning);
        this.registerReceiver(myreceiver, filter);
        // Extras have to be read before initView, because initView decodes uriphpto into the
        // preview.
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
        CameraFPPreviewActivity.this.unregisterReceiver(myreceiver);
        myreceiver = null;
        // Only the bitmap decoded by getBitmap lives in this field; images shown after
        // onActivityResult are not stored here, so they are not recycled.
        if (bitmap != null) {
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
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funtype = getIntent().getStringExtra("funtype");
        // A missing "uri" extra makes new File(null) throw, so every caller must supply it.
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        fileName = getIntent().getStringExtra("FilName");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        Log.d(TAG, "onClick: type " + type);
    }

    @Override
    public void onClick(View v) {

        // The shared extras are built once, so each branch only adds or overrides its own keys.
        Intent intent = new Intent();
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("funtype", funtype);
        intent.putExtra("FilName", fileName);

        switch (v.getId()) {
            case R.id.iv_back:
                // Disabling the view stops a second tap from launching twice; onResume makes the
                // views clickable again.
                ivBack.setClickable(false);
                // The unsaved photo file is removed before returning to capture.
                deletPhoto();
                CameraFPActivity.startMe(CameraFPPreviewActivity.this, 2, 4);
                finish();

                break;
            case R.id.preview_edit:
                previewEdit.setClickable(false);
                intent.putExtra("where", "CameraScanningPreview1Activity");
                intent.setClass(CameraFPPreviewActivity.this, CameraPreviewEditActivity.class);
                // Each child screen has its own request code, but onActivityResult handles all
                // results alike and reads only the returned "uri".
                startActivityForResult(intent, 20000);
                break;
            case R.id.camera_filter:
                cameraFilter.setClickable(false);
                intent.setClass(CameraFPPreviewActivity.this, CameraPreviewFilterActivity.class);
                startActivityForResult(intent, 20002);
                break;
            case R.id.camera_distinguish:
                cameraDistinguish.setClickable(false);
                intent.putExtra("uri", uriphpto.getPath());
                // Puts with the same key replace earlier ones, so the funtype string put below is
                // what the scanning screen receives.
                intent.putExtra("funtype", type);
                intent.putExtra("FilName", fileName);
                intent.putExtra("funtype",funtype);

                intent.setClass(CameraFPPreviewActivity.this, CameraFPScanningActivity.class);
                startActivity(intent);
                break;

            case R.id.preview_watermark:

                previewWatermark.setClickable(false);
                // Both popup callbacks re-enable the button. On submit, the chosen watermark text
                // and the photo path go to CameraWateMarkActivity, whose result comes back through
                // onActivityResult.
                new WaterMarkPopuwindow(CameraFPPreviewActivity.this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String watermark) {

                        previewWatermark.setClickable(true);
                        Intent intent = new Intent();
                        intent.putExtra("water", watermark);
                        intent.putExtra("uri", uriphpto.getPath());
                        intent.putExtra("title", title);
                        intent.putExtra("type", type);
                        intent.putExtra("FilName", fileName);
                        intent.putExtra("funtype", funtype);
                        intent.setClass(CameraFPPreviewActivity.this, CameraWateMarkActivity.class);

                        startActivityForResult(intent, 20001);

                    }

                    @Override
                    public void cancle() {
                        previewWatermark.setClickable(true);
                    }
                }).show(publicTitle);
                previewWatermark.setClickable(true);
                break;


        }

    }

    private void deletPhoto() {
        // After deleting the file, its path is rescanned so the media store drops the entry for
        // it.
        FileUtil.deleteFile(CameraFPPreviewActivity.this, uriphpto.getPath());
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{uriphpto.getPath()}, null, null);
    }

    private void initView() throws IOException {
        cameraPreviewIV = (ImageView) findViewById(R.id.camera_preview_IV);
        llConfirmLayout = (LinearLayout) findViewById(R.id.ll_confirm_layout);
        previewEdit = (TextView) findViewById(R.id.preview_edit);
        cameraFilter = (TextView) findViewById(R.id.camera_filter);
        cameraDistinguish = (TextView) findViewById(R.id.camera_distinguish);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        previewWatermark = (TextView) findViewById(R.id.preview_watermark);
        try {
            // A decode failure is only logged, and the preview stays empty.
            getBitmap(getContentResolver(), uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
    }

    private Bitmap bitmap = null;

    /**
     * Decodes the image at url in two passes, runs the result through AlbumUtil.loadUri, shows
     * what that returns in the preview and keeps it in the bitmap field for onDestroy.
     * cameraPreviewIV must already be bound.
     */
    public final Bitmap getBitmap(ContentResolver cr, Uri url)
            throws FileNotFoundException, IOException {

        InputStream input = cr.openInputStream(url);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills in only the image dimensions in options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        options.inJustDecodeBounds = false;
        // RGB_565 stores 2 bytes per pixel, so a 4000x3000 photo takes 24,000,000 bytes instead of
        // 48,000,000 in ARGB_8888. No inSampleSize is set, so the image is decoded at full size.
        options.inPreferredConfig =
                Bitmap.Config.RGB_565;
        options.inDither = true;

        // The stream is opened again because the bounds pass has already read the first one.
        input = cr.openInputStream(url);
        bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        bitmap = AlbumUtil.loadUri(this, bitmap);

        cameraPreviewIV.setImageBitmap(bitmap);
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child finishes without setting a result, for example after a plain
        // back press, and the current photo is kept.
        if (data == null) {
            return;
        }

        uriphpto = Uri.fromFile(new File(data.getStringExtra("uri")));
        // Only the edit button is re-enabled here; onResume re-enables the other buttons.
        previewEdit.setClickable(true);
        Bitmap photo = null;
        try {
            photo = BitmapUtils.getBitmap(CameraFPPreviewActivity.this, getContentResolver(), uriphpto);
        } catch (IOException e) {
            e.printStackTrace();
        }
        cameraPreviewIV.setImageBitmap(photo);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Undoes the setClickable(false) done in onClick once the user returns from a started
        // screen.
        previewEdit.setClickable(true);
        cameraFilter.setClickable(true);
        cameraDistinguish.setClickable(true);
        previewWatermark.setClickable(true);
    }
}
