/*
 * Lets the signed-in user edit their nickname, user type and avatar, and opens the screens for
 * changing the phone number and the service info. It reads the stored user JSON from preferences
 * into the fields and keeps each pending edit on a view tag: the avatar path or URL on the image
 * view, and the type code on the type text. Saving follows a fixed order. When the avatar tag is a
 * newly picked local file, save uploads it through the Retrofit multipart service first, and only
 * its success callback goes on to post the profile. Otherwise save posts the profile JSON through
 * the volley HttpHelper straight away. A phone change comes back through onActivityResult under
 * the CHANGE_PHONE request code.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.dialog.BottomSheetSelectDialog;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.Retrofit2.DataService;
import com.elrivia.desonapp.net.Retrofit2.HttpUtil;
import com.elrivia.desonapp.net.Retrofit2.IBaseHttpResultCallBack;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.main.personal_center.setting.AddServiceInfoActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.FormatUtil;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.SystemAlbumUtil;
import com.elrivia.desonapp.utils.ToastUtil;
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

public class UserInfoActivity extends BaseActivity  implements BottomSheetSelectDialog.OnSelectorItemSelectListener {
    /**
     * Request code for the phone-change screen. onActivityResult only accepts results that carry
     * this code.
     */
    private final static int CHANGE_PHONE=3;
    /**
     * User record parsed from preferences. Its avatar, nickname and type are the baseline that
     * save and upload compare edits against.
     */
    private UserInfoBean.DataBean mUserInfo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_user_type)
    TextView  tvUserType;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.tv_service_info)
    TextView tvServiceAccount;
    private BottomSheetSelectDialog bottomSheetDialog;
    /**
     * Bottom-sheet labels: index 0 is hotel and index 1 is personal. onItemSelect depends on this
     * order.
     */
    private String[] items;
    /**
     * Server URL returned by the last successful image upload on this screen. It lets a second
     * save skip uploading the same picture again.
     */
    private String uploadedAvatar;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // Back finishes the screen, and the bar's right-hand text starts the save flow.
        topBar.setBackListener(this::finish);
        topBar.setRightTextClickListener(view -> save());
        setUserInfo();
        // Filters the nickname as the user types.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If FormatUtil.stringFilter changes the text, it is written back and the cursor
                // moves to the end. The inequality check ends the loop, because setText fires this
                // watcher again and the filtered text then passes unchanged.
                String original=etName.getText().toString();
                String destination=FormatUtil.stringFilter(original.toString());
                if(!original.equals(destination)){
                    etName.setText(destination);
                    etName.setSelection(destination.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private void setUserInfo() {
        // The JSON is stored under this preference key. When it is empty, mUserInfo stays unset.
        String userInfoStr = EasySP.init(mContext).getString("SP_KEYS__userInfo");
        if(!TextUtils.isEmpty(userInfoStr)){
            mUserInfo=new Gson().fromJson(userInfoStr,UserInfoBean.DataBean.class);
        }
        UserInfoBean.DataBean user= new Gson().fromJson(userInfoStr,UserInfoBean.DataBean.class);
        if(user!=null){
            tvMobile.setText(user.getMobile());
            etName.setText(user.getNickname());
            // The tag keeps the raw type code so that upload can compare it with the stored type.
            tvUserType.setTag(user.getUserType());
            // Code "2" shows the hotel label, and any other code shows personal.
            tvUserType.setText(TextUtils.equals(user.getUserType(),String.valueOf(2))?getString(R.string.hotel):getString(R.string.personal));
            if(!TextUtils.isEmpty(mUserInfo.getUserCode())){
                tvServiceAccount.setText(mUserInfo.getUserCode());
            }
            // Also seeds the avatar tag with the stored avatar, so an untouched avatar counts as
            // unchanged in save.
            setHeadIcon(mUserInfo.getAvatar());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Shows the avatar as a circle, with a placeholder while it loads. The tag records the path,
     * which is either a local file from the picker or a server URL, so that save can tell which
     * avatar is pending.
     */
    private void setHeadIcon(String headIconPath){
        Glide.with(this).load(ImgUrlUtil.getUrl(headIconPath))
                .placeholder(R.mipmap.head_icon_place_holder)
                .transform(new CircleCrop())
                .into(ivHeadIcon);
        // Set after the load call, so the tag always matches the last image requested.
        ivHeadIcon.setTag(headIconPath);
    }
    @OnClick(R.id.rl_type)
    void selectUserType(){
        // The dialog and its labels are built once, on the first tap, and reused after that.
        if(bottomSheetDialog==null){
            items=new String[]{getString(R.string.hotel),getString(R.string.personal)};
            bottomSheetDialog=new BottomSheetSelectDialog.Builder(this).setItems(items).setItemSelectListener(this).create();
        }
        bottomSheetDialog.show();
    }
    @OnClick(R.id.rl_service_info)
    void toServiceInfo(){
        startActivity(AddServiceInfoActivity.class);
    }
    @Override
    public void onItemSelect(int position, String item) {
        // Maps position 0 (hotel) to "2" and position 1 to "1", the same coding setUserInfo reads.
        tvUserType.setTag(String.valueOf(position==0?2:1));
        tvUserType.setText(items[position]);
    }
    @OnClick(R.id.rl_head_icon)
    void chosenHeadIcon(){
        // Opens the picker for a single image. Only the first result is used, and cancelling
        // leaves the current avatar and tag as they are.
        SystemAlbumUtil.selectImageResources(this, PictureMimeType.ofImage(), 1, true, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if(result.size()>0){
                    setHeadIcon(SystemAlbumUtil.getPathByLocalMedia(result.get(0)));
                }
            }
            @Override
            public void onCancel() {
            }
        });
    }
    private void save() {
        String path=(String)ivHeadIcon.getTag();
        // An avatar equal to the stored one or to the last uploaded URL needs no upload. Any other
        // tag is treated as a local file path.
        if(TextUtils.equals(path,mUserInfo.getAvatar())||TextUtils.equals(path,uploadedAvatar)){
            upload();
        }else {
            uploadImg(path);
        }
    }
    /**
     * Sends the picked file as one "files" multipart part with a URL-encoded file name and an
     * image/jpg type. A missing file shows an error toast and stops the save.
     */
    private void uploadImg(String path){
        try {
            List<MultipartBody.Part> parts = new ArrayList<>();
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showLong(mContext,getString(R.string.toast_error));
                return;
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),file);
            parts.add(MultipartBody.Part.createFormData("files", URLEncoder.encode(file.getName(),"UTF-8"), requestFile));
            HttpUtil.observableUtils(DataService.getService().upload(parts), true, this, new IBaseHttpResultCallBack<String>() {
                @Override
                public void onSuccess(String imgUrl, String msg) {
                    Log.e("upload img success",imgUrl);
                    uploadedAvatar=imgUrl;
                    ivHeadIcon.setTag(imgUrl);
                    upload();
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.showLong(mContext, msg);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts the profile if something changed. An empty nickname stops with a toast before any
     * comparison.
     */
    private void upload(){
        String avatar=(String)ivHeadIcon.getTag();
        String name=etName.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtil.showShort(mContext,getString(R.string.toast_user_name_cant_be_empty));
            return;
        }
        String type=(String)tvUserType.getTag();
        // If the avatar, name and type all equal the stored values, for example when nothing was
        // touched, a toast is shown and no request is sent.
        if(TextUtils.equals(avatar,mUserInfo.getAvatar())&&TextUtils.equals(name,mUserInfo.getNickname())&&TextUtils.equals(type,mUserInfo.getUserType())){
            ToastUtil.showShort(mContext,getString(R.string.toast_user_info_not_changed));
            return;
        }
        // Request body keys: avatar, nickName and userType.
        Map<String, String> two = new HashMap<>();
        two.put("avatar",avatar);
        two.put("nickName",name);
        two.put("userType",type);
        // The loading dialog is shown before the request and dismissed in both callbacks.
        LoadingDialog.showDialogForLoading(this);
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/example-app/api/v1/user/updateUserInfo", two, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                LoadingDialog.cancelDialogForLoading();
               ToastUtil.showLong(mContext,result.getMsg());
                // Code 1 counts as success. After 500 ms the screen closes with RESULT_OK. The
                // stored preference record is not updated here.
                if (result.getCode()==1) {
                    mHandler.postDelayed(() -> {
                        setResult(RESULT_OK);
                        finish();
                    },500);
                }
            }

            @Override
            public void onFailed(String error) {
                LoadingDialog.cancelDialogForLoading();
                ToastUtil.showShort(mContext,error);
            }
        });
    }

    @OnClick(R.id.rl_mobile)
    void changePhoneNumber(){
        // Passes the number currently shown to the phone-change screen.
        Bundle bundle=new Bundle();
        bundle.putString("VIEW_KEYS_6",tvMobile.getText().toString());
        startActivityForResult(ChangeMobileActivity1.class,bundle,CHANGE_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data counts. The new number changes the displayed text only,
        // not mUserInfo or preferences.
        if (requestCode==CHANGE_PHONE&&resultCode==RESULT_OK&&data!=null){
            String newPhone=data.getStringExtra("VIEW_KEYS_31");
            tvMobile.setText(newPhone);
        }
    }
}
