// Stand-in for the CC live SDK (com.bokecc.sdk.mobile.live), which is not available here.
// No document is drawn: the view is a blank white page.
package com.bokecc.sdk.mobile.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class DocView extends View {

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Clears what the teacher drew on the page. Nothing is drawn here, so the page stays blank.
     */
    public void clearDrawInfo() {
        invalidate();
    }
}
