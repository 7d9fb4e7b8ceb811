/*
 * Runs the after-sale support screen and routes its five entry buttons. Three buttons open
 * activities, one asks the hosting MainPageActivity to open its album picker with argument 1, and
 * one opens an online customer-service chat. For the chat, the fragment first checks whether the
 * chat client has logged in before. If not, it reads the stored login JSON, logs in with the
 * stored chat id, and opens the chat only from the success callback. The fragment also registers
 * with the default EventBus and reloads its locally stored pictures under the "after_sale_path"
 * key whenever a GifEvent arrives on the main thread.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.databinding.FragmentAfterSaleBinding;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.after_sale.tech.TechLibraryActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 售后支持
public class AfterSaleFragment extends BaseFragment {

    private FragmentAfterSaleBinding mBinding;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_after_sale;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * One handler serves all five ids. The Intent is created up front, but only the three activity
     * cases give it a target; the album and chat cases return early, so startActivity never runs
     * with an empty Intent.
     */
    @OnClick({R.id.ll_repair, R.id.ll_suggestions, R.id.ll_technical_library, R.id.ll_submit_course, R.id.ll_online})
    void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_repair://维修进度报告
                intent.setClass(getActivity(), RepairReportActivity.class);
                break;
            case R.id.ll_suggestions://客户投诉/建议
                intent.setClass(getActivity(), SuggestionActivity.class);
                break;
            case R.id.ll_technical_library://技术资料
                intent.setClass(getActivity(), TechLibraryActivity.class);
                break;
            case R.id.ll_submit_course://自助维修课程提交
                ((MainPageActivity) getActivity()).toAlbum(1);
                return;
            case R.id.ll_online://在线客服
                checkIM();
                return;

        }
        startActivity(intent);
    }

    @Override
    protected void initView() {
        mBinding = FragmentAfterSaleBinding.bind(rootView);
        // Pushes the title down by the status bar height so it is not drawn under the status bar,
        // adding to whatever top margin the layout already set.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.tvTitle.getLayoutParams();
        lp.topMargin += StatusBarUtil.getStatusBarHeight(mContext);
        mBinding.tvTitle.setLayoutParams(lp);

        loadPicsFromLocal("after_sale_path");
    }

    // 在跳转到聊天界面前需要先登录
    private void checkIM() {
        if (ChatClient.getInstance().isLoggedInBefore())
            toChat();
        else
            loginIM();
    }

    // 进入聊天界面
    private void toChat() {
        String userInfo = EasySP.init(requireContext()).getString("SP_KEYS__userInfo");
        Bundle bundle = new Bundle();
        // The avatar extra is added only when stored user info exists; with none, the chat screen
        // gets an empty bundle.
        if (!TextUtils.isEmpty(userInfo)) {
            bundle.putString("extra_user_info", ImgUrlUtil.getUrl(new Gson().fromJson(userInfo, UserInfoBean.DataBean.class).getAvatar()));//用户头像
        }
        startActivity(
                new IntentBuilder(requireContext())
                        .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                        .setTitleName(getString(R.string.conversation_online_title))//设置页面标题
                        .setShowUserNick(false)//不显示昵称
                        .setBundle(bundle)
                        .build());
    }

    // 登录环信
    private void loginIM() {
        // 获取用户id（环信id）
        String loginInfo = EasySP.init(requireContext()).getString("SP_KEYS__login_info", "");
        // The chat login id comes from the user object in the stored login JSON, so this path
        // depends on a login record having been saved beforehand.
        String userId = new Gson().fromJson(loginInfo, LoginBean.DataBean.class).getUser().getHxId();
        ChatClient.getInstance().login(userId, "YOUR_IM_PASSWORD", new Callback() {
            @Override
            public void onSuccess() {
                Log.e("loginIM", "登录成功！");
                // Opening the chat from this callback makes it wait until the asynchronous login
                // has succeeded; errors and progress are only logged.
                toChat();
            }

            @Override
            public void onError(int i, String s) {
                Log.e("loginIM", "登录失败！" + s);
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("loginIM", s);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onGetProjectionMsg receive GifEvent posts for as long as the fragment
        // stays registered.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(GifEvent event) {
        loadPicsFromLocal("after_sale_path");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
