/*
 * Receives either the result with the server message, or an error message string.
 */
package com.elrivia.desonapp.net.Retrofit2;

public interface IBaseHttpResultCallBack<T> {

    void onSuccess(T t, String msg);

    void onError(String msg);
}
