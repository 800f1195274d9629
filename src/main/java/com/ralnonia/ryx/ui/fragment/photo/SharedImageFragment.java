/*
 * Shows one shared image full-screen in a zoomable PhotoView. It takes an image path and a share
 * id from its arguments. While Glide loads the image a loading dialog is shown, and it is
 * dismissed on success or on failure. The view's first pre-draw restarts the activity's postponed
 * shared-element enter transition, and a tap finishes the activity through its return transition.
 */
package com.ralnonia.ryx.ui.fragment.photo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.dialog.LoadingDialog;

public class SharedImageFragment extends Fragment {

    private static final String PATH_KEY = "path";
    private static final String SHARE_ID_KEY = "shareId";
    /**
     * Null until onCreateView has inflated the layout.
     */
    private PhotoView photoView;
    /**
     * Null when no arguments were set. When arguments are present it holds the PATH_KEY value,
     * which newInstance writes.
     */
    private String imagePath;
    /**
     * Read from SHARE_ID_KEY, which newInstance writes next to the path.
     */
    private String shareId;
    private LoadingDialog loadingDialog;

    public void dismissLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public View getPhotoView() {
        return photoView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imagePath = getArguments().getString(PATH_KEY);
            shareId = getArguments().getString(SHARE_ID_KEY);
        }
    }

    /**
     * Arguments go into a Bundle instead of constructor parameters, so onCreate reads them back
     * under the same two keys when the framework recreates the fragment.
     */
    public static SharedImageFragment newInstance(String imagePath, String shareId) {
        SharedImageFragment shareFragment = new SharedImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, imagePath);
        bundle.putString(SHARE_ID_KEY, shareId);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    /**
     * Only the first call's text reaches the dialog, because later calls reuse the stored
     * instance. The dismiss-then-show pair keeps only one dialog on screen.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), text);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        photoView = (PhotoView) inflater.inflate(R.layout.fragment_moment_image, container, false);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image closes the whole host activity with its return transition.
                getActivity().supportFinishAfterTransition();
            }
        });
        photoView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // This is a one-shot listener: it unregisters before starting the
                        // transition so later frames do not start it again. Returning true lets
                        // the frame draw.
                        photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                        getActivity().supportStartPostponedEnterTransition();
                        return true;
                    }
                });
        showLoading("");
        // Glide's default animation is disabled for this request through dontAnimate.
        Glide.with(this).load(imagePath)
                .apply(new RequestOptions().dontAnimate())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Both outcomes close the dialog. Returning false leaves Glide's normal
                        // target handling in place.
                        dismissLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dismissLoading();
                        return false;
                    }
                })
                .into(photoView);
        return photoView;
    }
}
