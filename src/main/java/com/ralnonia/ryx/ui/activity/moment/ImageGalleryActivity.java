/*
 * Full-screen pager over one moment's images, opened with a shared-element transition from a
 * thumbnail. initViews reads the moment index, the start image and the image list from the intent.
 * On exit, both indices are reported back so the opening screen can map the return transition onto
 * whichever image is now showing. The transition name "shareId_<item>_<image>" must match the one
 * the opener used.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.Presenter;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.entity.moment.MomentImageInfo;
import com.ralnonia.ryx.entity.moment.MomentImages;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.MomentImageFragmentAdapter;
import com.ralnonia.ryx.ui.fragment.photo.SharedImageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:图片浏览
 */
public class ImageGalleryActivity extends BaseActivity {
    /**
     * Replaced in initViews by the list from the "images" extra.
     */
    private List<MomentImageInfo> images=new ArrayList<>();
    private MomentImageFragmentAdapter adapter;
    /**
     * Index of the moment in the caller's list; it is echoed back unchanged.
     */
    private int itemPosition;

    @BindView(R.id.vp_image)
    ViewPager vp_image;

    @TargetApi(22)
    @Override
    public void supportFinishAfterTransition() {
        Intent intent = new Intent();
        intent.putExtra("itemPosition", itemPosition);
        // Reports the page now showing, which may differ from the one first opened.
        intent.putExtra("imagePosition", vp_image.getCurrentItem());
        setResult(RESULT_OK, intent);
        super.supportFinishAfterTransition();
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisible(false);
    }

    @Override
    public void initViews() {
        itemPosition = getIntent().getIntExtra("itemPosition", 0);
        int imagePosition = getIntent().getIntExtra("imagePosition", 0);
        // The extra must be a MomentImages; its list backs the adapter.
        MomentImages temp= (MomentImages) getIntent().getSerializableExtra("images");
        images = temp.getList();
        adapter=new MomentImageFragmentAdapter(getSupportFragmentManager(), images);
        vp_image.setAdapter(adapter);
        vp_image.setCurrentItem(imagePosition);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setEnterSharedElementCallback(new android.app.SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // Asks the adapter for the fragment of the current page, so the shared view is
                    // the photo on screen after any swiping.
                    SharedImageFragment fragment = (SharedImageFragment) adapter.instantiateItem(vp_image,
                            vp_image.getCurrentItem());
                    // Replaces the default mapping with one entry named for the current image,
                    // e.g. item 3 at page 2 gives "shareId_3_2".
                    sharedElements.clear();
                    sharedElements.put("shareId_" + itemPosition + "_" + vp_image.getCurrentItem(), fragment.getPhotoView());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the same result as supportFinishAfterTransition, then runs the base class's
        // transition finish so the back key also plays the return transition.
        Intent result = new Intent();
        result.putExtra("itemPosition", itemPosition);
        result.putExtra("imagePosition", vp_image.getCurrentItem());
        setResult(RESULT_OK, result);
        super.supportFinishAfterTransition();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_image_gallery);
        hideStatusBar();
    }

    @Override
    public void loadData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

}
