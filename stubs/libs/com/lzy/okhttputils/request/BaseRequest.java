// Stand-in for the okhttputils library: common part of the chained requests (tag, headers,
// parameters) and their execution on the shared okhttp3 client.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求的公共部分。R 是具体的请求类型，链式调用时返回它本身。
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String mUrl;
    protected Object mTag;
    protected final Headers.Builder mHeaders = new Headers.Builder();
    /** 参数按加入顺序保存 */
    protected final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    protected final R self() {
        return (R) this;
    }

    /**
     * 给请求打上标记，OkHttpUtils.cancelTag 按它取消。
     */
    public R tag(Object tag) {
        mTag = tag;
        return self();
    }

    /**
     * 设置请求头，同名的旧值被替换。
     */
    public R headers(String key, String value) {
        if (key != null) {
            mHeaders.set(key, value == null ? "" : value);
        }
        return self();
    }

    public R params(String key, String value) {
        if (key != null) {
            mParams.put(key, value == null ? "" : value);
        }
        return self();
    }

    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                params(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return self();
    }

    /**
     * 由各请求方式生成 okhttp3 的请求。
     */
    protected abstract Request generateRequest();

    /**
     * 异步执行，结果在主线程回调：有应答的走 onSuccess，失败的（被取消的也算）走 onError。
     */
    public <T> void execute(final AbsCallback<T> callback) {
        // The stub always asks the network and calls only onSuccess or onError. The execute of
        // okhttputils also calls the callback's onBefore before sending and onAfter after the
        // result, and it can answer from its cache according to the request's cacheMode.
        Request request = generateRequest();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        sendError(callback, call, response,
                                new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    T result = callback.convertResponse(response);
                    response.close();
                    sendSuccess(callback, result, call, response);
                } catch (Exception e) {
                    response.close();
                    sendError(callback, call, response, e);
                }
            }
        });
    }

    private static <T> void sendSuccess(final AbsCallback<T> callback, final T result,
                                        final Call call, final Response response) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result, call, response);
            }
        });
    }

    private static void sendError(final AbsCallback<?> callback, final Call call,
                                  final Response response, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
