/*
 * Pages through moment images, building a SharedImageFragment from each entry's path and share id
 * when the pager asks for that position. The list is read by reference on every call.
 */
package com.ralnonia.ryx.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.ui.fragment.photo.SharedImageFragment;

import java.util.List;

public class MomentImageFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<MomentImageInfo> images;

    public MomentImageFragmentAdapter(FragmentManager fm, List<MomentImageInfo> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        MomentImageInfo info = images.get(position);
        return SharedImageFragment.newInstance(info.getPath(), info.getShareId());
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
