/*
 * Provides a base for presenter-backed fragments that need a loading dialog, child fragment
 * swapping and a centered custom toast. Presenter requests end in onRequestFinished, which only
 * hides the loading dialog. The hidden field mirrors the last onHiddenChanged value for
 * subclasses. On retry, if the application reports an expired login, it clears that state, posts
 * an ActiveHolder event and asks the user to log in again.
 */
package com.ralnonia.ryx.ui.fragment.toast;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.ui.base.BaseFragment;
import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.event.ActiveHolder;
import com.ralnonia.ryx.dialog.LoadingDialog;

public abstract class BaseToastFragment<P extends Presenter> extends BaseFragment<P> {

    protected boolean hidden;
    /**
     * One instance is created lazily on the first showLoadingText and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void hideLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingText("");
    }

    /**
     * Uses the child fragment manager, so containerId must be a view inside this fragment's
     * layout. commit schedules the replacement rather than running it at once.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Only hides the dialog. Unlike the lazy-load base, there is no success hook to override
        // here.
        hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This keeps the last value passed to onHiddenChanged(boolean) so subclasses can read it.
        this.hidden = hidden;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        ButterKnife.bind(this, this.contentView);
    }

    public void showCustomToast(String content) {
        // The toast uses its own inflated layout, centered with zero offset, instead of the
        // standard text toast.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // getActivity() must be non-null here, so this must only be called while the fragment is
        // attached.
        LinearLayout inflate = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.activity_mytoast, null);
        TextView textView = (TextView) inflate.findViewById(R.id.collect_toast);
        textView.setText(content);
        toast.setView(inflate);
        toast.show();
    }


    @Override
    public void onRetry() {
        // Clearing the flag before showing means a second retry does not stack another dialog. The
        // dialog cannot be dismissed by back or outside touch. Only the positive button has a
        // callback, and it opens login.
        if (RyxApplication.getInstance().isLoginExpired()) {
            RyxApplication.getInstance().clearLoginExpired();
            EventBusUtils.post(new ActiveHolder());
            new MaterialDialog.Builder(context)
                    .title("账号过期")
                    .content((CharSequence) "您的账号已在其他设备登录，如非本人操作请修改密码")
                    .cancelable(false)
                    .positiveText("重新登录")
                    .positiveColorRes(R.color.dark_orange)
                    .negativeText("取消")
                    .negativeColorRes(R.color.black_text)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Navigator.getInstance().openLogin(context);
                        }
                    })
                    .show();
        }
    }


    @Override
    public void showLoadingText(String text) {
        // The text given on the first call becomes the dialog's text, and later calls reuse that
        // dialog. Nothing is shown when the activity is gone or finishing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, text);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog.show();
        }
    }
}
