/*
 * Runs the PDF text-extraction screen: it takes a file path from the launching intent, sends that
 * file to a recognition presenter, and shows the returned text, which the user can then copy,
 * share to several chat and social apps, or attach to a feedback report. initViews reads the
 * intent extras into uriphpto and registers receivers. initDatas builds the presenters and starts
 * recognition, so it relies on initViews having run first. Recognition success stores
 * distinguishPdfEntity, which the copy, share and feedback paths all read. Feedback is a
 * three-step chain: fetch the dictionary, show the popup, upload the PDF, then post the feedback.
 * onDestroy undoes the receiver and clipboard registrations.
 */
package com.bc.gbz.ui.home;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.bc.gbz.MyApp;
import com.bc.gbz.R;
import com.bc.gbz.entity.DistinguishEntity;
import com.bc.gbz.entity.DistinguishPdfEntity;
import com.bc.gbz.entity.FeedBackBackEntity;
import com.bc.gbz.entity.FeedBackDictEntity;
import com.bc.gbz.entity.FileUpLoadSingleEntity;
import com.bc.gbz.mvp.distinguish.DistinguishPresenter;
import com.bc.gbz.mvp.feedback.FeedBackPresenter;
import com.bc.gbz.mvp.feedback.FeedBackPresenterImpl;
import com.bc.gbz.mvp.feedback.FeedBackView;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictPresenter;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictPresenterImpl;
import com.bc.gbz.mvp.feedbackdict.FeedBackDictView;
import com.bc.gbz.mvp.mark.MarkPresenter;
import com.bc.gbz.mvp.pdfrefor.PdfDistinguishPresenter;
import com.bc.gbz.mvp.pdfrefor.PdfDistinguishPresenterImpl;
import com.bc.gbz.mvp.pdfrefor.PdfDistinguishView;
import com.bc.gbz.mvp.uploadpdf.UpLoadPDFPresenter;
import com.bc.gbz.mvp.uploadpdf.UpLoadPDFPresenterImpl;
import com.bc.gbz.mvp.uploadpdf.UpLoadPDFView;
import com.bc.gbz.ui.base.BaseActivity;
import com.bc.gbz.ui.custom.Dialog;
import com.bc.gbz.ui.custom.FeedbackPopuwindow;
import com.bc.gbz.ui.custom.ListenerManager;
import com.bc.gbz.ui.custom.MyIUiListener;
import com.bc.gbz.ui.custom.SharePopuwindow;
import com.bc.gbz.ui.home.pdf.PDFSearchActivity;
import com.bc.gbz.utils.DDshareUnit;
import com.bc.gbz.utils.ToastUtil;
import com.bc.gbz.utils.datebase.SQLFunction;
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
import com.tencent.tauth.Tencent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as its own click listener, as the Weibo share callback (onComplete/onError/onCancel) and as
 * the DingTalk event handler (onReq/onResp).
 */
public class PDFDistinguishActivity extends BaseActivity implements View.OnClickListener, WbShareCallback, IDDAPIEventHandler {


    private ImageView pdfDistinguishIV;
    private WebView pdfDistinguishTV;
    private ImageView pdfDistinguishAdd;
    private LinearLayout llDistinguishLayout;
    private TextView pdfDistinguishRemake;
    private TextView pdfDistinguishCopy;
    private TextView pdfDistinguishShare;
    private TextView pdfDistinguishTipTV;
    /**
     * Comes from the "FilName" extra; it is shown in the tip label when recognition starts and is
     * written to the database by save.
     */
    private String fileName;
    private String funType;
    private DistinguishEntity entity;
    private Bundle params;
    /**
     * Read by putMarkPr and save. With its default of 0 no case in putMarkPr matches, so funType
     * keeps its current value.
     */
    private int type;
    private String title;
    private TextView publicTitle, tvFinish;
    private ImageView ivBack, ivFinish;
    private ConstraintLayout publicColor;
    private ClipboardManager mClipboardManager;

