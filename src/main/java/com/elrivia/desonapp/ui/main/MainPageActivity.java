/*
 * Hosts four tab fragments in one container and keeps each alive across switches, and routes a
 * two-step publish flow through activity results. select adds a tab's fragment the first time,
 * tagged with its class name, and afterwards only hides and shows it, so each tab keeps its state.
 * toAlbum records the publish mode and opens the album picker. The album result starts
 * PublishActivity, and that result is passed to the first tab's publish. A comment result instead
 * reloads whichever design list is visible.
 */
package com.elrivia.desonapp.ui.main;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.databinding.ActivityMainPageBinding;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.main.after_sale.AfterSaleFragment;
import com.elrivia.desonapp.ui.main.dfans.DfansDesignListFragment;
import com.elrivia.desonapp.ui.main.dfans.DfansFragment;
import com.elrivia.desonapp.ui.main.dynamics.PublishActivity;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallPresenter;
import com.elrivia.desonapp.ui.main.smart_control.SmartControlFragment;

/**
 * 首页（底部四个标签）：标签页只添加一次，之后显示/隐藏；发布按钮进入相册 → 发布页 → DfansFragment.publish
 */
public class MainPageActivity extends BaseActivity {

    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_PUBLISH = 2;
    /**
     * Index order must match tabViews. Index 0 must stay DfansFragment, because the publish result
     * casts select(0) to it.
     */
    private static final Class<?>[] TABS = {DfansFragment.class, SmartControlFragment.class,
            AfterSaleFragment.class, PersonalCenterFragment.class};

    private TextView[] tabViews;
    /** 0：动态 1：自助维修课程（VIEW_KEYS_20） */
    private int mPublishMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ActivityMainPageBinding binding = ActivityMainPageBinding.bind(getRootView());
        tabViews = new TextView[]{binding.tvDfans, binding.tvSmartControl, binding.tvAfterSale, binding.tvPersonalCenter};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> select(index));
        }
        binding.ivPublish.setOnClickListener(v -> toAlbum(0));
        // 重建时选中恢复的可见标签：其余恢复的标签尚无视图，不能再切换显示
        int shown = 0;
        // Starts at 1 because tab 0 is the fallback. On a fresh start nothing is found, shown
        // stays 0 and DfansFragment is added. After recreation the last non-hidden restored tab
        // wins.
        for (int i = 1; i < TABS.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
            if (restored != null && !restored.isHidden()) shown = i;
        }
        select(shown);
        IntegralMallPresenter.getIntegralPerDay(this);
    }

    @SuppressWarnings("unchecked")
    private Fragment select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TABS[i].getName());
            if (i != index) {
                if (fragment != null) {
                    ft.hide(fragment);
                }
            } else if (fragment == null) {
                // The class name doubles as the tag, so later lookups and lookups after recreation
                // find the same instance. It is created with no arguments.
                ft.add(R.id.fl_container, (Class<? extends Fragment>) TABS[i], null, TABS[i].getName());
            } else {
                ft.show(fragment);
            }
            tabViews[i].setSelected(i == index);
        }
        // commitNow rather than commit, so the lookup just below already sees a fragment added in
        // this call instead of returning null.
        ft.commitNow();
        return fm.findFragmentByTag(TABS[index].getName());
    }

    /**
     * 选择图片/视频后进入发布页
     *
     * @param mode 0：发布动态 1：提交自助维修课程
     */
    public void toAlbum(int mode) {
        // The album result does not carry the mode, so it is kept here and forwarded as
        // VIEW_KEYS_20.
        mPublishMode = mode;
        AlbumMainActivity.show(this, REQUEST_ALBUM, 9, AlbumMainActivity.Mode.ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK-and-data test, so a comment result reloads visible design
        // lists even when it carries no data.
        if (requestCode == DfansDesignListFragment.REQUEST_COMMENT && resultCode == RESULT_OK) {
            for (Fragment list : getSupportFragmentManager().getFragments()) {
                if (list instanceof DfansDesignListFragment && list.isVisible()) {
                    ((DfansDesignListFragment) list).reload();
                }
            }
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The publish branch switches to tab 0 before calling publish. A missing VIEW_KEYS_17 or
        // VIEW_KEYS_20 reads as false or 0.
        if (requestCode == REQUEST_ALBUM) {
            // All album extras pass through unchanged. VIEW_KEYS_17 records whether the album
            // result had VIEW_KEYS_11.
            Intent intent = new Intent(this, PublishActivity.class).putExtras(data);
            intent.putExtra("VIEW_KEYS_17", data.hasExtra("VIEW_KEYS_11"));
            intent.putExtra("VIEW_KEYS_20", mPublishMode);
            startActivityForResult(intent, REQUEST_PUBLISH);
        } else if (requestCode == REQUEST_PUBLISH) {
            ((DfansFragment) select(0)).publish(data.getStringArrayListExtra("VIEW_KEYS_10"),
                    data.getStringExtra("VIEW_KEYS_18"), data.getStringExtra("VIEW_KEYS_19"),
                    data.getBooleanExtra("VIEW_KEYS_17", false), data.getIntExtra("VIEW_KEYS_20", 0),
                    data.getStringExtra("VIEW_KEYS_28"));
        }
    }
}
