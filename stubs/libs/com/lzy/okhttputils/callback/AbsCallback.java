// Stand-in for the okhttputils library: the callback a request reports to. The body is converted
// on the network thread; every other method runs on the main thread.
package com.lzy.okhttputils.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    private static final String TAG = "OkHttpUtils";

    /**
     * 在子线程中把成功的响应转换成结果。
     */
    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /**
     * 网络失败（请求被取消也算）、非 2xx 的响应或转换失败时调用；有响应时 response 不为空。
     */
    public void onError(Call call, Response response, Exception e) {
        Log.w(TAG, "request failed: " + (call == null ? "" : call.request().url()), e);
    }

    /**
     * 上传进度，progress 为 0 到 1。应用只在下载的回调里覆写它，请求体不报告上传进度。
     */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * 下载进度，progress 为 0 到 1。
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
