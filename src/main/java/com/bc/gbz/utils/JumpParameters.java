package com.bc.gbz.utils;

/**
 * Intent extra keys and request codes. The receiver finds extras by string value, so values such
 * as "FilName" and "isDelect" must stay as they are.
 */
public interface JumpParameters {
    int REQUESTCODE_OTHER=10000001;

    String TAKEPHOTO ="takephoto";
    String ALBUM = "ALBUM";
    String Camera="Camera";
    String TYPE ="type";
    String TITLE ="title";
    String URI = "uri";
    String FILENAME="FilName";
    String BITMAPS="bitmapString";
    String ISEDELECT="isDelect";
    String ISNEW="isNew";
    String BITMAP="bitmap";
    String WATER="water";
    String FUNTYPE="funtype";
    String WHERE="where";
    String CLOSE="close";
    /**
     * Request codes must stay distinct so onActivityResult can tell the caller apart.
     */
    int REQUESTCODE_ALBUM =1001;
    //IntentEdt 跳转到 photo 部分为from
    int REQUESTCODE_ALBUM_PHOTO =20008;

    //IntentEdt 跳转到 emoticon 部分为from
    int REQUESTCODE_EDITER = 20000;

    //IntentEdt 跳转到 QQ 部分为from
    int REQUESTCODE_QQ = 20006;

    //IntentEdt 跳转到 水印 部分为from
    int REQUESTCODE_WATER = 20001;

    //IntentEdt 跳转到 水印 部分为from
    int REQUESTCODE_ALBUM_WATER = 20007;

    //IntentEdt 跳转到 滤镜 部分为from
    int REQUESTCODE_FILTE = 20002;

    //IntentEdt 跳转到 Camera 部分为from
    int REQUESTCODE_CAMERA = 20003;

    //IntentView 身份证 正面
    int REQUESTCODE_IDCARDZM =20004;

    //IntentView 身份证 反面
    int REQUESTCODE_IDCARDFM =20005;

    //IntentEdt 跳转到 Edt 部分为from
    int REQUESTCODE_EDIT_ZM = 20009;

    //IntentEdt 跳转到 Edt 部分为from
    int REQUESTCODE_EDIT_FM = 20010;

    //Camera数据
    String  OriginalDrawingpaPath="OriginalDrawingPath";
}
