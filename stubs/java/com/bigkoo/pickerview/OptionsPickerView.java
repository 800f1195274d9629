// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the registry does not serve.
// Instead of wheels it shows a dialog with a single-choice list; picking a row closes the dialog
// and reports the row to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Builder builder;
    private final List<T> items = new ArrayList<>();
    private int selectedOption;
    private AlertDialog dialog;

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Sets the rows; each row shows its item's toString().
     */
    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
    }

    /**
     * Sets the row that is checked when the dialog opens.
     */
    public void setSelectOptions(int option1) {
        selectedOption = option1;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int checked = selectedOption >= 0 && selectedOption < labels.length ? selectedOption : -1;
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selectedOption = which;
                        dialog.dismiss();
                        if (builder.listener != null) {
                            builder.listener.onOptionsSelect(which, 0, 0, dialog.getListView());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Kept for the callers; a list does not wrap around, so it has no effect here.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
