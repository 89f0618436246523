package com.aldarix.hzks_app.ui.utils.lib.presenter;

/**
 * MVP 中 Presenter 的基类。页面创建 presenter 后调用 {@link #attachView(BaseView)} 把自己交给它，
 * presenter 在请求回调里通过 {@link #getView()} 把结果交回页面。
 */
public abstract class BasePresenter<V extends BaseView> {

    private V mView;

    /**
     * 绑定页面，须在发出第一个请求之前调用
     */
    public void attachView(V view) {
        mView = view;
    }

    /**
     * 当前绑定的页面，未绑定时为 null
     */
    public V getView() {
        return mView;
    }
}
