/*
 * Sends an image or file to Weibo, QQ, DingTalk or WeChat from the given Activity, using API
 * clients kept in static MyApp fields and creating the QQ, DingTalk and WeChat ones lazily on
 * first use. Weibo and WeChat receive a copy scaled to 600px wide, which is recycled afterwards;
 * QQ goes through an ACTION_SEND intent; DingTalk gets the bitmap through a lazily made
 * DDshareUnit. DingTalk responses arrive through iddapiEventHandler, which is attached when the
 * DingTalk client is first created.
 */
package com.bc.gbz.ui.custom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.bc.gbz.MyApp;
import com.bc.gbz.utils.ApkCheck;
import com.bc.gbz.utils.BitmapUtils;
import com.bc.gbz.utils.DDshareUnit;
import com.bc.gbz.utils.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.List;

public class ShareUtils {
    private Activity mContext;
    /**
     * Passed as the WeChat request scene; nothing here changes it from 0.
     */
    private int mTargetScene=0;
    private DDshareUnit dDshareUnit;

    public ShareUtils(Activity context) {
        this.mContext = context;
    }

    /**
     * 微博
     * @param bitmap
     */
    public void doWeiboShare(Bitmap bitmap) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap1 = compressScaleBitmap(bitmap);
        imageObject.setImageData(bitmap1);
        message.imageObject = imageObject;
        MyApp.mWBAPI.shareMessage(mContext, message, false);
        // The scaled copy is recycled as soon as shareMessage returns.
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
    }

    /**
     * qq
     * @param path
     */
    public void ShareToQQ(Uri path) {
        // The Tencent instance is created only if MyApp holds none, yet the share itself goes
        // through an intent, not that instance.
        Tencent.setIsPermissionGranted(true);
        if(MyApp.mTencent==null) {
            MyApp.mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mContext,"com.bc.gbz.fileprovider");
        }

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The extra holds the URI's path string, and the intent targets QQ's JumpActivity by
        // explicit class name.
        intent.putExtra(Intent.EXTRA_STREAM, path.getPath());
        intent.setType("image/*");

        intent.setPackage("com.tencent.mobileqq");
        try
        {
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            final Intent openinFile = Intent.createChooser(intent, "选择分享途径");

            // If createChooser yields null, the method returns without starting anything.
            if (openinFile == null)
            {
                return;
            }
            mContext.startActivity(openinFile);
        }
        catch (Exception e)
        {
            // Any exception while building or starting the chooser falls back to launching the QQ
            // intent directly.
            mContext.startActivity(intent);
        }
    }

    /**
     * 钉钉
     * @param bitmap
     */
    public void ToDD(Bitmap bitmap) {
         Log.d("TAG", "ToDD: "+ BitmapUtils.getBitmapSize(bitmap));
        // 通过AppKey获取IDDShareApi
        if(MyApp.mIDDShareApi==null) {
            // The handler is attached only on first creation, together with the Activity's current
            // intent.
            MyApp.mIDDShareApi = DDShareApiFactory.createDDShareApi(mContext, MyApp.DD_AppKey, false);
            MyApp.mIDDShareApi.handleIntent(mContext.getIntent(), iddapiEventHandler);
        }
        // A missing app or unsupported API shows a toast and stops before any image is sent.
        if (!MyApp.mIDDShareApi.isDDAppInstalled()) {
            ToastUtil.showToast(mContext,"请前往应用商城下载安装钉钉 ");
            return;
        }
        if (!MyApp.mIDDShareApi.isDDSupportAPI()) {
            ToastUtil.showToast(mContext,"当前系统不支持钉钉分享 ");
            return;
        }
        // The DDshareUnit is built once per ShareUtils and reuses the shared API client.
        if(dDshareUnit==null){
            dDshareUnit=new DDshareUnit(mContext,MyApp.mIDDShareApi);
        }
        dDshareUnit.sendByteImage(false, bitmap);
    }
    /**
     * Scales to a fixed 600px width and keeps the aspect ratio with integer math: 1080x1920 gives
     * 600x1066, and 300x200 is enlarged to 600x400. A zero width throws ArithmeticException.
     */
    public static Bitmap compressScaleBitmap(Bitmap bitmap) {
        Bitmap scaleBitmap = null;

            scaleBitmap = Bitmap.createScaledBitmap(bitmap, 600, bitmap.getHeight() * 600 / bitmap.getWidth(), true);

        return scaleBitmap;
    }

    /**
     * 微信
     * @param bitmap
     * @param context
     */
    public void ToWechart(Bitmap bitmap, Context context) {
        if(MyApp.mIWXAPI==null) {
            regToWx();
        }
        // The WeChat client is registered before the install check, so it exists even when the
        // share is refused.
        if (!ApkCheck.isWeixinAvilible(context)) {
            Toast.makeText(context, "未安装微信应用,请前往商城下载", Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap1 = compressScaleBitmap(bitmap);
        WXImageObject wxImageObject=new WXImageObject(bitmap1);
        WXMediaMessage wxMediaMessage=new WXMediaMessage();
        wxMediaMessage.mediaObject=wxImageObject;

        SendMessageToWX.Req req=new SendMessageToWX.Req();
        // Each send gets a fresh transaction string, img followed by the current milliseconds.
        req.transaction=buildTransaction("img");
        req.message=wxMediaMessage;
        req.scene=mTargetScene;
        //设置第三方应用对应用户的id
        req.userOpenId=MyApp.mIWXAPIOpenId;
        MyApp.mIWXAPI.sendReq(req);
        if (bitmap1 != null) {
            bitmap1.recycle();
        }
    }

    /**
     * 获取微信的
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例；
        if(MyApp.mIWXAPI==null){
            MyApp.mIWXAPI = WXAPIFactory.createWXAPI(mContext,"YOUR_WX_APP_ID",true);
        }
        //将应用的appId注册到微信
         MyApp.mIWXAPI.registerApp("YOUR_WX_APP_ID");
       //接收微信的广播；
        mContext.registerReceiver(new BroadcastReceiver() {
          @Override
            public void onReceive(Context context, Intent intent) {
              MyApp.mIWXAPI.registerApp("YOUR_WX_APP_ID");
          }
      },new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
    /**
     * Receives DingTalk responses: code 0 shows success with the returned auth code, -2 shows
     * cancellation, and any other code shows mErrStr; the response is then logged.
     */
    private IDDAPIEventHandler iddapiEventHandler = new IDDAPIEventHandler() {

        @Override
        public void onReq(BaseReq req) {
            Log.d("TAG", "onReq: "+req.toString());
        }

        @Override
        public void onResp(BaseResp resp) {
            int code = resp.mErrCode;
            SendAuth.Resp resp1=(SendAuth.Resp)resp;
            switch (code){
                case 0:
                    Toast.makeText(mContext,"授权成功，授权码为:"+resp1.code,Toast.LENGTH_SHORT).show();
                    break;
                case -2:
                    Toast.makeText(mContext,"授权取消",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(mContext,"授权异常"+resp.mErrStr,Toast.LENGTH_SHORT).show();
                    break;
            }
            Log.d("TAG", "onReq: "+resp.toString());
        }
    };
    private BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyApp.mIWXAPI.registerApp("YOUR_WX_APP_ID");

        }
    };
    /**
     * A null type yields just the millisecond count, and two calls in the same millisecond give
     * the same string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Scans all installed packages for either QQ package name, ignoring case; a null list or no
     * match returns false.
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
}
