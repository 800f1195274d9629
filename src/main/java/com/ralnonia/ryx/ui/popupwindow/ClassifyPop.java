/*
 * Shows a category list in a popup half the screen wide and as tall as the screen minus the status
 * and navigation bars. Construction runs setupPopup: its initListener hook creates the category
 * DAO and adapter, and its loadData hook then fills the list. loadData lists the children of
 * parentCategoryId, or the top level when that id is 0. When the id has no children, it shows the
 * id's siblings instead and marks the adapter expanded. A tap reports the item's id and that
 * expanded flag to the listener, and changeCategory reloads the list for a new id.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.AppConfig;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.dao.CategoryDao;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.presenter.impl.ExamPresenter;
import com.ralnonia.ryx.ui.adapter.ClassifyAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassifyPop extends BasePopupWindow {

    private RecyclerView classifyList;

    private ClassifyAdapter classifyAdapter;


    /**
     * Holds the category whose children are listed, with 0 meaning the top level. loadData may
     * replace it with the parent's id when the category has no children.
     */
    private int parentCategoryId;

    private CategoryDao categoryDataSource;
    private ExamPresenter categoryRepository;
    private OnCategorySelectedListener categorySelectedListener;

    public ClassifyPop(Context context) {
        // Example: a 1080×2340 screen with a 72 px status bar and a 126 px navigation bar gives a
        // 540×2142 popup.
        super(context, View.inflate(context, R.layout.pop_classify, null), AppConfig.deviceInfo.screenWith / 2,
                AppConfig.deviceInfo.screenHeight - AppConfig.deviceInfo.statusBarHeight - AppConfig.deviceInfo.navigationHeight);
        ButterKnife.bind(this, contentView);
        setupPopup();
    }

    /**
     * Same as the one-argument form, but starts from the given category id instead of the top
     * level.
     */
    public ClassifyPop(Context context, int parent) {
        super(context, View.inflate(context, R.layout.pop_classify, null), AppConfig.deviceInfo.screenWith / 2,
                AppConfig.deviceInfo.screenHeight - AppConfig.deviceInfo.statusBarHeight - AppConfig.deviceInfo.navigationHeight);
        this.parentCategoryId = parent;
        ButterKnife.bind(this, contentView);
        setupPopup();
    }

    @Override
    public void initData() {
    }


    // Top level when no parent is set, otherwise the children of the parent; ordered by sort value
    private List<CategoryInfo> getSortedCategories() {
        List<CategoryInfo> categories;
        if (parentCategoryId == 0)
            categories = categoryDataSource.findByName("new_online_category");
        else
            categories = categoryDataSource.findByParentId(parentCategoryId);

        // Sorts the DAO's list in place, ascending by sort value; for example, sort values 3, 1, 2
        // become 1, 2, 3.
        Collections.sort(categories, new Comparator<CategoryInfo>() {
            @Override
            public int compare(CategoryInfo o1, CategoryInfo o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        return categories;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initListener() {
        // Created here rather than in loadData, because setupPopup calls initListener before
        // loadData.
        categoryDataSource = new CategoryDaoImpl(RyxApplication.getInstance());
        // Overrides the bottom animation that setupPopup set just before calling this hook.
        setRightFadeStyle();
        classifyList = (RecyclerView) findView(R.id.clv_classify);
        classifyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration lineDecoration = new DividerItemDecoration(context, 1, R.drawable.line_divider_travel);
        classifyList.addItemDecoration(lineDecoration);
        classifyAdapter = new ClassifyAdapter();
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CategoryInfo category = (CategoryInfo) adapter.getItem(position);

                // isTag carries the adapter's expanded flag, which loadData sets to true only when
                // it fell back to showing a childless category's siblings.
                if (categorySelectedListener != null)
                    categorySelectedListener.onCategorySelected(category.getId(), classifyAdapter.isExpanded());
            }
        });
        classifyList.setAdapter(classifyAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        if (categoryRepository == null) {
            categoryRepository = new ExamPresenter();
        }
        List<CategoryInfo> categories = getSortedCategories();

        // When the category has children, they are listed and the adapter is marked not expanded.
        if (categories != null && categories.size() > 0) {
            classifyAdapter.setSelectedId(parentCategoryId);
            classifyAdapter.setNewData(categories);
            classifyAdapter.setExpanded(false);
        } else {
            // No children: show the siblings of the selected category instead
            classifyAdapter.setSelectedId(parentCategoryId);
            // If findById finds no category for this id, the empty list is shown. Afterwards, parentCategoryId holds the
            // parent rather than the selected id, and the selection set above still marks the
            // original one.
            CategoryInfo selected = categoryDataSource.findById(parentCategoryId);
            if (selected == null) {
                classifyAdapter.setNewData(categories);
                classifyAdapter.setExpanded(false);
                return;
            }
            // Example: category 12 has no children and pid 5, so the list now shows 5's children,
            // sorted, with 12 still selected and expanded set to true.
            parentCategoryId = selected.getPid();
            categories = getSortedCategories();
            classifyAdapter.setNewData(categories);
            classifyAdapter.setExpanded(true);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(int categoryId, boolean isTag);
    }

    public void setCategorySelectedListener(OnCategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
    }

    /**
     * loadData sets the same selected id again and then lists either the new id's children or, if
     * it has none, its siblings.
     */
    public void changeCategory(int categoryId) {
        parentCategoryId = categoryId;
        classifyAdapter.setSelectedId(categoryId);
        classifyAdapter.notifyDataSetChanged();
        loadData();
    }
}
