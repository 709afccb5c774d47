/*
 * Final preview of a processed image: it shows the bitmap from the passed file path and offers
 * retake, export, share and finish. On creation it reads the extras, derives funType from type,
 * and then initMarkPr builds the mark presenter and calls saveMark straight away. saveMark reports
 * funType, increments MyApp.UseTime and records the file through SaveMark. Share results come back
 * through onActivityResult for the Tencent and Weibo SDK calls, and through onResp for the
 * DingTalk IDDAPIEventHandler. Retake and finish send the "close" broadcast before finishing, so
 * screens listening for that action receive it.
 */
package com.bc.gbz.ui.camera;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.mvp.mark.MarkPresenter;
import com.bc.gbz.mvp.mark.MarkPresenterImpl;
import com.bc.gbz.mvp.mark.MarkView;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.ui.custom.ExportPopuwindow;
import com.bc.gbz.ui.custom.MyIUiListener;
import com.bc.gbz.ui.custom.SharePopuwindow;
import com.bc.gbz.ui.custom.ShareUtils;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.JointBitmapView;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.ScanningHandle;
import com.bc.gbz.utils.ToastUtil;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class CameraPreviewIDStep3Activity extends AppCompatActivity implements View.OnClickListener, IDDAPIEventHandler {

    private static String TAG = CameraPreviewIDStep3Activity.class.getSimpleName();

    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private TextView tvFinish;
    private ImageView cameraIdCard3IV2;
    private TextView previewIdCard3Remake;
    private TextView previewIdCard3Export;
    private TextView previewIdCard3Share;
    private Uri uriphpto;
    private Bitmap bitmap;
    private String originalDrawingpaPath;
    //打标签
    private String funType;
    private String fileName;
    private int type;
    private String title;
    private boolean isDelectPhoto;

    private ShareUtils shareUtils = new ShareUtils(this);
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyApp.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    private SharePopuwindow sharePopuwindow;
    private ExportPopuwindow exportPopuwindow;
    private ScanningHandle scanningHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_previewidstep3_layout);
        getDatFromLastActivity();
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter());
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();
        // Runs last because saveMark, which it triggers, reads fileName, type, funType and
        // originalDrawingpaPath set by getDatFromLastActivity.
        initMarkPr();
    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funType = getIntent().getStringExtra("funtype");
        type = getIntent().getIntExtra("type", 0);
        fileName = getIntent().getStringExtra("FilName");
        title = getIntent().getStringExtra("title");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        try {
            bitmap = BitmapUtils.getBitmap(this, getContentResolver(), uriphpto);
            bitmap = AlbumUtil.loadUri(this, bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // type takes precedence over the "funtype" extra. Types 0, 1 and 2 share one label, and 3,
        // 4 and 5 each get their own. Any other value keeps the extra's value. For example, type 4
        // always yields the label used for 4, whatever "funtype" carried.
        switch (type) {
            case 0:
            case 1:
            case 2:
                funType = "图片识字";
                break;
            case 3:
                funType = "A4扫描";
                break;
            case 4:
                funType = "发票扫描";
                break;
            case 5:
                funType = "证件扫描";
                break;
            default:
                break;
        }
    }

    /**
     * Delegates to JointBitmapView.newBitmap, passing backBitmap first and forebitmap second, and
     * returns its result unchanged.
     */
    private Bitmap mergeBitmap(Bitmap backBitmap, Bitmap forebitmap) {
        JointBitmapView jointBitmapView = new JointBitmapView(this);
        Bitmap newbitmap = jointBitmapView.newBitmap(backBitmap, forebitmap);
        return newbitmap;
    }

    private void setContent() {
        cameraIdCard3IV2.setImageBitmap(bitmap);
        cameraIdCard3IV2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        publicTitle.setText(title);

    }



    @Override
    public void onClick(View v) {

        // Only "uri" goes into this Intent; the retake branch adds "type" before starting the next
        // screen.
        Intent intent = new Intent();
        intent.putExtra("uri", uriphpto.getPath());
        // Same action string that CameraPreviewIDStep2Activity's receiver filter is built with.
        Intent intent_ = new Intent("close");


        switch (v.getId()) {
            case R.id.iv_back:
                isDelectPhoto = false;
                finish();
                break;
            case R.id.preview_idCard3_Remake:
                isDelectPhoto = true;
                previewIdCard3Remake.setClickable(false);
                Log.d(TAG, "onClick: type " + type);

                // type 3 goes to CameraA4Activity and type 5 goes to CameraPreviewIDStep0Activity.
                // Every other type, including 0 to 2 and 4, goes to CameraFPActivity.
                if (type == 3) {
                    intent.setClass(CameraPreviewIDStep3Activity.this, CameraA4Activity.class);
                } else if (type == 5) {
                    intent.setClass(CameraPreviewIDStep3Activity.this, CameraPreviewIDStep0Activity.class);
                } else {
                    intent.setClass(CameraPreviewIDStep3Activity.this, CameraFPActivity.class);
                }
                intent.putExtra("type", type);
                startActivity(intent);
                // Sent after the retake screen is started and before this activity finishes.
                sendBroadcast(intent_);
                previewIdCard3Remake.setClickable(true);
                finish();
                break;
            case R.id.preview_idCard3_export:

                previewIdCard3Export.setClickable(false);
                // The popup is created on the first tap and reused afterwards. scanningHandle is
                // likewise created on the first item pick and then gets the position, funType and
                // the current bitmap.
                if (exportPopuwindow == null) {
                    exportPopuwindow = new ExportPopuwindow(this, new ExportPopuwindow.ExportOnclick() {
                        @Override
                        public void itemClick(int position) {
                            previewIdCard3Export.setClickable(true);
                            if (scanningHandle == null) {
                                scanningHandle = new ScanningHandle(CameraPreviewIDStep3Activity.this);
                            }
                            scanningHandle.handExportType(position, funType, bitmap);
                        }
                    });
                }
                exportPopuwindow.show(ivFinish);
                // Re-enabled right after show, so the button is disabled only while show runs.
                previewIdCard3Export.setClickable(true);


                break;

            case R.id.preview_idCard3_share:
                previewIdCard3Share.setClickable(false);
                // Unlike export, a new share popup is built on every tap.
                sharePopuwindow = new SharePopuwindow(CameraPreviewIDStep3Activity.this, new SharePopuwindow.ShareOnclick() {
                    @Override
                    public void itemClick(int position) {
                        previewIdCard3Share.setClickable(true);
                        // The threshold is 0.5 * 1024 * 1024 = 524288 in the units getBitmapSize
                        // returns. A larger bitmap is replaced by the compressBitmap result, so
                        // later shares and exports use the compressed one.
                        double bitmapSize = BitmapUtils.getBitmapSize(bitmap);
                        if (bitmapSize > 0.5 * 1024 * 1024) {
                            bitmap = BitmapUtils.compressBitmap(bitmap, uriphpto.getPath());
                            Log.d(TAG, "itemClick: 图片太大了" + BitmapUtils.getBitmapSize(bitmap));
                        }
                        // Position 1 calls ToWechart, 2 passes the file URI rather than the bitmap
                        // to ShareToQQ, 3 does nothing, 4 calls doWeiboShare, and 5 runs
                        // compressImageForDD before ToDD. Other positions do nothing.
                        switch (position) {
                            case 1:

                                shareUtils.ToWechart(bitmap, CameraPreviewIDStep3Activity.this);
                                break;
                            case 2:
                                shareUtils.ShareToQQ(uriphpto);
                                break;
                            case 3:
                                break;
                            case 4:
                                shareUtils.doWeiboShare(bitmap);

                                break;
                            case 5:
                                bitmap = BitmapUtils.compressImageForDD(bitmap);
                                shareUtils.ToDD(bitmap);
                                break;
                        }

                    }

                    @Override
                    public void cancleShare() {
                        previewIdCard3Share.setClickable(true);
                    }
                });
                sharePopuwindow.show(publicTitle);
                previewIdCard3Share.setClickable(true);

                break;
            case R.id.iv_finish:
            case R.id.tv_finish:
                // Both finish views reach this branch. isDelectPhoto is only logged in onDestroy.
                isDelectPhoto = true;
                sendBroadcast(intent_);
                finish();
                break;
        }


    }


    /**
     * Appends the current time in milliseconds to type, or uses the milliseconds alone when type
     * is null; for example "img" at 12345 ms gives "img12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    private void initView() throws IOException {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        cameraIdCard3IV2 = (ImageView) findViewById(R.id.camera_idCard3_IV2);

        previewIdCard3Remake = (TextView) findViewById(R.id.preview_idCard3_Remake);
        previewIdCard3Export = (TextView) findViewById(R.id.preview_idCard3_export);
        previewIdCard3Share = (TextView) findViewById(R.id.preview_idCard3_share);
        // Only the text finish view is shown, but both finish views are wired to the same onClick
        // branch.
        ivFinish.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);

    }

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        previewIdCard3Remake.setOnClickListener(this);
        previewIdCard3Export.setOnClickListener(this);
        previewIdCard3Share.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }


    /**
     * putMarkPr dereferences markPresenter, so this may only run after initMarkPr assigns it. Each
     * call adds one to MyApp.UseTime, and onCreate calls it once.
     */
    private void saveMark() {
        putMarkPr();
        MyApp.UseTime++;
        Log.d(TAG, "saveMark:type " + type);
        SaveMark.saveMark(CameraPreviewIDStep3Activity.this, fileName, type, originalDrawingpaPath);
    }

    private MarkPresenter markPresenter;

    private void initMarkPr() {
        markPresenter = new MarkPresenterImpl(new MarkView() {
            @Override
            public void Success(UserAgreementBackEntity entity, String msg) {

            }

            @Override
            public void failed(String msg) {
                // Failures are shown as a dialog or as a toast, depending on MyApp.isShowDiolog.
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, CameraPreviewIDStep3Activity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewIDStep3Activity.this, msg);
                }
            }
        });
        saveMark();


    }

    private void putMarkPr() {
        markPresenter.put(funType, CameraPreviewIDStep3Activity.this);

    }

    MyIUiListener baseUIListener = new MyIUiListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Routes by request code: 11101 goes to Tencent.onActivityResultData, and 10001 goes to
        // MyApp.mWBAPI.authorizeCallback. 10100 with result 10103, 10104 or 11103 goes to
        // Tencent.handleResultData.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUIListener);
        }
        if (requestCode == 10001) {
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }

        if (requestCode == 10100 && (resultCode == 10103 ||
                resultCode == 10104 ||
                resultCode == 11103)) {
            Tencent.handleResultData(data, baseUIListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("---share----", "-----start");
        // When the task's top activity is com.tencent.connect.common.AssistActivity in this
        // package, this activity is relaunched with CLEAR_TOP, which brings the existing instance
        // back to the top and clears the activities above it. NO_ANIMATION suppresses the
        // transition.
        if (isNeedRestart()) {
            Intent intent1 = new Intent(this, this.getClass());
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent1);
        }
    }

    private boolean isNeedRestart() {
        ActivityManager systemService = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task. An empty list skips the check and returns
        // false.
        List<ActivityManager.RunningTaskInfo> appTask = systemService.getRunningTasks(1);
        if (!appTask.isEmpty()) {
            ActivityManager.RunningTaskInfo runningTaskInfo = appTask.get(0);
            ComponentName componentName = runningTaskInfo.topActivity;
            ActivityManager.RunningTaskInfo baseActivity = appTask.get(0);
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();

            // Both the package and the class name must match; any other top activity returns
            // false.
            if (packageName.equals(getPackageName()) && className.equals("com.tencent.connect.common.AssistActivity")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Error code 0 shows the success toast and -2 the cancel toast. Any other code is logged
        // and shown together with mErrStr.
        switch (baseResp.mErrCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.d(TAG, "onResp: " + baseResp.mErrCode);
                Toast.makeText(this, "分享失败" + baseResp.mErrStr, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: 删除了" + isDelectPhoto);
        unregisterReceiver(broadcastReceiver);
        // bitmap may by now be the compressed replacement made during sharing; whichever one is
        // current gets recycled.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
