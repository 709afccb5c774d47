package com.bc.gbz.utils;

/**
 * IP is the base address and the other constants are paths under it. LOGIN and CODEPUT share one
 * path, as do TYPE and PERSONALTYPE. IP comes from the system property gbz.server, read once when
 * IP is first used, and falls back to the address written here; like it, a value ends in "/".
 */
public interface Urls {

    String BASE_LIST="";
    String IP = System.getProperty("gbz.server", "https://www.app.example/api/");
    //获取验证码
    String GetCOD= "/admin/sms/send";
    //登录接口
    String LOGIN= "/admin/oauth/token";
    //注销账号
    String DESTORY= "/admin/user/destroy";
    String CODEPUT= "/admin/oauth/token";
    //注册
    String REGISTER= "/admin/register/captcha";
    //上传图片
    String UPLOADIMG= "/s/upload/img";
    //上传文件
    String UPLOADFILE= "/s/upload/doc";
    //意见反馈
    String SUGGEST= "/admin/feedback";
    String TYPE= "/admin/register/type";
    String MARK= "/ocr/usage/fun";
    //查询个人类型
    String PERSONALTYPE= "/admin/register/type";
    //版本检查
    String CHECKVERSIN= "/ocr/version/check";
    //用户协议
    String AGREEMENT= "/ocr/about/agreement";
    //图片识别
    String DISTINGGUISH= "/ocr/usage/pic";

    //关于我们
    String ABOUTUS= "/ocr/about/us";

    //PDF识别
    String PDFREFOR= "/ocr/usage/pdf/content";

    //反馈字典
    String FEEDBACK_DICT= "/admin/public/dict/item";

    //反馈
    String FEEDBACK= "/ocr/feedback";
}
