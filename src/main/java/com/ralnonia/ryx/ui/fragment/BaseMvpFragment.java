/*
 * Provides a base for presenter-backed fragments that defer their first data load until the view
 * exists and the fragment is shown. Visibility arrives through setUserVisibleHint and
 * onHiddenChanged, which set userVisible; view creation sets viewCreated. Both paths call tryLoad,
 * which runs lazyLoad once per created view. It also manages one reusable loading dialog, hides it
 * when a request finishes and then forwards to onLoadFinished. On retry it shows the login-expired
 * dialog.
 */
package com.ralnonia.ryx.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * Lazy-load base class. lazyLoad runs only once both the view exists and the fragment is marked
 * visible, from whichever of onViewCreated or markVisible comes last.
 */
public abstract class BaseMvpFragment<P extends Presenter> extends BaseFragment<P> {

    /**
     * True from onCreateView until onDestroyView; this is one of the two gates tryLoad checks.
     */
    private boolean viewCreated;
    /**
     * Starts true and is reset to true in each onCreateView. tryLoad clears it just before
     * lazyLoad, so lazyLoad runs at most once per created view unless forceLoad is set.
     */
    private boolean needLoad = true;
    /**
     * Written only by markVisible and markInvisible. onDestroyView leaves it as it is, so a
     * recreated view that is still visible loads from onViewCreated.
     */
    private boolean userVisible;
    public String title;
    /**
     * One-shot override. The next tryLoad that passes both gates consumes it, even when needLoad
     * is already false.
     */
    private boolean forceLoad = false;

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
     * If no title has been set yet, subclasses get a chance to supply one through initTitle. The
     * default does nothing, so title stays null, initTitle is called again on every back press,
     * and "" is returned instead of null.
     */
    public String onBackClicked() {
        if (title == null) {
            initTitle(null);
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public boolean isNeedLoad() {
        return needLoad;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rearms loading for the new view, so lazyLoad runs again when a fragment whose view was
        // destroyed gets a new one.
        needLoad = true;
        View view = inflater.inflate(R.layout.activity_base, null);
        viewCreated = true;
        return view;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    @Override
    public void onRequestFinished(boolean success) {
        hideLoading();
        onLoadFinished(success);
    }

    /** A request of the page has finished (onRequestFinished, from the request layer); success is false when it failed. */
    public void onLoadFinished(boolean success) {
    }

    protected abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle1 = getArguments();
        // An empty argument bundle is treated like no arguments, and onArgs is not called.
        if (bundle1 != null && bundle1.size() > 0) {
            onArgs(bundle1);
        }
    }

    /**
     * Example: after the first load needLoad is false, so a later markVisible does nothing.
     * Calling setForceLoad(true) and then markVisible makes tryLoad pass, and it runs lazyLoad
     * again with forceLoad back at false.
     */
    protected void tryLoad() {
        // 视图已创建且对用户可见时才加载数据
        if (isViewCreated() && isUserVisible()) {
            // Both flags are cleared before lazyLoad runs. A tryLoad called from inside lazyLoad
            // therefore does not load a second time.
            if (forceLoad || isNeedLoad()) {
                forceLoad = false;
                needLoad = false;
                lazyLoad();
            }
        }
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // Binding runs after super, against the contentView field that the base class holds.
        ButterKnife.bind(this, this.contentView);
    }

    protected void markInvisible() {
        userVisible = false;
    }

    protected void markVisible() {
        userVisible = true;
        tryLoad();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onRetry() {
        // The expired flag is cleared first, so later retries do not show the dialog again until
        // the flag is set again. The dialog cannot be cancelled. Only the positive button has a
        // callback, which opens the login screen.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from super rather than taken from the parameter, so the visibility
        // state follows whatever super recorded.
        if (getUserVisibleHint()) {
            markVisible();
        } else {
            markInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        // After this, tryLoad is a no-op until onCreateView runs again.
        viewCreated = false;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The framework passes true when the fragment becomes hidden, so a false argument means it
        // is now shown and may trigger a load.
        if (!isVisibleToUser) {
            markVisible();
        } else {
            markInvisible();
        }
    }

    public void onArgs(Bundle args) {

    }

    @Override
    public void showLoadingText(String text) {
        // The text is used only when the dialog is first built. Later calls reuse that instance
        // and ignore their text. Dismissing before showing means a dialog that is already up is
        // re-shown rather than duplicated.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, text);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog.show();
        }
    }

    protected void initTitle(String title) {

    }

}
