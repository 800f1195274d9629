package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.view.InfoTextView;

/**
 * The contact form of the "my" tab: the user's name and phone, and the message to send.
 */
public class ContactPopup extends BasePopupWindow {

    private InfoTextView nameView;
    private InfoTextView mobileView;
    private EditText editText;

    public ContactPopup(Context context) {
        super(context, View.inflate(context, R.layout.pop_contact, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public InfoTextView getNameView() {
        return nameView;
    }

    public InfoTextView getMobileView() {
        return mobileView;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void initListener() {
        // Runs from the base constructor, before this class's fields would be initialised.
        nameView = (InfoTextView) findView(R.id.itv_contact_name);
        mobileView = (InfoTextView) findView(R.id.itv_contact_mobile);
        editText = (EditText) findView(R.id.et_contact_content);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }
}
