/*
 * Application startup initialises, in order, the shared HTTP client, the utility library, push and
 * the local message database. It keeps the DaoSession for other code to fetch through
 * getDaoSession. When the hzks.api system property is not blank, an interceptor rewrites each
 * request on the shared client to that scheme, host and port, keeping path and query.
 */
package com.aldarix.hzks_app.app;

import android.app.Application;

import com.aldarix.hzks_app.GreenDao.DaoMaster;
import com.aldarix.hzks_app.GreenDao.DaoSession;
import com.lzy.okhttputils.OkHttpUtils;

import org.greenrobot.greendao.database.Database;

import java.io.IOException;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 应用入口：初始化网络请求、工具库、推送和本地消息数据库。
 * 系统属性 hzks.api（如 http://127.0.0.1:8080）设置时，所有请求改发到该地址，路径和参数不变。
 */
public class app extends Application {

    /**
     * 指定后端地址的系统属性
     */
    public static final String API_PROPERTY = "hzks.api";
    /**
     * 本地消息数据库名
     */
    private static final String DB_NAME = "hzks.db";

    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpUtils.init(this);
        String api = System.getProperty(API_PROPERTY);
        if (api != null && !api.trim().isEmpty()) {
            // The value is trimmed before parsing; HttpUrl.get throws on a malformed address, and
            // that exception propagates out of onCreate.
            OkHttpUtils.getInstance().addInterceptor(new ApiHostInterceptor(HttpUrl.get(api.trim())));
        }
        com.blankj.utilcode.util.Utils.init(this);
        JPushInterface.init(this);
        // Runs last; getDaoSession returns null until it has run.
        initGreenDao();
    }

    /**
     * 建立（或升级）消息数据库并保留会话
     */
    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 把每个请求的协议、主机和端口换成指定的后端地址，路径和查询参数保持不变
     */
    private static class ApiHostInterceptor implements Interceptor {

        private final HttpUrl mTarget;

        ApiHostInterceptor(HttpUrl target) {
            mTarget = target;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Only scheme, host and port are replaced. If the target address gave no port, HttpUrl
            // supplies the scheme's default, for example 80 for http.
            HttpUrl url = request.url().newBuilder()
                    .scheme(mTarget.scheme())
                    .host(mTarget.host())
                    .port(mTarget.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }
}
