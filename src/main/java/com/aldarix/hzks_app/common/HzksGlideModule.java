/*
 * Configures Glide for the app. Legacy manifest modules are ignored. When hzks.api is set, network
 * images load through the okhttputils shared client, so the address-rewriting interceptor from app
 * applies to images as well.
 */
package com.aldarix.hzks_app.common;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aldarix.hzks_app.app.app;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.InputStream;

/**
 * 应用的 Glide 模块，Glide 的注解处理器据此在本包生成 {@code GlideApp}。
 * 设了 hzks.api 时图片经 okhttputils 的客户端（带改地址的拦截器）取，路径不变；否则按写着的地址取。
 */
@GlideModule
public final class HzksGlideModule extends AppGlideModule {

    /**
     * 不再从清单读取旧式的 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /**
     * 设了 hzks.api 时，网络图片改用 okhttputils 的共享客户端取
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        String api = System.getProperty(app.API_PROPERTY);
        if (api != null && !api.trim().isEmpty()) {
            // Replacing rather than appending makes this loader take over GlideUrl loading from
            // Glide's default network loader.
            registry.replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(OkHttpUtils.getInstance().getOkHttpClient()));
        }
    }
}
