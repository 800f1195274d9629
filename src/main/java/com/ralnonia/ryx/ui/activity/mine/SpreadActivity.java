/*
 * Shows one of two fragments in fl_main_container, chosen by the current user's exclusive flag: an
 * OrdinaryFragment when the flag is set and an ExclusiveFragment otherwise. initAdapter must run
 * before initData, since initData begins a transaction on the fragmentManager that initAdapter
 * obtains. The chosen fragment is added under its simple class name as its tag, replacing any
 * different instance under that tag, and is then shown and committed. The toolbar is hidden.
 */
package com.ralnonia.ryx.ui.activity.mine;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.presenter.impl.CoursePresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.fragment.ExclusiveFragment;
import com.ralnonia.ryx.ui.fragment.OrdinaryFragment;

import java.util.ArrayList;
import java.util.List;

public class SpreadActivity extends BaseActivity{


    private List<String> fragmentTags = new ArrayList<>();
    Intent serviceIntent;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    CoursePresenter presenter;

    /**
     * Created lazily in initData and reused if initData runs again, so the same instance is found
     * under its tag.
     */
    private ExclusiveFragment exclusiveFragment;
    private OrdinaryFragment ordinaryFragment;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!= null){
            presenter.onDestroy();
        }
    }




    @Override
    public void initView() {
        serviceIntent = new Intent(this,ExclusiveFragment.class);
        startService(serviceIntent);
    }

    @Override
    public void initData() {
        String tag = null;
        if (RyxApplication.getInstance().getUserInfo().isExclusive()) {
            if (ordinaryFragment == null) {
                ordinaryFragment = new OrdinaryFragment();
            }
            tag = OrdinaryFragment.class.getSimpleName();
            currentFragment = ordinaryFragment;
        } else {
            if (exclusiveFragment == null) {
                exclusiveFragment = new ExclusiveFragment();
            }
            tag = ExclusiveFragment.class.getSimpleName();
            currentFragment = exclusiveFragment;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Adds only when the tag is free or held by another instance; if this same instance is
        // already attached, the add is skipped so it is not added twice.
        if (fragment == null || fragment != currentFragment) {
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(R.id.fl_main_container, currentFragment, tag);
        }
        // hide every other fragment registered under a known tag
        List<Fragment> allFragments = fragmentManager.getFragments();
        if (allFragments != null && allFragments.size() > 0) {
            for (int i = 0; i < allFragments.size(); i++) {
                for (String fragTag : fragmentTags) {
                    Fragment fag = fragmentManager.findFragmentByTag(fragTag);
                    if (fag != null && fag != currentFragment) {
                        ft.hide(fag);
                    }
                }
            }
        }
        // Shown even when it was only just added, so a fragment hidden earlier becomes visible
        // again.
        ft.show(currentFragment);
        // Commits even after the activity state has been saved; in that case the transaction may
        // be lost on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }


    @Override
    public void initAdapter() {
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {

        setContentView(R.layout.activity_spread);
    }

    @Override
    public void initToolbar() {
        showToolbar(false);
    }

}
