/*
 * Lets the user type watermark text over a preview of a captured or chosen photo, then hands the
 * text on to CameraWateMarkActivity. onCreate registers a receiver for the "close" action, reads
 * the caller's extras, binds the views, shows the photo and wires the two buttons, in that order,
 * because each step uses fields set by the one before it. Every click builds an intent that
 * carries the photo path, type and file name. Submit also adds the watermark text and title. Back
 * deletes the photo file, and cancel only closes the screen.
 */
package com.bc.gbz.ui.camera;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.utils.FileUtil;
import com.bc.gbz.utils.ToastUtil;
import com.bc.gbz.utils.UIunity;
import com.bm.library.PhotoView;

import java.io.File;
import java.io.IOException;

public class CameraPreviewWater1Activity extends AppCompatActivity implements View.OnClickListener {


    private String TAG = "CameraPreviewActivity";
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private TextView tvFinish;
    private ImageView ivFinish;
    private PhotoView cameraPreviewIV;
    private EditText watermarkEt;
    private TextView watermarkCancle1;
    private TextView watermarkSubmit2;
    private Uri uriphpto;
    /**
     * This default is always overwritten in getDatFromLastActivity, so it becomes null when the
     * caller sends no funtype extra.
     */
    private String funtype = "图片识字";
    private String OriginalDrawingpaPath;
    private String title;
    private int type;
    private LinearLayout watermarkInputLL;
    private String fileName;
    /**
     * Listens for the "close" action that CameraPreviewWater2Activity broadcasts. It is registered
     * in onCreate and unregistered in onDestroy, so each screen instance holds exactly one
     * registration.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_preview_waterlayout);
        //注册广播
        registerReceiver(myreceiver, filter);
        // Must run before initView and setContent, because setContent reads title and onClick
        // reads uriphpto and the other fields filled here.
        getDatFromLastActivity();
        initView();
        try {
            // setContent declares IOException, so a failure there is printed and onCreate still
            // goes on to wire the buttons.
            setContent();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
    }

    private void getDatFromLastActivity() {


        OriginalDrawingpaPath = this.getIntent().getStringExtra("OriginalDrawingPath");
        fileName = this.getIntent().getStringExtra("FilName");
        funtype = this.getIntent().getStringExtra("funtype");
        type = this.getIntent().getIntExtra("type", 0);
        title = this.getIntent().getStringExtra("title");
        // The caller must supply the uri extra, since File's constructor rejects a null path. The
        // Uri exists only so its path can be forwarded or deleted later.
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
    }


    private void setContent() throws IOException {
        publicTitle.setText(title);
        // decodeFile returns null for a missing or undecodable file, and setImageBitmap(null) then
        // leaves the preview empty instead of failing.
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        cameraPreviewIV.setImageBitmap(bitmap);


    }

    private void setOnclick() {
        watermarkCancle1.setOnClickListener(this);
        watermarkSubmit2.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The extras shared by every branch are built before the switch. Only the submit branch
        // actually starts the intent; back and cancel discard it.
        Intent intent = new Intent();
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("funtype", funtype);
        intent.putExtra("type", type);
        intent.putExtra("FilName", fileName);
        intent.putExtra("where", "CameraPreviewWater2Activity");
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                // finish() only schedules teardown, so the photo file is still deleted after it.
                deletPhoto();
                break;
            case R.id.watermark_cancle1:
                // Unlike back, cancel leaves the photo file on disk.
                finish();
                break;
            case R.id.watermark_submit2:
                // Disabled to block a double submit. It is re-enabled when the text is empty and
                // in onResume when the user returns to this screen.
                watermarkSubmit2.setClickable(false);
                String water = watermarkEt.getText().toString();
                if (TextUtils.isEmpty(water)) {
                    ToastUtil.showToast(CameraPreviewWater1Activity.this, "亲，请输入要添加的水印内容");
                    watermarkSubmit2.setClickable(true);
                    return;
                }
                // Only the submit path forwards the original drawing path.
                intent.putExtra("OriginalDrawingPath", OriginalDrawingpaPath);

                intent.putExtra("water", water);
                intent.putExtra("title", title);
                intent.setClass(CameraPreviewWater1Activity.this, CameraWateMarkActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除文件
     */
    private void deletPhoto() {
        // Deletes the file and then asks the media scanner to rescan the same path, so the system
        // media index drops the removed photo.
        FileUtil.deleteFile(CameraPreviewWater1Activity.this, uriphpto.getPath());
        //通知系统更新相册
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{uriphpto.getPath()}, null, null);
    }

    private void initView() {
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraPreviewIV = (PhotoView) findViewById(R.id.camera_preview_IV);
        watermarkEt = (EditText) findViewById(R.id.watermark_et);
        watermarkCancle1 = (TextView) findViewById(R.id.watermark_cancle1);
        watermarkSubmit2 = (TextView) findViewById(R.id.watermark_submit2);
        watermarkInputLL = findViewById(R.id.watermark_inputLL);
        // getDimension resolves dp50 to pixels before it is passed as the top margin of the
        // watermark input row.
        UIunity.setTopMargin(watermarkInputLL, (int) getResources().getDimension(R.dimen.dp50));

        // Only the back icon is wired here. Cancel and submit are wired in setOnclick.
        ivBack.setOnClickListener(this);

    }


    @Override
    protected void onDestroy() {
        // Unregisters before the field is nulled, because unregisterReceiver needs the same
        // instance that was registered.
        unregisterReceiver(myreceiver);
        myreceiver = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        watermarkSubmit2.setClickable(true);

    }
}
