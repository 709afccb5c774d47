/*
 * Final result screen of the scanning flow: it shows the photo from the "uri" extra and offers
 * remake, finish, export and share. onCreate reads the extras and decodes the bitmap, binds the
 * views, shows the image, then builds the mark presenter and at once records one use through it,
 * so every launch logs a use. Remake and finish broadcast "close" for CameraFPPreviewActivity,
 * whose receiver listens for it, and then finish; back finishes only this screen. Share outcomes
 * return through onActivityResult for the Tencent and other SDK request codes, and through onResp
 * for the IDDAPIEventHandler callback.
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
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.ScanningHandle;
import com.bc.gbz.utils.ToastUtil;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class CameraFPScanningActivity extends AppCompatActivity implements View.OnClickListener, IDDAPIEventHandler {

    private TextView A4tip;
    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private ImageView cameraIdCard3IV2;
    private TextView previewIdCard3Remake;
    private TextView previewIdCard3Export;
    private TextView previewIdCard3Share;
    private ConstraintLayout publicColor;
    private ExportPopuwindow exportPopuwindow;
    private SharePopuwindow sharePopuwindow;
    /**
     * Only used as the log tag in onClick and onResp.
     */
    private static String TAG = "CameraPreviewIDStep3Activity";
    private String originalDrawingpaPath;
    private String fileName;
    /**
     * Fixed to one constant string in getDatFromLastActivity rather than read from the intent; it
     * is used as the export type, the mark record key and the presenter key.
     */
    private String funType;
    private int type;
    private MarkPresenter markPresenter;
    private ScanningHandle scanningHandle;
    private Uri uriphpto;
    private String title;
    /**
     * Assigned in onClick only.
     */
    private boolean isDelectPhoto;
    private TextView tvFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_previewidstep3_layout);
        getDatFromLastActivity();

        // Paired with unregisterReceiver in onDestroy, so it must be registered before any path
        // that could reach onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter());

        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();
        // Must run after getDatFromLastActivity, because saveMark passes the fileName, type and
        // originalDrawingpaPath read there.
        initMarkPr();
    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funType = "发票扫描";
        // Defaults to 0 when the caller gave no "type"; remake passes it back to CameraFPActivity
        // unchanged.
        type = getIntent().getIntExtra("type", 0);
        fileName = getIntent().getStringExtra("FilName");
        title = getIntent().getStringExtra("title");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        try {
            // The bitmap is decoded here, before initView, so setContent can show it right away;
            // on failure it stays null and the image view shows nothing.
            bitmap = BitmapUtils.getBitmap(CameraFPScanningActivity.this, getContentResolver(), uriphpto);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //分享回调
    MyIUiListener baseUIListener = new MyIUiListener(this);
    /**
     * Replaced by compressed copies during sharing and recycled in onDestroy, so later exports and
     * shares see whatever the last share left here.
     */
    private Bitmap bitmap;


    private void setContent() {
        cameraIdCard3IV2.setImageBitmap(bitmap);
        cameraIdCard3IV2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        publicTitle.setText("发票扫描");
    }

    @Override
    public void onClick(View v) {
        // Only the photo path is forwarded by default; remake also adds the type.
        Intent intent = new Intent();
        intent.putExtra("uri", uriphpto.getPath());
        // CameraFPPreviewActivity registers an InnerReceiver for this action.
        Intent intent_close = new Intent("close");

        switch (v.getId()) {
            case R.id.iv_back:
                isDelectPhoto = false;
                finish();
                break;

            case R.id.preview_idCard3_Remake:
                isDelectPhoto = true;
                previewIdCard3Remake.setClickable(false);
                Log.d(TAG, "onClick: type " + type);
                intent.setClass(CameraFPScanningActivity.this, CameraFPActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                // The broadcast is sent after the new capture screen starts, so the preview screen
                // is signalled while the new screen is already on its way.
                sendBroadcast(intent_close);
                previewIdCard3Remake.setClickable(true);
                finish();
                break;
            case R.id.iv_finish:
            case R.id.tv_finish:
                isDelectPhoto = true;
                sendBroadcast(intent_close);
                finish();
                break;

            case R.id.preview_idCard3_export:

                previewIdCard3Export.setClickable(false);
                // The export popup is created once and reused on later taps, so its callback keeps
                // working on the same activity instance.
                if (exportPopuwindow == null) {
                    exportPopuwindow = new ExportPopuwindow(CameraFPScanningActivity.this, new ExportPopuwindow.ExportOnclick() {
                        @Override
                        public void itemClick(int imgFileOrPdfFile) {
                            previewIdCard3Export.setClickable(true);
                            // ScanningHandle is created lazily on the first export and reused
                            // afterwards.
                            if (scanningHandle == null) {
                                scanningHandle = new ScanningHandle(CameraFPScanningActivity.this);
                            }

                            scanningHandle.handExportType(imgFileOrPdfFile, funType, bitmap);

                        }
                    });

                }
                exportPopuwindow.show(ivFinish);
                previewIdCard3Export.setClickable(true);

                break;

            case R.id.preview_idCard3_share:
                previewIdCard3Share.setClickable(false);
                // A new share popup is built on every tap, unlike the export popup.
                sharePopuwindow = new SharePopuwindow(CameraFPScanningActivity.this, new SharePopuwindow.ShareOnclick() {
                    @Override
                    public void itemClick(int type) {
                        previewIdCard3Share.setClickable(true);
                        // Any value from getBitmapSize above 25000000 makes compressBitmap replace
                        // the field, so later shares reuse the smaller image.
                        if (BitmapUtils.getBitmapSize(bitmap) > 25000000) {
                            bitmap = BitmapUtils.compressBitmap(bitmap, uriphpto.getPath());
                        }

                        // Type codes 1, 2, 4 and 5 each call a ShareUtils method; other codes do
                        // nothing. Code 2 hands over the file URI, while the others pass the
                        // in-memory bitmap.
                        switch (type) {
                            case 1:
                                shareUtils.ToWechart(bitmap, CameraFPScanningActivity.this);
                                break;
                            case 2:
                                shareUtils.ShareToQQ(uriphpto);
                                break;
                            case 4:

                                shareUtils.doWeiboShare(bitmap);
                                break;
                            case 5:
                                // This extra compression step runs only on the code 5 path, and
                                // its result also replaces the field.
                                bitmap = BitmapUtils.compressImageForDD(bitmap);
                                shareUtils.ToDD(bitmap);
                            default:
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

        }
    }

    /**
     * Built when the activity is constructed, passing the activity itself.
     */
    private ShareUtils shareUtils = new ShareUtils(this);
    /**
     * On any broadcast it receives, registers the app with the MyApp.mIWXAPI instance.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyApp.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
    };


    /**
     * Returns the current time in milliseconds as text, prefixed by type when type is non-null;
     * for example "img" at 123 ms gives "img123", and null gives "123".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initView() throws IOException {
        A4tip = (TextView) findViewById(R.id.A4tip);
        A4tip.setVisibility(View.GONE);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraIdCard3IV2 = (ImageView) findViewById(R.id.camera_idCard3_IV2);
        previewIdCard3Remake = (TextView) findViewById(R.id.preview_idCard3_Remake);
        previewIdCard3Export = (TextView) findViewById(R.id.preview_idCard3_export);
        previewIdCard3Share = (TextView) findViewById(R.id.preview_idCard3_share);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        // This screen swaps the icon finish button for the text one; both still share the same
        // click case.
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
     * 存储使用记录
     */
    private void saveMark() {
        // Sends the use to the presenter before counting it locally and saving the mark record.
        putMarkPr();
        // A process-wide counter in MyApp, raised once per saved use.
        MyApp.UseTime++;
        SaveMark.saveMark(CameraFPScanningActivity.this, fileName, type, originalDrawingpaPath);
    }

    private void initMarkPr() {
        // Success is ignored. On failure, the error is shown in a dialog when MyApp.isShowDiolog
        // is set, and as a toast otherwise.
        markPresenter = new MarkPresenterImpl(new MarkView() {
            @Override
            public void Success(UserAgreementBackEntity obj, String msg) {


            }

            @Override
            public void failed(String error) {
                if (MyApp.isShowDiolog) {
                    Dialog dialog = new Dialog();
                    dialog.showMultiBtnDialog(error, CameraFPScanningActivity.this);
                } else {
                    ToastUtil.showToast(CameraFPScanningActivity.this, error);
                }
            }

        });
        // Called here so markPresenter is set before putMarkPr dereferences it.
        saveMark();
    }

    private void putMarkPr() {
        markPresenter.put(funType, CameraFPScanningActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //qq
        if (requestCode == 11101)
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUIListener);

        //weibo
        if (requestCode == 10001)
            MyApp.mWBAPI.authorizeCallback(CameraFPScanningActivity.this, requestCode, resultCode, data);

        // The Tencent result data is handled only for these three result codes under request code
        // 10100.
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, baseUIListener);
            }
        }
    }


    /**
     * 若 QQ 的 AssistActivity 位于栈顶，则重新启动该 Activity
     */
    @Override
    protected void onStart() {
        super.onStart();
        // FLAG_ACTIVITY_CLEAR_TOP brings back the existing instance and finishes the activities
        // stacked above it, which removes the Tencent activity; NO_ANIMATION hides the switch.
        if (isNeedRestart()) {
            Intent intent = new Intent(CameraFPScanningActivity.this, this.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    /**
     * Checks the top activity of the most recent task (getRunningTasks(1)). It returns true only
     * when that activity is in this app's package and its class is the Tencent AssistActivity; an
     * empty list gives false.
     */
    private boolean isNeedRestart() {
        boolean flag = false;
        ActivityManager mActivityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appProcesses = mActivityManager
                .getRunningTasks(1);
        if (!appProcesses.isEmpty()) {
            ComponentName cn = appProcesses.get(0).topActivity;
            ActivityManager.RunningTaskInfo runningTaskInfo = appProcesses
                    .get(0);

            if (cn.getPackageName().equals(this.getPackageName())) {
                if (cn.getClassName().equals(
                        "com.tencent.connect.common.AssistActivity")) {
                    flag = true;
                }

            }
        }
        return flag;
    }


    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 分享结果回调
     */
    @Override
    public void onResp(BaseResp resp) {
        // Error code 0 shows a success toast and -2 a cancel toast. Any other code is logged, and
        // its mErrStr is appended to the failure toast.
        switch (resp.mErrCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
                break;
            case -2:
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.d(TAG, "onResp: " + resp.mErrCode);

                Toast.makeText(this, "分享失败" + resp.mErrStr, Toast.LENGTH_SHORT).show();
                break;
        }
    }



    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        // Recycles whichever bitmap is in the field at that point, which may be a compressed copy
        // made during sharing.
        if (bitmap != null) {
            bitmap.recycle();
        }

        super.onDestroy();
    }
}
