/*
 * Shows a captured or chosen photo, sends it to a recognition service, and renders the returned
 * text in a WebView, from which the user can copy it, share it to WeChat, QQ, Weibo or DingTalk,
 * send feedback, or retake the photo. initViews reads the intent extras into fields, binds the
 * views and decodes the bitmap, and initDatas then builds the presenters and starts the upload, so
 * initViews must run first because the upload path comes from uriphpto. A successful recognition
 * fills stringBuffer through handContent, and the copy, share and feedback actions all read that
 * buffer. Receivers and the clipboard listener registered during setup are released in onDestroy.
 */
package com.bc.gbz.ui.camera;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.DistinguishEntity;
import com.bc.gbz.entity.FeedBackBackEntity;
import com.bc.gbz.entity.FeedBackDictEntity;
import com.bc.gbz.entity.FileUpLoadSingleEntity;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.mvp.distinguish.DistinguishPresenter;
import com.bc.gbz.mvp.distinguish.DistinguishPresenterImpl;
import com.bc.gbz.mvp.distinguish.DistinguishView;
import com.bc.gbz.mvp.mark.MarkPresenterImpl;
import com.bc.gbz.mvp.mark.MarkView;
import com.bc.gbz.mvp.feedback.FeedBackPresenter;
import com.bc.gbz.mvp.feedback.FeedBackPresenterImpl;
import com.bc.gbz.mvp.feedback.FeedBackView;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictPresenter;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictPresenterImpl;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictView;
import com.bc.gbz.mvp.uploadfile.UpLoadFilePresenter;
import com.bc.gbz.mvp.uploadfile.UpLoadFilePresenterImpl;
import com.bc.gbz.mvp.uploadfile.UpLoadFileView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.ui.custom.FeedbackPopuwindow;
import com.bc.gbz.ui.custom.SharePopuwindow;
import com.bc.gbz.utils.AlbumUtil;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.DDshareUnit;
import com.bc.gbz.utils.SaveMark;
import com.bc.gbz.utils.ToastUtil;
import com.bm.library.PhotoView;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implements WbShareCallback so that Weibo share results arrive at onComplete, onError and
 * onCancel below; clicks on every button go to onClick.
 */
