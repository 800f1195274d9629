/*
 * Shows a report text box in a full-width popup built on the BasePopupWindow from
 * com.neo.duan.popup, not the one in this package. initListener finds the commit button and text
 * field and enables commit only while the field has text. Showing at the bottom also focuses the
 * field and asks for the soft keyboard. Back dismisses, clears the text and posts a VoidModel
 * event. Commit dismisses and posts the text in a TitleHolder event, or shows a toast when the
 * text is empty.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neo.duan.popup.BasePopupWindow;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.TitleHolder;
import com.ralnonia.ryx.event.VoidModel;

public class ReportInputPop extends BasePopupWindow {

    private TextView commitButton;

    public ReportInputPop(Context context) {
        super(context, View.inflate(context, R.layout.pop_news_report_input, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // rootView comes from the imported base class. Binding it connects the tv_back and
        // tv_commit clicks to onBack and onCommit.
        ButterKnife.bind(this, rootView);
    }

    private EditText editReport;

    @Override
    public void showAtBottom(View anchor) {
        super.showAtBottom(anchor);
        // The field gets focus before the keyboard request, since the input method shows the
        // keyboard for the focused view.
        editReport.requestFocus();
        showSoftKeyboard();
    }

    private void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 0 asks for the keyboard without forcing it.
            inputMethodManager.showSoftInput(editReport, 0);
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {

    }


    @Override
    public void initListener() {
        commitButton = (TextView) findView(R.id.tv_commit);
        editReport = (EditText) findView(R.id.et_report);
        editReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps commit disabled while the field is empty; whitespace counts as text.
                if (editable.length() > 0) {
                    commitButton.setEnabled(true);
                } else {
                    commitButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_back)
    public void onBack() {
        this.dismiss();
        editReport.setText(null);
        EventBusUtils.post(new VoidModel());
    }

    @OnClick(R.id.tv_commit)
    public void onCommit() {
        // dismiss leaves the field's text in place, so it can still be read after this line.
        this.dismiss();
        String report = editReport.getText().toString();
        // isEmpty only checks length, so whitespace-only text is still posted. The field is
        // cleared only after a post; otherwise the toast is shown.
        if (!TextUtils.isEmpty(report)) {
            EventBusUtils.post(new TitleHolder(report));
            editReport.setText(null);
        } else {
            ToastUtils.show("请输入举报内容");
        }
    }
}
