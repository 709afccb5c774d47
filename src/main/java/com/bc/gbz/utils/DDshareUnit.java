/*
 * Builds share requests for the DingTalk share SDK and hands them to the injected IDDShareApi.
 * Each send method wraps one payload (text, a bitmap, a local image path, or a fixed red-packet
 * link card) in a DDMediaMessage, puts that into a SendMessageToDD.Req, and passes it to the api.
 * Where a method takes isToDing, true selects sendReqToDing and false selects sendReq. The
 * constructor stores the context and api, and every method uses them. checkShareToDingDingValid
 * reads the context's package name and signing MD5, and shows a Toast when one of them does not
 * match.
 */
package com.bc.gbz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDTextMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDZhiFuBaoMesseage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.android.dingtalk.share.ddsharemodule.plugin.SignatureCheck;

import java.io.File;

/**
 * Keeps the context and api for the lifetime of the instance. No method checks either one for
 * null, so both must be valid before any send or check is called.
 */
public class DDshareUnit {
    Context context ;
    private IDDShareApi iddShareApi;
    public DDshareUnit(Context context,IDDShareApi iddShareApi){
        this.context=context;
        this.iddShareApi=iddShareApi;
    }
    /**
     * The content goes into mText unchanged, with no null or empty check. The request flows text
     * object, then media message, then Req.
     */
    public void sendTextMessage(boolean isToDing,String content) {
        // 初始化一个 DDTextMessage 并填充内容
        DDTextMessage textObject = new DDTextMessage();
        textObject.mText = content;

        // 用 DDTextMessage 构造另外一个 DDMediaMessage
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = textObject;

        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // 调用api接口发送消息到钉钉
        if (isToDing) {
            iddShareApi.sendReqToDing(req);
        } else {
            iddShareApi.sendReq(req);
        }
    }

    //检查分享到钉钉前的依赖
    public boolean checkShareToDingDingValid() {
        // The checks run in order and return at the first failure, so a call shows at most one
        // Toast. It returns true only when all three checks pass.
        if (!TextUtils.equals("com.edus.test.ding.share.demo" , context.getPackageName())) {
            Toast.makeText(context, "包名与线上申请的不匹配", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.equals("123445", "YOUR_DINGTALK_APP_ID")) {
            Toast.makeText(context, "APP_ID 与生成的不匹配", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The signature is computed by SignatureCheck for this app's own package name and compared
        // as a string.
        if (!TextUtils.equals("334566", SignatureCheck.getMD5Signature(context,
                context.getPackageName()))) {
            Toast.makeText(context, "签名与线上生成的不符", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * 发送byte[]类型
     */
    public void sendByteImage(boolean isToDing, Bitmap bitmap) {
        // The bitmap goes straight into the image message. When isToDing is true the request goes
        // through sendReqToDing, and otherwise through sendReq.
        DDImageMessage imageMessage = new DDImageMessage(bitmap);

        // 构造一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imageMessage;

        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // 调用api接口发送数据到钉钉
        if (isToDing) {
            iddShareApi.sendReqToDing(req);
        } else {
            iddShareApi.sendReq(req);
        }
    }

    /**
     * 发送本地图片
     *
     * @param mImagePath
     */
    public void sendLocalImage( String mImagePath) {
        // If the file is missing this returns silently, with no Toast. This overload takes no
        // isToDing flag and always calls sendReqToDing.
        boolean exists = new File(mImagePath).exists();
        if (!exists) {
            return;
        }
        // The image is sent by file path through mImagePath rather than as a Bitmap, unlike
        // sendByteImage.
        DDImageMessage imgobj = new DDImageMessage();
        imgobj.mImagePath = mImagePath;

        // Media Message
        DDMediaMessage mMediaMessage = new DDMediaMessage();
        mMediaMessage.mMediaObject = imgobj;

        SendMessageToDD.Req dingReq = new SendMessageToDD.Req();
        dingReq.mMediaMessage = mMediaMessage;
        iddShareApi.sendReqToDing(dingReq);
    }

    /**
     * 发送固定路径的本地图片
     *
     * @param isToDing
     */
    private void sendLocalImage(boolean isToDing) {
        // The path is fixed. If no file exists there, a long Toast shows the path and nothing is
        // sent.
        final String path = "/storage/emulated/0/Android/data/com.alibaba.android.rimet/cache/outter_share/4AEC3689513A9FA35177B83009490937.jpg";

        boolean exists = new File(path).exists();
        if (!exists) {
            Toast.makeText(context, "no pic" + " path = " + path,
                    Toast.LENGTH_LONG).show();
            return;
        }


        // 初始化一个 DDImageMessage
        DDImageMessage imgobj = new DDImageMessage();
        imgobj.mImagePath = path;

        // Media Message
        DDMediaMessage mMediaMessage = new DDMediaMessage();
        mMediaMessage.mMediaObject = imgobj;

        SendMessageToDD.Req dingReq = new SendMessageToDD.Req();
        dingReq.mMediaMessage = mMediaMessage;
        if (isToDing) {
            iddShareApi.sendReqToDing(dingReq);
        } else {
            iddShareApi.sendReq(dingReq);
        }
    }

    /**
     * 发送支付宝红包
     *
     * @param isToDing
     */
    public void sendZFBMessage(boolean isToDing) {
        //MEDIA_ZHIFUBAO_OBJ传参 测试数据，仅供测试用
        DDZhiFuBaoMesseage ddZhiFuBaoMesseage = new DDZhiFuBaoMesseage();
        // The URL, title, content and thumbnail below are fixed literals, so every call sends the
        // same card. Only the choice between sendReqToDing and sendReq varies.
        ddZhiFuBaoMesseage.mUrl = "http://www.baidu.com";
        // 构造一个DDMediaMessage对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = ddZhiFuBaoMesseage;
        mediaMessage.mTitle = "支付宝红包标题这是一个很长很长的标题";
        mediaMessage.mContent = "支付宝红包内容描述";
        mediaMessage.mThumbUrl = "https://t.alipayobjects.com/images/rmsweb/T1vs0gXXhlXXXXXXXX.jpg";

        // 构造一个Req
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // 调用api接口发送数据到钉钉
        if (isToDing){
            iddShareApi.sendReqToDing(req);
        }else {
            iddShareApi.sendReq(req);
        }

    }
}
