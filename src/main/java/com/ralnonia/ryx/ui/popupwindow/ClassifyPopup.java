/*
 * Shows a category list in a popup half the screen wide and the full screen high, built from the
 * pop_classify layout. initListener sets up the RecyclerView with a vertical layout and dividers.
 * loadData then fills it from a CategoryDao: it uses the root categories found by name when
 * classifyId is 0, and the children of classifyId otherwise. setClassifyId stores the new id and
 * reloads at once through applyDefaultDim, so the list follows the last id set.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neo.duan.AppConfig;
import com.neo.duan.popup.BasePopupWindow;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.dao.CategoryDao;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.ui.adapter.TeacherClassifyAdapter;

public class ClassifyPopup extends BasePopupWindow {

    private RecyclerView recyclerView;

    /**
     * 0 selects the lookup by name in loadData; any other value is used as a parent id.
     */
    private int classifyId;

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // Needs recyclerView, which only initListener assigns. A new adapter is installed on every
        // call, so rows from an earlier load are dropped instead of kept.
        BaseQuickAdapter<CategoryInfo, BaseViewHolder> adapter = new TeacherClassifyAdapter();
        recyclerView.setAdapter(adapter);
        CategoryDao categoryDao = new CategoryDaoImpl(RyxApplication.getInstance());
        if (classifyId == 0) {
            adapter.setNewData(categoryDao.findByName("new_online_category"));
        } else {
            adapter.setNewData(categoryDao.findByParentId(classifyId));

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }


    public void applyDefaultDim() {
        // Only reloads the list from the current classifyId; nothing else happens here.
        loadData();
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
        // Reloading right away means callers need no separate load call after changing the id.
        applyDefaultDim();

    }

    public ClassifyPopup(Context context, int classifyId) {
        super(context, View.inflate(context, R.layout.pop_classify, null), AppConfig.deviceInfo.screenWith / 2, AppConfig.deviceInfo.screenHeight);
        this.classifyId = classifyId;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initListener() {
        setRightFadeStyle();

        recyclerView = (RecyclerView) findView(R.id.clv_classify);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_divider_travel));
    }

}
