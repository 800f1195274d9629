/*
 * Shows one news item in a WebView, with related items, share buttons and report popups. The item
 * and an optional list come in the intent extras. initWebView loads either the item's iframe
 * address or a page address built from its id; with no iframe address, up to three related items
 * are listed under the page once it has loaded. Share and report steps run through EventBus: the
 * buttons post IdRequest events and the popups hand events to the @Subscribe methods. Each of
 * these returns early unless this activity is the current one. Report text goes to the presenter's
 * createFeedback, and showFeedbackCreated confirms it with a toast.
 */
package com.ralnonia.ryx.ui.activity.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.ScreenUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.PayContract;
import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.NewsListInfo;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.event.IdRequest;
import com.ralnonia.ryx.event.IndexedRequest;
import com.ralnonia.ryx.event.MessageHolder;
import com.ralnonia.ryx.event.PlainModel;
import com.ralnonia.ryx.event.TitleHolder;
import com.ralnonia.ryx.event.VoidModel;
import com.ralnonia.ryx.presenter2.UserInfoPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.news.NewsListAdapter;
import com.ralnonia.ryx.ui.popupwindow.ReportInputPop;
import com.ralnonia.ryx.ui.popupwindow.ReportListPop;
import com.ralnonia.ryx.ui.popupwindow.ShareWithReportPop;
import com.ralnonia.ryx.ui.view.CustomWebView;
import com.ralnonia.ryx.utils.DensityUtils;
import com.ralnonia.ryx.utils.ShareUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewsDetailActivity extends BaseActivity<PayContract.Presenter>
        implements BaseQuickAdapter.OnItemClickListener, PayContract.View {

    @BindView(R.id.nsv_news)
    NestedScrollView nsv_news;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.wv_news)
    CustomWebView wvNews;
    @BindView(R.id.pb_news)
    ProgressBar pb_news;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.main_ll)
    RelativeLayout main_ll;
    @BindView(R.id.iv_back_top)
    ImageView iv_back_top;

    /**
     * Set in initListener and used as the bottom margin in the back-to-top check.
     */
    private int screenHeight;
    private int contentHeight;

    private CourseInfo courseInfo;
    private NewsListInfo listInfo;

    /**
     * Set in initWebView and reused as the link for every share target.
     */
    String webUrl;
    /**
     * Set by onReceivedError and never reset, so after any load error onPageFinished skips the
     * title-bar menu and leaves the progress bar showing.
     */
    boolean webError = false;
    private ReportListPop reportListPopup;
    private ReportInputPop reportInputPopup;
    private ShareWithReportPop sharePopup;

    @Override
    public void loadData() {
    }

    @Override
    public void initPage() {
        showTitle(true, "资讯详情");
        setBackIcon(true, R.mipmap.ic_top_bar_back_gary);
        Bundle bundle = getIntent().getExtras();
        // "model" is required, or the page is closed; "first_info" is optional, and listInfo may
        // be null.
        if (bundle != null && bundle.containsKey("model")) {
            courseInfo = (CourseInfo) bundle.getSerializable("model");
            listInfo = (NewsListInfo) bundle.getSerializable("first_info");
        } else {
            finishPage();
        }
    }

    @Override
    public void initData() {
        requestDetail();
    }

    @Override
    public void showFeedbackCreated(Object data) {
        ToastUtils.show("举报内容已提交");
    }

    @Override
    public void initListener() {
        screenHeight = ScreenUtils.getScreenHeight(this);
        nsv_news.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int visibility = iv_back_top.getVisibility();
                // The back-to-top button shows only between the top and the last screen of the web
                // view. For example, with a 5000 px web view and a 2000 px screen it shows for 0 <
                // scrollY < 3000. The early returns skip redundant visibility changes.
                if (scrollY > 0 && scrollY < wvNews.getHeight() - screenHeight) {
                    if (visibility == View.VISIBLE) return;
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    if (visibility == View.GONE) return;
                    iv_back_top.setVisibility(View.GONE);
                }
            }
        });
        initWebView();
        // Related items and the content-height listener are set up only when the item has no
        // iframe address.
        if (TextUtils.isEmpty(courseInfo.getIframeUrl())) {
            if (listInfo != null) {
                List<CourseInfo> courses = listInfo.getList();
                // At most the first three items are shown; subList returns a view of the list, not
                // a copy.
                List otherNews = courses.size() > 3 ? courses.subList(0, 3) : courses;
                rvNews.setLayoutManager(new LinearLayoutManager(this));
                rvNews.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_divider));
                NewsListAdapter newsListAdapter = new NewsListAdapter();
                newsListAdapter.setOnItemClickListener(this);
                rvNews.setAdapter(newsListAdapter);
                newsListAdapter.setNewData(otherNews);
            }
            // With nested scrolling off, the list moves with the outer NestedScrollView instead of
            // scrolling on its own.
            rvNews.setNestedScrollingEnabled(false);
            ll_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentHeight = ll_content.getHeight();
                    // The listener removes itself, so contentHeight is measured only on the first
                    // layout pass.
                    ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // The report popups are created once here; the share popup is created again on each tap of
        // the title-bar button.
        sharePopup = new ShareWithReportPop(this);
        reportListPopup = new ReportListPop(this);
        reportInputPopup = new ReportInputPop(this);
    }

    private void initWebView() {
        wvNews.getSettings().setJavaScriptEnabled(false);
        wvNews.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_news.setProgress(newProgress);
                Logger.print("Progress", "" + newProgress);
            }
        });
        WebSettings settings = wvNews.getSettings();
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        wvNews.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvNews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The more button and related content appear only after a load with no error.
                if (!webError) {
                    Drawable shareDrawable = getResources().getDrawable(R.mipmap.ic_more_gary);
                    setRightButton(true, "", shareDrawable,
                            DensityUtils.dpToPx(getContext(), 12.0F),
                            DensityUtils.dpToPx(getContext(), 12.0F),
                            false);
                    setOnNavRightListener(new CommonTitleBarView.OnNavRightListener() {
                        @Override
                        public void onNavRightClick() {
                            sharePopup = new ShareWithReportPop(context);
                            sharePopup.showAtBottom(main_ll);
                        }
                    });
                    //没有iframe地址时显示相关内容
                    if (TextUtils.isEmpty(courseInfo.getIframeUrl())) {
                        // Related content is shown only when the page came from the built address.
                        ll_content.setVisibility(View.VISIBLE);
                    }
                    pb_news.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webError = true;
                Logger.print("error", description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true blocks every link followed inside the page, so the WebView stays
                // on webUrl.
                return true;
            }
        });
        // The iframe address wins when present; otherwise the address is built from the item id.
        if (!TextUtils.isEmpty(courseInfo.getIframeUrl())) {
            webUrl = courseInfo.getIframeUrl();
        } else {
            webUrl = "http://m.portal.example/m/i_" + courseInfo.getId() + ".html?app=1";
        }
        Logger.print("news_url", "url:" + webUrl);
        wvNews.loadUrl(webUrl);
    }

    @Subscribe
    public void listenShareReport(VoidModel model) {
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        if (model != null) {
            // Reporting needs a logged-in user; otherwise the login page opens and no popup is
            // shown.
            if (RyxApplication.getInstance().isLoggedIn()) {
                sharePopup.dismiss();
                reportListPopup.loadData();
                reportListPopup.showAtBottom(main_ll);
            } else {
                Navigator.getInstance().openLogin(this);
            }
        }
    }

    @Subscribe
    public void listenOtherReport(PlainModel model) {
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        if (model != null) {
            reportListPopup.dismiss();
            // Made focusable so the input popup can take focus for typing.
            reportInputPopup.setFocusable(true);
            reportInputPopup.loadData();
            reportInputPopup.showAtBottom(main_ll);
        }
    }

    @Subscribe
    public void listenShare(IdRequest request) {
        // Only the page on top showed the popups: a detail page under it leaves their events alone.
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        if (courseInfo == null) {
            ToastUtils.show("数据加载错误，请重新进入再试");
            return;
        }
        String summary = courseInfo.getDescr();
        String title = courseInfo.getTitle();
        // Ids map to targets: 0 is QQ, 1 WeChat moments, 2 Sina and 3 WeChat; any other id shares
        // nothing. The buttons on this page post 0, 3 and 1.
        switch (request.getId()) {
            case 0:
                ShareUtils.shareToQQ(this, title, summary, webUrl);
                break;
            case 1:
                ShareUtils.shareToWeixinCircle(this, title, summary, webUrl);
                break;
            case 2:
                ShareUtils.shareToSina(this, title, summary, webUrl);
                break;
            case 3:
                ShareUtils.shareToWeixin(this, title, summary, webUrl);
                break;
        }
    }

    @Subscribe
    public void listenShareResult(IndexedRequest request) {
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        // Indexes 2, 3 and 4 show success, failure and cancel toasts; any other index is ignored.
        switch (request.getIndex()) {
            case 2:
                showCustomToast("分享成功");
                break;
            case 3:
                showCustomToast("分享失败");
                break;
            case 4:
                showCustomToast("分享取消");
                break;
        }
    }

    @Subscribe
    public void listenReportSelect(MessageHolder message) {
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        if (message != null) {
            String msg = message.getMessage();
            UserInfo userInfo = RyxApplication.getInstance().getUserInfo();
            // The chosen reason and the typed text in listenReportContent go through the same
            // createFeedback call, with the current user's details and this item's id.
            presenter.createFeedback(userInfo.getId(), userInfo.getUsername(), userInfo.getMobile(), msg,
                    "1", courseInfo.getId());
        }
    }

    @Subscribe
    public void listenReportContent(TitleHolder message) {
        if (RyxApplication.getInstance().getCurrentActivity() != this) return;
        if (message != null) {
            String msg = message.getTitle();
            UserInfo userInfo = RyxApplication.getInstance().getUserInfo();
            presenter.createFeedback(userInfo.getId(), userInfo.getUsername(), userInfo.getMobile(), msg,
                    "1", courseInfo.getId());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CourseInfo courseInfo = (CourseInfo) baseQuickAdapter.getData().get(position);
        // The same list is passed on, so the next detail page shows the same related items.
        Navigator.getInstance().openNewsDetail(this, courseInfo, listInfo);
    }

    @OnClick({R.id.iv_qq, R.id.ll_wx, R.id.ll_friend, R.id.iv_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qq:
                EventBusUtils.post(new IdRequest(0));
                break;
            case R.id.ll_wx:
                EventBusUtils.post(new IdRequest(3));
                break;
            case R.id.ll_friend:
                EventBusUtils.post(new IdRequest(1));
                break;
            case R.id.iv_back_top:
                // Scrolling to the top also hides this button through the scroll listener.
                nsv_news.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_news_detail);
    }

    @Override
    public PayContract.Presenter createPresenter() {
        return new UserInfoPresenter(this);
    }
}
