/*
 * Shows the image paths passed in by intent in a swipeable pager. The user can delete the image on
 * screen, and the remaining list is handed back as the result. initTitleBar reads the intent
 * before initViews builds the pager. The pager's adapter holds the activity's own list, so a
 * removal there is what the adapter counts and shows on the next refresh. Every exit through
 * onBackPressed, including the back arrow, returns the list under "model" with RESULT_EDITED.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.fragment.photo.ImagePreviewFragment;
import com.ralnonia.ryx.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 图片编辑
 */
public class ImageEditActivity extends BaseActivity implements BaseView {
    /**
     * Result code set in onBackPressed in place of RESULT_OK.
     */
    public static final int RESULT_EDITED = 300;
    /**
     * Working copy of the paths; the adapter is given this same list object, so a removal here
     * changes what it pages through.
     */
    private ArrayList<String> images=new ArrayList<>();
    private ImagePagerAdapter adapter;
    /**
     * Page shown first, from the "position" extra, default 0.
     */
    private int initialPosition;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @Override
    public void initTitleBar() {
        setTitleBarVisible(false);
        // Fills images from the extra; this runs before initViews, which needs the list already
        // filled.
        ArrayList<String> temp = getIntent().getStringArrayListExtra("images");
        images.addAll(temp);
        // A trailing empty path is dropped, e.g. ["a","b",""] becomes ["a","b"], so no page is
        // made for it.
        if (TextUtils.isEmpty( images.get(images.size() - 1))){
            images.remove(images.get(images.size() - 1));
        }
        initialPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initViews() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path of the page on screen; if that empties the list, the activity
                // closes and returns an empty list.
                images.remove(vp_image.getCurrentItem());
                if (images.size() == 0) {
                    onBackPressed();
                    return;
                }
                // With POSITION_NONE every page fragment is rebuilt, and ViewPager keeps the
                // current index within the new count: deleting the third of three images leaves
                // index 1 and the label "2/2".
                adapter.notifyDataSetChanged();
                tv_index.setText(vp_image.getCurrentItem() + 1 + "/" + images.size());
            }
        });
        adapter=new ImagePagerAdapter(getSupportFragmentManager(),images);
        vp_image.setAdapter(adapter);
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_index.setText(position + 1 + "/" + images.size());
            }
        });
        // The label is also set directly below, because selecting the page already showing raises
        // no onPageSelected.
        vp_image.setCurrentItem(initialPosition);
        tv_index.setText(vp_image.getCurrentItem() + 1 + "/" + images.size());
    }

    @Override
    public void onBackPressed() {
        // Returns the list as it stands, whether or not anything was deleted.
        Intent result = new Intent();
        result.putStringArrayListExtra("model",images);
        setResult(RESULT_EDITED,result);
        super.onBackPressed();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_image_edit);
        StatusBarUtils.setStatusBarColor(this, R.color.black_text);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void loadData() {

    }

    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The same list object the activity edits.
         */
        private List<String> images;

        public ImagePagerAdapter(FragmentManager fm,List<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * Marks every fragment stale, so notifyDataSetChanged recreates the pages instead of
         * keeping one for a removed path.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Builds a preview fragment for the path at this index of the shared list.
         */
        @Override
        public Fragment getItem(int position) {
            String url = images.get(position);
            return ImagePreviewFragment.newInstance(url);
        }
    }

    @Override
    public void initData() {

    }
}
