/*
 * Shows a percentage text inside a centre panel. The constructor inflates the layout and caches
 * the panel and its label. showLevel() then updates both, while hide() hides only the panel and
 * leaves this view itself visible.
 */
package com.ralnonia.ryx.ui.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

public class PolyvPlayerLightView extends FrameLayout {
    private TextView lightText;
    private RelativeLayout lightLayout;
    /**
     * inflate() with this as the root returns this view itself, so rootView refers to this view,
     * not to the layout's top child.
     */
    private View rootView;

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.polyv_player_media_center_light, this);
        initViews();
    }
    private void initViews() {
        lightLayout = rootView.findViewById(R.id.rl_center_light);
        lightText = rootView.findViewById(R.id.tv_light);
    }
    /**
     * The text is updated even when hidden is true, so the panel already shows the latest value
     * when it is next revealed. A level of 45 is shown as "45%". The value is not range-checked,
     * so 150 is shown as "150%".
     */
    public void showLevel(int level, boolean hidden) {
        if (hidden) {
            lightLayout.setVisibility(View.GONE);
        }
        else {
            lightLayout.setVisibility(View.VISIBLE);
        }
        lightText.setText(level + "%");
    }
    public void hide() {
        if (lightLayout != null){
            lightLayout.setVisibility(View.GONE);
        }
    }
}
