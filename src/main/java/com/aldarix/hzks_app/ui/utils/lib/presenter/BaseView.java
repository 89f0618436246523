package com.aldarix.hzks_app.ui.utils.lib.presenter;

/**
 * MVP 中 View 层的公共接口，presenter 在请求前后调用加载动画。
 */
public interface BaseView {

    /**
     * 显示加载进度动画
     */
    void showLoading();

    /**
     * 隐藏加载进度动画
     */
    void hideLoading();
}
