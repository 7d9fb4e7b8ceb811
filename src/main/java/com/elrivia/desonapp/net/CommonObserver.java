/*
 * Wraps an RxJava observer around a network request. It shows a loading dialog on subscribe,
 * serialises each emitted result back to JSON to read its code and msg fields, and routes the
 * outcome to the abstract onSuccess and onMyError hooks and the optional onFail hook. Transport
 * and parse failures seen in onError are sorted into a few internal codes, which onException turns
 * into fixed error messages. Constructor flags decide whether the dialog shows, whether it closes
 * late, whether failures toast, and which success code applies.
 */
package com.elrivia.desonapp.net;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.utils.JsonUtils;
import com.elrivia.desonapp.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import xyz.doikki.videoplayer.util.L;

public abstract class CommonObserver<T> implements Observer<T> {
    /**
     * This flag governs both showing the dialog in onSubscribe and dismissing it in onNext,
     * onError and onComplete, so only an observer that showed the dialog dismisses it.
     */
    private boolean isloading = false;
    private boolean isShowFailedMsg = false;

    /**
     * When true, dismissDialog postpones closing the dialog by 500 ms through a Handler.
     */
    private boolean isPelayTime = false;
    /**
     * Selects the success code in onNext: ResultCode.SUCCESS when true, 0 when false.
     */
    private boolean isInternalInterface = true;//是否是内部接口

    public Activity context;


    public CommonObserver(Activity context) {
        this.context = context;
    }

    public CommonObserver(Activity context, boolean isloading) {
        this.context = context;
        this.isloading = isloading;
    }

    public CommonObserver(Activity context, boolean isloading, boolean isShowFailedMsg) {
        this.context = context;
        this.isloading = isloading;
        this.isShowFailedMsg = isShowFailedMsg;
    }

    public CommonObserver(Activity context, boolean isloading, boolean isShowFailedMsg, boolean isPelayTime) {
        this.context = context;
        this.isloading = isloading;
        this.isPelayTime = isPelayTime;
        this.isShowFailedMsg = isShowFailedMsg;
    }

    /**
     * 判断是不是内部接口
     *
     * @param isInternalInterface
     * @param context
     */
    public CommonObserver(boolean isInternalInterface, Activity context) {
        // This form leaves isloading and isShowFailedMsg false, so no dialog appears and failures
        // do not toast.
        this.context = context;
        this.isInternalInterface = isInternalInterface;
    }


    public void dismissDialog() {
        if (isPelayTime) {
            // The no-argument Handler binds to the calling thread's Looper, which is the main
            // thread when the stream is observed there, as HttpUtil does.
            new Handler().postDelayed(() -> {
                LoadingDialog.cancelDialogForLoading();
            }, 500);
        } else {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (isloading) {
            LoadingDialog.showDialogForLoading(context);
        }

    }

    @Override
    public void onNext(T t) {
        if (isloading) {
            dismissDialog();
        }
        // Re-serialising with Gson turns any result type into JSON text, so code and msg can be
        // read the same way for every type. The result must therefore serialise to an object
        // carrying both fields; otherwise getInt or getString throws JSONException and the parse
        // error path runs.
        String json = new Gson().toJson(t);
        if (TextUtils.isEmpty(json)) {
            ToastUtil.showLong(context, R.string.toast_result_empty);
            return;
        }

        //判断是不是假json数据
        if (JsonUtils.isBadJson(json)) {
            ToastUtil.showLong(context, R.string.toast_json_error);
            return;
        }

        try {
            JSONObject result = new JSONObject(json);
            if (isInternalInterface) {
                int resultCode = result.getInt("code");
                String msg = result.getString("msg");
                // For example, {"code":1,"msg":"ok"} calls onSuccess with t and "ok". A code of 6
                // calls nothing at all. Any other code, such as 0, toasts msg only if
                // isShowFailedMsg is set, then calls onMyError and then onFail.
                if (resultCode == ResultCode.SUCCESS) {
                    onSuccess(t, msg);
                } else if (resultCode != 6) {
                    if (isShowFailedMsg)
                        ToastUtil.showLong(context, msg);
                    onMyError(msg);
                    onFail(t);
                }
            } else {
                int resultCode = result.getInt("code");
                String msg = result.getString("msg");
                // External responses treat only 0 as success, and this branch shows no toast on
                // failure.
                if (resultCode == 0) {
                    onSuccess(t, msg);
                } else {
                    onMyError(result.getString("msg"));
                    onFail(t);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or mistyped code or msg field ends here and is reported through onMyError
            // as the parse error message.
            onException(PARSE_ERROR);
        }
    }

    /**
     * 网络返回成功（将resultCode!=1 和 resultCode!=6的请求当错误处理）
     */
    public abstract void onSuccess(T t, String msg);

    /**
     * 网络返回失败（将message里的errorMsg提取出来）
     */
    public abstract void onMyError(String errorMsg);

    /**
     * Optional hook run after onMyError for a non-success code in onNext; onError does not call
     * it.
     */
    public void onFail(T t) {
    }

    /**
     * --------------------------------处理异常-----------------------------------------
     **/
    private static final int BAD_NETWORK = 1002;
    /**
     * These internal codes are chosen by onError and onNext and mapped to messages in onException;
     * any other value is ignored there.
     */
    private static final int CONNECT_ERROR = 1003;
    private static final int CONNECT_TIMEOUT = 1001;
    private static final int PARSE_ERROR = 1004;


    @Override
    public void onError(Throwable e) {
        if (isloading) {
            dismissDialog();
        }
        //先判断是不是服务器自己抛出来的异常
        try {
            if (e instanceof HttpException) {
                // The error body of an HTTP failure is first parsed as BaseResult, so the server's
                // own msg reaches onMyError. A missing or unparseable body falls back to
                // BAD_NETWORK.
                ResponseBody body = ((HttpException) e).response().errorBody();
                if (body != null) {
                    BaseResult baseResult = null;
                    try {
                        baseResult = new Gson().fromJson(body.string(), BaseResult.class);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    if (baseResult != null) {
                        onMyError(baseResult.getMsg());
                    } else {
                        onException(BAD_NETWORK);
                    }
                } else {
                    onException(BAD_NETWORK);
                }
            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                // DNS failures and refused connections both map to CONNECT_ERROR.
                onException(CONNECT_ERROR);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                onException(PARSE_ERROR);
            } else if (e instanceof InterruptedIOException
                    || e instanceof ConnectTimeoutException) {
                // InterruptedIOException is the parent of socket timeout exceptions, so read and
                // write timeouts are also shown as connection timeouts.
                onException(CONNECT_TIMEOUT);
            } else {
                if (e != null) {
                    L.d(e.toString());
                }
                onMyError("未知错误");
            }
        } catch (Exception e1) {
            // Exceptions thrown by the subclass's own onMyError are caught and only printed, so
            // they do not propagate out of onError.
            e1.printStackTrace();
        }


    }

    /**
     * 获取网络返回异常
     */

    public void onException(int exceptionType) {
        // Turns an internal code into a fixed message passed to onMyError; an unknown code
        // produces no callback.
        switch (exceptionType) {
            case CONNECT_ERROR:
                onMyError("连接错误");
                break;
            case CONNECT_TIMEOUT:
                onMyError("连接超时");
                break;
            case BAD_NETWORK:
                onMyError("网络问题");
                break;
            case PARSE_ERROR:
                onMyError("解析错误");
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete() {
        if (isloading) {
            dismissDialog();
        }
        L.d("onComplete");

    }
}
