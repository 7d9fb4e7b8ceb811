/*
 * Hosts the tech library: a search box, a tab bar and a ViewPager2 with one TechFragment per
 * category. Categories are fetched once in initView; each one becomes a tab title and a fragment
 * that receives the category id through its arguments. The tab bar and pager keep each other in
 * step. A search action goes to the visible fragment, and a refresh in any fragment clears the
 * search box.
 */
package com.elrivia.desonapp.ui.main.after_sale.tech;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.CommonFragmentPagerAdapter;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.TechTitleBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class TechLibraryActivity extends BaseActivity implements TextView.OnEditorActionListener, TechFragment.OnFragRefreshListener {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tab_title)
    TabTitleBar tabTitleBar;
    @BindView(R.id.viewpager)
    ViewPager2 viewPager;
    private CommonFragmentPagerAdapter adapter;
    private List<TechTitleBean.DataBean.RecordsBean> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        topBar.setBackListener(this::finish);
        etSearch.setOnEditorActionListener(this);
        int normalColor = getResources().getColor(R.color.gray_b4);
        int selectedColor = getResources().getColor(R.color.text_primary);
        tabTitleBar.setItemStyle(normalColor, selectedColor);
        // Tab selection moves the pager, and the page callback below moves the tab, so swiping and
        // tapping both keep the two in step.
        tabTitleBar.addSelectedListener(this::switchPart);
        adapter = new CommonFragmentPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabTitleBar.selectTitleByPos(position);
            }
        });

        initTitle();
    }

    private void initTitle() {
        LoadingDialog.showDialogForLoading(this);
        // Until this request succeeds the pager has no fragments; on failure or a code other than
        // 1, the screen stays empty with only the loading dialog dismissed.
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/dynamic/dynamicClass/getClassification", null, new HttpCallback<TechTitleBean>() {
            @Override
            public void onFailed(String msg) {
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onSuccess(TechTitleBean bean) {
                LoadingDialog.cancelDialogForLoading();
                if (bean.getCode() == 1) {
                    titles = bean.getData().getRecords();
                    List<String> itemTitles = new ArrayList<>();
                    ArrayList<Fragment> frags = new ArrayList<>();
                    for (TechTitleBean.DataBean.RecordsBean b : titles) {
                        itemTitles.add(b.getName());
                        TechFragment techFragment = new TechFragment();
                        Bundle bundle = new Bundle();
                        // Uses the same argument key that TechFragment.initView reads, so each
                        // fragment loads only its own category.
                        bundle.putString("VIEW_KEYS_28", b.getId());
                        techFragment.setArguments(bundle);
                        // Each fragment reports pull-to-refresh back here so the search box can be
                        // emptied.
                        techFragment.setOnFragRefreshListener(TechLibraryActivity.this);
                        frags.add(techFragment);
                    }
                    tabTitleBar.setTitles(itemTitles);
                    // Titles and fragments are built in the same loop, so tab position i matches
                    // page i.
                    adapter.addData(frags);
                }
            }
        });
    }

    private void switchPart(int partId) {
        viewPager.setCurrentItem(partId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tech_library;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.e("actionId", "" + actionId);
        // The bounds check skips the search while no fragments are loaded yet, because
        // getCurrentItem can still be 0 when the list is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && viewPager.getCurrentItem() < adapter.getFragments().size()) {
            String content = etSearch.getText().toString();
            // The cast holds because initTitle adds only TechFragment instances.
            TechFragment fragment = (TechFragment) adapter.getFragments().get(viewPager.getCurrentItem());
            fragment.search(content);
        }
        // Returning false leaves the editor action unconsumed, so the keyboard's default handling
        // still runs.
        return false;
    }

    @Override
    public void onRefresh() {
        // Called from a fragment's pull-to-refresh, which has already reset that fragment's own
        // search text.
        etSearch.setText("");
    }
}
