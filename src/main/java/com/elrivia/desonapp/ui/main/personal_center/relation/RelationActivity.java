/*
 * Hosts three swipeable pages of relation lists (following, fans, blocked) under a tab bar and a
 * top bar whose title comes from the launching intent. The tab bar and the ViewPager2 stay in step
 * both ways: tapping a title moves the pager, and selecting a page highlights its title. The inner
 * adapter builds each page as a RelationFragment with a type code. Those fragments report their
 * row counts back through onUpdateTitleNum so the tab text can show a number.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.ui.main.personal_center.relation.mvp.RelationContract;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class RelationActivity extends BaseActivity implements RelationContract.View, TabTitleBar.OnTitleSelectedListener {

    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.tab_title)
    TabTitleBar tabTitleBar;
    /**
     * Tab labels. Their size also sets the pager's page count, so they are filled before the
     * adapter is attached.
     */
    private List<String> titles;
    private VpAdapter mVPAdapter;
    /**
     * Format strings for titles with a count, indexed by tab position 0 to 2 in the same order as
     * titles.
     */
    private String[] formats = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        topBar.showLine(false);
        topBar.setTitle(getIntent().getStringExtra("VIEW_KEYS_22"));
        formats = new String[]{
                getString(R.string.format_follow_title),
                getString(R.string.format_fans_title),
                getString(R.string.format_black_list)
        };
        titles = new ArrayList<>();
        titles.add(getString(R.string.follow));
        titles.add(getString(R.string.fans));
        titles.add(getString(R.string.black_list));
        tabTitleBar.setTitles(titles);
        // Each tab gets a third of the screen width to match the three titles; a 1080-pixel-wide
        // screen gives 360 pixels per tab.
        tabTitleBar.setItemWidth(StatusBarUtil.getScreenWidth(this) / 3);
        tabTitleBar.addSelectedListener(this);
        // The callback field is set during construction, so it is already non-null here even
        // though it is declared lower in the class.
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mVPAdapter = new VpAdapter(this);
        viewPager.setAdapter(mVPAdapter);
        viewPager.setCurrentItem(0);
    }



    @Override
    public void onUpdateTitleNum(int pos, int num) {
        // pos must be 0, 1 or 2 to index formats. num is the count the fragment sends.
        tabTitleBar.updateTitle(pos, String.format(formats[pos], num));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in initView so the pager stops calling into this
        // activity's tab bar.
        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
    }




    /**
     * Builds a new RelationFragment per page and passes the relation type in its arguments.
     * Position 0 is following, 1 is fans, and any other position is the blocked list.
     */
    private class VpAdapter extends FragmentStateAdapter {


        public VpAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = new RelationFragment();
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putInt(RelationFragment.TYPE, RelationType.FOLLOWED);
                    break;
                case 1:
                    bundle.putInt(RelationFragment.TYPE, RelationType.FAN);
                    break;
                default:
                    bundle.putInt(RelationFragment.TYPE, RelationType.BLACK_LIST);
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Page count follows the title list, which holds three entries after initView.
            return titles.size();
        }
    }


    @Override
    public void onTitleSelected(int pos) {
        // Moving the pager fires onPageSelected below, which selects the same title again.
        viewPager.setCurrentItem(pos);
    }

    ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Highlights the matching tab once a page is selected, for example after a swipe.
            tabTitleBar.selectTitleByPos(position);
        }
    };
}
