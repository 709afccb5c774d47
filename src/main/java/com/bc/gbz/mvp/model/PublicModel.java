/*
 * Implements BaseModel on OkGo. get and post send requests to Urls.IP plus a relative path, upFile
 * posts one file as the "img" part, and downFile saves an absolute URL to external storage. The
 * first three can add a keyCode read from SharedPreferences and share one reply rule: a body
 * exactly equal to plaseLogin posts a login-prompt event on EventBus and calls neither callback,
 * and any other body goes to success as raw text. Failures are reduced to fixed messages, and
 * exception detail is at most logged.
 */
package com.bc.gbz.mvp.model;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bc.gbz.MyApp;
import com.bc.gbz.entity.MessageEntity;
import com.bc.gbz.utils.CommonUse;
import com.bc.gbz.utils.SpUtils;
import com.bc.gbz.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PublicModel implements BaseModel {
    /**
     * SharedPreferences表名
     */
    private final String NAME_SP = "sp_utils";

    @Override
    public void get(String url, Map<String, String> params, List<String> key, boolean useKeyCode, Object tag, final CallBack callBack) {
        // Any exception while building or sending, for example a failed cast of the stored
        // keyCode, is caught and reported as a network failure.
        try {
            if (!TextUtils.isEmpty(url)) {
                GetRequest request = OkGo.get(Urls.IP + url);
                if (useKeyCode) {
                    // keyCode is read fresh on every call, so a value saved later applies to the
                    // next request; if none is stored (null default), the parameter is simply
                    // omitted.
                    String keyCode = (String) new SpUtils().getDataInSp(MyApp.getInstance(), "keyCode", null, 1);
                    if (keyCode != null) {
                        request.params("keyCode", keyCode);
                    }
                }

                // Parameters are sent only when both params and key are given; key fixes which map
                // entries are used and in what order, and entries not named in key are ignored. In
                // get, the tag is also applied only inside this block.
                if (params != null && key != null) {


                    if (tag != null) {
                        request.tag(tag);
                    }
//                        取出此处的键
                    int i = 0;

                    // Example: key ["page","type"] with params {page="1", type=""} sends only
                    // page=1, because empty or missing values are skipped.
                    for (int size = key.size(); i < size; ++i) {
                        String paramKey = key.get(i);
                        String paramValue = params.get(paramKey);
                        if (paramKey != null) {
                            Log.d("PublicModel", paramKey);
                        }
                        if (paramValue != null) {
                            Log.d("PublicModel", paramValue);
                        }

                        // TextUtils.isEmpty also treats null as empty, so a key with no map entry
                        // adds nothing.
                        if (!TextUtils.isEmpty(paramValue)) {
                            request.params(paramKey, paramValue);
                        }
                    }

                }

                request.execute(new StringCallback() {
                    // Failures reported by OkGo end here with a fixed message; the response
                    // message and body are only logged.
                    public void onError(Response<String> response) {
                        Log.d("AgreementPresenterImpl", "message: " + response.message());
                        Log.d("AgreementPresenterImpl", "body: " + response.body());
                        Log.d("AgreementPresenterImpl", "onError: " + response.body());
                        callBack.failed("网络链接失败");
                    }

                    public void onSuccess(Response<String> response) {
                        Log.d("AgreementPresenterImpl", "onSuccess: " + response);
                        CommonUse.log(response.body(), "PublicModel");
                        // This is an exact string match, so the same message with different
                        // spacing or field order goes to success instead.
                        if (plaseLogin.equals(response.body())) {
                            EventBus.getDefault().post(new MessageEntity(LOGIN_DATA, LOGIN_MESSAGE));
                        } else {
                            callBack.success(response.body());
                        }

                    }
                });

            } else if (TextUtils.isEmpty(url)) {
                callBack.failed(url + "url空");

            } else if (params == null) {
                callBack.failed("值空");
            } else if (params.size() == 0) {
                callBack.failed("值空");
            } else if (key == null) {
                callBack.failed("key空");

            } else if (key.size() == 0) {
                callBack.failed("key空");
            }
        } catch (Exception e) {
            callBack.failed("网络链接失败");

        }


    }

    /**
     * The server's reply to an unauthenticated request, compared verbatim against each response
     * body in get, post and upFile.
     */
    private String plaseLogin = "{\"message\":\"请登录\",\"success\":false}";


    /**
     * Same flow as get, except that a non-null tag is applied whether or not params are given, and
     * an empty url sends nothing and invokes no callback.
     */
    @Override
    public void post(String url, Map<String, String> params, List<String> key, boolean useKeyCode,
                     Object tag, final CallBack callBack) {
        try {
            if (!TextUtils.isEmpty(url)) {
                PostRequest request = OkGo.post(Urls.IP + url);
                if (useKeyCode) {
                    String keyCode = (String) new SpUtils().getDataInSp(MyApp.getInstance(), "keyCode", null, 1);
                    if (keyCode != null) {
                        request.params("keyCode", keyCode);
                    }
                }

                if (tag != null) {
                    request.tag(tag);
                }

                Log.d("PublicModel", "post");

                Log.d("PublicModel", Urls.IP + url);
                if (params != null && key != null) {
                    int i = 0;
                    for (int size = key.size(); i < size; ++i) {
                        String paramKey = key.get(i);
                        String paramValue = params.get(paramKey);

                        // Empty or missing values are skipped, as in get.
                        if (!TextUtils.isEmpty(paramValue)) {
                            request.params(paramKey, paramValue);
                        }
                        if (paramKey != null) {
                            Log.d("PublicModel", paramKey);
                        }
                        if (paramValue != null) {
                            Log.d("PublicModel", paramValue);
                        }
                    }
                }
                request.execute(new StringCallback() {
                    public void onError(Response<String> response) {
                        CommonUse.log(response.getException().toString(), "PublicModel");
                        callBack.failed("网络链接失败");
                    }

                    public void onSuccess(Response<String> response) {
                        CommonUse.log(response.body(), "PublicModel");

                        // An exact match raises the login event instead of calling success or
                        // failed.
                        if (plaseLogin.equals(response.body())) {
                            EventBus.getDefault().post(new MessageEntity(LOGIN_DATA, LOGIN_MESSAGE));
                        } else {
                            callBack.success(response.body());
                        }

                    }
                });
            }
        } catch (Exception e) {
            callBack.failed("网络链接失败");

        }

    }


    @Override
    public void upFile(String url, String filePath, boolean useKeyCode, Object tag, CallBack callBack) {
        try {
            // new File only stores the path, so a missing file surfaces later through onError; a
            // null filePath throws here and is reported as an upload failure.
            File file = new File(filePath);
            // A File parameter makes OkGo send the request as multipart form data, with the file
            // under the name "img".
            PostRequest request = OkGo.post(Urls.IP + url).tag(tag).params("img", file);
            if (useKeyCode) {
                String keyCode = (String) new SpUtils().getDataInSp(MyApp.getInstance(), "keyCode", null, 1);
                if (keyCode != null) {
                    request.params("keyCode", keyCode);
                }
            }
            request.execute(new StringCallback() {
                @Override
                public void uploadProgress(Progress progress) {
                    // Upload progress is left to the default handling and is not forwarded to the
                    // caller.
                    super.uploadProgress(progress);

                }

                public void onError(Response<String> response) {
                    callBack.failed("图片上传失败");

                }

                public void onSuccess(Response<String> response) {

                    // This try also covers the callback itself, so an exception thrown by success
                    // is caught and reported through failed, and both can fire for one upload.
                    try {
                        if (plaseLogin.equals(response.body())) {
                            EventBus.getDefault().post(new MessageEntity(LOGIN_DATA, LOGIN_MESSAGE));
                        } else {
                            callBack.success(response.body());

                        }

                    } catch (Exception e) {
                        callBack.failed("图片上传失败");
                    }
                }
            });
        } catch (Exception e) {
            callBack.failed("图片上传失败");
        }
    }

    /**
     * Unlike the other methods, url is used as given, without the Urls.IP prefix, and no keyCode
     * or login check applies.
     */
    @Override
    public void downFile(String url, Object tag, DownCallBack callBack) {
        // Each download gets its own file under the external storage root in smart_down/, named
        // MiGood plus the current millisecond clock plus ".apk".
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/smart_down/";
        String fileName = "MiGood".concat(String.valueOf(System.currentTimeMillis())).concat(".apk");
        GetRequest request = OkGo.get(url).tag(tag);
        request.execute(new FileCallback(path, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                // response.body() is the saved File, handed on as it is.
                callBack.complete(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                callBack.failed("文件下载失败");
            }

            @Override
            public void downloadProgress(Progress progress) {
                // progress.fraction is a ratio from 0 to 1, not a percentage.
                callBack.progress(progress.currentSize, progress.totalSize, progress.fraction);


            }
        });
    }

}