public class CameraPreviewZPSBDistinguishActivity
        extends BaseActivity implements View.OnClickListener, WbShareCallback {

    private String TAG = "CameraPreviewDistinguishActivity";

    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private TextView tvFinish;
    private PhotoView cameraDistinguishIV;
    private ImageView cameraDistinguishZoom;
    private ImageView cameraDistinguishZoomX;
    private ImageView cameraDistinguishBack;
    private WebView cameraDistinguishTV;
    private ImageView cameraDistinguishAdd;
    private LinearLayout llDistinguishLayout;
    private TextView cameraDistinguishRemake;
    private TextView cameraDistinguishCopy;
    private TextView cameraDistinguishShare;
    private ProgressDialog progressDialog = null;
    private String originalDrawingpaPath;
    private String uri;
    private Bundle params;
    /**
     * File Uri built from the "uri" extra; its path is the image sent for recognition and for
     * feedback, the location saved by saveMark, and the value forwarded when retaking.
     */
    private Uri uriphpto;
    /**
     * Overwritten by the "funtype" extra in getDatFromLastActivity; it becomes the title text, the
     * recognition type sent with the upload and the value reported by putMarkPr.
     */
    private String funType = "图片识别";
    /**
     * Holds the recognized text, which stays empty until recognition succeeds; handContent
     * replaces it on each success, and the copy, share and feedback paths read it.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private DistinguishPresenter distinguishPresenter;
    private UpLoadFilePresenter upLoadFilePresenter;
    private FeedBackPresenter feedBackPresenter;
    private FeedBackDictPresenter feedBackDictPresenter;
    private FeedbackPopuwindow feedbackPopuwindow;
    private SharePopuwindow sharePopuwindow;
    /**
     * Set when the feedback popup is submitted and read once the image upload succeeds.
     */
    private String feedbackContent = "";
    private Bitmap bitmap = null;
    private IWBAPI mWBAPI;
    private ClipboardManager mClipboardManager;

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_distinguish;
    }

    /**
     * Fires for any clipboard change while registered, including changes from other apps. It
     * only logs; the copy button shows its own toast.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            if (mClipboardManager.hasPrimaryClip()
                    && (mClipboardManager.getPrimaryClip().getItemCount() > 0)
                    && mClipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {

                System.out.println("剪贴板内容发生了变化");

            }
            System.out.println("剪贴板内容发生了变化");
        }
    };
    /**
     * From the "type" extra, defaulting to 1; values 0 and 2 are treated as an album source
     * (re-select), and any other value as a camera source (retake).
     */
    private int type;
    private String title;
    private String fileName;
    private boolean isDelectPhoto;
    private boolean isFirst;
    /**
     * Length of the first-use hint animation: 5 seconds.
     */
    private long timeNum = 5 * 1000;
    /**
     * Ticks about every millisecond and alternates the two zoom icons by whole seconds remaining:
     * at 4500 ms, 4500/1000 = 4 is even, so the zoom icon shows; at 3200 ms, 3 is odd, so zoomX
     * shows.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum, 1) {
        //millisUntilFinished 还剩多少毫秒结束 、 1 是间隔时间 1 ms
        @Override
        public void onTick(long millisUntilFinished) {
            // The back hint is set visible on every tick, so it stays up for the whole animation,
            // and onFinish hides all three views.
            cameraDistinguishBack.setVisibility(View.VISIBLE);
            if ((millisUntilFinished / 1000) % 2 == 1) {
                cameraDistinguishZoomX.setVisibility(View.VISIBLE);
                cameraDistinguishZoom.setVisibility(View.GONE);
            } else {
                cameraDistinguishZoom.setVisibility(View.VISIBLE);
                cameraDistinguishZoomX.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFinish() {
            cameraDistinguishZoomX.setVisibility(View.GONE);
            cameraDistinguishZoom.setVisibility(View.GONE);
            cameraDistinguishBack.setVisibility(View.GONE);
        }

    };
    private ImageView cameraDistinguishErr;
    private DistinguishEntity distinguishEntity;
    private ConstraintLayout publicColor;

    /**
     * Sets up WeChat first, which also registers its refresh receiver, and then creates and
     * registers the Weibo API used by ToWeiboShare.
     */
    private void registerShare() {
        regToWx();
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        // 通过 WBAPIFactory 创建 IWBAPI 实例
        mWBAPI = WBAPIFactory.createWBAPI(this);

        mWBAPI.registerApp(this, mAuthInfo);
        // 当 isLoggerEnable 为 true 时，可以查看 sdk 的所有 log
        mWBAPI.setLoggerEnable(true);
    }

    @Override
    protected void initViews() {
        // Listens for the "close" broadcast; it is unregistered in onDestroy, so the two calls
        // must stay paired.
        registerReceiver(myreceiver, filter);
        registerShare();
        // Must run before setView, which decodes the image from uriphpto and picks the remake
        // label from type.
        getDatFromLastActivity();
        Log.d(TAG, "setView4: " + funType);

        initView();

        setView();
        setOnclick();
        // The stored flag defaults to true, so the hint animation runs on the first launch only;
        // the flag is then saved as false and later launches skip it.
        MyApp.isFirst = isFirst = (Boolean) spUtils.getDataInSp(this, "firstUse", true, 2);

        Log.d(TAG, "setView4: " + isFirst);
        if (isFirst) {
            countDownTimer.start();

            MyApp.isFirst = false;
            //保存
            spUtils.saveBooleanToSp(this, "firstUse", false);
        }
    }

    /**
     * Copies the launching intent's extras into fields. The "uri" extra is required: new
     * File(null) throws NullPointerException.
     */
    private void getDatFromLastActivity() {

        originalDrawingpaPath = getIntent().getStringExtra("OriginalDrawingPath");
        funType = getIntent().getStringExtra("funtype");
        type = getIntent().getIntExtra("type", 1);
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        Log.d(TAG, "setView:1 " + type);
    }

    /**
     * Joins the text of every returned item with no separator (items "ab" and "cd" give "abcd").
     * An empty result shows the error image and leaves the WebView untouched.
     */
    private void handContent(DistinguishEntity distinguishEntity) {


        stringBuffer = new StringBuffer();

        for (int i = 0; i < distinguishEntity.getData().size(); i++) {

            stringBuffer.append(distinguishEntity.getData().get(i).getText());
        }
        if (stringBuffer.length()==0){
            cameraDistinguishErr.setVisibility(View.VISIBLE);
        }else {
            cameraDistinguishErr.setVisibility(View.GONE);
            // The recognized text is HTML-escaped and appended after a style header, with '%' and
            // '#' percent-encoded for the data URL. The header caps images at 100% width and sets
            // line-height 2.
            cameraDistinguishTV.loadData(("<head><style>img{max-width:100% !important;HEIGHT: auto!important;width:expression(this.width > 600 ? \"600px\" : this.width)!important;}；p,label,div,span,body {line-height: 2}video {autoplay=autoplay}</style></head>"+TextUtils.htmlEncode(stringBuffer.toString())).replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
        }


    }


    /**
     * Every button uses this activity as its listener, so onClick dispatches on the view id.
     */
    private void setOnclick() {

        ivBack.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        cameraDistinguishZoom.setOnClickListener(this);
        cameraDistinguishZoomX.setOnClickListener(this);
        cameraDistinguishBack.setOnClickListener(this);
        cameraDistinguishAdd.setOnClickListener(this);
        cameraDistinguishRemake.setOnClickListener(this);
        cameraDistinguishCopy.setOnClickListener(this);
        cameraDistinguishShare.setOnClickListener(this);


    }


    /**
     * Decodes the photo for the PhotoView. If decoding throws IOException, the trace is printed
     * and bitmap stays null, so the view shows nothing while recognition still proceeds.
     */
    private void setView() {
        try {
            bitmap = BitmapUtils.getBitmap(CameraPreviewZPSBDistinguishActivity.this, getContentResolver(), uriphpto);
            bitmap = AlbumUtil.loadUri(this, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Kept in a field because the copy button writes through it and onDestroy removes the
        // listener from it.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData mClipData = mClipboardManager.getPrimaryClip();
        if (mClipData != null && mClipData.getItemCount() > 0 && mClipData.getItemAt(0).getText() != null) {
            CharSequence text = mClipData.getItemAt(0).getText().toString();

        }
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);

        Log.d(TAG, "setView2: " + type);
        Drawable drawable;
        // Album sources get the re-select icon and label, and camera sources get the retake ones;
        // the choice must match the branch taken in onClick for the remake button.
        if (type == 2 || type == 0) {
            drawable = getResources().getDrawable(R.mipmap.re_select);
            cameraDistinguishRemake.setText("重选");
        } else {
            drawable = getResources().getDrawable(R.mipmap.remake);
            cameraDistinguishRemake.setText("重拍");
        }

        // Places the chosen icon above the button text.
        cameraDistinguishRemake.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        publicTitle.setText(funType);
        tvFinish.setVisibility(View.VISIBLE);
        cameraDistinguishIV.enable();
        cameraDistinguishIV.setImageBitmap(bitmap);

    }

    /**
     * Depends on uriphpto and funType, which are set in initViews.
     */
    @Override
    protected void initDatas() {

        inityDistinguish();
        inityFeebac();
    }

    /**
     * Builds the feedback chain. The add button requests the feedback dictionary, whose success
     * shows a popup. Submitting the popup uploads the photo, and a successful upload sends the
     * uploaded file data, the feedback text and the recognized text to feedBackPresenter, whose
     * reply message is toasted.
     */
    private void inityFeebac() {
        upLoadFilePresenter = new UpLoadFilePresenterImpl(new UpLoadFileView() {
            @Override
            public void Success(FileUpLoadSingleEntity fileUpLoadSingleEntity, String s) {
                feedBackPresenter.uploadFile(fileUpLoadSingleEntity.getData(), feedbackContent, stringBuffer.toString(), this);
            }

            @Override
            public void failed(String s) {

                // MyApp.isShowDiolog chooses a dialog over a toast for errors; every failure
                // callback in this class follows the same rule.
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(s, CameraPreviewZPSBDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, s);
                }
            }
        });
        feedBackPresenter = new FeedBackPresenterImpl(new FeedBackView() {
            @Override
            public void Success(FeedBackBackEntity feedBackBackEntity, String s) {

                ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, feedBackBackEntity.getMessage());
            }

            @Override
            public void failed(String s) {
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(s, CameraPreviewZPSBDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, s);
                }
            }
        });
        feedBackDictPresenter = new FeedBackDictPresenterImpl(new FeedBackDictView() {
            @Override
            public void Success(FeedBackDictEntity feedBackDictEntity, String s) {
                feedbackPopuwindow = new FeedbackPopuwindow(CameraPreviewZPSBDistinguishActivity.this, feedBackDictEntity, new FeedbackPopuwindow.FeedBack() {
                    @Override
                    public void feedback(String content) {
                        feedbackContent = content;
                        // The add button is disabled while feedback is in progress and is
                        // re-enabled on submit, on cancel and on dictionary failure, as well as in
                        // onResume.
                        cameraDistinguishAdd.setClickable(true);
                        upLoadFilePresenter.uploadFile(uriphpto.getPath(), this);
                    }

                    @Override
                    public void feedbackCancle() {
                        cameraDistinguishAdd.setClickable(true);
                    }
                });
                feedbackPopuwindow.show(publicTitle);
            }

            @Override
            public void failed(String s) {
                cameraDistinguishAdd.setClickable(true);
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(s, CameraPreviewZPSBDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, s);
                }

            }
        });
    }

    /**
     * Starts recognition at once and shows a blocking progress dialog, which both callbacks hide
     * before doing anything else.
     */
    private void inityDistinguish() {
        distinguishPresenter = new DistinguishPresenterImpl(new DistinguishView() {
            @Override
            public void Success(DistinguishEntity distinguishEntity1, String s) {
                hideProgressDialog();
                Log.d("TAG", "Success: " + distinguishEntity1.toString());
                handContent(distinguishEntity1);
                // In experience mode UseTime is incremented here and again inside saveMark, so one
                // success adds 2.
                if (MyApp.isExperience) {
                    MyApp.UseTime++;
                }
                saveMark();
                Log.d(TAG, "isExperience: " + MyApp.UseTime);


            }

            @Override
            public void failed(String s) {
                hideProgressDialog();
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(s, CameraPreviewZPSBDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, s);
                }
            }
        });
        distinguishPresenter.uploadFile(uriphpto.getPath(), funType, this);
        showProgressDialog("提示", "识别中......");
    }

    @Override
    public void onClick(View v) {
        // These extras are filled on every click, but only the camera branch of the remake button
        // sends this intent.
        Intent intent = new Intent();

        intent.putExtra("type", type);
        intent.putExtra("funtype", funType);
        intent.putExtra("uri", uriphpto.getPath());
        intent.putExtra("title", title);
        intent.putExtra("FilName", fileName);
        switch (v.getId()) {
            case R.id.iv_back:
                isDelectPhoto = false;
                finish();
                break;
            // Broadcasts "close" to the registered receivers, returns a result code to the caller
            // and finishes.
            case R.id.tv_finish:
                isDelectPhoto = true;
                sendBroadcast(new Intent("close"));
                setResult(10000001);
                finish();
                break;
            case R.id.camera_distinguish_zoom:
            case R.id.camera_distinguish_zoomX:
            case R.id.camera_distinguish_zoomBack:
                // CountDownTimer.cancel does not invoke onFinish, so it is called directly to hide
                // the hint icons at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }

                break;
            case R.id.camera_distinguish_remake:
                isDelectPhoto = true;
                // Disabled to stop repeated taps before finish takes effect; onResume re-enables
                // it.
                cameraDistinguishRemake.setClickable(false);
                sendBroadcast(new Intent("close"));
                // An album source asks for a new pick through the "ALBUM" broadcast, while a
                // camera source reopens CameraActivity with the same extras.
                if (type ==2 || type==0){

                    Intent broadcast=new Intent();
                    broadcast.setAction("ALBUM");
                    sendBroadcast(broadcast);
                    finish();
                }else {
                    intent.setClass(CameraPreviewZPSBDistinguishActivity.this, CameraActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.camera_distinguish_copy:
                // Copies only when recognition has produced text; the clipboard listener fires as
                // well.
                if (stringBuffer != null && stringBuffer.toString().length() > 0) {
                    ClipData mClipData = ClipData.newPlainText("Label", stringBuffer.toString());
                    mClipboardManager.setPrimaryClip(mClipData);
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "复制成功");

                } else {

                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "无可复制的内容");
                }



                break;
            case R.id.camera_distinguish_share:
                // Stays disabled until a popup item is chosen or the popup is cancelled. Positions
                // 1, 2, 4 and 5 map to WeChat, QQ, Weibo and DingTalk; any other position only
                // re-enables the button.
                cameraDistinguishShare.setClickable(false);

                if (stringBuffer != null && stringBuffer.toString().length() > 0) {


                    sharePopuwindow = new SharePopuwindow(CameraPreviewZPSBDistinguishActivity.this, new SharePopuwindow.ShareOnclick() {
                        @Override
                        public void itemClick(int position) {
                            cameraDistinguishShare.setClickable(true);
                            switch (position) {
                                case 1:
                                    ToWechart();
                                    break;
                                case 4:
                                    ToWeiboShare();
                                    break;
                                case 5:
                                    ToDD();
                                    break;
                                case 2:

                                    ToQQ();
                                    break;
                            }

                        }

                        @Override
                        public void cancleShare() {
                            cameraDistinguishShare.setClickable(true);
                        }
                    });
                    sharePopuwindow.show(publicTitle);
                } else {

                    cameraDistinguishShare.setClickable(true);
                    // The buffer is empty on this branch, so the toast shows only the fixed
                    // message.
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, stringBuffer.toString()+"无可分享的内容");
                }

                break;
            case R.id.camera_distinguish_add:
                // Re-enabled by the feedback callbacks or by onResume.
                cameraDistinguishAdd.setClickable(false);
                feedBackDictPresenter.getDict(this);

                break;
        }
    }

    /**
     * Recreates the DingTalk API on each share and stores it in MyApp. If the app is not installed
     * it returns after a toast; otherwise a single DDshareUnit is created on first use and reused
     * to send the recognized text.
     */
    private void ToDD() {

        MyApp.mIDDShareApi = DDShareApiFactory.createDDShareApi(this, MyApp.DD_AppKey, true);
        if (!MyApp.mIDDShareApi.isDDAppInstalled()) {
            ToastUtil.showToast(this,"");
            return;
        } else {
            if (dDshareUnit == null) {
                dDshareUnit = new DDshareUnit(this, MyApp.mIDDShareApi);
            }
            dDshareUnit.sendTextMessage(false, stringBuffer.toString());

        }
    }

    private DDshareUnit dDshareUnit;

    private void initView() {

        publicColor = (ConstraintLayout) findViewById(R.id.public_color);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        publicTitle = (TextView) findViewById(R.id.public_title);
        ivFinish = (ImageView) findViewById(R.id.iv_finish);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        cameraDistinguishIV = (PhotoView) findViewById(R.id.camera_distinguish_IV);
        cameraDistinguishZoom = (ImageView) findViewById(R.id.camera_distinguish_zoom);
        cameraDistinguishTV = (WebView) findViewById(R.id.camera_distinguish_TV);
        cameraDistinguishAdd = (ImageView) findViewById(R.id.camera_distinguish_add);
        llDistinguishLayout = (LinearLayout) findViewById(R.id.ll_distinguish_layout);
        cameraDistinguishRemake = (TextView) findViewById(R.id.camera_distinguish_remake);
        cameraDistinguishCopy = (TextView) findViewById(R.id.camera_distinguish_copy);
        cameraDistinguishShare = (TextView) findViewById(R.id.camera_distinguish_share);
        cameraDistinguishBack = (ImageView) findViewById(R.id.camera_distinguish_zoomBack);
        cameraDistinguishErr = (ImageView) findViewById(R.id.camera_distinguish_err);
        cameraDistinguishZoomX = (ImageView) findViewById(R.id.camera_distinguish_zoomX);
        Log.d(TAG, "setView3: " + type);

    }




    /**
     * Tags a WeChat request with a timestamp: "text" with a current time of 123 gives "text123",
     * and null gives just "123".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private IWXAPI api;
    /**
     * Registered in regToWx for WeChat's refresh broadcast; on each such broadcast it registers
     * the app id with WeChat again through api, and it is unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp("YOUR_WX_APP_ID");
        }
    };
    /**
     * Sends WeChat shares to a chat session.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        MyApp.mIWXAPI = api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Shares the recognized text as a WeChat text message through api, which regToWx must already
     * have created.
     */
    private void ToWechart() {
        WXTextObject textObj = new WXTextObject();
        textObj.text = stringBuffer.toString();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = stringBuffer.toString();
        msg.mediaTagName = "我是mediaTagName啊";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Receives QQ SDK results routed through onActivityResult.
     */
    MyIUiListener mIUiListener = new MyIUiListener();

    /**
     * Sends the text as a plain-text ACTION_SEND aimed at QQ's JumpActivity inside a chooser. If
     * anything in the try block throws, the unwrapped intent is started directly instead.
     */
    private void ToQQ() {
        Intent imgTextIntent = new Intent();
        imgTextIntent.setAction(Intent.ACTION_SEND);
        imgTextIntent.putExtra(Intent.EXTRA_TEXT, stringBuffer.toString());
        imgTextIntent.setType("text/plain");
        imgTextIntent.setPackage("com.tencent.mobileqq");
        try {
            imgTextIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent targeted = Intent.createChooser(imgTextIntent, "选择分享途径");
            if (targeted == null) {
                return;
            } else
                startActivity(targeted);
        } catch (Exception e) {
            startActivity(imgTextIntent);
        }
    }

    /**
     * Scans the installed packages for either QQ package name, ignoring case, and returns false
     * when the list is null or has no match.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Weibo share callback from WbShareCallback; the two methods below handle the error and cancel
     * cases.
     */
    @Override
    public void onComplete() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(UiError uiError) {
        Toast.makeText(this, "分享失败:" + uiError.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * QQ SDK callbacks; each outcome shows its own toast.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

            ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "分享成功");
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            Log.d(TAG, "onError: " + uiError.toString());
            ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "分享异常");
        }

        @Override
        public void onCancel() {

            ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "分享取消");
        }

        @Override
        public void onWarning(int i) {
            ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, "onWarning");
        }
    }

    /**
     * Shares the recognized text to Weibo as a text-only message through the API set up in
     * registerShare.
     */
    private void ToWeiboShare() {

        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        TextObject textObject = new TextObject();

        textObject.text = stringBuffer.toString();

        weiboMultiMessage.textObject = textObject;

        mWBAPI.shareMessage(this, weiboMultiMessage, false);

    }

    /**
     * The first call creates an indeterminate, non-cancelable dialog. A later call updates the
     * title and message only if the dialog is still showing; a dismissed dialog is shown again
     * with its earlier text.
     */
    public void showProgressDialog(String paramString1, String paramString2) {
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialog.show(this, paramString1, paramString2, true, false);
        } else if (this.progressDialog.isShowing()) {
            this.progressDialog.setTitle(paramString1);
            this.progressDialog.setMessage(paramString2);
        }
        this.progressDialog.show();
    }

    /**
     * Safe to call when no dialog exists or it is already hidden.
     */
    public void hideProgressDialog() {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
    }

    /**
     * Reports funType to the mark service; only failures are acted on.
     */
    private void putMarkPr() {
        new MarkPresenterImpl(new MarkView() {
            @Override
            public void Success(UserAgreementBackEntity entity, String msg) {

            }

            @Override
            public void failed(String msg) {
                //isShowDiolog 为 true 时弹窗提示，否则 Toast 提示
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, CameraPreviewZPSBDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewZPSBDistinguishActivity.this, msg);
                }
            }
        }).put(funType, this);
    }


    private com.bc.gbz.ui.custom.InnerReceiver myreceiver = new com.bc.gbz.ui.custom.InnerReceiver(this);
    /**
     * The "close" action that this activity both broadcasts and listens for through myreceiver.
     */
    private IntentFilter filter = new IntentFilter("close");


    /**
     * Runs after each successful recognition: it reports the mark, increments UseTime and saves
     * the record with fileName, type and the image path.
     */
    private void saveMark() {
        putMarkPr();
        MyApp.UseTime++;
        Log.d(TAG, "UseTime: "+MyApp.UseTime);
        Log.d(TAG, "saveMark:type "  +type);
        SaveMark.saveMark(this, fileName, type, uriphpto.getPath());

    }

    @Override
    protected void onDestroy() {
        // Both receivers were registered during initViews, so unregistering them here assumes
        // initViews has run.
        unregisterReceiver(myreceiver);
        unregisterReceiver(broadcastReceiver);
        myreceiver = null;
        // Counts this screen's close toward UseTime.
        MyApp.UseTime++;
        super.onDestroy();
        // Removes the clipboard listener added in setView so that it no longer runs after the
        // activity is destroyed.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes results with these request codes to the QQ SDK, using mIUiListener for the
        // outcome.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }

        if (requestCode == 10001) {
            // 将授权结果交给微博 SDK 处理
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }


        if (requestCode == 10100) {
            // Only these result codes under request 10100 are passed to Tencent.handleResultData.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);

            }
        }


    }

    /**
     * Re-enables the buttons that onClick disables, so that they work again when the user returns
     * to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraDistinguishRemake.setClickable(true);
        cameraDistinguishAdd.setClickable(true);
    }
}
