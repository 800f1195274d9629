/*
 * Crops an image passed as a Uri in the "url" extra and returns the crop to the caller.
 * initTitleBar reads the Uri and wires the rotate and done buttons. initListener loads the image
 * and registers the completion listener. Done saves the crop asynchronously to a cache file. When
 * saving finishes, finishWithResult sets the result code and extras and closes the activity. No
 * presenter is used.
 */
package com.ralnonia.ryx.ui.activity;

import android.content.Intent;
import android.net.Uri;

import butterknife.BindView;

import com.neo.duan.mvp.presenter.BasePresenter;
import com.neo.duan.ui.widget.app.CommonTitleBarView;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.utils.StatusBarUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class CropActivity extends BaseActivity {

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    /**
     * Set from the "url" extra in initTitleBar and loaded into the view in initListener.
     */
    private Uri sourceUri;

    @Override
    public void initView() {
        setContentView(R.layout.activity_crop);
        StatusBarUtils.setStatusBarColor(this, R.color.dark_orange);
        StatusBarUtils.setLightMode(this, false);
    }

    @Override
    public void initTitleBar() {
        // The extra holds a Parcelable Uri, not a string.
        sourceUri = getIntent().getParcelableExtra("url");
        showColoredTitle(true, "裁剪图片", R.color.white);
        setLeftIcon(true, R.mipmap.white_back_icon);
        setTitleBarColor(true, R.color.dark_orange);
        setRightIcons(R.mipmap.rotate_right, R.mipmap.done);


        setOnRightButtonsListener(new CommonTitleBarView.OnRightButtonsListener() {
            @Override
            public void onFirstButtonClick() {
                // Each tap rotates the image by a further 90 degrees. getRotatedDegrees reports
                // the total in the result.
                cropImageView.rotateImage(90);
            }

            @Override
            public void onSecondButtonClick() {
                saveCroppedImage();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    protected void saveCroppedImage() {
        // The file name is fixed, so each save overwrites the previous crop in the cache
        // directory.
        File mContentTempFile = new File(getCacheDir(), "cropped.png");
        Uri uri = Uri.fromFile(mContentTempFile);
        // Saving runs in the background. The outcome arrives in the listener set in initListener.
        cropImageView.saveCroppedImageAsync(uri);
    }

    protected Intent buildResultIntent(Uri uri, Exception error, int sampleSize) {
        // Bundles the source Uri, the saved Uri, any error, the crop geometry, the rotation and
        // the sample size into one parcel.
        CropImage.ActivityResult result =
                new CropImage.ActivityResult(
                        cropImageView.getImageUri(),
                        uri,
                        error,
                        cropImageView.getCropPoints(),
                        cropImageView.getCropRect(),
                        cropImageView.getRotatedDegrees(),
                        cropImageView.getWholeImageRect(),
                        sampleSize);
        Intent intent = new Intent();
        // The caller's original extras are copied back, so it gets its own values alongside the
        // crop result.
        intent.putExtras(getIntent());
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
        return intent;
    }


    protected void finishWithResult(Uri uri, Exception error, int sampleSize) {
        // RESULT_OK is used only when error is null. Any error gives the cropper's error code.
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                buildResultIntent(uri, error, sampleSize));
        finish();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        cropImageView.setImageUriAsync(sourceUri);
        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // Every completion, whether it succeeded or failed, ends the activity through
                // finishWithResult.
                finishWithResult(result.getUri(), result.getError(), result.getSampleSize());
            }
        });
    }

    @Override
    public void loadData() {

    }
}
