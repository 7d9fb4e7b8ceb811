/*
 * Shows another user's profile: a header with avatar, name, tag, follow and like counts and a
 * follow button, above a horizontal ViewPager2 with three moment lists (mine, collection, like).
 * initView reads the user id and follow state from the intent, gives the adapter three empty lists
 * and requests the first list; onResume requests the user's info. The presenter answers through
 * updateUserInfo and setMoments, which fill the header and the adapter list for the page that
 * matches the response type. Tab taps and swipes both go through setCurrentMoment. The adapter's
 * load-more and refresh callbacks map a page index back to a request type through the presenter's
 * getTypeByPage.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.MomentListBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.personal_center.MomentsVpAdapter;
import com.elrivia.desonapp.ui.main.personal_center.PersonalContract;
import com.elrivia.desonapp.ui.main.personal_center.PersonalModel;
import com.elrivia.desonapp.ui.main.personal_center.PersonalPresenter;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements PersonalContract.View so the presenter can push results back, and OnLoadMoreListener
 * so the adapter can ask for the next page of a list.
 */
public class UserHomeActivity extends BaseActivity<PersonalPresenter, PersonalModel> implements PersonalContract.View, MomentsVpAdapter.OnLoadMoreListener {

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
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.dtv_vip)
    DrawableCenterTextView dtvVip;
    @BindView(R.id.dtv_follow)
    DrawableCenterTextView tvFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Read once from the intent and passed to every presenter request; it is null if the extra is
     * missing.
     */
    private String userId;
    /**
     * Local follow state: the intent sets it first and each onFollowed flips it. It is never read
     * back from the fetched user info.
     */
    private boolean isFollowed;
    private MomentsVpAdapter vpAdapter;
    /**
     * Kept so onDestroy can unregister the same callback instance.
     */
    private OnPageChangeListener listener;
    /**
     * Null until the first updateUserInfo arrives, so onTapFollow does nothing before then.
     */
    private UserInfoBean.DataBean bean;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("VIEW_KEYS_35");
        ((RelativeLayout.LayoutParams) ivBack.getLayoutParams()).topMargin = StatusBarUtil.getStatusBarHeight(this);

        // One empty list per page, with index 0 mine, 1 collection and 2 like. setMoments and
        // onPageSelected index into these, so the count must match the three tabs.
        List<List<DfansListBean.DataBean.RecordsBean>> dataList = new ArrayList<>();
        dataList.add(new ArrayList<>());
        dataList.add(new ArrayList<>());
        dataList.add(new ArrayList<>());


        vpAdapter = new MomentsVpAdapter(mContext, R.layout.item_common_viewpager_list, 0);

        vpMoments.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpMoments.setAdapter(vpAdapter);
        vpMoments.setCurrentItem(0);
        vpMoments.registerOnPageChangeCallback(listener = new OnPageChangeListener());
        vpAdapter.setListener(this);
        vpAdapter.addData(dataList);
        // The launcher is handed to the adapter and its result callback is empty, so returned
        // results are ignored.
        vpAdapter.setLauncher(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        }));


        // Zero counts are shown until the first setMoments response replaces them.
        tvMine.setText(String.format(getString(R.string.pc_moment_mine), 0));
        tvCollection.setText(String.format(getString(R.string.pc_moment_collection), 0));
        tvLike.setText(String.format(getString(R.string.pc_moment_like), 0));
        // Type 1 fills page 0, per the mapping in setMoments.
        mPresenter.loadMomentsById(userId, 1);
        isFollowed = getIntent().getBooleanExtra("VIEW_KEYS_36", false);
        // Renders the follow state from the intent before any server data arrives.
        setFollowed();
    }

    @OnClick(R.id.dtv_follow)
    void onTapFollow() {
        if (bean != null) {
            mPresenter.follow(bean.getId());
        }
    }

    @Override
    public void onFollowed() {
        // Toggles instead of reading server state, so each callback inverts the button. Two
        // callbacks for one tap would leave it unchanged.
        isFollowed = !isFollowed;
        setFollowed();
    }

    void setFollowed() {
        tvFollow.setText(getString(isFollowed ? R.string.followed : R.string.follow));
        // The follow icon shows only while not followed; passing null removes the left drawable.
        tvFollow.setCompoundDrawables(isFollowed ? null : getDrawable(R.mipmap.moment_text_follow), null, null, null);
    }

    /**
     * Disables the selected tab and enables the other two. For example, index 1 disables
     * tvCollection and enables tvMine and tvLike.
     */
    private void setCurrentMoment(int index) {
        tvMine.setEnabled(index != 0);
        tvCollection.setEnabled(index != 1);
        tvLike.setEnabled(index != 2);
        vpMoments.setCurrentItem(index);
    }

    /**
     * Runs only when the app locale's language is Chinese. It styles the last two characters of
     * the current text gray, bold and at the sp_10 size, and centers the whole text. For "12AB",
     * only "AB" (indices 2 to 3) is restyled. The text needs at least two characters, or setSpan
     * throws.
     */
    private void setNumSpan(TextView textView) {
        if (!TextUtils.equals(LanguageUtil.getCurrentLocale(this).getLanguage(), Locale.CHINESE.getLanguage()))
            return;
        String text = textView.getText().toString();
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_b4));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_10));
        AlignmentSpan.Standard alignSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        span.setSpan(colorSpan, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(sizeSpan, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(boldSpan, text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(alignSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        textView.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.tv_mine, R.id.tv_collection, R.id.tv_like})
    void onChangeRecyclerViewData(View v) {
        // Maps each tab's view id to its page index; other ids are ignored.
        if (v.getId() == R.id.tv_mine) {
            setCurrentMoment(0);
        } else if (v.getId() == R.id.tv_collection) {
            setCurrentMoment(1);
        } else if (v.getId() == R.id.tv_like) {
            setCurrentMoment(2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, so the header counts are current after the user returns from
        // another screen.
        mPresenter.getUserInfoById(userId);
    }

    private void setUserInfo(UserInfoBean.DataBean bean) {
        // Stored so onTapFollow can send this user's id.
        this.bean=bean;
        Log.e("avatar", ImgUrlUtil.getUrl(bean.getAvatar()));
        // An empty nickname or user type keeps the text already shown.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            tvName.setText(bean.getNickname());
        }
        if (!TextUtils.isEmpty(bean.getUserType())) {
            // User type "2" shows the hotel label; any other non-empty value shows personal.
            tvTag.setText(getString(TextUtils.equals(bean.getUserType(), String.valueOf(2)) ? R.string.hotel : R.string.personal));
        }
        tvFollowNum.setText(String.format(getString(R.string.pc_follow_num), bean.getFollowNumber()));
        tvLikeNum.setText(String.format(getString(R.string.pc_like_num), bean.getNumberOfLikes()));
        tvFollowerNum.setText(String.format(getString(R.string.pc_follower_num), bean.getNumberOfFans()));
        // Must run after the texts above are set, because setNumSpan restyles whatever text the
        // view holds.
        setNumSpan(tvFollowerNum);
        setNumSpan(tvFollowNum);
        setNumSpan(tvLikeNum);
        // With an avatar, the placeholder shows while loading and on error. Without one, the
        // placeholder itself is loaded. Both paths circle-crop the image.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            Glide.with(mContext)
                    .load(ImgUrlUtil.getUrl(bean.getAvatar()))
                    .placeholder(R.mipmap.head_icon_place_holder)
                    .error(R.mipmap.head_icon_place_holder)
                    .transform(new CircleCrop())
                    .into(ivHead);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.head_icon_place_holder)
                    .transform(new CircleCrop())
                    .into(ivHead);
        }
        // Only a vipFlag of 1 shows the badge; GONE also frees its layout space.
        dtvVip.setVisibility(bean.getVipFlag() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            vpMoments.unregisterOnPageChangeCallback(listener);
        }
    }

    @Override
    public void updateUserInfo(UserInfoBean result) {
        // A null response is ignored and leaves the header unchanged.
        if (result != null) {
            setUserInfo(result.getData());
        }
    }

    @Override
    public void setMoments(MomentListBean.DataBean result, int type, boolean isAppend) {
        if (result != null) {
            // Every response updates all three tab counts, whatever its type.
            tvMine.setText(String.format(getString(R.string.pc_moment_mine), result.getDynamicQuantity()));
            tvCollection.setText(String.format(getString(R.string.pc_moment_collection), result.getCollectionNumber()));
            tvLike.setText(String.format(getString(R.string.pc_moment_like), result.getLikeNumber()));

            List<List<DfansListBean.DataBean.RecordsBean>> data = vpAdapter.getDataList();
            int position, total;
            if (type == 1) {
                position = 0;
                total = result.getDynamicQuantity();
            } else if (type == 2) {
                position = 1;
                total = result.getCollectionNumber();
            } else {
                position = 2;
                total = result.getLikeNumber();
            }
            if (!isAppend) data.get(position).clear();
            data.get(position).addAll(result.getLikeDynamicVos());
            // Gives the adapter the server total for this page alongside its items.
            vpAdapter.setTotal(position, total);
            vpAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onLoadMore(int index) {
        // The adapter passes a page index, and the presenter converts it to the request type.
        mPresenter.loadMomentsById(userId, mPresenter.getTypeByPage(index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void stopRefresh(int i) {

    }

    @Override
    public void refresh(int page) {
        // Asks for the page's list again from the start, with the page converted to a type as in
        // onLoadMore.
        mPresenter.refreshMomentsById(userId, mPresenter.getTypeByPage(page));
    }

    /**
     * Keeps the tabs in step with swipes and lazily loads a page's list.
     */
    class OnPageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.e("onPageChanged", position + "");
            // Swipes update the tab states the same way taps do.
            setCurrentMoment(position);
            // Load the page's moments the first time it is shown
            if (vpAdapter.getDataList().get(position).size() == 0){
                // A page whose list stays empty, such as a user with no items there, is requested
                // again each time it is selected.
                mPresenter.refreshMomentsById(userId,mPresenter.getTypeByPage(position));
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
}
