/*
 * Compound view that shows category pages in a RollPagerView inflated from custom_viewpager. Each
 * constructor runs initView, which attaches a CategoryRollPagerAdapter and pauses the pager.
 * Category taps arrive as CategoryHolder events over EventBus and are forwarded to clickListener.
 * Registration follows window visibility and is dropped on detach. setCategories chooses whether a
 * page indicator is shown before handing the list to the adapter.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.IconHintView;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.CategoryHolder;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.callback.CategorySelectListener;
import com.ralnonia.ryx.ui.adapter.CategoryRollPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：分类列表轮播
 */
public class CustomViewpager extends RelativeLayout{

    RollPagerView pager;
    CategoryRollPagerAdapter adapter;
    /**
     * Stays null until setClickListener is called; events received before then are dropped.
     */
    CategorySelectListener clickListener;

    public CustomViewpager(Context context) {
        super(context);
        initView();
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomViewpager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomViewpager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.custom_viewpager, this);
        pager = (RollPagerView) findViewById(R.id.view);
        pager.setAdapter(adapter = new CategoryRollPagerAdapter());
        pager.pause();
    }

    @Subscribe
    public void classifyClickEvent(CategoryHolder classify) {
        if (null != clickListener)
        clickListener.onCategorySelected(classify.getCategory());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // VISIBLE registers and GONE unregisters; INVISIBLE matches neither case, so registration
        // stays as it was.
        switch (visibility){
            case View.VISIBLE:
                EventBusUtils.registerSafely(this);
                break;
            case View.GONE:
                EventBusUtils.unregister(this);
                break;
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public void setCategories(List<CategoryInfo> list) {
        // With 8 or fewer categories no hint view is set; with 9 or more an IconHintView is built
        // from the selected and unselected drawables. Passing null here throws before the adapter
        // is updated.
        if (list.size() <= 8) {
            pager.setHintView(null);
        }else {
            pager.setHintView(new IconHintView(getContext(), R.drawable.rollpager_hint_selected, R.drawable.rollpager_hint_unselected,60));
        }
        adapter.setCategories(list);
    }

    public void setClickListener(CategorySelectListener clickListener) {
        this.clickListener = clickListener;
    }
}
