/*
 * Sets up the application and holds the state that screens share. On creation it records itself as
 * the shared instance, creates two picture folders and keeps their absolute paths, initialises
 * both HTTP client libraries with the application context, and creates and registers the Weibo
 * API. The public static fields are read and written directly by other code, and they start again
 * from their declared values whenever the process restarts.
 */
package com.bc.gbz;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.utils.AppConstant;
import com.lzy.okgo.OkGo;
import com.lzy.okhttputils.OkHttpUtils;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.io.File;

/**
 * The application: holds the login and the state that the screens share, and sets up the folders
 * and the HTTP clients once at start.
 */
public class MyApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApp instance;

    public static String token = "";
    public static String username = "";
    public static String tel = "";
    /** The public pictures folder that exports go to. */
    public static String cameraPath;
    /** The app's own folder for working copies of pictures. */
    public static String cameraPath2;
    public static String mIWXAPIOpenId;
    public static String DD_AppKey = AppConstant.DD_AppKey;
    public static int UseTime = 0;
    public static int viewTimes = 0;
    public static boolean isShowDiolog = false;
    public static boolean isExperience = false;
    public static boolean isFirst = true;
    public static boolean isTest = false;
    public static boolean TAKEPHOTO = false;
    public static Bitmap bitmap;
    public static LoginBackEntity mUserEntity;
    public static IWXAPI mIWXAPI;
    public static IWBAPI mWBAPI;
    public static Tencent mTencent;
    public static IDDShareApi mIDDShareApi;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This creates a gbz folder under the public Pictures directory, and the path is stored
        // even if that folder could not be made.
        cameraPath = makeDir(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gbz"));
        cameraPath2 = makeDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "gbz"));
        OkGo.getInstance().init(this);
        OkHttpUtils.init(this);
        mWBAPI = WBAPIFactory.createWBAPI(this);
        // The API created on the previous line must exist before it can be registered, so these
        // two steps keep this order.
        mWBAPI.registerApp(this, new AuthInfo(this, AppConstant.APP_KEY, AppConstant.REDIRECT_URL, AppConstant.SCOPE));
    }

    /**
     * mkdirs also creates any missing parent folders and does nothing if the folder already
     * exists; its result is ignored and the absolute path is returned either way.
     */
    private static String makeDir(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
