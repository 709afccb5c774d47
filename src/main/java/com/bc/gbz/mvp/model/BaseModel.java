/*
 * Generic request contract for GET, POST, single-file upload and file download. Each takes an
 * Object tag for the request, and results come back as the raw response body or a failure message.
 * Downloads report progress through DownCallBack before complete or failed.
 */
package com.bc.gbz.mvp.model;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface BaseModel {
    void get(String url, Map<String, String> params, List<String> key, boolean useKeyCode, Object tag, CallBack callBack);

    void post(String url, Map<String, String> params, List<String> key, boolean useKeyCode, Object tag, CallBack callBack);

    void upFile(String url, String filePath, boolean useKeyCode, Object tag, CallBack callBack);

    void downFile(String url, Object tag, DownCallBack callBack);

    /**
     * PublicModel wraps these two constants in a MessageEntity and posts it on EventBus when the
     * server asks the user to log in.
     */
    String LOGIN_MESSAGE = "请登录";
    String LOGIN_DATA = "-1234";

    interface CallBack {
        void failed(String message);

        void success(String body);
    }

    interface DownCallBack {
        void failed(String message);

        void progress(long currentSize, long totalSize, float progress);//下载进度

        void  complete(File file);
    }
}
