/*
 * Lists moments in a RecyclerView and opens a full-screen gallery from a tapped image with a
 * shared-element transition. It also shows a comment bar above the soft keyboard. initViews fills
 * the list and loads saved keyboard and comment-bar heights from the "soft" preferences; only when
 * no keyboard height is saved does it start measuring one. Those heights later set how far a
 * tapped item scrolls when commenting. On return from the gallery, onActivityReenter stores the
 * gallery's indices, and the exit shared-element callback uses them once to pick the image now
 * shown. A touch on the list, a drag or the back key hides the comment bar.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.DividerItemDecoration;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.contract.ShopContract;
import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.entity.moment.MomentImages;
import com.ralnonia.ryx.entity.moment.MomentInfo;
import com.ralnonia.ryx.presenter2.WalletPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.moment.MomentAdapter;
import com.ralnonia.ryx.ui.popupwindow.MomentMorePop;
import com.ralnonia.ryx.ui.view.MultiImageView;
import com.ralnonia.ryx.utils.DensityUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as touch listener for the list and as item, child-view and image click listener for the
 * adapter.
 */
public class MomentActivity extends BaseActivity<ShopContract.Presenter> implements ShopContract.View
        ,View.OnTouchListener,MomentAdapter.OnMomentItemClickListener
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    /**
     * Extras returned by the gallery on re-entry; the exit transition callback reads them once and
     * then clears them.
     */
    private Bundle restoredBundle;
    private MomentAdapter momentAdapter;
    /**
     * Pixel heights of the keyboard and the comment bar, 0 until measured or loaded from
     * preferences.
     */
    private int keyboardHeight,inputHeight;
    private MomentMorePop moreMenuPopup;
    /**
     * Data shown by the adapter; click positions index into this list.
     */
    ArrayList<MomentInfo> moments=new ArrayList<>();

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.srl_moment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_moment)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.et_comment)
    EditText commentEdit;
    @BindView(R.id.iv_emoji)
    ImageView emojiView;
    @BindView(R.id.bt_send)
    Button sendBtn;
    @BindView(R.id.view_top)
    View view_top;

    /**
     * 添加软件盘高度监听
     */
    private void addKeyboardHeightListener(){
        // Registers only when no height was saved. The listener is never removed, so later layouts
        // with the keyboard up keep updating the saved value.
        if(keyboardHeight==0){
            rl_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rl_main.getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    // e.g. a root height of 2000 with a visible frame from 0 to 1200 gives 800.
                    int h = screenHeight - (r.bottom - r.top); //输入法的高度
                    // Smaller differences are taken to mean no keyboard is showing.
                    if (h > 100) {
                        int statusBarHeight=0;
                        try {
                            // Reads the status bar height by reflection on the platform's internal
                            // dimension class; on any failure it stays 0 and the full difference
                            // is kept.
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object o = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            int x = Integer.parseInt(field.get(o).toString());
                            statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // e.g. 800 minus a 60 px status bar stores 740.
                        keyboardHeight=h-statusBarHeight;
                        getSharedPreferences("soft", MODE_PRIVATE).edit().putInt("keyboardHeight", keyboardHeight).apply();
                    }
                }
            });
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view_top.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    private void showInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 获取评论区域坐标偏移量
     */
    private int getCommentScrollOffset(int commentAt){
        //条目视图的底部位置
        int itemViewTop=mRecyclerView.getLayoutManager().findViewByPosition(commentAt).getBottom();
        // Measures the comment bar once, at the full layout width with unbounded height, since it
        // may be hidden and have no laid-out size, then saves it. With keyboard 740, bar 120,
        // status bar 60, item bottom 500 and title bar 150, the scroll is 1450.
        if(inputHeight==0){
            ll_edit.measure(View.MeasureSpec.makeMeasureSpec(rl_main.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            inputHeight=ll_edit.getMeasuredHeight();
            getSharedPreferences("soft", MODE_PRIVATE).edit().putInt("inputHeight", inputHeight).apply();
        }
        //偏移距离=软键盘高度+输入框高度-状态栏高度+条目底部位置+标题栏高度
        return keyboardHeight+inputHeight-DensityUtils.getStatusBarHeight(mContext)+itemViewTop+getTitleBarHeight();
    }

    @Override
    public void initTitleBar() {
        showTitle(true,"动态");
        showBack(true);
        showRightImage(true, R.mipmap.ic_add);
        setOnRightClickListener(new CommonTitleBarView.OnNavRightListener() {
            @Override
            public void onNavRightClick() {
                // The title bar's add icon opens SendMomentActivity.
                startActivity(new Intent(MomentActivity.this, SendMomentActivity.class));
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true, true);
        }
        setOnBackListener(new CommonTitleBarView.OnBackListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initViews() {
        momentAdapter = new MomentAdapter();
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,R.drawable.line_divider));
        // Binding the adapter to the list lets getViewByPosition find item child views later.
        momentAdapter.bindToRecyclerView(mRecyclerView);
        // onTouch returns false, so the list still scrolls and handles clicks.
        mRecyclerView.setOnTouchListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag closes an open comment bar and the keyboard.
                if (ll_input.getVisibility()==View.VISIBLE&&newState==RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideInput();
                    ll_input.setVisibility(View.GONE);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new android.app.SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {

                    // Acts only after a return from the gallery; otherwise the default mapping is
                    // kept.
                    if (restoredBundle != null) {

                        int itemPosition = restoredBundle.getInt("itemPosition", 0);
                        int imagePosition = restoredBundle.getInt("imagePosition", 0);

                        sharedElements.clear();
                        names.clear();

                        // Maps the image now shown in the gallery. If the gallery closed on image
                        // 2 of item 3, this is image view 2 of that item's MultiImageView under
                        // "shareId_3_2", the name the gallery used.
                        View sharedView = ((MultiImageView)momentAdapter.getViewByPosition(itemPosition,R.id.miv_image))
                                .getImageView(imagePosition);
                        sharedElements.put("shareId_" + itemPosition + "_" + imagePosition, sharedView);
                        // Cleared so a later exit transition falls back to the default mapping.
                        restoredBundle = null;
                    }
                }
            });
        }

        // Builds 40 moments locally. Even i gets one image with type 0; odd multiples of 3 get 4
        // images and other odd i get 9, both type 1. For example, i=3 gives 4 images and i=5 gives
        // 9.
        for(int i=0;i<40;i++){
            if(i%2==0){
                ArrayList<MomentImageInfo> list = new ArrayList<>();
                list.add(new MomentImageInfo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1534769715340&di=910e6a436442398a952388ee3d4a1e8a&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F0114905936b857a8012193a3a114c9.jpg%401280w_1l_2o_100sh.jpg",""));
                moments.add(new MomentInfo(0,new MomentImages(list)));
            }else if(i%3==0){
                ArrayList<MomentImageInfo> list = new ArrayList<>();
                for(int j = 0; j < 4; j ++){
                    list.add(new MomentImageInfo("http://imgsrc.baidu.com/imgad/pic/item/d000baa1cd11728bdf999dd4c2fcc3cec2fd2c8b.jpg",""));
                }
                moments.add(new MomentInfo(1,new MomentImages(list)));
            }else{
                ArrayList<MomentImageInfo> list = new ArrayList<>();
                for(int j = 0; j < 9; j ++){
                    list.add(new MomentImageInfo("http://imgsrc.baidu.com/imgad/pic/item/d000baa1cd11728bdf999dd4c2fcc3cec2fd2c8b.jpg",""));
                }
                moments.add(new MomentInfo(1,new MomentImages(list)));
            }
        }
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setMomentItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        // Set after the listeners, and the adapter gets the same list the click handlers index
        // into.
        momentAdapter.setNewData(moments);

        SharedPreferences sp = getSharedPreferences("soft", MODE_PRIVATE);
        // Heights saved in an earlier run; a nonzero keyboardHeight skips the layout listener.
        keyboardHeight = sp.getInt("keyboardHeight",0);
        inputHeight = sp.getInt("inputHeight",0);
        addKeyboardHeightListener();
        moreMenuPopup=new MomentMorePop(this);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Copies the gallery's result extras, itemPosition and imagePosition, for the exit
        // callback, which runs when the return transition is mapped.
        restoredBundle = new Bundle(data.getExtras());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open comment bar and moves focus to view_top so the edit text loses
        // it; only otherwise does the activity close.
        if (ll_input.getVisibility()==View.VISIBLE) {
            hideInput();
            ll_input.setVisibility(View.GONE);
            view_top.setFocusableInTouchMode(true);
            view_top.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_image:
                Intent intent = new Intent(this, ImageGalleryActivity.class);
                intent.putExtra("model", moments.get(position));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String transitionName = "share_" + position;
                    intent.putExtra("itemPosition", position);
                    intent.putExtra("images", moments.get(position).getImages());
                    ActivityOptions options =
                            ActivityOptions.makeSceneTransitionAnimation(this, view, transitionName);
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.iv_more:
                //点赞/评论弹出框
                moreMenuPopup.showAtPosition(rl_main,position%2==0);
                break;
            case R.id.tv_comment:
                // Shows the bar and keyboard, then scrolls by the offset built from the stored
                // heights so the item sits above the bar.
                ll_input.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                showInput();
                mRecyclerView.smoothScrollBy(0,getCommentScrollOffset(position));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentInfo info=moments.get(position);
        Intent intent = new Intent(this, MomentDetailActivity.class);
        intent.putExtra("model", info);
        startActivity(intent);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A finger lifted anywhere on the list closes an open comment bar.
        if (ll_input.getVisibility()==View.VISIBLE&&motionEvent.getAction() == MotionEvent.ACTION_UP) {
            hideInput();
            ll_input.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_moment);
    }

    @Override
    public ShopContract.Presenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void onImageClick(int itemPosition, int imagePosition, View view) {
        // Below Lollipop, the gallery is opened with a plain intent carrying no extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Intent intent = new Intent(this, ImageGalleryActivity.class);
            // The name must match the one ImageGalleryActivity gives its current photo,
            // "shareId_<item>_<image>".
            String transitionName = "shareId_" + itemPosition + "_" + imagePosition;
            intent.putExtra("itemPosition", itemPosition);
            intent.putExtra("imagePosition", imagePosition);
            intent.putExtra("images", moments.get(itemPosition).getImages());
            ActivityOptions options =
                    ActivityOptions.makeSceneTransitionAnimation(this, view, transitionName);
            startActivity(intent, options.toBundle());
        } else {
            startActivity(new Intent(this, ImageGalleryActivity.class));
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {

    }


}
