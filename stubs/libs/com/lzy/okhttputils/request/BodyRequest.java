// Stand-in for the okhttputils library: requests with a body (POST, PUT), sent as a urlencoded
// form, or as multipart when files were added.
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

public abstract class BodyRequest<R extends BodyRequest<R>> extends BaseRequest<R> {

    protected final LinkedHashMap<String, List<File>> mFileParams = new LinkedHashMap<>();

    protected BodyRequest(String url) {
        super(url);
    }

    /**
     * 添加要上传的文件，有文件时请求体改为 multipart。
     */
    public R addFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            List<File> list = mFileParams.get(key);
            if (list == null) {
                list = new ArrayList<>();
                mFileParams.put(key, list);
            }
            for (File file : files) {
                if (file != null) {
                    list.add(file);
                }
            }
        }
        return self();
    }

    /** 请求方式，"POST" 或 "PUT" */
    protected abstract String method();

    @Override
    protected Request generateRequest() {
        // Here the body depends only on whether files were added. okhttputils also lets a request
        // set its own body, such as a JSON string through upJson, and this stub cannot do that.
        RequestBody body = mFileParams.isEmpty() ? formBody() : multipartBody();
        return new Request.Builder()
                .url(mUrl)
                .headers(mHeaders.build())
                .tag(mTag)
                .method(method(), body)
                .build();
    }

    private RequestBody formBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : mFileParams.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
        }
        return multipart.build();
    }
}
