/*
 * Lists categories in a popup half the screen wide and the full screen high, using the
 * pop_classify layout with a vertical list and dividers set up in initListener. loadData installs
 * a new adapter and fills it from a CategoryDao: root categories found by name when classifyId is
 * 0, children of classifyId otherwise. Setting the id only stores it. The list reloads only when
 * applyDefaultDim or loadData is called, so callers must call one of them after changing the id.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.neo.duan.AppConfig;
import com.neo.duan.popup.BasePopupWindow;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.dao.CategoryDao;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.ui.adapter.TeacherClassifyAdapter;

public class TeacherClassifyPopup extends BasePopupWindow {

    private RecyclerView recyclerView;
    /**
     * Holds the adapter installed by the latest loadData.
     */
    private TeacherClassifyAdapter adapter;
    private int classifyId;

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        // Needs recyclerView, which only initListener assigns.
        recyclerView.setAdapter(adapter = new TeacherClassifyAdapter());
        CategoryDao categoryDao = new CategoryDaoImpl(RyxApplication.getInstance());


        // 0 means no parent was chosen, so the root categories are looked up by name.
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
        // Reloads the list from the current classifyId.
        loadData();
    }

    /**
     * Does not reload; call applyDefaultDim afterwards to show the new children.
     */
    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;

    }

    public TeacherClassifyPopup(Context context, int classifyId) {
        super(context, View.inflate(context, R.layout.pop_classify, null), AppConfig.deviceInfo.screenWith / 2, AppConfig.deviceInfo.screenHeight);
        this.classifyId = classifyId;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Leaves classifyId at 0, so the first load shows the root categories looked up by name.
     */
    public TeacherClassifyPopup(Context context) {
        super(context, View.inflate(context, R.layout.pop_classify, null), AppConfig.deviceInfo.screenWith / 2, AppConfig.deviceInfo.screenHeight);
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
