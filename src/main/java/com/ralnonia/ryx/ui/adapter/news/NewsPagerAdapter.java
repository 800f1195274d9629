/*
 * Supplies one NewsFragment page per CourseInfo, built from the course id and titled with the
 * course title, so the list given to the constructor sets the page count and order.
 */
package com.ralnonia.ryx.ui.adapter.news;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.ui.fragment.NewsFragment;

import java.util.List;

/**
 * 新闻内容Pager
 */

public class NewsPagerAdapter extends FragmentPagerAdapter {
    private List<CourseInfo> courses;

    /**
     * Leaves courses null, and every page method reads it, so only the two-argument constructor
     * gives a usable pager.
     */
    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public NewsPagerAdapter(FragmentManager fm, List<CourseInfo> courses) {
        super(fm);
        // Keeps the caller's list reference as is; no copy is made here.
        this.courses = courses;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsFragment.newInstance(courses.get(position).getId());
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return courses.get(position).getTitle();
    }
}
