package com.ralnonia.ryx.ui.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.neo.duan.manager.ActivityStack;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.mvp.view.BaseView;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.ui.widget.dialog.LoadingDialog;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 项目中的Activity基类，与 BaseFragment 相同：R.layout.activity_base 提供标题栏、内容区和加载提示区。
 * <p>
 * onCreate runs the hooks in this order (several hooks have more than one name; each name is
 * called):
 * <ol>
 * <li>initInjector;</li>
 * <li>layout: initLayout, setLayout, initContentView, setContentLayout. setContentView puts the
 * layout into content_id_root and binds ButterKnife, so a layout set later (in initView, say) is
 * bound as well;</li>
 * <li>title bar and intent extras: initTitleBar, initToolbar, initTitle, setupToolbar,
 * setupTitleBar, initExtras, initPage, readIntentExtras, initExtrasAndTitle;</li>
 * <li>initAdapter, then initView, initViews, setupViews, then initListener, initEvent;</li>
 * <li>the presenter: mPresenter and presenter are both createPresenter(). It comes before
 * initData because MyVipActivity and VoucherActivity make their first request there;</li>
 * <li>initData, then the first load: loadData, loadCategories, dismissLoading. If initData already
 * asked for a load (reload, requestData, startLoad ...), the load is not run a second time.</li>
 * </ol>
 * The page's views (findViewById, ButterKnife) are there from the layout hook on; the presenter
 * only from initData on.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements BaseView {
    /**
     * The simple name of the runtime class, under the three names the subclasses use.
     */
    public final String TAG = getClass().getSimpleName(), tag = TAG, mTag = TAG;

    /**
     * Both are createPresenter(); the subclasses use either name.
     */
    protected P mPresenter;
    protected P presenter;
    /**
     * This activity, under the names the subclasses use.
     */
    public Context context;
    public Context mContext;
    public Activity mActivity;
    /**
     * The root of activity_base: the title bar and the content.
     */
    public View rootView;
    public View mRootView;
    public CommonTitleBarView titleBar;
    public ViewGroup contentContainer;
    public ViewGroup tipContainer;
    public View contentView;
    public View loadingView;

    private Unbinder unbinder;
    /**
     * Set when the first load has run, so onCreate does not run it again.
     */
    private boolean loadRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = mContext = mActivity = this;
        ActivityStack.getInstance().pushActivity(this);
        setupBaseLayout();

        initInjector();

        initLayout();
        setLayout();
        initContentView();
        setContentLayout();

        initTitleBar();
        initToolbar();
        initTitle();
        setupToolbar();
        setupTitleBar();
        initExtras();
        initPage();
        readIntentExtras();
        initExtrasAndTitle();

        initAdapter();

        initView();
        initViews();
        setupViews();

        initListener();
        initEvent();
        // a page with event handlers hears events while it lives; onDestroy unregisters it
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                registerEventBus();
                break;
            }
        }

        setupPresenter();

        initData();

        if (!loadRequested) {
            load();
        }
    }

    /**
     * Sets activity_base as the window's layout, with the default back action. onCreate does this
     * first; later calls do nothing.
     */
    public void setupBaseLayout() {
        if (titleBar != null) {
            return;
        }
        super.setContentView(R.layout.activity_base);
        rootView = mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        titleBar = findViewById(R.id.title_id_root);
        contentContainer = findViewById(R.id.content_id_root);
        tipContainer = findViewById(R.id.content_tip_root);
        // The default back action. setOnBackListener replaces it.
        titleBar.setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                closePage();
            }
        });
    }

    /**
     * Creates the presenter if there is none yet.
     */
    public void setupPresenter() {
        if (mPresenter == null) {
            mPresenter = presenter = createPresenter();
        }
    }

    /**
     * The page's first request, and every reload.
     */
    private void load() {
        loadRequested = true;
        loadData();
        loadCategories();
        dismissLoading();
    }

    /**
     * Inflates the layout into content_id_root and binds ButterKnife.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, contentContainer, false));
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
        // Earlier views are not removed, so repeated calls stack the content.
        contentContainer.addView(view);
        unbinder = ButterKnife.bind(this);
    }

    public abstract P createPresenter();

    // ---------------------------------------------------------------- hooks, all optional

    public void initInjector() {
    }

    public void initLayout() {
    }

    public void setLayout() {
    }

    public void initContentView() {
    }

    public void setContentLayout() {
    }

    public void initTitleBar() {
    }

    public void initToolbar() {
    }

    public void initTitle() {
    }

    public void setupToolbar() {
    }

    public void setupTitleBar() {
    }

    public void initExtras() {
    }

    public void initPage() {
    }

    public void readIntentExtras() {
    }

    public void initExtrasAndTitle() {
    }

    public void initAdapter() {
    }

    @Override
    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    @Override
    public void initListener() {
    }

    public void initEvent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    public void loadCategories() {
    }

    /**
     * Runs with loadData: OfflineDetailsActivity requests its course here.
     */
    public void dismissLoading() {
    }

    /**
     * Overridden by SearchResultActivity; nothing here calls it.
     */
    public void hideLoading4() {
    }

    /**
     * Not used by this class: the layout comes from the layout hooks.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * ChargeActivity calls this from initListener; it has nothing to set up here.
     */
    public void initMoneyInput() {
    }

    // ---------------------------------------------------------------- loading again

    public void reload() {
        load();
    }

    public void refreshData() {
        load();
    }

    public void requestData() {
        load();
    }

    public void requestDetail() {
        load();
    }

    public void loadPageData() {
        load();
    }

    public void startLoad() {
        load();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onEmpty() {
    }

    // ---------------------------------------------------------------- BaseView

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    /**
     * A toast in the middle of the screen.
     */
    public void showCustomToast(String s) {
        Toast toast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void showLoadingText(String s) {
        // If the loading view is already showing, this returns early and the new text is not
        // applied.
        View view = tipContainer.getChildAt(0);
        if (view != null && view == loadingView) {
            return;
        }
        tipContainer.removeAllViews();
        // The loading view is inflated once and reused on later calls.
        if (loadingView == null) {
            loadingView = View.inflate(this, R.layout.layout_loading, null);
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

    /**
     * A loading dialog over the whole page; hideLoading closes it.
     */
    public void showLoading(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss(this);
        // Does nothing more until a loading view exists. Otherwise it hides the whole tip
        // container.
        if (loadingView != null) {
            tipContainer.removeView(loadingView);
            tipContainer.setVisibility(View.GONE);
        }
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showLoadFailed() {
        ToastUtils.show("加载失败，请检查网络设置");
    }

    /**
     * The request layer calls this when a request of the page has finished, with false when it
     * failed.
     */
    @Override
    public void onRequestFinished(boolean success) {
    }

    // ---------------------------------------------------------------- EventBus

    public void registerEventBus() {
        EventBusUtils.registerSafely(this);
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    public void register() {
        registerEventBus();
    }

    public void unregister() {
        unregisterEventBus();
    }

    // ---------------------------------------------------------------- closing and opening pages

    /**
     * Finishes this page and drops it from ActivityStack.
     */
    public void closePage() {
        ActivityStack.getInstance().finishActivity(this);
    }

    public void closeActivity() {
        closePage();
    }

    public void finishActivity() {
        closePage();
    }

    public void finishPage() {
        closePage();
    }

    public void pageFinish() {
        closePage();
    }

    public void finishLogin() {
        closePage();
    }

    public void onPaySuccess() {
        closePage();
    }

    /**
     * The intent lacks what the page needs: the page closes, and the caller's code after this
     * call still runs.
     */
    public void onInvalidIntent() {
        closePage();
    }

    public void openActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Unbinds the ButterKnife views; a second call does nothing.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void cleanUp() {
        unbindViews();
    }

    public void releaseResources() {
        unbindViews();
    }

    @Override
    protected void onDestroy() {
        LoadingDialog.dismiss(this);
        unregisterEventBus();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = presenter = null;
        // A finishing page is finishing already, so finishActivity only removes it; a page destroyed
        // for a configuration change is pushed again as a new instance, so this one only leaves the stack.
        if (isFinishing()) {
            ActivityStack.getInstance().finishActivity(this);
        } else {
            ActivityStack.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- window

    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * A translucent status bar; with fitsSystemWindows the page keeps its room below it.
     */
    public void setTranslucentStatus(boolean on, boolean fitsSystemWindows) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        rootView.setFitsSystemWindows(fitsSystemWindows);
    }

    public void setStatusBarTranslucent(boolean on, boolean fitsSystemWindows) {
        setTranslucentStatus(on, fitsSystemWindows);
    }

    /**
     * 0 while the title bar is hidden or not laid out yet.
     */
    public int getTitleBarHeight() {
        return titleBar.getVisibility() == View.VISIBLE ? titleBar.getHeight() : 0;
    }

    // ---------------------------------------------------------------- title bar
    // Colour arguments are colour resource ids. See CommonTitleBarView for which of its methods
    // shows what.

    public CommonTitleBarView getTitleBar() {
        return titleBar;
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTitleBar(boolean visible) {
        setTitleBarVisible(visible);
    }

    public void showToolbar(boolean visible) {
        setTitleBarVisible(visible);
    }

    public void showNavBar(boolean visible) {
        setTitleBarVisible(visible);
    }

    public void setTitleBarColor(boolean visible, int colorRes) {
        setTitleBarVisible(visible);
        titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    // title

    public void showTitle(boolean visible, String title) {
        titleBar.setCenterTextOnly(visible, title);
    }

    public void setNavTitle(boolean visible, String title) {
        showTitle(visible, title);
    }

    public void setTitle(boolean visible, String title) {
        showTitle(visible, title);
    }

    public void initTitle(boolean visible, String title) {
        showTitle(visible, title);
    }

    public void showTitle(boolean visible, String title, int colorRes) {
        titleBar.setRightText(visible, title, colorRes);
    }

    public void setTitle(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void setTitleBar(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void setTitleText(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void showTitleWithColor(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void showColoredTitle(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void setToolbarTitle(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void setCenterTitle(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    public void setNavTitle(boolean visible, String title, int colorRes) {
        showTitle(visible, title, colorRes);
    }

    // back: its visibility, its text (next to the back icon) and its icon

    public void setBackVisible(boolean visible) {
        titleBar.setBackVisible(visible);
    }

    public void showBack(boolean visible) {
        setBackVisible(visible);
    }

    public void showBackButton(boolean visible) {
        setBackVisible(visible);
    }

    public void showNavLeft(boolean visible) {
        setBackVisible(visible);
    }

    public void showLeftText(boolean visible, String text) {
        titleBar.setTitle(visible, text);
    }

    public void setLeftText(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setBackButton(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setLeftButton(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setBackText(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setLeftTitle(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setToolbarBack(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setNavLeft(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void showBack(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void showBackButton(boolean visible, String text) {
        showLeftText(visible, text);
    }

    public void setLeftIcon(boolean visible, int drawableRes) {
        titleBar.setBackIconRes(visible, drawableRes);
    }

    public void setBackIcon(boolean visible, int drawableRes) {
        setLeftIcon(visible, drawableRes);
    }

    // right: text (bold or not), icon, a drawable button, two icon buttons; visible and enabled

    public void setRightText(boolean visible, String text) {
        titleBar.setTextBold(visible, text, false);
    }

    public void showRightText(boolean visible, String text) {
        setRightText(visible, text);
    }

    public void setRightTitle(boolean visible, String text) {
        setRightText(visible, text);
    }

    public void setRightButton(boolean visible, String text, boolean bold) {
        titleBar.setTextBold(visible, text, bold);
    }

    public void setNavRight(boolean visible, String text, boolean bold) {
        setRightButton(visible, text, bold);
    }

    public void setRightButton(boolean visible, String text, Drawable drawable, int width, int height, boolean active) {
        titleBar.setRightButton(visible, text, drawable, width, height, active);
    }

    public void showRightIcon(boolean visible, int drawableRes) {
        titleBar.setRightIcon(visible, drawableRes);
    }

    public void showRightImage(boolean visible, int drawableRes) {
        showRightIcon(visible, drawableRes);
    }

    public void setRightIcons(int firstDrawableRes, int secondDrawableRes) {
        titleBar.setRightIcons(firstDrawableRes, secondDrawableRes);
    }

    public void setRightVisible(boolean visible) {
        titleBar.setRightVisible(visible);
    }

    public void setRightEnabled(boolean enabled) {
        titleBar.setRightEnabled(enabled);
    }

    /**
     * Whether the right-hand (edit) item can be clicked.
     */
    public void setEditable(boolean editable) {
        setRightEnabled(editable);
    }

    // listeners

    public void setOnBackListener(CommonTitleBarView.OnBackListener listener) {
        titleBar.setOnBackListener(listener);
    }

    public void setOnNavRightListener(CommonTitleBarView.OnNavRightListener listener) {
        titleBar.setOnNavRightListener(listener);
    }

    public void setNavRightListener(CommonTitleBarView.OnNavRightListener listener) {
        setOnNavRightListener(listener);
    }

    public void setOnRightClickListener(CommonTitleBarView.OnNavRightListener listener) {
        setOnNavRightListener(listener);
    }

    public void setOnRightButtonsListener(CommonTitleBarView.OnRightButtonsListener listener) {
        titleBar.setOnRightButtonsListener(listener);
    }
}
