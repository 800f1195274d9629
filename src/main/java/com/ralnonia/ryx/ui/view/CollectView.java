/*
 * Image view that marks an item as collected by swapping its background drawable in setState.
 */
package com.ralnonia.ryx.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralnonia.ryx.R;

/**
 * 收藏按钮
 */
public class CollectView extends AppCompatImageView {


     private static final int STATE_NORMAL = 1;
    private static final int STATE_INTERMEDIATE=2;
    private static final int STATE_SELECTED = 3;
    /** 当前状态 */
    private int state = STATE_NORMAL;

    /**
     * Only STATE_NORMAL and STATE_SELECTED change the background; 2 or any other value leaves the
     * current drawable, and this method never writes the state field.
     */
    public void setState(int state) {
        if (state == STATE_NORMAL) {
            setBackground(getResources().getDrawable(R.mipmap.shoucang_01));
        }
        if (state == STATE_SELECTED) {
            setBackground(getResources().getDrawable(R.mipmap.shoucang_org));
        }
    }

    public CollectView(Context context) {
        super(context);
    }

    public CollectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public CollectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
