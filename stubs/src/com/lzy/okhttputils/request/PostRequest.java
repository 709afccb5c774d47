// Stand-in for com.lzy.okhttputils.request.PostRequest (okhttputils 1.x): a form body, or a
// multipart body once a file is added (as the library's BaseBodyRequest does).
package com.lzy.okhttputils.request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = fileParamsMap.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParamsMap.put(key, files);
            }
            files.add(file);
        }
        return this;
    }

    @Override
    protected Request.Builder generateRequestBuilder() {
        RequestBody body;
        if (fileParamsMap.isEmpty()) {
            final FormBody.Builder form = new FormBody.Builder();
            putAll(urlParamsMap, form::add);
            body = form.build();
        } else {
            final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            putAll(urlParamsMap, multipart::addFormDataPart);
            for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
