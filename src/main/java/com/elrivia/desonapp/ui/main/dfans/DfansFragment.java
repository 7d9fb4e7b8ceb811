/*
 * Hosts two design lists in a ViewPager2 that a sliding tab bar drives, shows today's date, and
 * runs the publish flow. publish opens an upload popup, builds the post fields and hands the files
 * and fields to the presenter. Upload progress and preview images come back through onUpload and
 * changeUrl. hidePopLoading or onDestroy take the popup down. The popup, its progress bar and its
 * preview view are created on the first publish and reused after that.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.CommonFragmentPagerAdapter;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DfansFragment extends BaseFragment<DfansPresenter, DfansModel> implements DfansContract.View {

    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tab_bar)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_dfans)
    ViewPager2 vpDfans;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Null until the first publish call, which also fills the two view fields below from the
     * popup's content view. While it is null, onUpload and hidePopLoading do nothing.
     */
    private PopupWindow mUploadPop;

    private ProgressBar mUploadProgressBar;

    private ImageView ivUploadHolder;

    /**
     * Set in initView; onHiddenChanged walks this list, so it relies on initView having run.
     */
    private ArrayList<DfansDesignListFragment> fragments;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dfans;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.initAfterSetContentView(getActivity(), rootView);
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(requireActivity());
        vpDfans.setAdapter(mAdapter);
        // Swiping is turned off, so pages change only through the tab bar.
        vpDfans.setUserInputEnabled(false);
        fragments = new ArrayList<>();

        DfansDesignListFragment recommendFragment = new DfansDesignListFragment();
        Bundle bundle1 = new Bundle();
        // Each list receives its index under "dfans_list_key": 0 for the first page and 1 for the
        // second, matching the title order below.
        bundle1.putInt("dfans_list_key", 0);
        recommendFragment.setArguments(bundle1);

        DfansDesignListFragment followFragment = new DfansDesignListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("dfans_list_key", 1);
        followFragment.setArguments(bundle2);

        fragments.add(recommendFragment);
        fragments.add(followFragment);

        mAdapter.addData(fragments);
        // In English the tab bar is given a width of 300 dp, converted to pixels for the current
        // display.
        if (Locale.ENGLISH.equals(LanguageUtil.getCurrentLocale(getContext()))) {
            ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2px(requireContext(), 300f);
        }
        // Titles follow the fragment order, so tab 0 names the first list and tab 1 the second.
        String[] s = {getString(R.string.recommend), getString(R.string.follow)};

        // the served SlidingTabLayout binds only a ViewPager: a detached one carries the titles and passes tab taps on to vpDfans
        ViewPager tabPager = new ViewPager(requireContext());
        // The page count comes from the titles array, which keeps tab positions equal to vpDfans
        // page indices.
        tabPager.setAdapter(new PagerAdapter() {
            public int getCount() { return s.length; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
        });
        // Selecting tab n selects page n of vpDfans. Within this class nothing sends vpDfans
        // changes back to the tab bar; with swiping off, the tab bar is the only source of page
        // changes here.
        tabPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) { vpDfans.setCurrentItem(position); }
        });
        tabLayout.setViewPager(tabPager, s);

        tvDate.setText(formatDate());
    }

    /**
     * The pattern comes from a string resource and the locale from LanguageUtil, so field order
     * and month or day names follow the app language. The current date is read on each call.
     */
    private String formatDate() {
        SimpleDateFormat mFormat = new SimpleDateFormat(getString(R.string.dfans_date_format), LanguageUtil.getLocale(mContext));
        return mFormat.format(new Date());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Passes this fragment's hidden state on to both list fragments, so they get the same hide and
     * show signal as this fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        for (DfansDesignListFragment fragment : fragments) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dismisses the upload popup if it is still showing, so it does not stay on screen after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hidePopLoading();
    }

    /**
     * value -1 dismisses the popup and resets the bar at once. Any other value is shown as
     * progress. When done is also true, the popup closes and the bar returns to 0, so the next
     * publish starts empty.
     */
    @Override
    public void onUpload(int value, boolean done) {
        if (mUploadPop != null) {
            if (value == -1) {
                mUploadPop.dismiss();
                mUploadProgressBar.setProgress(0);
            } else {
                mUploadProgressBar.setProgress(value);
                if (done) {
                    mUploadPop.dismiss();
                    mUploadProgressBar.setProgress(0);
                }
            }
        }
    }

    /**
     * Shows a rounded preview of the file now being sent in the popup's image view. A null or
     * empty uri leaves the previous image in place.
     */
    @Override
    public void changeUrl(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Glide.with(mContext).load(uri).transform(new GlideRoundTransform()).into(ivUploadHolder);
        }
    }

    /**
     * type is sent as "2" for a video post and "1" otherwise, and classify goes out as classId.
     * The host activity must be an RxFragmentActivity, because it is cast to one for the presenter
     * call.
     */
    public void publish(List<String> data, String title, String content, boolean isVideo, int flagCourse, String classify) {
        if (mUploadPop == null) {
            // On the first publish this builds and shows the popup anchored to this fragment's
            // view and caches its progress bar and preview image. Later calls reuse the popup and
            // show it again below tvTop.
            mUploadPop = PopupWindowUtil.showUploadLoadingPopupWindow(requireActivity(), getView());
            mUploadProgressBar = (ProgressBar) mUploadPop.getContentView().findViewById(R.id.progress);
            ivUploadHolder = (ImageView) mUploadPop.getContentView().findViewById(R.id.iv_pic);
        } else {
            mUploadPop.showAsDropDown(tvTop, 0, 0, Gravity.BOTTOM);
        }

        Map<String, String> params = new HashMap<>(5);
        params.put("title", title);
        params.put("content", content);
        params.put("classId", classify);
        params.put("type", String.valueOf(isVideo ? 2 : 1));
        params.put("flagCourse", String.valueOf(flagCourse));
        Log.e("title", params.toString());
        mPresenter.upload(data, params, (RxFragmentActivity) requireActivity(), isVideo);
    }

    @Override
    public void hidePopLoading() {
        // Acts only on a popup that is showing. The bar is reset first, so a reopened popup does
        // not show the old percentage.
        if (mUploadPop != null && mUploadPop.isShowing()) {
            mUploadProgressBar.setProgress(0);
            mUploadPop.dismiss();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(requireActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }
}
