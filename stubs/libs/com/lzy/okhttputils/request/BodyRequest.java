// Stand-in for the okhttputils library: requests with a body (POST, PUT), sent as a urlencoded
// form, or as multipart when files were added.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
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
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class BodyRequest<R extends BodyRequest<R>> extends BaseRequest<R> {

    /** 上传进度回调的最短间隔 */
    private static final long PROGRESS_INTERVAL_MS = 100;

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
    protected Request generateRequest(AbsCallback<?> callback) {
        RequestBody body = mFileParams.isEmpty() ? formBody() : multipartBody();
        return new Request.Builder()
                .url(mUrl)
                .headers(mHeaders.build())
                .tag(mTag)
                .method(method(), new ProgressRequestBody(body, callback))
                .build();
    }

    private RequestBody formBody() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : mParams.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return form.build();
    }

    private RequestBody multipartBody() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : mParams.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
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

    /**
     * 包装请求体，写出时在主线程报告上传进度。
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody mDelegate;
        private final AbsCallback<?> mCallback;

        ProgressRequestBody(RequestBody delegate, AbsCallback<?> callback) {
            mDelegate = delegate;
            mCallback = callback;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mDelegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long mWritten;
                private long mLastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    mWritten += byteCount;
                    long now = System.currentTimeMillis();
                    if (now - mLastReport >= PROGRESS_INTERVAL_MS || mWritten == total) {
                        mLastReport = now;
                        report(mWritten, total, start, now);
                    }
                }
            });
            mDelegate.writeTo(counting);
            counting.flush();
        }

        private void report(final long current, final long total, long start, long now) {
            final float progress = total > 0 ? current * 1f / total : 0f;
            final long speed = current * 1000 / Math.max(1, now - start);
            OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    mCallback.upProgress(current, total, progress, speed);
                }
            });
        }
    }
}
