/*
 * Shows the watermarked image and offers redo, export, share and watermark-again actions on it.
 * onCreate registers a "close" receiver and the share SDKs, reads the extras (which decodes the
 * image into the bitmap field), binds the views, wires clicks, fills the screen and sets up the
 * usage presenter. The bitmap field is the one image that display, export and share all read.
 * Sharing to position 5 replaces it with a compressed copy, which later exports then use. Finish,
 * redo and watermark broadcast the "close" action that other screens in this flow register for.
 * Redo also sends "ALBUM".
 */
package com.bc.gbz.ui.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.mvp.mark.MarkPresenter;
import com.bc.gbz.mvp.mark.MarkPresenterImpl;
import com.bc.gbz.mvp.mark.MarkView;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.ui.custom.ExportPopuwindow;
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.MyIUiListener;
import com.bc.gbz.ui.custom.SharePopuwindow;
import com.bc.gbz.ui.custom.ShareUtils;
import com.bc.gbz.ui.custom.WaterMarkPopuwindow;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.JointBitmapView;
import com.bc.gbz.utils.PictureUtil;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraPreviewWater2Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used only as the log tag in saveMark.
     */
    private static String TAG = "CameraScanningPreview2Activity";

    private TextView tvFinish;
    private ImageView ivBack;
    private ImageView ivFinish;
    private ConstraintLayout publicColor;
    private TextView publicTitle;
    private ImageView cameraIdCard3IV2;
    private TextView previewIdCard3Remake;
    private Bitmap bitmap;
    private TextView previewIdCard3Export;
    private TextView previewIdCard3Share;
    private TextView A4tip;
    private Uri uriphpto;
    private String filename;
    private int type;
    private String originalDrawingpaPath;
    private String fileName;
    private String funType;
    private String title;
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.ac_camre_previewidstep3_layout);
        //注册广播
        registerReceiver(myreceiver, filter);
        // Must run in onCreate because regToWx registers broadcastReceiver, and onDestroy
        // unregisters it unconditionally.
        registerShare();
        getDatFromLastActivity();
        try {
            initView();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setOnclick();
        setContent();
        initMarkPr();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(myreceiver);
        // Pairs with the registration made in regToWx.
        unregisterReceiver(broadcastReceiver);
        myreceiver = null;
        super.onDestroy();
    }

    private void getDatFromLastActivity() {
        originalDrawingpaPath = this.getIntent().getStringExtra("OriginalDrawingPath");

        // The incoming funtype extra is ignored. The label is fixed here and used both in the
        // export file names and in the extras sent onward.
        funType = "添加水印";
        // Defaults to 1 when the extra is absent, so the button reads as retake rather than
        // re-select.
        type = this.getIntent().getIntExtra("type", 1);
        title = this.getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        // Decoded once here. The bitmap stays null if the file cannot be decoded, which setContent
        // checks before displaying it.
        bitmap = BitmapFactory.decodeFile(uriphpto.getPath());
    }


    private void setContent() {
        // shareUtils is created here rather than in registerShare, so the share handler in onClick
        // depends on setContent having run.
        shareUtils = new ShareUtils(this);
        publicTitle.setText("添加水印");
        Drawable drawable;
        // Types 0 and 2 get the re-select icon and label. Every other type, including the default
        // 1, gets the retake icon and label.
        if (type == 2 || type == 0) {
            drawable = getResources().getDrawable(R.mipmap.re_select);
            previewIdCard3Remake.setText("重选");
        } else {
            drawable = getResources().getDrawable(R.mipmap.remake);
            previewIdCard3Remake.setText("重拍");
        }
        previewIdCard3Remake.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        if (bitmap != null)
            cameraIdCard3IV2.setImageBitmap(bitmap);

    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The "close" broadcast is built up front because three branches send it before leaving or
        // opening the watermark popup.
        final Intent i = new Intent("close");
        intent.putExtra("funtype", funType);

        switch (v.getId()) {
            case R.id.iv_finish:
            case R.id.tv_finish:
                sendBroadcast(i);
                finish();
                break;
            case R.id.preview_idCard3_Remake:
                // Result 1001 goes to the caller, and the extra "ALBUM" broadcast reaches any
                // receiver registered for that action before this screen finishes.
                setResult(1001);
                sendBroadcast(i);
                Intent intent1 = new Intent();
                intent1.setAction("ALBUM");
                sendBroadcast(intent1);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.preview_idCard3_export:
                exportPopuwindow = new ExportPopuwindow(this, new ExportPopuwindow.ExportOnclick() {
                    @Override
                    public void itemClick(int position) {
                        // Position 1 exports a one-page PDF into MyApp.cameraPath; any other
                        // position saves the bitmap as a picture file. Both files are passed to
                        // the media scanner so the system index picks them up. Only the PDF branch
                        // dismisses the popup. Each export is recorded in the history.
                        SaveMark.saveMark(CameraPreviewWater2Activity.this, fileName, type, uriphpto.getPath());
                        if (position == 1) {
                            List<Bitmap> bitmaps = new ArrayList<Bitmap>();
                            bitmaps.add(bitmap);
                            String fileNamePDF = BitmapUtils.createFileNamePDF(funType);
                            // The returned path is handed to the media scanner on the next line,
                            // so it must be the file that was actually written.
                            String path = JointBitmapView.saveBitmapForPdf(bitmaps, MyApp.cameraPath, fileNamePDF);
                            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
                            exportPopuwindow.dismiss();
                            ToastUtil.showToast(CameraPreviewWater2Activity.this, "pdf已导出到文件夹" + MyApp.cameraPath);
                        } else {
                            String filename = BitmapUtils.createFileName(funType);
                            String path = PictureUtil.saveBitmapPhoto(bitmap, filename, false);
                            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
                            ToastUtil.showToast(CameraPreviewWater2Activity.this, "图片已导出到文件夹" + MyApp.cameraPath);
                        }
                    }
                });
                exportPopuwindow.show(ivFinish);
                // Counts the export tap as soon as the popup is shown, before any item is chosen,
                // so cancelling the popup still increments MyApp.UseTime.
                saveMark();
                break;

            case R.id.preview_idCard3_share:
                // The export button stays disabled while the share popup is open. Both itemClick
                // and cancleShare re-enable it.
                previewIdCard3Export.setClickable(false);
                sharePopuwindow = new SharePopuwindow(this, new SharePopuwindow.ShareOnclick() {
                    @Override
                    public void itemClick(int position) throws IOException {
                        previewIdCard3Export.setClickable(true);
                        // Only positions 1, 2, 4 and 5 trigger a share. Position 3 and any other
                        // position do nothing.
                        switch (position) {
                            //微信
                            case 1:
                                shareUtils.ToWechart(bitmap, CameraPreviewWater2Activity.this);
                                break;
                            case 2:
                                shareUtils.ShareToQQ(uriphpto);
                                break;
                            case 4:
                                shareUtils.doWeiboShare(bitmap);
                                break;
                            case 5:
                                // Overwrites the shared bitmap field, so the preview field, later
                                // exports and later shares all get the compressed image.
                                bitmap = BitmapUtils.compressImageForDD(bitmap);
                                shareUtils.ToDD(bitmap);
                                break;
                            default:
                                break;

                        }

                    }

                    @Override
                    public void cancleShare() {
                        previewIdCard3Export.setClickable(true);
                    }
                });
                sharePopuwindow.show(publicTitle);
                break;
            case R.id.preview_idCard2_watermark:
                // Broadcasts "close" before showing the popup, so listeners registered for that
                // action react even if the user then cancels.
                sendBroadcast(i);
                WaterMarkPopuwindow waterMarkPopuwindow = new WaterMarkPopuwindow(this, new WaterMarkPopuwindow.Submit() {
                    @Override
                    public void submitClick(String water) {
                        Intent intent = new Intent();
                        intent.putExtra("water", water);
                        intent.putExtra("type", type);
                        intent.putExtra("FilName", fileName);
                        // Sends the path of the image shown here, so the new watermark is applied
                        // on top of this already-watermarked file.
                        intent.putExtra("uri", uriphpto.getPath());
                        intent.putExtra("funtype",funType);
                        intent.putExtra("title",title);
                        intent.setClass(CameraPreviewWater2Activity.this, CameraWateMarkActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancle() {

                    }
                });
                waterMarkPopuwindow.show(publicTitle);
                break;

        }

    }

    private ExportPopuwindow exportPopuwindow;
    private SharePopuwindow sharePopuwindow;
    private ShareUtils shareUtils;


    /**
     * 注册分享到平台
     */
    private void registerShare() {
        //向微信注册
        regToWx();
        //向微博注册
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        // The AuthInfo built above carries the app key, redirect URL and an empty scope. The
        // resulting client is stored in mWBAPI for doWeiboShare.
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo);
        mWBAPI.setLoggerEnable(true);
    }

    private IWBAPI mWBAPI;

    /**
     * 微博分享
     */
    private void doWeiboShare() {
        // Shares the current bitmap field as the only image in a Weibo message through the client
        // registered in registerShare.
        WeiboMultiMessage mutiMsgList = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        mutiMsgList.imageObject = imageObject;
        mWBAPI.shareMessage(this, mutiMsgList, false);
    }

    /**
     * 调用微信分享
     */
    private void ToWechart() {
        // Makes sure the shared WeChat API in MyApp exists before a request is built.
        if (MyApp.mIWXAPI == null) {
            regToWx();
        }
        Bitmap bitmap1 = bitmap;
        WXImageObject wxImage = new WXImageObject(bitmap1);
        // 构建一个微信媒体消息对象
        final WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = wxImage;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //请求的唯一标识
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        //发送给指定用户或者群聊
        req.scene = mTargetScene;
        // The request carries a transaction id from buildTransaction, the scene from mTargetScene
        // and the open id stored in MyApp.
        req.userOpenId = MyApp.mIWXAPIOpenId;
        MyApp.mIWXAPI.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Joins the prefix with the current milliseconds, for example "img" plus the millis value,
        // or uses the millis value alone when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Passed unchanged as req.scene in ToWechart.
     */
    private int mTargetScene = 0;


    private void regToWx() {

        // The WeChat API is created once and kept in MyApp. Registration with the app id still
        // repeats on every call.
        if (MyApp.mIWXAPI == null) {
            MyApp.mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        //注册到微信
        MyApp.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        // Every call registers broadcastReceiver again for the WeChat refresh action.
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * On the WeChat refresh broadcast, registers the app id again on the shared MyApp API.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            MyApp.mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
    };

    /**
     * Receives QQ results routed from onActivityResult.
     */
    MyIUiListener baseUIListener = new MyIUiListener(this);

    /**
     * QQ分享
     */
    private void ShareToQQ() {
        // The Tencent instance is created lazily and kept in MyApp. Its last argument is the file
        // provider authority under the app's package.
        Tencent.setIsPermissionGranted(true);
        if (MyApp.mTencent == null) {
            MyApp.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.bc.gbz." + "fileprovider");
        }
        Intent qqShareIntent = new Intent();
        qqShareIntent.setAction(Intent.ACTION_SEND);
        qqShareIntent.putExtra(Intent.EXTRA_STREAM, uriphpto.getPath());
        qqShareIntent.setType("image/*");
        //只走QQ分享
        qqShareIntent.setPackage("com.tencent.mobileqq");
        try {
            // Pins the send intent to QQ's JumpActivity. If building or starting the chooser
            // throws, the exception is swallowed and the plain intent is started below instead.
            qqShareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            // The chooser wraps the pinned intent, so QQ's activity is still the only target
            // offered.
            Intent chooserIntent = Intent.createChooser(qqShareIntent, "选择分享途径");
            if (chooserIntent == null) {
                return;
            }
            startActivity(chooserIntent);
            return;
        } catch (Exception e) {

        }
        startActivity(qqShareIntent);
    }

    /**
     * 检测QQ是否安装
     */
    public static boolean isQQClientAvailable(Context mContext) {

        // Walks the installed packages and returns true on the first name matching either QQ
        // package, ignoring case. A null list or no match yields false.
        final PackageManager packageManager = mContext.getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        if (pinfo != null) {

            for (int i = 0; i < pinfo.size(); i++) {

                String pn = pinfo.get(i).packageName;

                if (pn.equalsIgnoreCase("com.tencent.qqlite")

                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {

                    return true;

                }

            }

        }

        return false;

    }


    private void initView() throws IOException {
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        cameraIdCard3IV2 = (ImageView) findViewById(R.id.camera_idCard3_IV2);
        previewIdCard3Remake = (TextView) findViewById(R.id.preview_idCard3_Remake);
        previewIdCard3Export = (TextView) findViewById(R.id.preview_idCard3_export);
        previewIdCard3Share = (TextView) findViewById(R.id.preview_idCard3_share);
        // The finish text is shown and the finish icon hidden, so only the text acts as the finish
        // control even though both get listeners.
        tvFinish.setVisibility(View.VISIBLE);
        //隐藏
        A4tip = (TextView) findViewById(R.id.A4tip);
        A4tip.setVisibility(View.GONE);

        tvFinish = (TextView) findViewById(R.id.tv_finish);
        ivFinish.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
    }

    private void setOnclick() {
        tvFinish.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        previewIdCard3Remake.setOnClickListener(this);
        previewIdCard3Export.setOnClickListener(this);
        previewIdCard3Share.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code routes to the QQ or Weibo SDK handler. The second QQ handler runs only
        // for the listed result codes.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, baseUIListener);
        }
        if (requestCode == 10001) {
            // Uses the Weibo client held in MyApp, not the mWBAPI field created in registerShare.
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, baseUIListener);
        }
    }

    /**
     * 记录使用次数
     */
    private void saveMark() {
        // Increments MyApp.UseTime only in memory. It runs once from initMarkPr when the screen
        // opens and once per export tap.
        MyApp.UseTime++;
        Log.d(TAG, "saveMark:type " + type);
    }

    private MarkPresenter markPresenter;

    /**
     * 初始化使用次数
     */
    private void initMarkPr() {
        // Failures show a multi-button dialog when MyApp.isShowDiolog is set, and a toast
        // otherwise. Success responses are ignored.
        markPresenter = new MarkPresenterImpl(new MarkView() {
            @Override
            public void failed(String message) {
                if (MyApp.isShowDiolog) {
                    Dialog dialog = new Dialog();
                    dialog.showMultiBtnDialog(message, CameraPreviewWater2Activity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewWater2Activity.this, message);
                }

            }

            @Override
            public void Success(UserAgreementBackEntity entity, String msg) {

            }
        });
        saveMark();
    }

    /**
     * 提交使用意见
     */
    private void putMarkPr() {
        // Types 0 to 5 map to fixed labels. Any other type keeps the current funType, which is
        // "添加水印" unless this method already changed it.
        if (type == 0 || type == 1 || type == 2) {
            funType = "图片识字";
        } else if (type == 3) {
            funType = "A4扫描";
        } else if (type == 4) {
            funType = "发票扫描";
        } else if (type == 5) {
            funType = "证件扫描";
        }
        // Requires initMarkPr to have run first, since markPresenter is only assigned there.
        markPresenter.put(funType,this);
    }
}
