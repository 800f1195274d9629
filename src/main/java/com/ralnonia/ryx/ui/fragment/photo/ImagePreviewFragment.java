/*
 * Shows one image, whose path comes from the fragment arguments, in a zoomable PhotoView. It
 * cooperates with a postponed shared-element enter transition of the host activity. The first
 * pre-draw of the view restarts that transition, and a tap finishes the activity with the return
 * transition. A loading dialog covers the Glide request and is dismissed whether the load succeeds
 * or fails.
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

public class ImagePreviewFragment extends Fragment {

    private static final String PATH_KEY = "path";
    /**
     * Null until onCreateView runs, so getPhotoView returns null before that.
     */
    private PhotoView photoView;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String imagePath;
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
        }
    }

    public static SharedImageFragment newInstance(String imagePath) {
        SharedImageFragment shareFragment = new SharedImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH_KEY, imagePath);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        photoView = (PhotoView) inflater.inflate(R.layout.fragment_moment_image, container, false);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes the whole host activity through its exit transition, not just this
                // fragment.
                getActivity().supportFinishAfterTransition();
            }
        });
        photoView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself on the first call, so the postponed
                        // transition is started only once. Returning true lets that first frame
                        // draw.
                        photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                        getActivity().supportStartPostponedEnterTransition();
                        return true;
                    }
                });
        showLoading("");
        // dontAnimate turns off Glide's own transition animation for this image.
        Glide.with(this).load(imagePath)
                .apply(new RequestOptions().dontAnimate())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false from both callbacks leaves Glide to do its normal
                        // handling of the target. The dialog is closed in either outcome.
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

    /**
     * A single dialog instance is reused, and the text is applied only when it is first created.
     * Dismissing and then showing it avoids stacking a second dialog when it is already visible.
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
}
