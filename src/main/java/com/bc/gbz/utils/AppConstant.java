/*
 * Holds compile-time string constants used for login and sharing through the Weibo, DingTalk and
 * WeChat open platforms; as interface fields they are implicitly public, static and final.
 * CURRENT_USING_APP_ID is bound to DD_APPID, so switching to the online DingTalk id means changing
 * that one assignment.
 */
package com.bc.gbz.utils;

/**
 * 第三方平台配置
 */
public interface AppConstant {

    /**
     * 微博开放平台应用的App Key，应用上线前必须将其替换成正式的App Key。
     */
    String APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * Secret pairs with APP_KEY above for the same Weibo app.
     */
    String Secret = "YOUR_WEIBO_APP_SECRET";
    String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * 微博授权的权限范围，一般可直接设置成空。
     */
    String SCOPE = "";


    /**
     * 第三方应用的APPID
     */
    String DD_APPID = "YOUR_DINGTALK_APP_ID";

    /**
     * 第三方应用appKey
     */
    String DD_AppKey = "YOUR_DINGTALK_APP_KEY";

    /**
     * 第三方应用appId，开发者必须使用正式的appId，测试用appId无法实现真正的测试效果
     */
    String ONLINE_APP_ID = "YOUR_ONLINE_APP_ID";

    /**
     * 第三方应用对应的签名
     */
    String ONLINE_SIGNATURE = "YOUR_ONLINE_SIGNATURE";

    /**
     * 第三方应用对应的包名
     */
    String ONLINE_PACKAGE_NAME = "com.edus.test.ding.share.demo";

    /**
     * 当前使用的appId，将会决定分享到测试企业还是正式企业
     */
    String CURRENT_USING_APP_ID = DD_APPID;

    // 微信开放平台的appID
    String mIWXAPPID = "YOUR_WECHAT_APP_ID";
    // 微信开放平台的APP密钥
    String mIWXAPPKEY = "YOUR_WECHAT_APP_KEY";
}
