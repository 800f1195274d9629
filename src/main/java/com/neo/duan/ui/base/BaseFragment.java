/*
 * Base fragment that inflates a shared shell layout with a title bar, a content area and a tip
 * area, then drives the subclass through its setup hooks. onViewCreated binds the three
 * containers, installs the back handler, runs initParams, initView, initListener and initData,
 * creates the presenter and finally calls loadData. Subclasses place their own layout in the
 * content area with setContentLayout or setContentView and use the tip area for the loading view;
 * most setters pass straight through to the title bar. onDestroyView calls
 * ToastUtils.dismissLoading, unregisters from EventBus and destroys the presenter.
 */
package com.neo.duan.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.neo.duan.R;
import com.neo.duan.manager.ActivityStack;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.mvp.view.BaseView;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;

/**
 * 项目中的Fragment基类
 * <p>
 * 友情提示：
 * 如需拓展请以更加“优雅”的方式进行封装，切勿在此基类中添加业务相关方法和字段
 */

public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView {
    public CommonTitleBarView titleBar;
    public ViewGroup tipContainer;
    public ViewGroup contentContainer;
    /**
     * Resolved from the runtime class, so it holds the subclass's name, not BaseFragment.
     */
    public final String simpleName = getClass().getSimpleName();

    /**
     * Null until createPresenter runs in onViewCreated, and null again after onDestroyView.
     */
    protected P presenter;
    /**
     * The host activity, assigned in onViewCreated; it is null before that, so the inflation
     * helpers here cannot run earlier.
     */
    public Context context;
    public View contentView;
    public View loadingView;
    public View emptyView;

    public BaseFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every subclass shares this shell layout; it is inflated without a parent, so the root's
        // XML layout parameters are not applied.
        return inflater.inflate(R.layout.activity_base, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        bindViews(view);

        bindBackListener();

        // 初始化顺序：参数 -> 视图 -> 监听 -> 数据 -> Presenter -> 加载数据
        initParams();

        initView();

        initListener();

        initData();

        // Created after initData, so initParams, initView, initListener and initData all see a
        // null presenter; loadData, called next, is the first hook that can use it.
        presenter = createPresenter();

        loadData();



    }

    public View getContentView() {
        return contentView;
    }

    /**
     * reloadData and loadPageData both simply rerun the subclass's loadData.
     */
    public void reloadData() {
        loadData();
    }

    /** The page's load, as BaseActivity.loadPageData: ChoosingFragment asks for it from initData. */
    public void loadPageData() {
        loadData();
    }

    public void exitApp() {
        // 结束当前Activity
        Activity currentActivity = ActivityStack.getInstance().currentActivity();
        ActivityStack.getInstance().finishActivity(currentActivity);
    }

    public CommonTitleBarView getTitleBar() {
        return titleBar;
    }

    /** 初始化点击返回事件 */
    protected void bindBackListener() {
        // Protected, so a subclass can override it to change or skip the default back handling,
        // which exits through exitApp.
        titleBar.setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                onBackClicked();
            }
        });
    }

    private void onBackClicked() {
        exitApp();
    }

    private void bindViews(View view) {
        // These lookups use activity_base ids; every titleBar setter below depends on them, so
        // none may be called before onViewCreated.
        titleBar = (CommonTitleBarView) view.findViewById(R.id.title_id_root);
        contentContainer = (ViewGroup) view.findViewById(R.id.content_id_root);
        tipContainer = (ViewGroup) view.findViewById(R.id.content_tip_root);
    }

    /**
     * 初始化系统传递的参数
     */
    public abstract void initParams();

    /**
     * 由外部调用，根据项目，具体的Presenter来实现页面的数据加载
     */
    @Override
    public abstract void loadData();

    /**
     * 初始化数据
     */
    @Override
    public abstract void initData();

    /**
     * 标题监听
     */
    @Override
    public abstract void initListener();

    /**
     * 布局
     */
    @Override
    public abstract void initView();

    public abstract P createPresenter();

    @Override
    public void onRetry() {
    }

    @Override
    public void onEmpty() {

    }


    /**
     * 注册EventBus
     */
    public void registerEventBus() {
        // The base class never calls this; a subclass opts in, while onDestroyView always
        // unregisters.
        EventBusUtils.registerSafely(this);
    }

    /**
     * 取消注册EventBus
     */
    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }


    public void setTitleBarCenterIcon(boolean visible, int centerDrawId) {
        titleBar.setCenterIcon(visible, centerDrawId);
    }

    public void setTitleBarCenterText(boolean visible, String centerText, int textColor) {
        titleBar.setCenterText(visible, centerText, textColor);
    }

    public void setTitleBarCenterTextOnly(boolean visible, String centerText) {
        titleBar.setCenterTextOnly(visible, centerText);
    }

    public void setTitleBarRightIcon(boolean visible, int rightDrawId) {
        titleBar.setRightIcon(visible, rightDrawId);
    }

    public void setTitleBarRightText(boolean visible, String rightText, int textColor) {
        titleBar.setRightText(visible, rightText, textColor);
    }

    public void setContentView(View view) {
        // Each call adds another child to contentContainer without removing earlier ones, and
        // contentView keeps only the latest.
        this.contentView = view;
        contentContainer.addView(view);
    }


    public void setContentLayout(int res) {
        // Needs context, so call it from initView or later.
        View contentView = View.inflate(context, res, null);
        setContentView(contentView);
    }

    public void setTitleBarColor(int color) {
        // The argument is a color resource id resolved through getResources; a negative value
        // leaves the bar unchanged.
        if (color < 0) {
            return;
        }
        titleBar.setBackgroundColor(getResources().getColor(color));
    }

    public void setTitleBarBackVisible(boolean visible) {
        titleBar.setBackVisible(visible);
    }

    public void setTitleBarRightVisible(boolean visible) {
        titleBar.setRightVisible(visible);
    }

    @Override
    public void onDestroyView() {
        ToastUtils.dismissLoading();
        unregisterEventBus();
        // The presenter is destroyed and cleared along with the view, so a later onViewCreated
        // builds a fresh one through createPresenter.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }


    @Override
    public void showLoadingText(String s) {
        // If the loading view is already the first tip child, the method returns early and the
        // earlier text stays: showLoadingText("A") then showLoadingText("B") still shows A.
        View view = tipContainer.getChildAt(0);
        if (view != null && view == loadingView) {
            return;
        }
        // Removes any other tip, so only the loading view is shown.
        tipContainer.removeAllViews();
        // Inflates a new view when none exists or the old one still has another parent, since
        // addView fails for a view that is already attached elsewhere.
        if (loadingView == null || loadingView.getParent() != null) {
            loadingView = View.inflate(context, R.layout.layout_loading, null);
        }
        TextView tvLoading = loadingView.findViewById(R.id.tv_loading_msg);
        tvLoading.setText(s);
        tipContainer.addView(loadingView);
        tipContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        showLoadingText("");
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoadingText; after that it hides the whole tip area,
        // even when the loading view was not in it.
        if (loadingView != null) {
            tipContainer.removeView(loadingView);
            tipContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailed() {
        ToastUtils.show("加载失败，请检查网络设置");
    }

    /**
     * title控制
     */
    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The name the choose, catalog and details pages use for setTitleBarVisible. */
    public void setParamEnabled(boolean visible) {
        setTitleBarVisible(visible);
    }

    public void setTitleBarCenterVisible(boolean visible) {
        titleBar.setCenterVisible(visible);
    }

    public void updateTitleBar(boolean isVisible, int color) {
        titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // color is a color resource id, as in setTitleBarColor, and it is applied without any
        // check.
        titleBar.setBackgroundColor(getResources().getColor(color));
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // getView is null before onCreateView returns and after the view is destroyed; a wrong T
        // fails with a ClassCastException at the caller's assignment.
        return (T) getView().findViewById(id);
    }


    public void setTitleBarRightButton(boolean visible, int leftDrawId, String text) {
        titleBar.setRightButton(visible, leftDrawId, text);
    }

    public void setTitleBarRightButtonColor(boolean visible, int leftDrawId, String text, int textColor) {
        titleBar.setRightButtonWithColor(visible, leftDrawId, text, textColor);
    }

    public void setTitleBarBackText(boolean visible, String rightText, int textColor) {
        // Always uses the built-in black back arrow beside the given text; it needs context, so it
        // only works after onViewCreated.
        titleBar.setBackText(visible, ContextCompat.getDrawable(context, R.drawable.ic_top_bar_back_black), rightText, textColor);
    }

    public void setTitleBarBackIcon(boolean visible, Drawable leftDraw) {
        titleBar.setBackIcon(visible, leftDraw);
    }

    public void setTitleBarBackIconRes(boolean visible, int leftDrawRes) {
        titleBar.setBackIconRes(visible, leftDrawRes);
    }

    public void setTitleBarTitle(boolean visible, String title) {
        titleBar.setTitle(visible, title);
    }

    public void setTitleBarCustomView(boolean visible, View centerCustomView) {
        titleBar.setCustomView(visible, centerCustomView);
    }

    public void setTitleBarTextRes(boolean visible, int leftDrawId, int colorId) {
        titleBar.setTextRes(visible, leftDrawId, colorId);
    }

    public void setTitleBarTextBold(boolean visible, String rightText, boolean isBold) {
        titleBar.setTextBold(visible, rightText, isBold);
    }

    public void setBackListener(CommonTitleBarView.OnBackListener listener) {
        titleBar.setOnBackListener(listener);
    }

    public void setNavRightListener(final CommonTitleBarView.OnNavRightListener listener) {
        titleBar.setOnNavRightListener(listener);
    }

    public void setTitleListener(final CommonTitleBarView.OnTitleListener listener) {
        titleBar.setOnTitleListener(listener);
    }



}
