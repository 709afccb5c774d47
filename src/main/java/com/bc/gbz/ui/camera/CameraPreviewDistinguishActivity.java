/*
 * Shows a photo taken or picked earlier, sends it for text recognition, and renders the recognised
 * text in a web view with copy, share, feedback and retake actions. initViews registers the close
 * receiver and the share SDKs, reads the intent extras, binds views and displays the bitmap.
 * initDatas then starts recognition and builds the feedback presenters; both read the photo path
 * set by getDatFromLastActivity, so the extras must be read first. The recognised text lives in
 * stringBuffer: handContent replaces it on each result, and the copy, share and feedback paths
 * read it. Buttons that open a popup or leave the screen are disabled on click and re-enabled by
 * their callbacks or by onResume.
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
import android.graphics.BitmapFactory;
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
import com.bc.gbz.ui.custom.InnerReceiver;
import com.bc.gbz.ui.custom.SharePopuwindow;
import com.bc.gbz.utils.AlbumUtil;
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
import java.util.List;

import org.opencv.android.BaseLoaderCallback;

/**
 * 相机预览界面
 */
public class CameraPreviewDistinguishActivity extends BaseActivity implements View.OnClickListener, WbShareCallback {

    private String TAG = CameraPreviewDistinguishActivity.class.getSimpleName();
    private PhotoView cameraDistinguishIV;
    /**
     * Filled from the OriginalDrawingPath extra; the shown code only stores it.
     */
    private String originalDrawingpaPath;//原始图片路径
    /**
     * Default function type. getDatFromLastActivity replaces it with the funtype extra, which is
     * then sent with the recognition upload, with the mark report and in the retake intent.
     */
    private String funType = "拍图识字";
    /**
     * Created lazily by showProgressDialog and reused for later calls.
     */
    private ProgressDialog  progressDialog;
    private DistinguishEntity distinguishEntity;
    /**
     * Holds the joined recognised text. It starts empty, so copy and share report no content until
     * handContent fills it. handContent swaps in a new buffer rather than appending to this one.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private ConstraintLayout publicColor;
    private ImageView ivBack;
    private TextView publicTitle;
    private ImageView ivFinish;
    private TextView tvFinish;
    private WebView  cameraDistinguishTV;
    private IWBAPI mWBAPI;
    private LinearLayout llDistinguishLayout;
    private TextView cameraDistinguishRemake;
    private TextView cameraDistinguishCopy;
    private TextView cameraDistinguishShare;
    private ImageView cameraDistinguishAdd;
    private ImageView cameraDistinguishErr;
    /**
     * Source of the photo, from the type extra with a default of 1. Values 0 and 2 take the
     * reselect/album path; any other value takes the retake-with-camera path.
     */
    private int  type;
    private Bundle params;
    private String fileName;
    private IWXAPI api;
    private String uri;
    private ImageView cameraDistinguishZoom;
    /**
     * File URI of the photo from the uri extra. Its path is uploaded for recognition and for
     * feedback, decoded for display and passed on when retaking.
     */
    private Uri uriphpto;
    private Bitmap bitmap = null;
    /**
     * Set from the feedback popup just before the photo upload, then read in the upload success
     * callback to build the feedback request.
     */
    private String feedbackContent = "";
    private FeedbackPopuwindow feedbackPopuwindow;
    private UpLoadFilePresenter upLoadFilePresenter;
    private FeedBackPresenter feedBackPresenter;
    private FeedBackDictPresenter feedBackDictPresenter;

