/*
 * Shows a photo with watermark text drawn over it, lets the user tune the text's size, spacing and
 * opacity with three seek bars, and saves the result. initViews reads the launching intent's
 * extras first, then binds the views, then decodes the image and draws the first version, and only
 * then attaches the listeners. Every redraw passes the unchanged bitmapOld to
 * AddWaterMark.drawTextToBitmap with the current scale, Alpha and density, with size and density
 * both multiplied by zoom, and shows the returned bitmapNew. Saving writes bitmapNew to storage
 * and asks the media scanner to index it. It then either opens the screen named by the "where"
 * extra or returns result 20001 to the caller.
 */
package com.bc.gbz.ui.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.utils.AddWaterMark;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.PictureUtil;

import java.io.File;
import java.text.SimpleDateFormat;

public class CameraWateMarkActivity extends BaseActivity implements View.OnClickListener {
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private ImageView cameraWatermarkIV;
    private LinearLayout cameraWatermarkSizeLL;
    private SeekBar cameraWatermarkSize;
    private LinearLayout cameraWatermarkDensityLL;
    private SeekBar cameraWatermarkDensity;
    private LinearLayout cameraWatermarkTransparencyLL;
    private SeekBar cameraWatermarkTransparency;
    private ImageView cameraWatermarkMI;
    private Uri uriphpto;
    private String fileName;
    private String title;
    private int type;
    private String TAG = "CameraWateMarkActivity";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
    private Bitmap bitmapOld, bitmapNew;
    /**
     * Each of scale, Alpha and density is the live value its seek bar changes. The matching Base
     * field is the value at progress 50 and the centre the listeners offset from, so each live
     * value starts equal to its base.
     */
    private double scale = 55;
    private double scaleBase = 55;
    private int Alpha = 125;
    private int AlphaBase = 125;
    private double density = 12;
    private double densityBase = 12;
    private String water;
    private String wehere;
    private String originalDrawingpaPath;
    private String funtype = "图片识字";

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_watermark;
    }

    @Override
    protected void initViews() {
        // Must run first, because setContent reads the "water" text and the "uri" path, and
        // saveBitmap reuses the other extras.
        getDatFromLastActivity();
        Log.d(TAG, "fileName: " + fileName);
        initView();
        setView();
        setContent();
        setOnclick();
    }

    /**
     * Chosen once in setContent from the picture's size. It then multiplies both text size and
     * density in every redraw, so both settings grow on larger images.
     */
    float zoom = 1;

    private void setContent() {
        // Decodes the file path in the "uri" extra, and bitmapOld is then kept as the source for
        // every later redraw.
        bitmapOld = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        BitmapUtils.getBitmapSize(bitmapOld);
        // Thresholds are steps of 1024*1024 in the value getBitmapSize returns. Example: a value
        // of 3*1024*1024 fails the first test and passes the second, so zoom is 0.3, giving a text
        // size of about 55*0.3 = 16.5 and a density of about 12*0.3 = 3.6.
        if (BitmapUtils.getBitmapSize(bitmapOld) < (1024 * 1024)) {
            zoom = 0.1f;
        } else if (BitmapUtils.getBitmapSize(bitmapOld) < (1024 * 1024) * 5) {
            zoom = 0.3f;
        } else if (BitmapUtils.getBitmapSize(bitmapOld) < (1024 * 1024 * 10)) {
            zoom = 1;
        } else {
            zoom = 1.5f;
        }
        bitmapNew = AddWaterMark.drawTextToBitmap(this, bitmapOld, water, zoom * scale, Alpha, density * zoom);
        cameraWatermarkIV.setImageBitmap(bitmapNew);
    }

    /**
     * Makes the same drawing call as setContent with the current fields, and the seek bar
     * listeners call it after they change a value.
     */
    private void update() {
        bitmapNew = AddWaterMark.drawTextToBitmap(this, bitmapOld, water, scale * zoom, Alpha, density * zoom);
        cameraWatermarkIV.setImageBitmap(bitmapNew);
    }

    @Override
    protected void initDatas() {
    }

    /**
     * An extra missing from the intent comes back null, and type falls back to 0. A missing
     * "funtype" therefore replaces funtype's default with null, and new File throws
     * NullPointerException when "uri" is absent.
     */
    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funtype = getIntent().getStringExtra("funtype");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        fileName = getIntent().getStringExtra("FilName");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        wehere = getIntent().getStringExtra("where");
        water = getIntent().getStringExtra("water");
    }

    private void setView() {
        publicTitle.setText("水印");
    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        cameraWatermarkSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only multiples of 10 trigger a redraw, which limits redraws while dragging. The
                // int arithmetic truncates, so progress 60 gives 55 + 50/20 = 57 and progress 40
                // gives 55 - 50/20 = 53.
                if (progress % 10 == 0) {
                    if (progress > 50) {
                        scale = scaleBase + (progress - 50) * 5 / 20;
                    } else {
                        scale = scaleBase - (50 - progress) * 5 / 20;
                    }
                    update();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cameraWatermarkDensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division: progress 100 gives 12 - 2 = 10, 40 gives 12 + 0 = 12, and 0
                // gives 12 + 2 = 14. A higher progress lowers the density value.
                if (progress % 10 == 0) {
                    if (progress > 50) {
                        density = densityBase - (progress - 50) / 20;
                    } else {
                        density = densityBase + (50 - progress) / 20;
                    }
                    update();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cameraWatermarkTransparency.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Follows the same step rule as the other bars, with opacity falling as progress
                // rises. Progress 100 gives (int)(125 - 112.5) = 12, and progress 0 gives
                // (int)(125 + 112.5) = 237.
                if (progress % 10 == 0) {
                    if (progress > 50) {
                        Alpha = (int) (AlphaBase - (progress - 50) * 2.25);
                    } else {
                        Alpha = (int) (AlphaBase + (50 - progress) * 2.25);
                    }
                    Log.d("TAG", "onProgressChanged:Alpha " + Alpha);
                    update();
                }
                // Sits outside the check, so this bar redraws on every progress step and redraws
                // twice on multiples of 10.
                update();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initView() {
        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraWatermarkIV = (ImageView) findViewById(R.id.camera_watermark_IV);
        cameraWatermarkSizeLL = (LinearLayout) findViewById(R.id.camera_watermark_sizeLL);
        cameraWatermarkSize = (SeekBar) findViewById(R.id.camera_watermark_size);
        cameraWatermarkDensityLL = (LinearLayout) findViewById(R.id.camera_watermark_densityLL);
        cameraWatermarkDensity = (SeekBar) findViewById(R.id.camera_watermark_density);
        cameraWatermarkTransparencyLL = (LinearLayout) findViewById(R.id.camera_watermark_transparencyLL);
        cameraWatermarkTransparency = (SeekBar) findViewById(R.id.camera_watermark_transparency);
        cameraWatermarkMI = (ImageView) findViewById(R.id.camera_watermarkM_IV);
        // The finish icon is the save trigger handled in onClick, so it is made visible here.
        ivFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Back leaves without saving, while the finish icon saves and then navigates.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_finish:
                saveBitmap();

                break;
        }
    }

    /**
     * Saves the current bitmapNew under a name built from funtype and registers the saved path
     * with MediaScannerConnection so it appears in media queries. It then forwards the extras,
     * which lets the next screen open the saved file through its "uri" path.
     */
    private void saveBitmap() {
        String fileNames = BitmapUtils.createFileName2(funtype);
        String program_path = PictureUtil.saveBitmapPhotoAPP(bitmapNew, fileNames, false);
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{program_path}, null,
                null);
        Intent intent = new Intent();
        intent.putExtra("OriginalDrawingPath", originalDrawingpaPath);
        intent.putExtra("type", type);
        intent.putExtra("uri", program_path);
        // The "title" key is written again below with the incoming title, which replaces this
        // value, and only the ID-card branch changes it once more.
        intent.putExtra("title", fileNames);
        intent.putExtra("FilName", fileNames);
        intent.putExtra("title", title);
        intent.putExtra("funtype", funtype);
        // A null or empty "where" means the screen was opened for a result, so it sets result code
        // 20001 and closes. Any other value opens a screen, and a value matching none of the three
        // names falls through to CameraPreviewActivity.
        if (!TextUtils.isEmpty(wehere)) {
            if (wehere.equals("CameraPreviewIDStep2Activity")) {
                Log.d("图片", "savePhoto：water:调整");
                intent.putExtra("title", "身份证扫描");
                intent.setClass(CameraWateMarkActivity.this, CameraPreviewIDStep2Activity.class);
                startActivity(intent);
            } else if (wehere.equals("CameraScanningPreview1Activity")) {
                intent.setClass(CameraWateMarkActivity.this, CameraScanningPreview1Activity.class);
                startActivity(intent);
            } else if (wehere.equals("CameraPreviewWater2Activity")) {
                intent.setClass(CameraWateMarkActivity.this, CameraPreviewWater2Activity.class);
                startActivity(intent);
            } else {
                intent.setClass(CameraWateMarkActivity.this, CameraPreviewActivity.class);
                startActivity(intent);
            }
        } else {
            CameraWateMarkActivity.this.setResult(20001, intent);
            Log.d("图片", "savePhoto：water:调整");
        }
        // Runs on both paths, so this screen is closed after saving either way.
        finish();
    }

}
