/*
 * Shows the user service agreement, or the privacy policy when the OPEN_TYPE extra is 1, as a web
 * page inside the mWebViewLy layout. initToolbar reads the page type and sets the title, and
 * initView loads the matching page. Lifecycle and key events are passed on to the embedded web
 * view.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.web_view_ly)
    LinearLayout mWebViewLy;

    AgentWeb agentWeb;
    private int pageType=0;

    @Override
    public void initToolbar() {
        // initView also reads pageType, so this must run first; any value other than 1 shows the
        // service agreement.
        pageType = getIntent().getIntExtra("OPEN_TYPE", 0);
        setToolbarTitle(true, "用户服务协议", R.color.common_black);
        if(pageType==1){
            setToolbarTitle(true, "隐私政策", R.color.common_black);
        }
        setToolbarBack(true, "返回");
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_protocol);
    }

    @Override
    public void dismissLoading() {}

    @Override
    public void initView() {

        String url = "http://m.training.example/intro1_service_protocol.html";
        if(pageType==1){
            url = "http://m.training.example/intro1_private_protocol.html";
        }

        // Both layout params of -1 mean MATCH_PARENT, so the web view fills the container.
        agentWeb= AgentWeb.with(this)
                .setAgentWebParent(mWebViewLy, new LinearLayout.LayoutParams(-1,-1))
                .useDefaultIndicator().createAgentWeb().ready().go(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view handles the key, for example going back in its history, the activity
        // does not handle it.
        if(agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and resumed after the base class resumes.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public Presenter createPresenter() {
        // The page needs no presenter, so none is created.
        return null;
    }

    @Override
    public void initData() {}
}
