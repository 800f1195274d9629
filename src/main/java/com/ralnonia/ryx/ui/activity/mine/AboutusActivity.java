/*
 * Shows the app's version on an about screen and opens the record-number page in an external
 * browser when its record-number text is tapped; it has no presenter.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.AppConfig;
import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

public class AboutusActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.textView3)TextView versionTv;

    @Override
    @OnClick(R.id.tv_record_number)
    public void onClick(View v){
        // Only the record-number view is bound to this onClick, but the id check stops any other
        // view given this listener from launching the browser.
        if(v.getId() == R.id.tv_record_number){
            // ACTION_VIEW with an https URI lets the system pick a browser; startActivity throws
            // if no app can handle it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://beian.miit.gov.cn"));
            startActivity(intent);
        }
    }



    @Override
    public void initLayout() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    public void initTitle() {
        setTitle(true, "智课堂", R.color.common_black);
        setLeftText(true, "返回");
    }

    @Override
    public void initData() {
        // Prefixes the versionName held in AppConfig.config with "Ver "; versionTv must already be
        // bound when initData runs.
        versionTv.setText("Ver " + AppConfig.config.versionName);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }
}
