/*
 * Subscribes Retrofit Observables with one shared recipe. The request runs on the io scheduler and
 * results arrive on the Android main thread. A lifecycle binding ends the stream when the fragment
 * detaches or the activity is destroyed, and a CommonObserver forwards outcomes to an
 * IBaseHttpResultCallBack. The NoBase variants pass the raw response object to the callback; the
 * others expect a BaseResult wrapper and pass on only its data. Failures reach the callback as one
 * message string through onError.
 */
package com.elrivia.desonapp.net.Retrofit2;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.net.CommonObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HttpUtil {

    /**
     * 接口在外层订阅，内部解析
     *
     * @param observable
     * @param fragment
     * @param loading
     * @param callBack
     */
    public static <T> void observableNoBase_Utils(Observable<T> observable, RxFragment fragment, boolean loading, IBaseHttpResultCallBack<T> callBack) {
        // subscribeOn puts the request on an io thread, while observeOn moves callbacks to the
        // main thread, where CommonObserver shows dialogs and toasts.
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new CommonObserver<T>(fragment.getActivity(), loading) {

                    @Override
                    public void onSuccess(T t, String msg) {
                        callBack.onSuccess(t, msg);
                    }

                    @Override
                    public void onMyError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * Same pipeline as above, but tied to an activity's lifecycle and ending at DESTROY.
     */
    public static <T> void observableNoBaseUtils(Observable<T> observable, boolean loading, RxAppCompatActivity activity, IBaseHttpResultCallBack<T> callBack) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<T>(loading, activity) {

                    @Override
                    public void onSuccess(T t, String msg) {
                        callBack.onSuccess(t, msg);
                    }

                    @Override
                    public void onMyError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * Unwraps BaseResult before the callback, so callers receive only getData(), while the msg
     * passed with it still comes from the wrapper through CommonObserver.
     */
    public static <T> void observableUtils(Observable<BaseResult<T>> observable, boolean loading, RxFragment fragment, IBaseHttpResultCallBack<T> callBack) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new CommonObserver<BaseResult<T>>(fragment.getActivity(),loading) {
                    @Override
                    public void onSuccess(BaseResult<T> baseResult, String msg) {
                        callBack.onSuccess(baseResult.getData(), msg);
                    }

                    @Override
                    public void onMyError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * Overload for RxFragmentActivity hosts; Java chooses between this and the RxFragment version
     * by the static type of the third argument.
     */
    public static <T> void observableUtils(Observable<BaseResult<T>> observable, boolean loading, RxFragmentActivity activity, IBaseHttpResultCallBack<T> callBack) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<BaseResult<T>>(activity,loading) {
                    @Override
                    public void onSuccess(BaseResult<T> baseResult, String msg) {
                        callBack.onSuccess(baseResult.getData(), msg);
                    }

                    @Override
                    public void onMyError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }

    /**
     * Same behaviour as the RxFragmentActivity overload, but for RxAppCompatActivity hosts.
     */
    public static <T> void observableUtilsChi(Observable<BaseResult<T>> observable, boolean loading, RxAppCompatActivity activity, IBaseHttpResultCallBack<T> callBack) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<BaseResult<T>>(activity,loading) {
                    @Override
                    public void onSuccess(BaseResult<T> baseResult, String msg) {
                        callBack.onSuccess(baseResult.getData(), msg);
                    }

                    @Override
                    public void onMyError(String errorMsg) {
                        callBack.onError(errorMsg);
                    }
                });
    }
}