    private boolean isFirst;
    private DistinguishPresenter distinguishPresenter;
    private boolean isDelectPhoto;
    private ClipboardManager mClipboardManager;
    /**
     * Added to the clipboard manager in setView and removed in onDestroy.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener =  new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            // This only logs clipboard changes whose first item has text. The copy button shows
            // its own toast.
            if (mClipboardManager.hasPrimaryClip() && mClipboardManager.getPrimaryClip().getItemCount() > 0 && mClipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
                System.out.println("剪贴板内容发生了变化");
            }
            System.out.println("剪贴板内容发生了变化");
        }
    };
    private ImageView cameraDistinguishZoomX;
    private ImageView cameraDistinguishBack;
    /**
     * Length of the zoom hint animation in milliseconds.
     */
    private long timeNum= 5000;
    /**
     * Counts down 5000 ms with a 1 ms tick interval. Only the whole second of the remaining time
     * matters to onTick, so the icons switch about once a second, and onFinish hides them all.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(timeNum,1) {
        //按秒交替显示两个缩放图标，形成闪烁提示
        @Override
        public void onTick(long l) {
            // The back hint icon stays visible for the whole countdown.
            cameraDistinguishBack.setVisibility(View.VISIBLE);

            // With 4500 ms remaining, 4 % 2 = 0 and the zoom icon shows; with 3500 ms, 3 % 2 = 1
            // and the alternate icon shows. This repeats until the countdown ends.
            if (l/1000%2 == 0){
                cameraDistinguishZoom.setVisibility(View.VISIBLE);
                cameraDistinguishZoomX.setVisibility(View.GONE);
            }else {
                cameraDistinguishZoomX.setVisibility(View.VISIBLE);
                cameraDistinguishZoom.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFinish() {
// Also called directly from onClick to hide the hints early.
cameraDistinguishZoomX.setVisibility(View.GONE);
            cameraDistinguishZoom.setVisibility(View.GONE);
            cameraDistinguishBack.setVisibility(View.GONE);
        }
    };
    /**
     * Registered in regToWx for the WeChat refresh action. Each such broadcast registers the app
     * id with the WeChat API again. onDestroy unregisters it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver () {

        @Override

        public void onReceive(Context context, Intent intent) {

            api.registerApp("your_wechat_app_id");

        }

    };

    @Override
    protected void initDatas() {
// Recognition starts first, then the feedback presenters are built. Both read uriphpto, so
// initViews must already have loaded the intent extras.
inityDistinguish();
inityFeeback();

    }

    /**
     * Builds the feedback chain. The dict presenter fetches feedback options, the popup collects a
     * choice, the photo is uploaded, and the upload result is sent as feedback together with the
     * choice and the recognised text.
     */
    private void inityFeeback() {
        upLoadFilePresenter = new UpLoadFilePresenterImpl(new UpLoadFileView() {

            @Override
            public void Success(FileUpLoadSingleEntity loadEntity, String result) {
                // Sends the uploaded file data, the chosen feedback text and the current
                // recognised text; the popup set feedbackContent before the upload began.
                feedBackPresenter.uploadFile(loadEntity.getData(), feedbackContent, stringBuffer.toString(), this);

            }

            @Override
            public void failed(String message) {
                // Errors show as a dialog when MyApp.isShowDiolog is set and as a toast otherwise;
                // every presenter callback in this screen follows the same rule.
                if (MyApp.isShowDiolog){
                    new Dialog().showMultiBtnDialog(message,CameraPreviewDistinguishActivity.this);
                }else {
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this,message);
                }

            }
        });
        feedBackPresenter = new FeedBackPresenterImpl(new FeedBackView() {

            @Override
            public void Success(FeedBackBackEntity backEntity, String result) {
                // Success only shows the message returned by the server.
                ToastUtil.showToast(CameraPreviewDistinguishActivity.this,backEntity.getMessage());
            }

            @Override
            public void failed(String message) {
                if (MyApp.isShowDiolog){
                    new Dialog().showMultiBtnDialog(message,CameraPreviewDistinguishActivity.this);
                }else {
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this,message);
                }
            }
        });
        feedBackDictPresenter = new FeedBackDictPresenterImpl(new FeedBackDictView() {

            @Override
            public void Success(FeedBackDictEntity backDictEntity, String result) {
                // A new popup is created on each successful dict fetch and anchored to the title
                // view.
                feedbackPopuwindow = new FeedbackPopuwindow(CameraPreviewDistinguishActivity.this, backDictEntity, new FeedbackPopuwindow.FeedBack() {
                    @Override
                    public void feedback(String feedbackContent) {
                        CameraPreviewDistinguishActivity.this.feedbackContent = feedbackContent;
                        // Re-enables the feedback button that onClick disabled before fetching the
                        // options.
                        cameraDistinguishAdd.setClickable(true);
                        // Uploads the same photo that was recognised; the result arrives in the
                        // upload view's Success.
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
            public void failed(String meg) {
                // The button is re-enabled here as well; otherwise a failed fetch would leave
                // feedback unusable until onResume.
                cameraDistinguishAdd.setClickable(true);
                if (MyApp.isShowDiolog){
                    new Dialog().showMultiBtnDialog(meg,CameraPreviewDistinguishActivity.this);
                }else {
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this,meg);
                }
            }
        });

    }
    private void inityDistinguish() {
        // Success and failure both hide the progress dialog, so it never stays up after a reply
        // arrives.
        distinguishPresenter = new DistinguishPresenterImpl(new DistinguishView() {

            @Override
            public void Success(DistinguishEntity backEntity, String result) {
                hideProgressDialog();
               handContent(backEntity);
               // In experience mode each successful recognition also counts toward MyApp.UseTime,
               // in addition to the counts made in saveMark and onDestroy.
               if (MyApp.isExperience){
                   MyApp.UseTime++;
               }

            }

            @Override
            public void failed(String message) {
                hideProgressDialog();
                if (MyApp.isShowDiolog){
                    new Dialog().showMultiBtnDialog(message,CameraPreviewDistinguishActivity.this);
                }else {
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this,message);
                }
            }
        });
        // Uploads the photo path with funType; the progress dialog is shown right after the
        // request is issued.
        distinguishPresenter.uploadFile(uriphpto.getPath(), funType, this);
        showProgressDialog("提示", "识别中......");
    }

    private void handContent(DistinguishEntity backEntity) {
        // A new buffer replaces the old one, so a second result does not append to the first.
        stringBuffer = new StringBuffer();
        // The texts of all items are joined with no separator: items "ab" and "cd" give "abcd".
        for (int i = 0; i < backEntity.getData().size(); i++) {
            stringBuffer.append(backEntity.getData().get(i).getText());
Log.d(TAG, "handContent: "+backEntity.getData().toString());
        }
        Log.d(TAG, "handContent: " + stringBuffer.toString());
        // With no text, the error image is shown and the web view keeps whatever it had. Copy and
        // share will then report that there is nothing to use.
        if (stringBuffer.length() == 0) {
            cameraDistinguishErr.setVisibility(View.VISIBLE);

        }else {
            cameraDistinguishErr.setVisibility(View.GONE);


            // The recognised text is HTML-escaped and appended after the head, with '%' and '#'
            // percent-encoded for the data URL. The style caps image width and sets line height
            // to 2.
            cameraDistinguishTV.loadData(("<head><style>img{max-width:100% !important;HEIGHT: auto!important;width:expression(this.width > 600 ? \"600px\" : this.width)!important;}；p,label,div,span,body {line-height: 2}video {autoplay=autoplay}</style></head>" + TextUtils.htmlEncode(stringBuffer.toString())).replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);

        }

    }

    /**
     * Routes each listed view to onClick. initView must have run first, or these fields are still
     * null.
     */
    private void setOnclick() {
        ivBack.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        cameraDistinguishZoom.setOnClickListener(this);
        cameraDistinguishAdd.setOnClickListener(this);
        cameraDistinguishRemake.setOnClickListener(this);
        cameraDistinguishCopy.setOnClickListener(this);
        cameraDistinguishShare.setOnClickListener(this);
        cameraDistinguishZoomX.setOnClickListener(this);
        cameraDistinguishBack.setOnClickListener(this);
    }

    private void setView() {
        // saveMark runs first, recording this photo and reporting funType. It needs fileName, type
        // and uriphpto from getDatFromLastActivity.
        saveMark();
        // The file is decoded here, then passed through AlbumUtil.loadUri before it is displayed.
        bitmap = BitmapFactory.decodeFile(uriphpto.getPath());

        bitmap = AlbumUtil.loadUri(this, bitmap);


        // The clipboard manager is kept for the copy button and for the change listener.
        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = mClipboardManager.getPrimaryClip();
        if(mClipData != null){
            if(mClipData.getItemCount() > 0){
                ClipData.Item item = mClipData.getItemAt(0);
                CharSequence text = item.getText();
                String string = text != null ? text.toString() : null;
            }
        }

        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
Log.d(TAG, "setView2: "+type);



        Drawable drawable;
        // Types 0 and 2 label the button as reselect with the reselect icon. Other types,
        // including the default 1, label it as retake. onClick branches on the same values.
        if (type == 2 || type == 0) {
            drawable = getResources().getDrawable(R.mipmap.re_select);
            cameraDistinguishRemake.setText("重选");
        } else {
            drawable = getResources().getDrawable(R.mipmap.remake);
            cameraDistinguishRemake.setText("重拍");
        }
        cameraDistinguishRemake.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);


        publicTitle.setText("拍图识字");
        tvFinish.setVisibility(View.VISIBLE);
        // Turns on the PhotoView's built-in gesture handling before the bitmap is set.
        cameraDistinguishIV.enable();
        cameraDistinguishIV.setImageBitmap(bitmap);
    }

    /**
     * The uri extra is required, because new File(null) throws NullPointerException. A missing
     * funtype extra leaves funType null, replacing its default.
     */
    private void getDatFromLastActivity() {
        originalDrawingpaPath =  getIntent().getStringExtra("OriginalDrawingPath");
        funType =  getIntent().getStringExtra("funtype");

        // Defaults to 1, which selects the camera retake path.
        type = getIntent().getIntExtra("type",1);
        title = getIntent().getStringExtra("title");
        fileName = getIntent().getStringExtra("FilName");
        uriphpto = Uri.fromFile(new File( getIntent().getStringExtra("uri")));
        Log.d(TAG, "setView:1 "+type);

    }

    /**
     * Registers WeChat first, then creates and registers the Weibo API with an empty scope and SDK
     * logging on. ToWeiboShare uses mWBAPI, and Weibo results come back through this activity's
     * WbShareCallback methods.
     */
    private void registerShare() {
        regToWx();
        AuthInfo authInfo = new AuthInfo(this, "your_weibo_app_key", "https://api.weibo.com/oauth2/default.html", "");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo);
        mWBAPI.setLoggerEnable(true);

    }

    @Override
    protected void initViews() {
        // Registered before anything else, so close broadcasts reach myreceiver, including those
        // sent by this screen's finish and retake actions. onDestroy unregisters it.
        registerReceiver(myreceiver,filter);
        registerShare();
        // Order matters: the extras must be read before setView uses them, and views must be bound
        // before setView and setOnclick touch them.
        getDatFromLastActivity();
        initView();
        setView();
        setOnclick();
// The hint animation runs only when the saved first-use flag is set. It then clears the flag
// both in MyApp and in preferences.
MyApp.isFirst = isFirst = (Boolean) spUtils.getDataInSp(this, "firstUse", true, 2);
if (isFirst){
    countDownTimer.start();
    MyApp.isFirst = false;
    spUtils.saveBooleanToSp(this, "firstUse", false);

}

    }

    @Override
    protected int getViewResId() {
        return R.layout.ac_camre_distinguish;
    }

    @Override
    public void onClick(View v) {
        // The intent carries the current type, funtype, photo path, title and file name so
        // CameraActivity starts with the same context. Only the camera retake branch uses it.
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
            case R.id.tv_finish: {
                isDelectPhoto = true;
                // The close broadcast reaches every receiver registered for it, myreceiver
                // included, before the result code is set and the screen closes.
                sendBroadcast(new Intent("close"));
                setResult(10000001);
                finish();
            }
            break;


            case R.id.camera_distinguish_zoom://隐藏缩放提示
            case R.id.camera_distinguish_zoomBack://隐藏缩放提示
            case R.id.camera_distinguish_zoomX://隐藏缩放提示
                // cancel alone does not run onFinish, so onFinish is called directly to hide the
                // hint icons at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                 break;
            case R.id.camera_distinguish_add://反馈
                // Stays disabled until the dict fetch fails or the popup returns a choice or a
                // cancel, which prevents a second popup.
                cameraDistinguishAdd.setClickable(false);
                feedBackDictPresenter.getDict(this);
                break;
            case R.id.camera_distinguish_remake://重拍

                isDelectPhoto = true;
                // Disabled to block repeat taps while leaving; onResume re-enables it if the
                // screen comes back.
                cameraDistinguishRemake.setClickable(false);
                sendBroadcast(new Intent("close"));
              // Album-sourced photos (type 0 or 2) signal the album screen with the ALBUM
              // broadcast. Others reopen CameraActivity with the extras prepared above.
              if (type==2||type==0){
                  Intent intent1 = new Intent();
                  intent1.setAction("ALBUM");
                  sendBroadcast(intent1);
                  finish();
              }else {
                  intent.setClass(CameraPreviewDistinguishActivity.this, CameraActivity.class);
                  startActivity(intent);
                  finish();
              }

                break;
            case R.id.camera_distinguish_copy://复制

                    // Copies the whole recognised text as plain text; the clipboard listener also
                    // fires for this change.
                    if (stringBuffer != null && stringBuffer.toString().length() > 0) {
                       ClipData mClipData = ClipData.newPlainText("Label",stringBuffer.toString());
                        mClipboardManager.setPrimaryClip(mClipData);
                        ToastUtil.showToast(CameraPreviewDistinguishActivity.this,"复制成功");

                    } else {
                        ToastUtil.showToast(CameraPreviewDistinguishActivity.this,"无可复制的内容");

                    }


                break;
            case R.id.camera_distinguish_share://分享


                // Stays disabled until the popup reports a choice or a cancel, or until the
                // no-content branch re-enables it.
                cameraDistinguishShare.setClickable(false);
                if (stringBuffer != null && stringBuffer.toString().length() > 0) {
                    sharePopuwindow = new SharePopuwindow(this, new SharePopuwindow.ShareOnclick() {
                        @Override
                        public void itemClick(int num) {
                            cameraDistinguishShare.setClickable(true);
                            // Choices 1, 2, 4 and 5 map to WeChat, QQ, Weibo and DingTalk; any
                            // other number only re-enables the button.
                            switch (num) {
                                case 1://微信
                                    ToWechart();
                                    break;
                                case 2://QQ
                                    ToQQ();
                                    break;
                                case 4://新浪微博
                                    ToWeiboShare();
                                    break;
                                case 5://钉钉
                                    ToDD();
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
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this,stringBuffer + "无可分享的内容");
                }


                break;
        }
    }

    /**
     * Creates a new DingTalk API on every share and stores it in MyApp. The DDshareUnit is made
     * once and reused for later shares.
     */
    private void ToDD() {

        MyApp.mIDDShareApi = DDShareApiFactory.createDDShareApi(this, MyApp.DD_AppKey, true);
        if (!MyApp.mIDDShareApi.isDDAppInstalled()) {
            ToastUtil.showToast(this, "");
        } else {
            if (dDshareUnit == null)
                dDshareUnit = new DDshareUnit(this, MyApp.mIDDShareApi);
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
        Log.d(TAG, "setView3: "+type);

    }

    /**
     * Sends the recognised text as a text-only Weibo message through the API registered in
     * registerShare. The outcome arrives in onComplete, onError or onCancel.
     */
    private void ToWeiboShare() {
        WeiboMultiMessage mMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = stringBuffer.toString();
        mMessage.textObject = textObject;
        mWBAPI.shareMessage(this, mMessage, false);
    }

    /**
     * Creates the WeChat API, stores it in both api and MyApp.mIWXAPI, registers the app id, and
     * registers broadcastReceiver so later refresh broadcasts repeat the registration.
     */
    private void regToWx() {

        MyApp.mIWXAPI = api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id", true);

        api.registerApp("your_wechat_app_id");
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * The session scene sends to a WeChat chat rather than to the timeline or favourites.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    /**
     * The recognised text goes into both the text object and the description; mediaTagName is the
     * app's package name.
     */
    private void ToWechart() {


        WXTextObject textObject = new WXTextObject();
        textObject.text = stringBuffer.toString();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = stringBuffer.toString();
        msg.mediaTagName = getPackageName();

// 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "text" followed by the current milliseconds, so requests made in
        // different milliseconds get different ids.
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = mTargetScene;
// 调用api接口，发送数据到微信
        api.sendReq(req);


    }

    /**
     * Appends the current time in milliseconds to the prefix; a null prefix gives the time alone.
     * For example, "text" at 1234 ms gives "text1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Targets QQ's JumpActivity with a plain-text send intent wrapped in a chooser. If setting the
     * class or launching the chooser throws, the bare intent is started instead.
     */
    private void ToQQ() {

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuffer.toString());
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.tencent.mobileqq");
        try {
            shareIntent.setClassName("com.tencent.mobileqq",
                    "com.tencent.mobileqq.activity.JumpActivity");
            Intent it = Intent.createChooser(shareIntent, "选择分享途径");
            if (it == null) {
                return;
            }
            startActivity(it);
        } catch (Exception e) {
            startActivity(shareIntent);
        }

    }

    /**
     * Scans the installed packages and returns true at the first name matching either QQ package,
     * ignoring case. A null list or no match gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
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

    /**
     * Each Weibo share result from WbShareCallback ends in a toast.
     */
    @Override
    public void onComplete() {
        Toast.makeText(this,"分享成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(CameraPreviewDistinguishActivity.this,"分享失败:"+error.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this,"分享取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * Set from the title extra and passed on when retaking.
     */
    private String title;

    /**
     * 显示进度条
     */
    public void showProgressDialog(String title, String message) {
        // The first call creates a non-cancelable indeterminate dialog. Later calls change the
        // title and message only while the dialog is showing, so a dismissed dialog reappears with
        // its earlier text.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, message, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgressDialog() {
        // Does nothing when no dialog was created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reports the use with funType, counts one use in MyApp.UseTime, and stores the record with
     * fileName, type and the photo path.
     */
    private void saveMark() {
        putMarkPr();
        MyApp.UseTime++;
        SaveMark.saveMark(getApplicationContext(), fileName, type, uriphpto.getPath());
    }

    /**
     * Receives the close action matched by filter. It is registered first in initViews and set to
     * null after it is unregistered in onDestroy.
     */
    private InnerReceiver myreceiver = new InnerReceiver(this);
    private IntentFilter filter = new IntentFilter("close");

    /**
     * Logs on status 0, which is LoaderCallbackInterface.SUCCESS, and leaves other statuses to
     * BaseLoaderCallback's default handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            if (status == 0) {
                Log.i(TAG, "OpenCV loaded successfully");
            } else {
                super.onManagerConnected(status);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Both receivers must have been registered in initViews, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(myreceiver);
        unregisterReceiver(broadcastReceiver);
        myreceiver = null;
        // Each close of this screen counts one more use.
        MyApp.UseTime++;
        super.onDestroy();
        // The clipboard listener is removed only if setView created the manager.
        if (mClipboardManager!=null&&mOnPrimaryClipChangedListener!= null)
        mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    /**
     * Shared listener handed to the Tencent SDK in onActivityResult; each result it receives
     * becomes a toast.
     */
    MyIUiListener mIUiListener = new MyIUiListener();

    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(CameraPreviewDistinguishActivity.this, "分享成功");
        }

        @Override
        public void onError(com.tencent.tauth.UiError uiError) {
            Log.d(TAG, "onError: " + uiError.toString());
            ToastUtil.showToast(CameraPreviewDistinguishActivity.this, "分享异常");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(CameraPreviewDistinguishActivity.this, "分享取消");

        }

        @Override
        public void onWarning(int i) {
            ToastUtil.showToast(CameraPreviewDistinguishActivity.this, "onWarning");
        }
    }

    /**
     * Sends funType to the mark presenter. Success is ignored; only failures are shown.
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
                    new Dialog().showMultiBtnDialog(msg, CameraPreviewDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(CameraPreviewDistinguishActivity.this, msg);
                }
            }
        }).put(funType, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SDK results are routed to their handlers by request code. The Weibo path uses the
        // app-wide MyApp.mWBAPI, not this screen's mWBAPI.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);

        }
        // 微博授权回调
        if (requestCode == 10001) {
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);

        }
        // QQ分享结果回调
        if (requestCode == 10100) {
            // QQ share results reach the listener only for these three result codes; any other
            // result code is dropped.
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }

    /**
     * Re-enables the retake and feedback buttons, which onClick disables while a popup or
     * navigation is in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraDistinguishRemake.setClickable(true);
        cameraDistinguishAdd.setClickable(true);

    }


    /**
     * Rebuilt on each share tap when there is text, and shown under the title view.
     */
    private SharePopuwindow sharePopuwindow;
}
