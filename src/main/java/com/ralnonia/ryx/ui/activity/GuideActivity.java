/*
 * Shows the course categories as a three-column grid of checkable cells, loaded through the
 * presenter once BaseActivity reaches loadData. The start button saves the checked titles, clears
 * the first-open flag and opens the main screen.
 */
package com.ralnonia.ryx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.neo.duan.util.config.AppConstants;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.contract.FavoriteContract;
import com.ralnonia.ryx.entity.jsonObject.CategoryJson;
import com.ralnonia.ryx.presenter2.AgreementPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.FavoriteAdapter;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

/**
 * First open: the user picks the course categories they care about. The picks are kept in
 * AppCache and sent with saveFavoriteApi after the first login; the guide is not shown again.
 */
public class GuideActivity extends BaseActivity<FavoriteContract.Presenter> implements FavoriteContract.View {

    RecyclerView favoriteList;

    /**
     * Holds the categories and which of them are checked; start reads both from it.
     */
    private final FavoriteAdapter adapter = new FavoriteAdapter();

    @Override
    public FavoriteContract.Presenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_guide);
        setTitleBarVisible(false);
    }

    @Override
    public void initView() {
        favoriteList = findViewById(R.id.rlv_favorite);
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        favoriteList.setLayoutManager(new GridLayoutManager(this, 3));
        favoriteList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        mPresenter.getCategoryList();
    }

    @Override
    public void showCategories(Object apiResponse) {
        // The presenter must hand a CategoryJson here; any other type fails the cast.
        adapter.setNewData(((CategoryJson) apiResponse).getList());
    }

    private void start() {
        // With nothing checked the page stays and only a toast is shown.
        if (!adapter.hasCheckedItem()) {
            showToast(getString(R.string.guide_choose_one));
            return;
        }
        AppCache.getInstance(this).setFavorite(adapter.getCheckedTitles());
        // Once this is false, SplashActivity goes straight to the main screen on later launches,
        // since it reads the flag with true as the default.
        PreferencesUtils.putBoolean(this, AppConstants.firstOpen, false);
        Navigator.getInstance().openMain(this);
        // Finishing keeps the guide out of the back stack behind the main screen.
        finish();
    }
}
