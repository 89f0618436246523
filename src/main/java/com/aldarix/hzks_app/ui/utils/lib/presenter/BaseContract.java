package com.aldarix.hzks_app.ui.utils.lib.presenter;

/**
 * 契约类的基类：每个页面的 XxxContract 继承它，并在其中声明 View 接口（继承 {@link BaseView}）
 * 和 Presenter 抽象类（继承 {@link BasePresenter}）。
 */
public abstract class BaseContract {
}
