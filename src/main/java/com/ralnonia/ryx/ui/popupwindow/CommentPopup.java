package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;

/**
 * Centered popup for rating a course: five stars (whole stars), a text field and a submit
 * button. The caller handles the submit click and reads the stars and the text.
 */
public class CommentPopup extends BasePopupWindow {

    private RatingBar ratingBar;
    private EditText commentEdit;
    private View submitView;

    public CommentPopup(Context context) {
        super(context, View.inflate(context, R.layout.pop_comment, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        ratingBar = (RatingBar) findView(R.id.rb_comment);
        commentEdit = (EditText) findView(R.id.et_comment);
        submitView = findView(R.id.btn_submit);
        findView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }

    public View getSubmitView() {
        return submitView;
    }

    public EditText getInputEditText() {
        return commentEdit;
    }

    public EditText getEditText() {
        return commentEdit;
    }

    /** The stars chosen, 0 to 5. */
    public int getRating() {
        return Math.round(ratingBar.getRating());
    }

    public int getCurrentValue() {
        return getRating();
    }
}
