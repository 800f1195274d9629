package com.ralnonia.ryx.ui.activity.base;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.neo.duan.ui.widget.dialog.LoadingDialog;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.ToastUtils;

/**
 * Base of the full-screen live pages. There is no presenter and no title bar: onCreate sets the
 * page's own layout (getLayoutId), binds its views with ButterKnife and then calls initViews, so
 * the bound views can be used from initViews on and right after super.onCreate returns.
 */
public abstract class RyxBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * A loading dialog over the page until hideLoading.
     */
    public void showLoading() {
        LoadingDialog.show(this, "");
    }

    public void hideLoading() {
        LoadingDialog.dismiss(this);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * A short toast in the middle of the screen.
     */
    public void showCustomToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void registerEventBus() {
        EventBusUtils.registerSafely(this);
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
