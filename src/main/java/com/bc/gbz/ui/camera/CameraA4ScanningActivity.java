/*
 * Last step of the A4 scan flow: it loads the image at the "uri" path, shows it, records one usage
 * mark, then offers retake, export, share and finish. onCreate runs in a required order:
 * getDatFromLastActivity decodes the bitmap and maps type to funType, initView binds views,
 * setContent filters and displays the bitmap, and initMarkPr builds the presenter before saveMark
 * uses it. Export and share both read the shared bitmap field, and one share option replaces it
 * with a compressed copy. Share results come back through onActivityResult and onResp. onStart
 * relaunches this activity when a specific SDK helper activity is on top of the task.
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

/**
 * Implementing IDDAPIEventHandler supplies the onReq and onResp callbacks that report share
 * outcomes.
 */
public class CameraA4ScanningActivity extends AppCompatActivity implements View.OnClickListener, IDDAPIEventHandler {
    private ImageView cameraIdCard3IV2;
    private TextView previewIdCard3Remake;
    private TextView previewIdCard3Export;
    private ImageView ivBack;
    private ConstraintLayout publicColor;
    private TextView publicTitle;
    private ImageView ivFinish;
    private TextView previewIdCard3Share;
    private String originalDrawingpaPath;
    private Bitmap bitmap;
    private static String TAG = "CameraPreviewIDStep3Activity";
    // 0-2：图片识字 3：A4扫描 4：发票扫描 5：证件扫描
    private int type;
    private String funType;
    private String title;
    private ShareUtils shareUtils = new ShareUtils(this);
    private SharePopuwindow sharePopuwindow;
    private MarkPresenter markPresenter;
    private String fileName;
    private ExportPopuwindow exportPopuwindow;
    private ScanningHandle scanningHandle;
    private Uri uriphpto;
    //是否删除照片的标识
    private boolean isDelectPhoto;
    private TextView tvFinish;
    private TextView A4tip;
    /**
     * Calls registerApp on MyApp.mIWXAPI for each broadcast it receives; it is registered in
     * onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyApp.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_previewidstep3_layout);
        // Must come first: setContent needs bitmap, and initMarkPr needs funType, type, fileName
        // and originalDrawingpaPath.
        getDatFromLastActivity();
        registerReceiver(broadcastReceiver, new IntentFilter());
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();
        initMarkPr();
    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = this.getIntent().getStringExtra("OriginalDrawingPath");
        // Default label. Type codes outside 0 to 5 (e.g. 7) fall through the switch and keep it;
        // type 4 becomes "发票扫描".
        funType = "A4扫描";
        type = this.getIntent().getIntExtra("type", 0);
        fileName = this.getIntent().getStringExtra("FilName");
        uriphpto = Uri.fromFile(new File(this.getIntent().getStringExtra("uri")));
        try {
            // If decoding fails, the exception is only printed and bitmap stays null for
            // setContent, export and share.
            bitmap = BitmapUtils.getBitmap(CameraA4ScanningActivity.this, this.getContentResolver(), uriphpto);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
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
        }
    }

    /**
     * Hands both bitmaps to JointBitmapView.newBitmap and returns whatever it produces.
     */
    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        JointBitmapView bitmapView = new JointBitmapView(CameraA4ScanningActivity.this);
        Bitmap bitmap = bitmapView.newBitmap(firstBitmap, secondBitmap);
        return bitmap;
    }

    private void setContent() {
        // The bitmap returned by AlbumUtil.loadUri replaces the decoded one, so export, share and
        // the recycle in onDestroy all use it.
        bitmap = AlbumUtil.loadUri(this, bitmap);
        cameraIdCard3IV2.setImageBitmap(bitmap);
        cameraIdCard3IV2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The title is fixed to "A4扫描" whatever the type code, unlike funType.
        publicTitle.setText("A4扫描");
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("uri", uriphpto.getPath());
        // The "close" broadcast is sent on retake and finish, but not on back.
        Intent intent1 = new Intent("close");
        switch (view.getId()) {
            case R.id.preview_idCard3_Remake:
                isDelectPhoto = true;
                previewIdCard3Remake.setClickable(false);
                Log.d(TAG, "onClick: type " + type);
                // Retake picks the capture screen by type: 3 goes to CameraA4Activity, 5 to
                // CameraPreviewIDStep0Activity, and any other value (e.g. 4 or 0) to
                // CameraFPActivity.
                if (type == 3) {
                    intent.setClass(CameraA4ScanningActivity.this, CameraA4Activity.class);
                } else if (type == 5) {
                    intent.setClass(CameraA4ScanningActivity.this, CameraPreviewIDStep0Activity.class);
                } else {
                    intent.setClass(CameraA4ScanningActivity.this, CameraFPActivity.class);

                }
                intent.putExtra("type", type);
                startActivity(intent);
                sendBroadcast(intent1);
                previewIdCard3Remake.setClickable(true);
                finish();
                break;
            case R.id.preview_idCard3_export:
                previewIdCard3Export.setClickable(false);
                // The export popup and ScanningHandle are each created once, on first use, and
                // then reused. In the callback, the int parameter type hides the field type and
                // carries the chosen export kind.
                if (exportPopuwindow == null) {
                    exportPopuwindow = new ExportPopuwindow(CameraA4ScanningActivity.this, new ExportPopuwindow.ExportOnclick() {
                        @Override
                        public void itemClick(int type) {
                            //开始导出
                            previewIdCard3Export.setClickable(true);
                            if (scanningHandle == null) {
                                scanningHandle = new ScanningHandle(CameraA4ScanningActivity.this);
                            }
                            scanningHandle.handExportType(type, funType, bitmap);
                        }
                    });
                }
                exportPopuwindow.show(ivFinish);
                previewIdCard3Export.setClickable(true);
                break;
            case R.id.preview_idCard3_share:
                previewIdCard3Share.setClickable(false);
                // A new share popup is built on every tap. Items 1, 2, 4 and 5 map to share
                // targets; any other index does nothing apart from re-enabling the button.
                sharePopuwindow = new SharePopuwindow(CameraA4ScanningActivity.this, new SharePopuwindow.ShareOnclick() {
                    @Override
                    public void itemClick(int i) {
                        previewIdCard3Share.setClickable(true);
                        switch (i) {
                            case 1:
                                shareUtils.ToWechart(bitmap, CameraA4ScanningActivity.this);
                                break;
                            case 2:
                                // The QQ share sends the file Uri; the other targets send the
                                // bitmap in memory.
                                shareUtils.ShareToQQ(uriphpto);
                                break;
                            case 4:
                                shareUtils.doWeiboShare(bitmap);
                                break;
                            case 5:
                                // This case overwrites the field with the compressed bitmap, so
                                // later exports and shares from this screen use the compressed
                                // copy.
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
            // Both finish controls share one path; initView hides ivFinish and shows tvFinish, so
            // normally tvFinish is the one tapped.
            case R.id.tv_finish:
            case R.id.iv_finish:
                isDelectPhoto = true;
                sendBroadcast(intent1);
                finish();
                break;
            case R.id.iv_back:
                // Back closes only this screen and sends no "close" broadcast.
                isDelectPhoto = false;
                finish();
                break;
        }
    }

    /**
     * Prefixes the current time in milliseconds with type, or returns the time alone when type is
     * null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initView() throws IOException {
        A4tip=findViewById(R.id.A4tip);
        A4tip.setVisibility(View.GONE);
        ivBack = findViewById(R.id.iv_back);
        publicTitle = findViewById(R.id.public_title);
        ivFinish = findViewById(R.id.iv_finish);
        cameraIdCard3IV2 = findViewById(R.id.camera_idCard3_IV2);
        previewIdCard3Remake = findViewById(R.id.preview_idCard3_Remake);
        previewIdCard3Export = findViewById(R.id.preview_idCard3_export);
        previewIdCard3Share = findViewById(R.id.preview_idCard3_share);
        tvFinish = findViewById(R.id.tv_finish);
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
     * 上报使用记录并保存
     */
    private void saveMark() {
        putMarkPr();
        MyApp.UseTime++;
        Log.d(TAG, "saveMark:type " + type);
        SaveMark.saveMark(CameraA4ScanningActivity.this, fileName, type, originalDrawingpaPath);
    }

    private void initMarkPr() {
        markPresenter = new MarkPresenterImpl(new MarkView() {
            @Override
            public void Success(UserAgreementBackEntity entity, String msg) {

            }

            @Override
            public void failed(String msg) {
                //isShowDiolog 为 true 时弹窗提示，否则 Toast 提示
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, CameraA4ScanningActivity.this);
                } else {
                    ToastUtil.showToast(CameraA4ScanningActivity.this, msg);
                }
            }
        });
        // Called only after markPresenter is assigned, because putMarkPr inside saveMark
        // dereferences it.
        saveMark();
    }

    private void putMarkPr() {
        markPresenter.put(funType, this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //qq回调
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUIListener);
        }
        //weibo
        if (requestCode == 10001) {
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
        //qq分享回调
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, baseUIListener);

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("---share----", "-----start");
        if (isNeedRestart()) {
            Intent intent = new Intent(this, this.getClass());
            // CLEAR_TOP brings this activity back to the top and removes activities above it;
            // NO_ANIMATION hides the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    private boolean isNeedRestart() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            ActivityManager.RunningTaskInfo topRunningTaskInfo = taskInfo.get(0);
            // True only when the top activity of the first returned task belongs to this app's
            // package and is the Tencent AssistActivity class; an empty task list gives false.
            if (topActivity.getPackageName().equals(this.getPackageName())
                    && topActivity.getClassName().equals("com.tencent.connect.common.AssistActivity")) {
                return true;
            }

        }
        return false;
    }

    /**
     * Created with the activity instance and passed to the Tencent result handlers in
     * onActivityResult.
     */
    MyIUiListener baseUIListener = new MyIUiListener(this);

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // An error code of -2 shows the cancel toast and 0 the success toast; any other code is
        // logged and shown together with mErrStr.
        switch (baseResp.mErrCode) {
            case -2:
                Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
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
        // Recycles the last bitmap assigned to the field, which may be the loadUri result or the
        // compressed share copy.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();

    }
}
