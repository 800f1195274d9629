// Stand-in for RollViewPager (com.jude.rollviewpager), which the registry does not serve.
package com.jude.rollviewpager;

/**
 * A page indicator shown by RollPagerView. It must be a View.
 */
public interface HintView {
    /**
     * Called with the number of real pages whenever the adapter or its data changes.
     */
    void initView(int length);

    /**
     * Called with the real index of the page now shown.
     */
    void setCurrent(int current);
}
