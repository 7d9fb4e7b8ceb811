/*
 * ViewPager2 adapter that serves pages from a list of fragments that only grows: addData appends
 * and refreshes, and each position maps straight to a list index.
 */
package com.elrivia.desonapp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrivia.desonapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentStateAdapter {

    private List<? extends BaseFragment> list = new ArrayList<>();

    public List<? extends BaseFragment> getFragments() {
        return list;
    }


    public CommonFragmentPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new one.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addData(ArrayList list1) {
        list.addAll(list1);
        // Refreshes every page, because the appended range is not reported.
        notifyDataSetChanged();
    }
}
