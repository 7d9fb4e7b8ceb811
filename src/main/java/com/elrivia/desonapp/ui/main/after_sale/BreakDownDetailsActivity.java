/*
 * Collects the fault part of a repair report: overview photos, fault photos or one fault video, a
 * fault description and a product number. It then uploads the media and submits everything merged
 * with the RepairInfo passed in through the intent. Photos picked for either collection view are
 * added directly when small and handed to CompressorUtil when larger. On submit, validation runs
 * first. Then the uploads run strictly one after another: overview photos, then fault photos, then
 * the video. Each upload stores its returned string in a field, and submit copies these into the
 * RepairInfo before sending the report. A loading dialog spans the whole chain and is dismissed on
 * the first error or when the report call finishes.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.Retrofit2.DataService;
import com.elrivia.desonapp.net.Retrofit2.HttpUtil;
import com.elrivia.desonapp.net.Retrofit2.IBaseHttpResultCallBack;
import com.elrivia.desonapp.utils.SystemAlbumUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// 故障详情
public class BreakDownDetailsActivity extends BaseActivity implements PictureCollectionView.OnClickAddPictureListener, SystemAlbumUtil.onCreateImageUriListener, SystemAlbumUtil.onCreateVideoUrlListener {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.collection_all_view)
    PictureCollectionView collectionAllView;
    @BindView(R.id.collection_break_down)
    PictureCollectionView collectionBreakDown;
    @BindView(R.id.et_break_down_detail)
    EditText etBreakDownDetail;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_upload_video)
    TextView tvUploadView;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    /**
     * Read from the launching intent in onCreate. The bottom buttons copy the typed text into it,
     * and submit fills in the upload results before sending it.
     */
    private RepairInfo repairInfo;
    /**
     * Set by whichever bottom button was tapped; after a successful submit it decides whether a
     * fresh form is opened before this one finishes.
     */
    private boolean isAddAnother;//是否增加另一个表单

    /**
     * Local path of the chosen fault video, or null when none is picked or it was removed.
     * Validation accepts it in place of fault photos.
     */
    private String videoUrl = null;
    private String imgUrl;
    private int currentCollectionId;

    /**
     * These hold the server result for each upload group. They are reset to null at the start of
     * every upload run, so a retry never reuses results from an earlier attempt.
     */
    private String allImgUrl;//全部照片
    private String faultImgUrl;//故障照片
    private String faultVideoUrl;//故障视频录像

    String TAG = "media";

    interface Type{
        int ALL=0;
        int FAULT_IMG=1;
        int FAULT_VIDEO=2;
    }

    /**
     * Passes the RepairInfo as a Serializable extra under the same key that onCreate reads back.
     */
    public static void to(Activity context, RepairInfo info) {
        Intent intent = new Intent(context, BreakDownDetailsActivity.class);
        intent.putExtra("VIEW_KEYS_24", info);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_break_down_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repairInfo = (RepairInfo) getIntent().getSerializableExtra("VIEW_KEYS_24");
    }

    @OnClick(R.id.iv_delete)
    void onRemoveVideo() {
        // Hiding the preview and clearing the path removes the video from validation and upload,
        // and the upload button is shown again.
        rlVideo.setVisibility(View.GONE);
        videoUrl = null;
        tvUploadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        collectionAllView.setOnclickAddPictureListener(this);
        collectionBreakDown.setOnclickAddPictureListener(this);
    }

    @Override
    public void onClickAdd(PictureCollectionView v) {
        currentCollectionId = v.getId();

        //1.全部照片 2.故障照片
        SystemAlbumUtil.selectImageResources2(this, PictureMimeType.ofImage(), 3 - v.getPaths().size(), false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia media : result
                ) {
                    Log.e(TAG, "是否压缩:" + media.isCompressed());
                    Log.e(TAG, "压缩:" + media.getCompressPath());
                    Log.e(TAG, "原图:" + media.getPath());
                    Log.e(TAG, "是否裁剪:" + media.isCut());
                    Log.e(TAG, "裁剪:" + media.getCutPath());
                    Log.e(TAG, "是否开启原图:" + media.isOriginal());
                    Log.e(TAG, "原图路径:" + media.getOriginalPath());
                    Log.e(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.e(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.e(TAG, "Size: " + media.getSize());
                    long size = media.getSize();
                    // 150 * 1024 is 153600 bytes. A 100 KB image is added as is, while a 200 KB
                    // image goes to CompressorUtil together with the target view.
                    if (size < 150 * 1024) {//如果小于150kb直接添加
                        v.addImageUrl(SystemAlbumUtil.getPathByLocalMedia(media));
                    } else {//否则压缩后再添加
                        CompressorUtil.compress(v, BreakDownDetailsActivity.this, new File(SystemAlbumUtil.getPathByLocalMedia(media)));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.tv_upload_video)
    void uploadVideo() {
        // Only one video can be picked; picking again replaces the stored path and the preview.
        SystemAlbumUtil.selectImageResources2(this, PictureMimeType.ofVideo(), 1, false, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                for (LocalMedia media : result
                ) {
                    videoUrl = SystemAlbumUtil.getPathByLocalMedia(media);
                    Log.e(TAG, "是否压缩:" + media.isCompressed());
                    Log.e(TAG, "压缩:" + media.getCompressPath());
                    Log.e(TAG, "原图:" + media.getPath());
                    Log.e(TAG, "是否裁剪:" + media.isCut());
                    Log.e(TAG, "裁剪:" + media.getCutPath());
                    Log.e(TAG, "是否开启原图:" + media.isOriginal());
                    Log.e(TAG, "原图路径:" + media.getOriginalPath());
                    Log.e(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                    Log.e(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                    Log.e(TAG, "Size: " + media.getSize());

                    // Shows the chosen video through Glide as a rounded preview in place of the
                    // upload button.
                    Glide.with(mContext).load(videoUrl).transform(new GlideRoundTransform()).into(ivVideo);
                    rlVideo.setVisibility(View.VISIBLE);
                    tvUploadView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @OnClick({R.id.btn_add_form, R.id.btn_back_to_list})
    void onTapBottomButton(View v) {
        // The button choice is recorded before validation, so it is set even when a later check
        // returns early.
        isAddAnother = v.getId() == R.id.btn_add_form;
        List<String> allPaths = collectionAllView.getPaths();
        // Checks run in order and stop at the first failure with a toast: overview photos are
        // required, then fault photos or a video, then the description, then the product number.
        if (allPaths.size() == 0) {
            ToastUtil.showShort(mContext, getString(R.string.toast_add_all_view_picture));
            return;
        }
        List<String> faultPaths = collectionBreakDown.getPaths();
        if (faultPaths.size() == 0 && TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_add_break_down_picture));
            return;
        }
        String faultDetail = etBreakDownDetail.getText().toString();
        if (TextUtils.isEmpty(faultDetail)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_input_break_down_detail));
            return;
        }
        String productNum = etNum.getText().toString();
        if (TextUtils.isEmpty(productNum)) {
            ToastUtil.showShort(mContext, getString(R.string.toast_input_product_num));
            return;
        }
        repairInfo.setFaultContent(faultDetail);
        repairInfo.setProductNum(productNum);
        // The video list holds zero or one path, which lets the upload chain test for a video by
        // its size.
        List<String> videoPath = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl))
            videoPath.add(videoUrl);
        uploadResources(allPaths, faultPaths, videoPath);
    }

    // 上传图片和视频
    private void uploadResources(List<String> allPaths, List<String> faultPaths, List<String> videoPath) {
        // 初始化上传资源的URL
        allImgUrl = null;
        faultImgUrl = null;
        faultVideoUrl = null;

        // The dialog stays up across every nested upload and is closed only in an error callback
        // or in the callbacks of the report request.
        LoadingDialog.showDialogForLoading(BreakDownDetailsActivity.this);
        //1.全部照片 2.故障照片 3.故障录像
        upload(allPaths, false, new IBaseHttpResultCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                allImgUrl = result;
                // With no fault photos, validation guarantees a video exists, so the chain goes
                // straight to the video upload and faultImgUrl stays null.
                if (faultPaths.size() == 0)
                    upload(videoPath, true, new IBaseHttpResultCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            faultVideoUrl = result;
                            submit();
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showLong(mContext, msg);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    });
                else {
                    upload(faultPaths, false, new IBaseHttpResultCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            faultImgUrl = result;
                            // Fault photos were present, so the video is optional here and submit
                            // runs directly when none was picked.
                            if (videoPath.size() == 0)  //没有视频
                                submit();
                            else
                                upload(videoPath, true, new IBaseHttpResultCallBack<String>() {
                                    @Override
                                    public void onSuccess(String result, String msg) {
                                        faultVideoUrl = result;
                                        submit();
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        ToastUtil.showLong(mContext, msg);
                                        LoadingDialog.cancelDialogForLoading();
                                    }
                                });
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil.showLong(mContext, msg);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showLong(mContext, msg);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    // 网络请求
    private void upload(List<String> images, boolean isVideo, IBaseHttpResultCallBack<String> callBack) {
        // Builds one multipart part per file under the form field "files". All files of a group go
        // out in a single request, and the callback receives one string result for the whole
        // group.
        List<MultipartBody.Part> partList = new ArrayList<>(images.size());

        for (String url : images
        ) {
            File file = new File(url);
            // Images are sent as image/jpg whatever their actual format, while videos are sent as
            // multipart/form-data.
            RequestBody requestBody = RequestBody.create(MediaType.parse(isVideo?"multipart/form-data":"image/jpg"), file);
            String encodeFileName = null;

            try {
                // URL-encodes the file name as UTF-8 so non-ASCII names can travel in the part
                // header. UTF-8 is a standard charset on every Java platform, so the catch branch
                // is not reached in practice.
                encodeFileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
           partList.add(MultipartBody.Part.createFormData("files", encodeFileName, requestBody));
        }

        Observable<BaseResult<String>> upload = DataService.getService().upload(partList);

        // The upload chain moves to its next step from the success or error callback passed in
        // here.
        HttpUtil.<String>observableUtils(upload, false, this, callBack);

    }

    /**
     * 计算文件大小
     */
    String getFileSizeDescription(long fileS) {
        StringBuffer sb = new StringBuffer();
        DecimalFormat df = new DecimalFormat("###.00");
        double data;
        // Picks the largest binary unit the size reaches, where 1073741824 is 1024³ and 1048576 is
        // 1024². For example, 1536 bytes gives 1.5, which "###.00" formats as "1.50KB". Zero or
        // negative sizes give "0B", and 500 gives "500B".
        if (fileS >= 1073741824) {
            data = (Double) ((double) fileS / 1073741824);
            sb.append(df.format(data)).append("GB");
        } else if (fileS >= 1048576) {
            data = (Double) ((double) fileS / 1048576);
            sb.append(df.format(data)).append("MB");
        } else if (fileS >= 1024) {
            data = (Double) ((double) fileS / 1024);
            sb.append(df.format(data)).append("KB");
        } else if (fileS <= 0) {
            sb.append("0B");
        } else {
            sb.append(fileS).append("B");
        }
        return sb.toString();
    }

    /**
     * Builds the same multipart parts as upload, but returns the request Observable without
     * subscribing to it.
     */
    private Observable<BaseResult<String>> getObservable(List<String> images, boolean isVideo) {
        List<MultipartBody.Part> partList = new ArrayList<>(images.size());

        for (String str : images
        ) {
            File file = new File(str);
            RequestBody requestBody = RequestBody.create(MediaType.parse(isVideo ? "multipart/form-data" : "image/jpg"), file);
            String encodeFileName = null;

            try {
                encodeFileName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            partList.add(MultipartBody.Part.createFormData("files", encodeFileName, requestBody));
        }

        return DataService.getService().upload(partList);
    }

    // 网络请求
    private void submit() {
        // Copies in the upload results. Overview photos are required, so imgUrl always has a value
        // here, while fault photo and video results may be null.
        repairInfo.setImgUrl(allImgUrl);
        repairInfo.setFaultImg(faultImgUrl);
        repairInfo.setFaultLive(faultVideoUrl);

        Map<String, String> map = new HashMap<>();
        map.put("clientName", repairInfo.getClientName());
        map.put("contactName", repairInfo.getContactName());
        map.put("contactPhone", repairInfo.getContactPhone());
        map.put("departName", repairInfo.getDepartName());

        // Optional fault media keys are left out of the map rather than sent as null.
        if (repairInfo.getFaultImg() != null)
            map.put("faultImg", repairInfo.getFaultImg());
        if (repairInfo.getFaultLive() != null)
            map.put("faultLive", repairInfo.getFaultLive());

        map.put("faultTime", repairInfo.getFaultTime());
        map.put("repairTime", repairInfo.getRepairTime());
        map.put("content", repairInfo.getContent());


        map.put("faultContent", repairInfo.getFaultContent());
        map.put("imgUrl", repairInfo.getImgUrl());
        map.put("productNum", repairInfo.getProductNum());

        Observable<BaseResult<Boolean>> observable = DataService.getService().submitReport(map);

        HttpUtil.observableUtils(observable, true, this, new IBaseHttpResultCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result, String msg) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(mContext, msg);
                if (isAddAnother) {
                    // "Add another form" starts a new instance of this screen with the RepairInfo
                    // read from this screen's intent extra and then finishes this one; "back to
                    // list" only finishes.
                    BreakDownDetailsActivity.to(BreakDownDetailsActivity.this, (RepairInfo) getIntent().getSerializableExtra("VIEW_KEYS_24"));
                    finish();
                } else
                    finish();
            }

            @Override
            public void onError(String msg) {
                // On failure the form stays open with its inputs, and tapping a bottom button
                // again reruns every upload from the start.
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    public void onCreateImage(String url) {
        imgUrl = url;
    }

    /**
     * A video URL coming from the album helper replaces the path used by validation and upload,
     * but the preview views are not updated here.
     */
    @Override
    public void onCreateVideo(String url) {
        Log.e("onCreateVideo", url);
        videoUrl = url;
    }

    private void doCompressWork(File tempFile) {

    }
}
