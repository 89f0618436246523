// Stand-in for the okhttputils library: a small front over okhttp3 that builds GET/POST/PUT
// requests in a chain and delivers their callbacks on the main thread.
package com.lzy.okhttputils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.lzy.okhttputils.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：一个共享的 OkHttpClient，请求以 tag 标记，可按 tag 取消。
 */
public class OkHttpUtils {

    private static final long DEFAULT_TIMEOUT_SECONDS = 60;

    private static volatile OkHttpUtils sInstance;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    /**
     * This stub has no common headers or parameters, cookie store or timeout setters, all of which
     * the library's OkHttpUtils offers.
     */
    private final OkHttpClient.Builder mBuilder;
    private OkHttpClient mClient;

    private OkHttpUtils() {
        mBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * 在 Application 中调用，建好新的共享客户端（之前加的拦截器随之清掉）。
     */
    public static synchronized void init(Application app) {
        // The application is not kept here, while the library's init stores it as its context.
        sInstance = new OkHttpUtils();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    /**
     * 添加拦截器，之后发出的请求都会经过它。
     */
    public synchronized OkHttpUtils addInterceptor(Interceptor interceptor) {
        mBuilder.addInterceptor(interceptor);
        mClient = null;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = mBuilder.build();
        }
        return mClient;
    }

    /**
     * 主线程的 Handler，回调都经由它分发。
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    /**
     * 取消所有带有该 tag 的请求（排队中的和正在执行的），被取消的请求以 onError 回调。
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient client = getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
