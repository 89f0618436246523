package com.aldarix.hzks_app.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块，Glide 的注解处理器据此在本包生成 {@code GlideApp}。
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
}
