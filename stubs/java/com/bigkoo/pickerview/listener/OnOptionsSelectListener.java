// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * Called with the picked index. This stand-in has a single list, so options2 and options3 are
     * always 0.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
