package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralnonia.ryx.R;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The teacher's vote. When a vote starts it lists the options A, B, C, ... (one choice, or
 * several for a multiple-choice vote); the button closes the popup once something is chosen.
 * When the result comes it shows the fields of the result, one per line.
 */
public class ShareChooserPopupWindow extends LiveNoticePop {

    private LinearLayout options;
    private int checkedCount;

    public ShareChooserPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void initNotice() {
        options = findView(R.id.live_pop_options);
    }

    /**
     * A new vote with count options; type 1 allows several choices, any other type one.
     */
    public void updateSize(int count, int type) {
        titleText.setText("投票");
        contentText.setText(type == 1 ? "多选" : "单选");
        options.removeAllViews();
        options.setVisibility(View.VISIBLE);
        checkedCount = 0;
        button.setText("确定");
        button.setEnabled(false);
        CompoundButton.OnCheckedChangeListener counter = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedCount += isChecked ? 1 : -1;
                button.setEnabled(checkedCount > 0);
            }
        };
        LinearLayout group;
        if (type == 1) {
            group = new LinearLayout(context);
            group.setOrientation(LinearLayout.VERTICAL);
        } else {
            group = new RadioGroup(context);
        }
        for (int i = 0; i < count; i++) {
            CompoundButton option = type == 1 ? new CheckBox(context) : new RadioButton(context);
            option.setId(View.generateViewId());
            option.setText(String.valueOf((char) ('A' + i)));
            option.setOnCheckedChangeListener(counter);
            group.addView(option);
        }
        options.addView(group);
    }

    public void setVideoSize(int count, int type) {
        updateSize(count, type);
    }

    public void updateResult(JSONObject result) {
        titleText.setText("投票结果");
        options.removeAllViews();
        options.setVisibility(View.GONE);
        StringBuilder text = new StringBuilder();
        Iterator<String> keys = result.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(key).append("：").append(result.opt(key));
        }
        contentText.setText(text);
        button.setText("知道了");
        button.setEnabled(true);
    }

    public void setQuestion(JSONObject result) {
        updateResult(result);
    }
}
