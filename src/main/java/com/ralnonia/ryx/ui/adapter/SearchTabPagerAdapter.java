/*
 * Backs a four-tab search result pager in which each tab is a SearchResultFragment built from the
 * current keyword and the tab position. The tabs are titled online, live and offline courses, then
 * teacher center. The keyword is read only when getItem creates a fragment, so setKeyword affects
 * only fragments created after it is called.
 */
package com.ralnonia.ryx.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnonia.ryx.ui.fragment.SearchResultFragment;

public class SearchTabPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Stays null when the one-argument constructor is used and setKeyword has not been called.
     */
    private String keyword;
    public SearchTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public SearchTabPagerAdapter(FragmentManager fragmentManager, String keyword) {
        super(fragmentManager);
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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
            case 3:
                return "名师中心";
        }
        // Positions past 3 use the superclass title.
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return SearchResultFragment.newInstance(keyword, position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
