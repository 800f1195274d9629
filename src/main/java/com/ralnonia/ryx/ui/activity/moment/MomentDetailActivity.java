/*
 * Shows one moment's detail. The MomentInfo passed in the launching intent under "model" supplies
 * the images for the multi-image view, while a seven-column portrait grid and a comment list are
 * filled with fixed entries. initListener creates both adapters, and loadData then fills them, so
 * loadData depends on initListener and initExtrasAndTitle having run first. Tapping an image opens
 * the gallery with a shared-element transition. A comment tap shows an input bar, and a touch on
 * the cancel area or the back key closes it again and hides the keyboard.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.neo.duan.ui.widget.decoration.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.ShopContract;
import com.ralnonia.ryx.entity.CommentInfo;
import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.entity.moment.MomentInfo;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.moment.MomentCommentAdapter;
import com.ralnonia.ryx.ui.adapter.moment.MomentPortraitAdapter;
import com.ralnonia.ryx.ui.view.MultiImageView;
import com.ralnonia.ryx.utils.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：动态详情页
 */
public class MomentDetailActivity extends BaseActivity<ShopContract.Presenter> implements ShopContract.View {

    @BindView(R.id.srl_moment)
    SmartRefreshLayout srl_moment;
    @BindView(R.id.rv_moment_portrait)
    RecyclerView rv_moment_portrait;
    @BindView(R.id.rv_moment_detail)
    RecyclerView rv_moment_detail;
    @BindView(R.id.et_comment)
    EditText commentEdit;
    @BindView(R.id.miv_image)
    MultiImageView miv_image;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.view_cancel)
    View view_cancel;
    /**
     * Bound to the tv_name view; it serves as the window token for hiding the keyboard and as the
     * focus target after the input bar closes.
     */
    @BindView(R.id.tv_name)
    View view_top;

    private MomentPortraitAdapter portraitAdapter;
    private MomentCommentAdapter commentAdapter;
    private List<String> portraitList = new ArrayList<>();
    private List<CommentInfo> commentList = new ArrayList<>();
    /**
     * Set from the intent extra in initExtrasAndTitle; loadData and the image click handler both
     * read it without a null check, so the launching intent must carry it.
     */
    private MomentInfo moment;


    @Override
    public void initView() {
        setContentView(R.layout.activity_moment_detail);
    }

    @Override
    public void initExtrasAndTitle() {
        initTitle(true, "动态详情");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setStatusBarTranslucent(true, true);
        }
        moment = (MomentInfo) getIntent().getSerializableExtra("model");
    }

    @Override
    public void loadData() {
        List<MomentImageInfo> images = moment.getImages().getList();
        miv_image.setList(images);

        // Seven empty strings fill exactly one row of the seven-column portrait grid.
        for (int i = 0; i < 7; i++) {
            portraitList.add("");
        }
        portraitAdapter.setNewData(portraitList);
        // The comment list gets seven null entries, so MomentCommentAdapter has to accept null
        // items.
        for (int i = 0; i < 7; i++) {
            commentList.add(null);
        }
        commentAdapter.setNewData(commentList);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        miv_image.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MomentDetailActivity.this, ImageGalleryActivity.class);
                // Built from moment index 0 and the tapped position, so position 2 gives
                // "shareId_0_2"; the gallery's view needs the same name for the transition to
                // connect.
                String transitionName = "shareId_" + 0 + "_" + position;
                intent.putExtra("imagePosition", position);
                intent.putExtra("images", moment.getImages());
                // Shared-element transitions need Lollipop or later; older versions start the
                // gallery without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MomentDetailActivity.this, view,
                            transitionName);
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }

            }

        });
        portraitAdapter = new MomentPortraitAdapter();
        rv_moment_portrait.setLayoutManager(new GridLayoutManager(this, 7));
        rv_moment_portrait.addItemDecoration(new DividerItemDecoration(DensityUtils.dip2px(this, 4.0F), 0));
        rv_moment_portrait.setAdapter(portraitAdapter);
        commentAdapter = new MomentCommentAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_moment_detail.setLayoutManager(linearLayoutManager);
        rv_moment_detail.addItemDecoration(new DividerItemDecoration(0, 1, getContext().getResources().getColor(R.color.common_gray_line)));
        rv_moment_detail.setAdapter(commentAdapter);
        // With nested scrolling off, the comment list does not scroll on its own and leaves
        // scrolling to the enclosing layout.
        rv_moment_detail.setHasFixedSize(true);
        rv_moment_detail.setNestedScrollingEnabled(false);

        view_cancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only a touch-down while the input bar is open closes it.
                if (ll_input.getVisibility() == View.VISIBLE && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                    ll_input.setVisibility(View.GONE);
                }
                // Returning false leaves the touch unconsumed, so the cancel view's own handling
                // and its parents still receive it.
                return false;

            }
        });
    }

    @OnClick(R.id.tv_comment)
    public void onCommentClick() {
        ll_input.setVisibility(View.VISIBLE);
        // Focus moves to the edit field before the keyboard request because showSoftInput acts on
        // the focused view.
        commentEdit.requestFocus();
        showKeyboard();

    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open input bar and moves focus to view_top so the edit
        // field loses it; only a press with the bar hidden leaves the page.
        if (ll_input.getVisibility() == View.VISIBLE) {
            hideKeyboard();
            ll_input.setVisibility(View.GONE);
            view_top.setFocusableInTouchMode(true);
            view_top.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view attached to this window gives a valid token, so view_top works even while
            // the edit field holds focus.
            imm.hideSoftInputFromWindow(view_top.getWindowToken(), 0); //隐藏键盘
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which both close
            // paths do through hideKeyboard.
            imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public ShopContract.Presenter createPresenter() {
        return null;
    }
}
