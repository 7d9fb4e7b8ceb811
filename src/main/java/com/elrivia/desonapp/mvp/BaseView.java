/*
 * Base MVP view contract whose one hook, for failed network loads, does nothing by default.
 */
package com.elrivia.desonapp.mvp;

public interface BaseView {


    /**
     * 获取网络数据失败.
     */
    default void onLoadFailed() {
    }
}