    /**
     * Registered for the "com.bc.gbz" action in initViews; any broadcast with that action closes
     * this screen.
     */
    private PDFDistinguishActivity.InnerReceiver myreceiver;
    private IntentFilter filter;
    private ImageView cameraDistinguishErr;
    private DDshareUnit dDshareUnit;
    private DistinguishPresenter fileUploadPresenter;
    private PdfDistinguishPresenter pdfDistinguishPresenter;
    private TextView pdfDistinguishTV2;
    private WebView  pdfDistinguishTV3,pdfDistinguishTV4,pdfDistinguishTV5;
    private MarkPresenter markPresenter;
    /**
     * Request code that launchPicker attaches to the file-chooser intent.
     */
    private static final int REQUEST_CODE = 42;
    /**
     * File Uri built from the "uri" extra. It is null when that extra is empty, and in that case
     * no recognition starts and the feedback button only shows a toast.
     */
    private Uri uriphpto;
    private FeedbackPopuwindow feedbackPopuwindow;
    private UpLoadPDFPresenter upLoadFilePresenter;
    private String TAG = "Filter";
    private FeedBackDictPresenter feedBackDictPresenter;
    private String funtype = "图片识字";
    private FeedBackPresenter feedBackPresenter;
    private SharePopuwindow sharePopuwindow;
    private ProgressDialog progressDialog;
    /**
     * Holds the last successful recognition result and stays null until the presenter reports
     * success; copy, share and the feedback upload all check or read it.
     */
    private DistinguishPdfEntity distinguishPdfEntity;
    private StringBuffer stringBuffer = new StringBuffer();
    /**
     * Text chosen in the feedback popup. It is held here while the PDF upload runs, then sent
     * along with the uploaded file reference.
     */
    private String feedbackContent = "";


    /**
     * Prints to stdout on each clipboard change. The inner print runs only when the first clip
     * item has text, while the outer print runs on every change.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            if (mClipboardManager.hasPrimaryClip()) {
                if (!(mClipboardManager.getPrimaryClip().getItemCount() <= 0)) {
                    ClipData.Item addedText = mClipboardManager.getPrimaryClip().getItemAt(0);
                    if (addedText.getText() != null) {
                        System.out.println("剪贴板内容发生了变化");
                    }
                }
            }
            System.out.println("剪贴板内容发生了变化");
        }
    };
    private IWXAPI api;
    /**
     * Registered in regToWx for the WeChat refresh action, and re-registers the app with WeChat
     * each time that broadcast arrives.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 将该app注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
    };
    /**
     * Every WeChat share uses this scene, so text goes to a chat session rather than the timeline.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Receives Tencent results that onActivityResult routes to it.
     */
    MyIUiListener mIUiListener = new MyIUiListener(this);


    @Override
    protected int getViewResId() {
        return R.layout.ac_pdf_distinguish;
    }


    @Override
    protected void initViews() {
        // This receiver stays registered for the whole life of the activity and is removed in
        // onDestroy.
        filter = new IntentFilter();
        filter.addAction("com.bc.gbz");
        myreceiver = new PDFDistinguishActivity.InnerReceiver();
        registerReceiver(myreceiver, filter);

        // Must run before initDatas, which decides from uriphpto whether to start recognition.
        getDatFromLastActivity();
        // Creates the WeChat api that ToWechart and broadcastReceiver use later.
        regToWx();
        initView();
        // The plain text view that shows recognized text; its id is also the one the context-menu
        // methods match on.
        pdfDistinguishTV2 = findViewById(R.id.pdf_distinguish_TV2);

        setView();
        setOnclick();
    }

