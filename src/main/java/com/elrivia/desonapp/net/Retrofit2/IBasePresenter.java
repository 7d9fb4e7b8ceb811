package com.elrivia.desonapp.net.Retrofit2;

/**
 * 业务逻辑层
 *
 */
public interface IBasePresenter<T extends IBaseView> {
    /**
     * 附加View
     */
    void attachView(T view);

    /**
     * 分离View
     */
    void detachView();
}
