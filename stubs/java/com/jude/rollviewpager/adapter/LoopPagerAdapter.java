// Stand-in for RollViewPager (com.jude.rollviewpager), which the registry does not serve.
package com.jude.rollviewpager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.RollPagerView;

/**
 * A pager adapter whose pages wrap around: with more than one real page it reports a very large
 * count and maps each position onto position % getRealCount(). getView gets the real position.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

    private static final int LOOPS = 10000;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Starts from the first real page in the middle of the range, so both directions can be
        // swiped.
        int real = getRealCount();
        ViewPager pager = rollPagerView.getViewPager();
        if (real > 1 && pager.getAdapter() == this) {
            pager.setCurrentItem(real * (LOOPS / 2), false);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
