/*
 * Makes the network calls behind the feed screens: paged list loading, follow and like actions,
 * publishing, comments, deleting, classification loading, blocking and a multipart file upload.
 * Every call except the upload goes through HttpHelper. getData, both request overloads, comment
 * and requestCommentList unwrap the bean for a presenter listener. publish, delete, getCourseType
 * and block hand the caller's callback straight through. uploadedValue is the only state, shared
 * by all file callbacks of the current upload.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.util.Log;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.TechTitleBean;
import com.elrivia.desonapp.net.Retrofit2.DataService;
import com.elrivia.desonapp.net.Retrofit2.HttpUtil;
import com.elrivia.desonapp.net.Retrofit2.IBaseHttpResultCallBack;
import com.elrivia.desonapp.net.upload.ECallback;
import com.elrivia.desonapp.net.upload.FileRequestBody;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DfansModel implements DfansContract.Model {

    private static final String HOST = "http://203.0.113.10:8083";

    /**
     * Count of files fully written in the current upload. It turns each file's own progress into
     * an overall percentage.
     */
    private int uploadedValue;

    /**
     * type 0 loads the general list with classId "-1". Any other type loads the followed-users
     * list without classId. current and size are the page number and page size, sent as strings.
     */
    @Override
    public void getData(int type, int size, int current, final DfansContract.Presenter.OnDataLoadListener mListener) {
        Map<String, String> params = new HashMap<>(2);
        if (type == 0) {
            params.put("classId", "-1");
        }
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(size));
        String url;
        if (type == 0) {
            url = HOST + "/deson-app/api/v1/dynamic/getDynamicList";
        } else {
            url = HOST + "/deson-app/api/v1/dynamic/getMyFollowDynamicList";
        }
        HttpHelper.obtain().get(url, params, new HttpCallback<DfansListBean>() {
            @Override
            public void onSuccess(DfansListBean bean) {
                mListener.onLoadData(bean);
            }

            @Override
            public void onFailed(String message) {
                mListener.onLoadFailure(message);
            }
        });
    }

    /**
     * type 1 follows the given user id. Types 2 and 3 call the same like endpoint with type "1"
     * and "2". pos is handed back unchanged, so the caller can find the item acted on. Any other
     * type leaves the URL empty and still posts.
     */
    @Override
    public void request(String id, int type, final int pos, DfansContract.Presenter.OnRequestListener listener) {
        Map<String, String> params = new HashMap<>();
        String url = HOST;
        switch (type) {
            case 1:// follow
                params.put("userId", id);
                url += "/deson-app/api/v1/user/userRelation/followUsers";
                break;
            case 2:
                params.put("id", id);
                params.put("type", "1");
                url += "/deson-app/api/v1/dynamic/dynamicUser/likeOrUnlike";
                break;
            case 3:
                params.put("id", id);
                params.put("type", "2");
                url += "/deson-app/api/v1/dynamic/dynamicUser/likeOrUnlike";
                break;
            default:
                url = "";
                break;
        }
        HttpHelper.obtain().post(url, params, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String message) {
                listener.onRequestFailure(message);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // A reply counts as success only when it parsed and code is 1. Otherwise the
                // failure message is the server's msg, or a generic string when nothing was
                // parsed.
                if (bean == null || bean.getCode() != 1) {
                    listener.onRequestFailure(bean == null ? MyApp.getInstance().getString(R.string.request_error) : bean.getMsg());
                } else {
                    listener.onRequestSuccess(bean.getMsg(), type, pos);
                }
            }
        });
    }

    /**
     * Wraps each path in a progress-reporting body and sends them all in one multipart request
     * under the field name "files". Progress covers 0 to 90 percent, spread evenly over the files.
     * onStart reports which file begins, and the result string or the error goes to the listener.
     */
    @Override
    public void uploadImages(final List<String> data, final boolean isVideo, RxFragmentActivity activity, final DfansContract.Presenter.OnUploadListener listener) {
        try {
            // Reset so a new upload does not start from the previous upload's file count.
            uploadedValue = 0;
            List<MultipartBody.Part> parts = new ArrayList<>(data.size());
            for (int i = 0; i < data.size(); i++) {
                final String url = data.get(i);
                File file = new File(url);
                String mime = "image/jpg";
                // For a video post only the first entry is typed multipart/form-data; every other
                // entry is typed image/jpg.
                if (isVideo && i == 0) {
                    mime = "multipart/form-data";
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse(mime), file);
                FileRequestBody fileRequestBody = new FileRequestBody(requestBody, new ECallback() {
                    @Override
                    public void onProgressOnUi(long bytesWritten, long contentLength) {
                        // Example with 3 files: allPercent is 30. Halfway through the second file
                        // uploadedValue is 1, so 30 * 1 + 0.5 * 30 = 45. The last file ends at 90,
                        // or lower when 90 does not divide evenly: 7 files give 12 each and end at
                        // 84.
                        int percent = (int) (allPercent * uploadedValue + bytesWritten * 1f / contentLength * allPercent);
                        Log.e("percent", percent + "," + bytesWritten + "," + contentLength + ","+ allPercent);
                        listener.onProgressUpdate(percent, url);
                    }

                    @Override
                    public void done() {
                        uploadedValue++;
                        Log.e("done", uploadedValue + "");
                    }

                    // Computed once, when each callback object is built and before any progress
                    // arrives, from the total file count.
                    final int allPercent = (int) (90f / data.size());

                    @Override
                    public void onStart() {
                        listener.changeUrl(url);
                    }
                });

                // File names are URL-encoded as UTF-8 before going into the part header. The
                // checked encoding exception caught below can only come from this call.
                parts.add(MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName(), "UTF-8"), fileRequestBody));
            }
            // Only the first string of a successful result is passed on to onFinish.
            HttpUtil.observableUtils(DataService.getService().upload(parts), false, activity, new IBaseHttpResultCallBack<String>() {
                @Override
                public void onSuccess(String s, String s1) {
                    Log.e("upload success", s == null ? "null" : s);
                    listener.onFinish(s);
                }

                @Override
                public void onError(String s) {
                    listener.onError(s);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // On this path the exception is logged, and no listener method is called.
            e.printStackTrace();
            Log.e("UnsupportedEncoding", e.getMessage());
        }
    }

    /**
     * Sends the post fields as a JSON body. The caller's callback gets the raw result, with no
     * code check here.
     */
    @Override
    public void publish(Map<String, String> params, HttpCallback<ResultBean> callback) {
        String url = HOST + "/deson-app/api/v1/dynamic/addDynamic";
        HttpHelper.obtain().postJSON(url, params, callback);
    }

    /**
     * Uses the same type mapping and success rule as the overload above, but without a position.
     * Success reports only the message and the type.
     */
    @Override
    public void request(String id, final int type, DfansContract.Presenter.OnRequestListener listener) {
        Map<String, String> params = new HashMap<>();
        String url = HOST;
        switch (type) {
            case 1:// follow
                params.put("userId", id);
                url += "/deson-app/api/v1/user/userRelation/followUsers";
                break;
            case 2:
                params.put("id", id);
                params.put("type", "1");
                url += "/deson-app/api/v1/dynamic/dynamicUser/likeOrUnlike";
                break;
            case 3:
                params.put("id", id);
                params.put("type", "2");
                url += "/deson-app/api/v1/dynamic/dynamicUser/likeOrUnlike";
                break;
            default:
                url = "";
                break;
        }
        HttpHelper.obtain().post(url, params, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String message) {
                listener.onRequestFailure(message);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                if (bean == null || bean.getCode() != 1) {
                    listener.onRequestFailure(bean == null ? MyApp.getInstance().getString(R.string.request_error) : bean.getMsg());
                } else {
                    listener.onRequestSuccess(bean.getMsg(), type);
                }
            }
        });
    }

    @Override
    public void comment(Map<String, String> params, final DfansContract.Presenter.OnCommentListener listener) {
        String url = HOST + "/deson-app/api/v1/dynamic/dynamicComment/replyToComments";
        HttpHelper.obtain().postJSON(url, params, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String message) {
                listener.onCommentFailure(message);
            }

            @Override
            public void onSuccess(ResultBean bean) {
                // Success also needs data to be true. A successful reply with no msg reports a
                // generic success string.
                if (bean == null || bean.getCode() != 1 || !bean.getData()) {
                    listener.onCommentFailure(bean == null ? MyApp.getInstance().getString(R.string.request_error) : bean.getMsg());
                } else {
                    listener.onCommentSuccess(bean.getMsg() == null ? MyApp.getInstance().getString(R.string.request_success) : bean.getMsg());
                }
            }
        });
    }

    /**
     * Success needs code 1 and non-null data. Only the data part reaches the listener.
     */
    @Override
    public void requestCommentList(Map<String, String> params, final DfansContract.Presenter.OnGetCommentsListener listener) {
        String url = HOST + "/deson-app/api/v1/dynamic/dynamicComment/getDynamicComments";
        HttpHelper.obtain().get(url, params, new HttpCallback<CommentBean>() {
            @Override
            public void onFailed(String message) {
                listener.onGetCommentsFailure(message);
            }

            @Override
            public void onSuccess(CommentBean bean) {
                if (bean == null || bean.getCode() != 1 || bean.getData() == null) {
                    listener.onGetCommentsFailure(bean == null ? MyApp.getInstance().getString(R.string.request_error) : bean.getMsg());
                } else {
                    listener.onGetCommentSuccess(bean.getData());
                }
            }
        });
    }

    /**
     * Uses an HTTP DELETE carrying the item id. Checking the result is left to the caller's
     * callback.
     */
    @Override
    public void delete(String id, HttpCallback<ResultBean> callback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("id", id);
        String url = HOST + "/deson-app/api/v1/dynamic/deleteMessage";
        HttpHelper.obtain().delete(url, params, callback);
    }

    /**
     * No query parameters are sent.
     */
    @Override
    public void getCourseType(HttpCallback<TechTitleBean> callback) {
        String url = HOST + "/deson-app/api/v1/dynamic/dynamicClass/getClassification";
        HttpHelper.obtain().get(url, null, callback);
    }

    /**
     * Sends the user id as a GET parameter to the block endpoint. The caller's callback checks the
     * result.
     */
    @Override
    public void block(String id, HttpCallback<ResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", id);
        String url = HOST + "/deson-app/api/v1/block/block/add";
        HttpHelper.obtain().get(url, params, callback);
    }
}
