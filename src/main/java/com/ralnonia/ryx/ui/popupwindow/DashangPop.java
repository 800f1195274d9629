/*
 * Popup for choosing an amount and a payment row. The user either picks one preset amount from a
 * tag list or types a decimal amount, and tapping one of the two pay rows hands the resolved value
 * to a ProgressListener. Picking a tag clears the typed text and focusing the text field clears
 * the tag, so only one source is active at a time. applyDefaultDim resolves the amount, with typed
 * text first. The popup spans the screen width and two thirds of its height.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.neo.duan.AppConfig;
import com.neo.duan.util.StringUtils;
import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.MockDataProvider;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.callback.ProgressListener;
import com.ralnonia.ryx.ui.adapter.GenericTagAdapter;
import com.ralnonia.ryx.ui.view.FlowTagLayout;
import com.ralnonia.ryx.utils.DecimalInputFilter;
import com.ralnonia.ryx.utils.MoneyUtils;

import java.util.List;

public class DashangPop extends BasePopupWindow {

    /**
     * Receives the amount: onProgressChanged from the alipay_ll row, onProgressChangeEnd from the
     * wx_ll row; while it is null both rows do nothing.
     */
    ProgressListener payListener;
    @BindView(R.id.price_tag)
    FlowTagLayout mFlowTag;
    GenericTagAdapter<Integer> tagAdapter;
    @BindView(R.id.edit_text)
    EditText mMoneyText;

    /**
     * Amount of the selected tag; 0 when no tag is selected or after the text field gains focus.
     */
    int selectedAmount = 0;
    List<Integer> amounts;

    public DashangPop(Context context) {
        super(context, View.inflate(context, R.layout.dashang_pop, null), AppConfig.deviceInfo.screenWith, AppConfig.deviceInfo.screenHeight * 2 / 3);
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // These views are already bound by ButterKnife in the constructor and are looked up again
        // here by the same ids.
        mFlowTag = (FlowTagLayout) findView(R.id.price_tag);
        mMoneyText = (EditText) findView(R.id.edit_text);
        tagAdapter = new GenericTagAdapter<>(context);
        mFlowTag.setTagCheckedMode(1);
        mFlowTag.setAdapter(tagAdapter);

        InputFilter[] filters = {new DecimalInputFilter()};
        mMoneyText.setFilters(filters);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        // amounts must stay in step with the adapter's items, because the select listener maps tag
        // positions back into this list.
        amounts = MockDataProvider.getCountOptions();
        tagAdapter.addItems(amounts);

        mFlowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() <= 0) {
                    selectedAmount = 0;
                } else {
                    // selectedList holds positions, so the first one indexes amounts (position 2
                    // picks amounts.get(2)); the typed text is cleared so it cannot override the
                    // tag.
                    selectedAmount = amounts.get(selectedList.get(0));
                    mMoneyText.clearFocus();
                    mMoneyText.setText("");
                }
            }
        });

    }

    @Override
    public void initData() {
        consumeTouch();
    }

    @Override
    public void showAtCenter(View anchorView) {
        // consumeTouch runs again before every centred show, not only once in initData.
        consumeTouch();
        super.showAtCenter(anchorView);
    }

    @OnFocusChange({R.id.edit_text})
    public void focusEdit(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focusing the field drops the tag choice, so the typed value alone decides the
            // amount.
            selectedAmount = 0;
            mFlowTag.clearSelection();
        }
    }

    // a typed amount takes precedence over the selected tag
    public float applyDefaultDim() {
        // Example: "12.5" is parsed to a float, formatted by MoneyUtils.formatAmount and parsed
        // again; empty text falls back to the tag amount, which is 0 if none was chosen.
        if (!StringUtils.isEmpty(mMoneyText.getText().toString())) {
            return Float.parseFloat(MoneyUtils.formatAmount(Float.parseFloat(mMoneyText.getText().toString())));
        }
        return (float) selectedAmount;
    }

    @OnClick(R.id.alipay_ll)
    public void alipayClick() {
        if (null != payListener) {
            payListener.onProgressChanged(applyDefaultDim());
        }
    }

    @OnClick(R.id.wx_ll)
    public void wxClick() {
        if (null != payListener) {
            payListener.onProgressChangeEnd(applyDefaultDim());
        }
    }

    @OnClick(R.id.close_iv)
    public void closeClick() {
        dismiss();
    }

    public ProgressListener getPayListener() {
        return payListener;
    }

    public void setPayListener(ProgressListener payListener) {
        this.payListener = payListener;
    }

    public void release() {
        // After release the popup is dismissed and pay clicks no longer reach a listener.
        dismiss();
        mFlowTag = null;
        payListener = null;
    }
}
