package com.brirozo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;

/**
 * 红包弹层：a red packet card with its amount over a dimmed page. It starts hidden: b() shows it,
 * a() hides it.
 */
public class PacketView extends FrameLayout {

    private TextView amountTv;

    public PacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_packet, this);
        amountTv = findViewById(R.id.tv_packet_amount);
        setBackgroundColor(getResources().getColor(R.color.ui_loading_bg));
        // Taps on the dimmed part do not reach the page below.
        setClickable(true);
        setVisibility(GONE);
    }

    public void setTextAmount(String amount) {
        amountTv.setText(amount);
    }

    public void setOnSeeListener(OnClickListener listener) {
        findViewById(R.id.tv_packet_see).setOnClickListener(listener);
    }

    public void setOnCloseListener(OnClickListener listener) {
        findViewById(R.id.iv_packet_close).setOnClickListener(listener);
    }

    /**
     * Hides the packet.
     */
    public void a() {
        setVisibility(GONE);
    }

    /**
     * Shows the packet.
     */
    public void b() {
        setVisibility(VISIBLE);
    }
}
