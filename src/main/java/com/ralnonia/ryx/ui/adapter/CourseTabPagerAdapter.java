/*
 * Backs a three-tab pager in which each tab is a MyCollectFragment built from its position, with
 * the tabs titled online, live and offline courses in that order. Because
 * FragmentStatePagerAdapter can destroy off-screen fragments, getItem calls newInstance every time
 * it is asked for a page.
 */
package com.ralnonia.ryx.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnonia.ryx.ui.fragment.mine.MyCollectFragment;

public class CourseTabPagerAdapter extends FragmentStatePagerAdapter {
    public CourseTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return MyCollectFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "线上课程";
            case 1:
                return "直播课程";
            case 2:
                return "线下课程";
        }
        // Positions outside 0 to 2 fall back to the superclass title.
        return super.getPageTitle(position);
    }
}
