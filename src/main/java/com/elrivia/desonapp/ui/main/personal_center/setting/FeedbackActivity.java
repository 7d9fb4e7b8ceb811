/*
 * Feedback screen that collects text and up to three pictures and posts them to the server.
 * Submitting requires non-empty text. If pictures were chosen, they are first uploaded in one
 * multipart request, and the server's string reply is then sent with the text in a JSON post;
 * otherwise the text is posted alone. Pictures are picked through the system album helper, which
 * reports back to onResult. A success reply with code 1 closes the screen.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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
import com.elrivia.desonapp.views.UploadImageView;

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
 * feedback
 */
public class FeedbackActivity extends BaseActivity implements UploadImageView
		.OnImageDeleteListener, PictureCollectionView.OnClickAddPictureListener, OnResultCallbackListener<LocalMedia> {

	@BindView(R.id.top_bar)
	TopNavigationBar topBar;
	@BindView(R.id.collection_view)
	PictureCollectionView collectionView;
	@BindView(R.id.et_content)
	EditText etContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		topBar.setBackListener(this::finish);
		collectionView.setOnclickAddPictureListener(this);
	}

	@OnClick(R.id.btn_submit)
	void submit() {
		// Only emptiness is checked, so text made only of spaces still passes.
		if (TextUtils.isEmpty(etContent.getText().toString())) {
			ToastUtil.showShort(mContext, getString(R.string.toast_input_feedback_content));
			return;
		}
		if (collectionView.getPaths().size() > 0)
			uploadImage(collectionView.getPaths());
		else
			upload(null);
	}

	void upload(String resJson) {
		LoadingDialog.showDialogForLoading(this);
		String content = etContent.getText().toString();
		Map<String, String> params = new HashMap<>();
		params.put("content", content);
		// The text-only path passes null here, which isEmpty treats as empty, so imgUrl is left
		// out of the request.
		if (!TextUtils.isEmpty(resJson))
			params.put("imgUrl", resJson);
		HttpHelper.obtain().postJSON("http://203.0.113.10:8083/example-app/api/v1/user/feedBack/addFeedback", params, new HttpCallback<ResultBean>() {
			// The loading dialog opened at the start of upload is closed on both the failure and
			// the success path.
			@Override
			public void onFailed(String error) {
				ToastUtil.showLong(mContext, error);
				LoadingDialog.cancelDialogForLoading();
			}

			@Override
			public void onSuccess(ResultBean result) {
				LoadingDialog.cancelDialogForLoading();
				ToastUtil.showShort(mContext, result.getMsg());
				if (result.getCode() == 1) {
					// On success the screen closes 1000 ms after the server message is shown; any
					// other code keeps the screen open so the user can try again.
					mHandler.postDelayed(() -> finish(), 1000);
				}
			}
		});
	}

	void uploadImage(List<String> list) {

		try {
			MediaType MEDIA_TYPE = MediaType.parse("image/jpg");
			List<MultipartBody.Part> parts = new ArrayList<>();
			// Every picture becomes a part under the same form field name files, with its file
			// name URL-encoded as UTF-8 and a fixed image/jpg type whatever the real format.
			for (String path : list) {
				File file = new File(path);
				RequestBody body = RequestBody.create(MEDIA_TYPE, file);
				parts.add(MultipartBody.Part.createFormData("files",
						URLEncoder.encode(file.getName(), "UTF-8"), body));
			}
			HttpUtil.observableUtils(DataService.getService().upload(parts),
					true, this, new IBaseHttpResultCallBack<String>() {
						@Override
						public void onSuccess(String result, String msg) {
							// The upload reply string becomes the imgUrl value of the feedback
							// post, so the text is sent only after the images have been accepted.
							upload(result);
						}

						@Override
						public void onError(String msg) {
							// When the image upload fails, only a toast is shown and the feedback
							// text is not posted.
							ToastUtil.showLong(mContext, msg);
						}
					});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void onDelete(UploadImageView view) {

	}

	@Override
	public void onClickAdd(PictureCollectionView view) {
		// The picker limit is the room left out of three: with one picture already added, at most
		// 3 - 1 = 2 more can be chosen.
		SystemAlbumUtil.selectImageResources(this, PictureMimeType.ofImage(),
				3 - collectionView.getPaths().size(), false, this);
	}

	@Override
	public void onResult(List<LocalMedia> result) {

		for (LocalMedia media : result) {
			String path = SystemAlbumUtil.getPathByLocalMedia(media);
			collectionView.addImageUrl(path);
		}
	}

	@Override
	public void onCancel() {

	}
}
