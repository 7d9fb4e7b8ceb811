/*
 * Lets the user file a complaint or a suggestion with a contact, an address, text and up to three
 * pictures. onSubmit validates the form and builds a parameter map. With pictures, it first
 * uploads them in one multipart request and adds the returned string as imgUrl. Without pictures,
 * it posts the map directly. The JSON post shows a loading dialog, toasts the server message and,
 * when the code is 1, closes the screen a second later. The picture grid calls onClickAdd, which
 * opens the album picker limited to the remaining slots.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.Retrofit2.DataService;
import com.elrivia.desonapp.net.Retrofit2.HttpUtil;
import com.elrivia.desonapp.net.Retrofit2.IBaseHttpResultCallBack;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.SystemAlbumUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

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

/**
 * Complaint and suggestion form with optional images.
 */

public class SuggestionActivity extends BaseActivity implements PictureCollectionView.OnClickAddPictureListener {
    @BindView(R.id.et_contract_type)
    EditText etContract;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.collection_view)
    PictureCollectionView collectionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        collectionView.setOnclickAddPictureListener(this);
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        // Only the complaint button yields 1; any other checked button, or none checked, gives 2.
        int feedBackType = rgType.getCheckedRadioButtonId() == R.id.rb_complaint ? 1 : 2;//1-投诉  2-建议

        // Checks run content, then contact, then address, so only the first empty one is reported.
        String contractContent = etContent.getText().toString();
        if (TextUtils.isEmpty(contractContent)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_input_content));
            return;
        }
        String contractWay = etContract.getText().toString();
        if (TextUtils.isEmpty(contractWay)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_input_contract));
            return;
        }

        String contractAddress = etAddress.getText().toString();
        if (TextUtils.isEmpty(contractAddress)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_input_address));
            return;
        }


        Map<String, String> params = new HashMap<>();
        params.put("contractWay", contractWay);
        params.put("content", contractContent);
        params.put("contractAddress", contractAddress);
        params.put("feedbackType", String.valueOf(feedBackType));

        List<String> uploadPaths = collectionView.getPaths();
        // An empty grid skips the upload entirely and posts the form at once.
        if (uploadPaths.size() > 0) {
            uploadImages(params, uploadPaths);
        } else {
            submit(params);
        }
    }


    /**
     * Each path becomes a part named "files" with type image/jpg whatever the file's real format.
     * The file name is URL-encoded, so "my photo.png" is sent as "my+photo.png".
     */
    private void uploadImages(Map<String, String> params, List<String> paths) {
        try {
            List<MultipartBody.Part> partList = new ArrayList<>(paths.size());
            for (String path : paths) {
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part part =
                        MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
                partList.add(part);
            }

            // On success the returned string is stored as imgUrl and the form is posted. On error
            // only a toast is shown and nothing is submitted.
            HttpUtil.observableUtils(DataService.getService().upload(partList), true, this, new IBaseHttpResultCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    params.put("imgUrl", data);
                    submit(params);
                }

                @Override
                public void onError(String errorMsg) {
                    ToastUtil.showLong(mContext, errorMsg);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, but the checked exception from URLEncoder must still be
            // handled.
            e.printStackTrace();
            ToastUtil.showLong(mContext, getString(R.string.toast_error));
        }
    }

    private void submit(Map<String, String> params) {
        // The dialog is cancelled in both callbacks below, so each outcome of the request closes
        // it.
        LoadingDialog.showDialogForLoading(this);
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/deson-app/api/v1/after/addComplaint", params, new HttpCallback<ResultBean>() {
            @Override
            public void onFailed(String error) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showLong(mContext, error);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showLong(mContext, resultBean.getMsg());
                // A code of 1 counts as success. The screen closes after 1000 ms, leaving the
                // toast visible first; any other code keeps the form open for another try.
                if (resultBean.getCode() == 1) {
                    mHandler.postDelayed(() -> finish(), 1000);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog in case a request is still pending when the activity is destroyed.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onClickAdd(PictureCollectionView view) {
        // The limit is 3 minus the pictures already shown, e.g. with one picture the picker allows
        // two more.
        SystemAlbumUtil.selectImageResources(SuggestionActivity.this, PictureMimeType.ofImage(), 3 - view.getPaths().size(), false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Each picked item's path is appended to the grid, which onSubmit later reads
                // through getPaths.
                for (LocalMedia localMedia : result) {
                    view.addImageUrl(SystemAlbumUtil.getPathByLocalMedia(localMedia));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
