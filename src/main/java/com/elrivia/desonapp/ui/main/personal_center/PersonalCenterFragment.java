/*
 * Shows the signed-in user's profile and three moment lists: mine, collected and liked. Profile
 * data is first painted from the JSON cached under "SP_KEYS__userInfo" and then refreshed through
 * the presenter on resume, on unhide and after the profile screen returns OK, with each result
 * going through setUserInfo. Each ViewPager2 page is backed by one inner list of
 * vpAdapter.getDataList(). setMoments fills those lists, and the adapter's load-more and refresh
 * callbacks ask the presenter for more. Tab clicks and swipes both end in setCurrentMoment, so the
 * tab highlight and the shown page stay in step.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.Gson;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.bean.MomentListBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;
import com.elrivia.desonapp.ui.main.personal_center.message.MessageActivity;
import com.elrivia.desonapp.ui.main.personal_center.relation.RelationActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.SettingActivity;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.MessageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PersonalCenterFragment extends BaseFragment<PersonalPresenter, PersonalModel> implements PersonalContract.View, MomentsVpAdapter.OnLoadMoreListener {
    @BindView(R.id.vp_moments)
    ViewPager2 vpMoments;
    @BindView(R.id.iv_head_icon)
    ImageView ivHead;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_follower_num)
    TextView tvFollowerNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_message)
    MessageView mvMessage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.dtv_vip)
    DrawableCenterTextView dtvVip;
    private MomentsVpAdapter vpAdapter;
    private UserInfoBean.DataBean mUserInfo;
    /**
     * Handed to the adapter in initView so screens opened from a moment report back to the
     * callback registered in onCreate.
     */
    private ActivityResultLauncher<Intent> mLauncher;
    private OnPageChangeListener listener;

    /**
     * The launcher is registered here because AndroidX requires registerForActivityResult to be
     * called while the fragment is being created, not later on a click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity result api
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // The edited record is looked up in whichever page is showing when the result
                    // arrives, at the index in VIEW_KEYS_34 (default 0).
                    List<DfansListBean.DataBean.RecordsBean> list = vpAdapter.getDataList().get(vpMoments.getCurrentItem());
                    // If VIEW_KEYS_38 is false, the record at that index is replaced by the one in
                    // VIEW_KEYS_1. Otherwise it is only removed, which shifts the later records up
                    // by one.
                    if (!data.getBooleanExtra("VIEW_KEYS_38", false)) {
                        DfansListBean.DataBean.RecordsBean newBean = (DfansListBean.DataBean.RecordsBean) data.getSerializableExtra("VIEW_KEYS_1");
                        int position = data.getIntExtra("VIEW_KEYS_34", 0);
                        list.remove(position);
                        list.add(position, newBean);
                        // notifyItemChanged rebinds the whole current page, because each adapter
                        // item is an entire list.
                        vpAdapter.notifyItemChanged(vpMoments.getCurrentItem());
                    } else {
                        int position = data.getIntExtra("VIEW_KEYS_34", 0);
                        list.remove(position);
                        vpAdapter.notifyItemChanged(vpMoments.getCurrentItem());
                    }
                }
            }
        });
    }

    private void getData() {
        // Type 1 is the one setMoments maps to page 0.
        mPresenter.refreshMoments(1);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Three empty lists are created, one per page (mine, collection, like), so setMoments and
        // onPageSelected can index 0 to 2 before any data arrives.
        List<List<DfansListBean.DataBean.RecordsBean>> dataList = new ArrayList<>();
        dataList.add(new ArrayList<>());
        dataList.add(new ArrayList<>());
        dataList.add(new ArrayList<>());
        vpAdapter = new MomentsVpAdapter(mContext, R.layout.item_common_viewpager_list, 0);
        vpMoments.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpMoments.setAdapter(vpAdapter);
        vpMoments.setCurrentItem(0);
        listener = new OnPageChangeListener();
        vpMoments.registerOnPageChangeCallback(listener);
        vpAdapter.setListener(this);
        vpAdapter.addData(dataList);
        vpAdapter.setLauncher(mLauncher);
        // Counters show 0 until the first setMoments call replaces them.
        tvMine.setText(String.format(getString(R.string.pc_moment_mine), 0));
        tvCollection.setText(String.format(getString(R.string.pc_moment_collection), 0));
        tvLike.setText(String.format(getString(R.string.pc_moment_like), 0));
        mvMessage.setRedDotSize(4);
        // The cached profile is shown at once and is overwritten when the presenter's fresh copy
        // reaches updateUserInfo.
        String s = EasySP.init(mContext).getString("SP_KEYS__userInfo");
        if (!TextUtils.isEmpty(s)) {
            UserInfoBean.DataBean userInfoBean = new Gson().fromJson(s, UserInfoBean.DataBean.class);
            setUserInfo(userInfoBean);
        }
        getData();

    }

    /**
     * Disables the tab that is current and enables the other two. For example, position 1 disables
     * tvCollection and leaves tvMine and tvLike clickable. This method also runs from
     * onPageSelected, and the repeated setCurrentItem call targets the page already shown.
     */
    private void setCurrentMoment(int position) {
        tvMine.setEnabled(position != 0);
        tvCollection.setEnabled(position != 1);
        tvLike.setEnabled(position != 2);
        vpMoments.setCurrentItem(position);
    }

    /**
     * Only applies when the current locale's language is Chinese. In other languages the counter
     * text keeps its plain formatting.
     */
    private void setNumSpan(TextView textView) {
        if (!TextUtils.equals(LanguageUtil.getCurrentLocale(requireContext()).getLanguage(),
                Locale.CHINESE.getLanguage()))
            return;
        String text = textView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_b4));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_10));
        AlignmentSpan.Standard standard = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        // For a six-character string, the color, size and bold spans cover indices 4 to 6, while
        // the center alignment spans all six characters.
        int len = text.length();
        // the last two characters are styled as a small gray bold unit
        builder.setSpan(colorSpan, len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(sizeSpan, len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, len - 2, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(standard, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @OnClick({R.id.tv_mine,
            R.id.tv_collection,
            R.id.tv_like})
    void onChangeRecyclerViewData(View view) {
        if (view.getId() == R.id.tv_mine) {
            setCurrentMoment(0);
        } else if (view.getId() == R.id.tv_collection) {
            setCurrentMoment(1);
        } else if (view.getId() == R.id.tv_like) {
            setCurrentMoment(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both the profile and the unread count are re-fetched on every resume, so changes made in
        // other screens appear when the user comes back.
        mPresenter.getUserInfo();
        mPresenter.getMessageNum();
    }

    @Override
    public void onGetUnreadNum(int num) {
        // The red dot shows only for a positive count, so zero or a negative value hides it.
        mvMessage.showRedDot(num > 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide do not get onResume, so this is the refresh point when
        // the tab becomes visible again.
        if (!hidden) {
            mPresenter.getUserInfo();
        }
    }

    @OnClick({R.id.iv_setting,
            R.id.iv_head_icon,
            R.id.iv_message,
            R.id.tv_like_num,
            R.id.tv_follow_num,
            R.id.tv_follower_num,
            R.id.tv_integral_store
    })
    void onClick(View view) {
        if (view.getId() == R.id.iv_setting) {
            // Both request codes here are handled in onActivityResult. Message and integral-store
            // screens are opened without expecting a result.
            startActivityForResult(new Intent(mContext, SettingActivity.class), RequestCode.TO_SETTING);
        } else if (view.getId() == R.id.iv_head_icon) {
            startActivityForResult(UserInfoActivity.class, RequestCode.CHANGE_USER_INFO);
        } else if (view.getId() == R.id.iv_message) {
            startActivity(MessageActivity.class);
        } else if (view.getId() == R.id.tv_like_num) {
            showLikeNumDialog();
        } else if (view.getId() == R.id.tv_follow_num || view.getId() == R.id.tv_follower_num) {
            Bundle bundle = new Bundle();
            // Follow and follower counts open the same screen, passing the displayed name under
            // VIEW_KEYS_22.
            bundle.putString("VIEW_KEYS_22", tvName.getText().toString());
            Log.e("name", tvName.getText().toString());
            startActivity(RelationActivity.class, bundle);
        }else if (view.getId() == R.id.tv_integral_store) {
            startActivity(IntegralMallActivity.class);
        }
    }

    private void showLikeNumDialog() {
        // Does nothing until a profile has been loaded, since the message needs the nickname and
        // like count.
        if (mUserInfo == null)
            return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_like_nums, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomDialog)
                .setView(view)
                .create();
        view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(String.format(getString(R.string.format_total_num_of_like), mUserInfo.getNickname(), mUserInfo.getNumberOfLikes()));
        dialog.show();

        Window window = dialog.getWindow();
        // A fully transparent background lets the inflated layout supply its own shape.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus DisplayUtils.dp2px(96). For example, on a 1080 px screen
        // where that call gives 288, the dialog is 792 px wide.
        lp.width = StatusBarUtil.getScreenWidth(getActivity()) - DisplayUtils.dp2px(getActivity(), 96);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);


    }

    /**
     * Stores the profile for showLikeNumDialog, then redraws the name, tag, counters, avatar and
     * VIP badge.
     */
    private void setUserInfo(UserInfoBean.DataBean userInfo) {
        this.mUserInfo = userInfo;
        Log.e("avatar", ImgUrlUtil.getUrl(userInfo.getAvatar()));
        // An empty nickname or user type leaves the previous text in place rather than blanking
        // it.
        if (!TextUtils.isEmpty(userInfo.getNickname()))
            tvName.setText(userInfo.getNickname());
        if (!TextUtils.isEmpty(userInfo.getUserType()))
            tvTag.setText(getString(TextUtils.equals(userInfo.getUserType(), String.valueOf(2)) ? R.string.hotel : R.string.personal));
        tvFollowNum.setText(String.format(getString(R.string.pc_follow_num), userInfo.getFollowNumber()));
        tvLikeNum.setText(String.format(getString(R.string.pc_like_num), userInfo.getNumberOfLikes()));
        tvFollowerNum.setText(String.format(getString(R.string.pc_follower_num), userInfo.getNumberOfFans()));
        // The spans are applied after setText because setNumSpan restyles whatever text the view
        // already holds.
        setNumSpan(tvFollowerNum);
        setNumSpan(tvFollowNum);
        setNumSpan(tvLikeNum);
        // The placeholder is shown while loading and on error. With no avatar, the placeholder
        // itself is loaded through the same circle crop so both cases look alike.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            //加载头像
            Glide.with(mContext).load(ImgUrlUtil.getUrl(userInfo.getAvatar()))
                    .placeholder(R.mipmap.head_icon_place_holder)
                    .error(R.mipmap.head_icon_place_holder)
                    .transform(new CircleCrop()).into(ivHead);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.head_icon_place_holder)
                    .transform(new CircleCrop()).into(ivHead);
        }
        // The fresh VIP flag is copied into the stored login record and written back under
        // "SP_KEYS__login_info" before setVipFlag reads that record again. If no login record is
        // stored, nothing is saved.
        LoginBean.DataBean loginBean = EasySP.init(requireContext()).getLoginBean();
        if (loginBean != null) {
            loginBean.getUser().setVipFlag(userInfo.getVipFlag());
            EasySP.init(requireContext()).putString("SP_KEYS__login_info", new Gson().toJson(loginBean));
        }
        setVipFlag();
    }

    private void setVipFlag() {
        LoginBean.DataBean loginBean = EasySP.init(requireContext()).getLoginBean();
        // The badge is visible only when a stored login record exists and its user reports isVip.
        boolean isVip = loginBean != null && loginBean.getUser().isVip();
        if (isVip) {
            dtvVip.setVisibility(View.VISIBLE);
        } else {
            dtvVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the page callback added in initView so the pager no longer calls into this
        // fragment.
        if (listener != null)
            vpMoments.unregisterOnPageChangeCallback(listener);
    }

    @Override
    public void updateUserInfo(UserInfoBean bean) {
        // A detached fragment is skipped because getString and requireContext need an attached
        // context, and requireContext throws without one.
        if (bean == null || !isAdded()) {
            return;
        }
        setUserInfo(bean.getData());
    }

    @Override
    public void setMoments(MomentListBean.DataBean bean, int type, boolean isAppend) {
        if (bean == null || !isAdded()) {
            return;
        }
        // All three counters are updated from every response, whatever type was requested.
        tvMine.setText(String.format(getString(R.string.pc_moment_mine), bean.getDynamicQuantity()));
        tvCollection.setText(String.format(getString(R.string.pc_moment_collection), bean.getCollectionNumber()));
        tvLike.setText(String.format(getString(R.string.pc_moment_like), bean.getLikeNumber()));
        List<List<DfansListBean.DataBean.RecordsBean>> dataList = vpAdapter.getDataList();
        int total;
        int position;
        // Type 1 maps to page 0 with the dynamic count, and type 2 maps to page 1 with the
        // collection count. Any other type, such as 3, maps to page 2 with the like count.
        if (type == 1) {
            position = 0;
            total = bean.getDynamicQuantity();
        } else if (type == 2) {
            position = 1;
            total = bean.getCollectionNumber();
        } else {
            position = 2;
            total = bean.getLikeNumber();
        }
        // A refresh replaces the page's list, while a load-more appends to it.
        if (!isAppend) {
            dataList.get(position).clear();
        }
        List<DfansListBean.DataBean.RecordsBean> records = bean.getLikeDynamicVos();
        dataList.get(position).addAll(records);
        // The total is stored per page alongside the list, and the page is then rebound.
        vpAdapter.setTotal(position, total);
        vpAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personal_center;
    }

    @Override
    public void onLoadMore(int page) {
        // The adapter reports a page index, and the presenter converts it into the request type
        // that setMoments later maps back.
        mPresenter.loadMoreMoments(mPresenter.getTypeByPage(page));
    }

    @Override
    public void refresh(int page) {
        mPresenter.refreshMoments(mPresenter.getTypeByPage(page));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A settings return with RESULT_OK recreates the host activity and sends the user to
        // login. Other results, or cancelled ones, are ignored.
        if (requestCode == RequestCode.CHANGE_USER_INFO && resultCode == Activity.RESULT_OK) {
            mPresenter.getUserInfo();
        } else if (requestCode == RequestCode.TO_SETTING && resultCode == Activity.RESULT_OK) {
            requireActivity().getIntent();
            requireActivity().recreate();
            MyApp.getInstance().toLogin();
        }
    }

    @Override
    public void stopRefresh(int page) {

    }

    class OnPageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e("onPageChanged", position + "");
            setCurrentMoment(position);
            // load the selected page if it has no data yet
            if (vpAdapter.getDataList().get(position).size() == 0) {
                mPresenter.refreshMoments(mPresenter.getTypeByPage(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The two codes are distinct so onActivityResult can tell the settings result from the
     * profile-edit result.
     */
    @interface RequestCode {
        int TO_SETTING = 2;
        int CHANGE_USER_INFO = 1;

    }

}