    private void getDatFromLastActivity() {
        fileName = getIntent().getStringExtra("FilName");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("uri"))) {
            uriphpto = Uri.fromFile(new File(getIntent().getStringExtra("uri")));
        }
    }

    private void initView() {
        publicColor = findViewById(R.id.public_color);
        ivBack = findViewById(R.id.iv_back);
        publicTitle = findViewById(R.id.public_title);
        tvFinish = findViewById(R.id.tv_finish);
        ivFinish = findViewById(R.id.iv_finish);
        pdfDistinguishIV = findViewById(R.id.pdf_distinguish_IV);
        pdfDistinguishTV = findViewById(R.id.pdf_distinguish_TV);
        pdfDistinguishAdd = findViewById(R.id.pdf_distinguish_add);
        llDistinguishLayout = findViewById(R.id.ll_distinguish_layout);
        pdfDistinguishRemake = findViewById(R.id.pdf_distinguish_remake);
        pdfDistinguishCopy = findViewById(R.id.pdf_distinguish_copy);
        pdfDistinguishShare = findViewById(R.id.pdf_distinguish_share);
        pdfDistinguishTipTV = findViewById(R.id.pdf_distinguish_tipTV);
        // Registers with the Weibo SDK here so that ToWeiboShare can use mWBAPI; shares report
        // back through the WbShareCallback methods.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "");
        mWBAPI = WBAPIFactory.createWBAPI(this);
        mWBAPI.registerApp(this, authInfo);
        mWBAPI.setLoggerEnable(true);
        cameraDistinguishErr = findViewById(R.id.camera_distinguish_err);
    }

    /**
     * Loads the result text into the WebView as UTF-8 HTML, so any markup in the data is rendered
     * rather than shown literally.
     */
    private void handContent(DistinguishPdfEntity distinguishPdfEntity) {
        pdfDistinguishTV.loadData(distinguishPdfEntity.getData(), "text/html; charset=UTF-8", null);
    }


    /**
     * Weibo API instance, created in initView and used by ToWeiboShare.
     */
    private IWBAPI mWBAPI;

    private void setOnclick() {
        ivBack.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        pdfDistinguishAdd.setOnClickListener(this);
        pdfDistinguishRemake.setOnClickListener(this);
        pdfDistinguishCopy.setOnClickListener(this);
        pdfDistinguishShare.setOnClickListener(this);


    }


    /**
     * Sets the title and shows the finish button. It also reads the current clip and attaches the
     * change listener, which onDestroy detaches.
     */
    private void setView() {
        publicTitle.setText("PDF提取文字");
        tvFinish.setVisibility(View.VISIBLE);

        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = mClipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {//剪贴板中有数据
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                text.toString();//取出数据
            }
        }
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    @Override
    protected void initDatas() {
        // Success hides the progress dialog, keeps the entity for copy/share/feedback, and shows
        // its text. Failure hides the dialog and toasts the message, leaving distinguishPdfEntity
        // as it was.
        pdfDistinguishPresenter = new PdfDistinguishPresenterImpl(new PdfDistinguishView() {
            @Override
            public void Success(DistinguishPdfEntity data) {
                hideProgressDialog();
                distinguishPdfEntity = data;
                pdfDistinguishTV2.setText(data.getData());
                pdfDistinguishTV2.setVisibility(View.VISIBLE);
                // Logs only the character count of the result, not the text itself.
                Log.d(TAG, "Success: "+data.getData().length());

            }

            @Override
            public void failed(String msg) {
                hideProgressDialog();
                ToastUtil.showToast(PDFDistinguishActivity.this,msg);


            }
        });

        // Recognition starts only when a file path arrived. The dialog is created non-cancelable,
        // so the user waits until Success or failed hides it.
        if (uriphpto != null) {
            pdfDistinguishPresenter.uploadFile(uriphpto.getPath(), "", PDFDistinguishActivity.this);
            pdfDistinguishTipTV.setText(fileName);
            showProgressDialog("提示","识别中......");
        }
        // initFilUp and initFeedBack run here, before any click can happen, because the upload
        // callback calls feedBackPresenter and the popup callback calls upLoadFilePresenter.
        initFilUp();
        initFeedBack();
        initDict();
    }

    /**
     * Last step of the feedback chain: on success it toasts the server's message.
     */
    private void initFeedBack() {
        feedBackPresenter = new FeedBackPresenterImpl(new FeedBackView() {
            @Override
            public void Success(FeedBackBackEntity data, String message) {
                ToastUtil.showToast(PDFDistinguishActivity.this, data.getMessage());
            }

            @Override
            public void failed(String msg) {
                // A global flag in MyApp decides whether errors show as a dialog or as a short
                // toast; the same choice is used in each failure handler below.
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, PDFDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(PDFDistinguishActivity.this, msg);
                }
            }
        });
    }

    /**
     * Second step of the feedback chain: it uploads the PDF itself. On success it passes the
     * returned file reference, the stored feedbackContent, and the recognized text on to the
     * feedback presenter; the text is "" if recognition never succeeded.
     */
    private void initFilUp() {
        upLoadFilePresenter = new UpLoadPDFPresenterImpl(new UpLoadPDFView() {

            @Override
            public void Success(FileUpLoadSingleEntity data, String message) {
                Log.d(TAG, "Success111: " + data.getData());
                feedBackPresenter.uploadFile(data.getData(), feedbackContent, distinguishPdfEntity == null ? "" : distinguishPdfEntity.getData(), this);
            }

            @Override
            public void failed(String msg) {
                Log.d(TAG, "Success111: " + msg);
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, PDFDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(PDFDistinguishActivity.this, msg);
                }
            }
        });
    }

    /**
     * First step of the feedback chain. Each dictionary fetch builds a new popup from the returned
     * data and anchors it to the title view.
     */
    private void initDict() {
        feedBackDictPresenter = new FeedBackDictPresenterImpl(new FeedBackDictView() {
            @Override
            public void Success(FeedBackDictEntity data, String message) {
                feedbackPopuwindow = new FeedbackPopuwindow(PDFDistinguishActivity.this, data, new FeedbackPopuwindow.FeedBack() {
                    @Override
                    public void feedback(String content) {
                        // Both popup outcomes re-enable the feedback button, because onClick
                        // disabled it before fetching the dictionary.
                        pdfDistinguishAdd.setClickable(true);
                        feedbackContent = content;
                        // uriphpto is non-null here, because getDict is only called from onClick
                        // after that check.
                        upLoadFilePresenter.uploadFile(uriphpto.getPath(),
                                this);
                    }

                    @Override
                    public void feedbackCancle() {
                        pdfDistinguishAdd.setClickable(true);

                    }
                });
                feedbackPopuwindow.show(publicTitle);
            }

            @Override
            public void failed(String msg) {
                if (MyApp.isShowDiolog) {
                    new Dialog().showMultiBtnDialog(msg, PDFDistinguishActivity.this);
                } else {
                    ToastUtil.showToast(PDFDistinguishActivity.this, msg);
                }
            }
        });
    }

    /**
     * Maps type to a scan label: 1 to 3 share one label, 4 and 5 have their own, and any other
     * value leaves funType unchanged.
     */
    private void putMarkPr() {
        switch (type) {
            case 1:
                funType = "A4扫描";
                break;
            case 2:
                funType = "A4扫描";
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

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the view that was tapped; all six ids are wired up in
        // setOnclick.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // Sends a "close" broadcast for any receiver of that action, sets result code
                // 10000001 for the caller, then finishes.
                Intent intentBroadcast = new Intent("close");
                sendBroadcast(intentBroadcast);
                setResult(10000001);
                finish();

                break;
            case R.id.pdf_distinguish_add:
                // With no file, the button stays usable and a toast explains why. Otherwise it is
                // disabled until the popup closes or onResume re-enables it.
                if (uriphpto == null) {
                    pdfDistinguishAdd.setClickable(true);
                    ToastUtil.showToast(this,"请选择pdf文档，识别后，再提交反馈");
                } else {
                    feedBackDictPresenter.getDict(this);
                    pdfDistinguishAdd.setClickable(false);
                }
                break;
            case R.id.pdf_distinguish_remake:
                // Broadcasts "close" and opens PDFSearchActivity to pick another document, then
                // finishes. The button is disabled first so a second tap cannot start the search
                // screen twice.
                Intent intent=new Intent("close");
                intent.setFlags(32);
                sendBroadcast(intent);
                Intent intent1=new Intent();
                startActivity(new Intent(PDFDistinguishActivity.this,PDFSearchActivity.class));
                pdfDistinguishRemake.setClickable(false);
                finish();
                break;
            case R.id.pdf_distinguish_copy: {
                // Copies only a non-empty recognition result as plain text; a null entity or empty
                // text shows a toast instead.
                if (distinguishPdfEntity != null && distinguishPdfEntity.getData().length() != 0) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", distinguishPdfEntity.getData());
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.showToast(this," 已复制成功");
                } else {
                    ToastUtil.showToast(this,"暂无可以复制的识别内容");
                }

            }
            break;
            case R.id.pdf_distinguish_share: {
                if (distinguishPdfEntity != null && distinguishPdfEntity.getData().length() != 0) {
                    // The limit is on character count: 5001 characters gives the toast, while 5000
                    // still opens the share popup.
                    if (distinguishPdfEntity.getData().length() > 5000) {
                        ToastUtil.showToast(this,"分享的内容字数超出限制，请手动复制");
                    } else {
                        // Disabled while the popup is open. Picking an item or cancelling
                        // re-enables it.
                        pdfDistinguishShare.setClickable(false);
                        sharePopuwindow = new SharePopuwindow(this, new SharePopuwindow.ShareOnclick() {
                            @Override
                            public void itemClick(int position) {
                                pdfDistinguishShare.setClickable(true);
                                // Position 1 goes to WeChat, 2 to QQ, 4 to Weibo and 5 to
                                // DingTalk. Any other position, such as 3, only re-enables the
                                // button.
                                switch (position) {
                                    case 1:
                                        ToWechart();
                                        pdfDistinguishShare.setClickable(true);
                                        break;
                                    case 2:
                                        ToQQ();
                                        pdfDistinguishShare.setClickable(true);
                                        break;
                                    case 4:
                                        ToWeiboShare();
                                        pdfDistinguishShare.setClickable(true);
                                        break;
                                    case 5:
                                        ToDD(false);
                                        pdfDistinguishShare.setClickable(true);
                                        break;

                                }
                            }

                            @Override
                            public void cancleShare() {
                                pdfDistinguishShare.setClickable(true);
                            }
                        });
                        sharePopuwindow.show(publicTitle);
                    }
                } else {
                    ToastUtil.showToast(this,"暂无可以复制分享的识别内容");
                }

            }
            break;


        }
    }


    /**
     * Weibo share result callbacks; each outcome shows a short toast.
     */
    @Override
    public void onComplete() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(this, "分享失败:" + error.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * The first call creates and shows a non-cancelable indeterminate dialog. Later calls replace
     * the title and message only while the dialog is still showing, then show it.
     */
    public void showProgressDialog(String title, String msg) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, title, msg, true, false);
        } else if (progressDialog.isShowing()) {
            progressDialog.setTitle(title);
            progressDialog.setMessage(msg);
        }
        progressDialog.show();
    }

    /**
     * Safe to call before any dialog exists or after it is already dismissed; both recognition
     * callbacks call it.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //保存在数据库
    private void save() {
        // Sets funType from type before the row is written.
        putMarkPr();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        SQLFunction sqlFunction = new SQLFunction();
        // Writes file name, type, Uri and the current day (formatted yyyy/MM/dd) as one row, then
        // notifies ListenerManager listeners with code 10002.
        sqlFunction.insert(this, new Object[]{fileName, type, uriphpto, dateFormat.format(new Date())});
        ListenerManager.getInstance().sendBroadCast(10002, "刷新");
    }


    /**
     * Opens any app that handles GET_CONTENT for PDFs, with request code 42. If no such app
     * exists, it shows a toast instead of crashing.
     */
    void launchPicker() {
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("application/pdf");
        try {
            startActivityForResult(chooseFile, REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks up the DATA column for the Uri through a cursor managed by the activity, and falls
     * back to the Uri's own path when the query returns no cursor.
     */
    protected String getAbsoluteImagePath(Uri uri) {
        String imagePath = "";
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(column_index);
        }else {
            imagePath = uri.getPath();
        }

        return imagePath;
    }

    /**
     * Shares the recognized text as a plain text object; the callback methods above report the
     * outcome.
     */
    private void ToWeiboShare() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        TextObject textObject = new TextObject();
        textObject.text = distinguishPdfEntity.getData();//设置分享文本内容
        weiboMessage.textObject = textObject;


        mWBAPI.shareMessage(this, weiboMessage, false);
    }


    /**
     * Creates the DingTalk API once and keeps it in MyApp, and creates the helper on first use.
     * Text is sent only if the DingTalk app is installed.
     */
    private void ToDD(boolean type) {
        if (MyApp.mIDDShareApi == null) {
            MyApp.mIDDShareApi = DDShareApiFactory.createDDShareApi(this, MyApp.DD_AppKey, true);
        }
        // Hands this activity's intent to the API, with this activity as the event handler for
        // onReq and onResp.
        MyApp.mIDDShareApi.handleIntent(getIntent(), this);
        if (MyApp.mIDDShareApi.isDDAppInstalled()) {
            if (dDshareUnit == null)
                dDshareUnit = new DDshareUnit(this, MyApp.mIDDShareApi);
            dDshareUnit.sendTextMessage(false, distinguishPdfEntity.getData().toString());

        } else {
            ToastUtil.showToast(this, "");
        }
    }


    /**
     * Stores the api in MyApp.mIWXAPI as well as in this activity, so both point to the same
     * instance.
     */
    private void regToWx() {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        MyApp.mIWXAPI = api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // 建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * Wraps the recognized text in a WeChat text message and sends it to the scene in
     * mTargetScene; the transaction tag comes from buildTransaction.
     */
    private void ToWechart() {
        WXTextObject textObj = new WXTextObject();

        textObj.text = distinguishPdfEntity.getData();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "pdf识别分享";
        msg.mediaTagName = "我是mediaTagName啊";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 用于唯一标识一个请求(可自定义)
        req.transaction = buildTransaction("text");
        // 上文的WXMediaMessage对象
        req.message = msg;
        // SendMessageToWX.Req.WXSceneSession是分享到对话, SendMessageToWX.Req.WXSceneTimeline是分享到朋友圈
        req.scene = mTargetScene;

        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    // 用于唯一标识一个请求(可自定义)
    private String buildTransaction(final String type) {
        // Appends the current millisecond time to the type. For example, "text" at time 12345
        // gives "text12345"; a null type gives just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Targets QQ's JumpActivity directly through a chooser with request code 20006; if building or
     * starting the chooser throws, it falls back to starting the plain intent.
     */
    private void ToQQ() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TEXT, distinguishPdfEntity.getData());

        intent.setType("text/plain");
        intent.setPackage("com.tencent.mobileqq");
        try {
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            Intent chooser = Intent.createChooser(intent, "选择分享途径");
            if (chooser == null) {
                return;
            }

            // onActivityResult shows a success toast for 20006 whatever the result code is.
            startActivityForResult(chooser, 20006);
        } catch (final Exception e) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered once and then nulled, so this block skips receivers that
        // are already cleared.
        if (myreceiver != null) {
            PDFDistinguishActivity.this.unregisterReceiver(myreceiver);
            myreceiver = null;
        }
        if (broadcastReceiver != null) {
            this.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;

        }
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        super.onDestroy();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // DingTalk result codes: 0 is success, -2 is a user cancel, and any other code is logged
        // and shown with the SDK's error string.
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
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: " + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 11101 and the listed 10100 result codes go to the
        // Tencent SDK with mIUiListener, 10001 goes to the shared Weibo API, and 20006 is the QQ
        // chooser.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }

        if (requestCode == 10001) {
            MyApp.mWBAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
        if (requestCode == 20006) {
            ToastUtil.showToast(this, "分享成功");
        }
        if (requestCode == 10100) {
            if (resultCode == 10103 ||
                    resultCode == 10104 ||
                    resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }


    }

    /**
     * Closes this screen when a "com.bc.gbz" broadcast arrives; it is registered in initViews.
     */
    private class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables all four action buttons on every resume, which clears disables left by
        // onClick when the user comes back without closing a popup.
        pdfDistinguishAdd.setClickable(true);
        pdfDistinguishRemake.setClickable(true);
        pdfDistinguishCopy.setClickable(true);
        pdfDistinguishShare.setClickable(true);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle("Options");
        // The copy to the clipboard happens as soon as the menu is built for the result view,
        // before any item is picked. The menu item uses the view's id, so onContextItemSelected
        // can match it.
        if (view.getId() == R.id.pdf_distinguish_TV2) {
            menu.add(0, view.getId(), 0, "Copy");
            TextView tmp = (TextView) view;
            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", (CharSequence) tmp.getText());
            if (clip != null) {
                clip.setPrimaryClip(clipData);
            }
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only shows a toast, since the text was already copied when the menu was created.
        if (item.getItemId() == R.id.pdf_distinguish_TV2) {
            Toast.makeText(getApplicationContext(), "Copy Clicked", Toast.LENGTH_LONG).show();
        }
        return super.onContextItemSelected(item);
    }
}
