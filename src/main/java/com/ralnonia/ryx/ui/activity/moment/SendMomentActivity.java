/*
 * Lets the user compose a moment with up to nine images in a three-column grid. The adapter's list
 * holds image paths plus, while there is room, one trailing null entry. Tapping that empty entry
 * opens an upload popup whose cancel callback starts the photo picker. Tapping an image opens
 * ImageEditActivity with the whole list. onActivityResult merges picked photos, or swaps in the
 * edited list, and then restores the trailing empty entry when fewer than nine items remain.
 */
package com.ralnonia.ryx.ui.activity.moment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.neo.duan.ui.widget.decoration.DividerItemDecoration;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.callback.ConfirmCancelListener;
import com.ralnonia.ryx.contract.ShopContract;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.adapter.SendMomentAdapter;
import com.ralnonia.ryx.ui.popupwindow.UploadImagePopup;
import com.ralnonia.ryx.utils.DensityUtils;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 类描述：发布动态页面
 */
public class SendMomentActivity extends BaseActivity<ShopContract.Presenter> implements ShopContract.View {

    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.et_send_moment)
    EditText etMoment;
    @BindView(R.id.rv_moment_image)
    RecyclerView mRecyclerView;
    /**
     * Request code for the edit screen; the picker uses 233, so the two results can be told apart.
     */
    private static final int EDIT_REQUEST_CODE = 100;

    private SendMomentAdapter imageAdapter;

    private ArrayList<String> imagePaths = new ArrayList<>();
    private UploadImagePopup photoPopup;

    /**
     * Needs pickerCallback, which is assigned during construction, so the listener is ready by the
     * time initListener calls this.
     */
    private void initPopup() {
        photoPopup = new UploadImagePopup(this, pickerCallback);
    }

    public ConfirmCancelListener pickerCallback = new ConfirmCancelListener() {
        @Override
        public void onCancel() {

            // The limit counts the empty entry as a slot. With three images plus it, 10 - 4 leaves
            // six, so the total never exceeds nine images.
            PhotoPicker.builder().setPhotoCount(10 - imageAdapter.getItemCount()).setShowGif(false).setShowCamera(true).setGridColumnCount(4).setPreviewEnabled(true).start(SendMomentActivity.this, 233);
        }

        @Override
        public void onConfirm() {

        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_send_moment);
    }

    @Override
    public void initData() {
    }

    @Override
    public ShopContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                DensityUtils.dip2px(mContext, 8.0F),
                DensityUtils.dip2px(mContext, 8.0F),
                mContext.getResources().getColor(R.color.white));
        mRecyclerView.addItemDecoration(itemDecoration);
        imageAdapter = new SendMomentAdapter();
        mRecyclerView.setAdapter(imageAdapter);
        // The grid starts with only the empty entry, which a tap treats as a request to add
        // photos.
        imageAdapter.addData((String) null);
        initPopup();
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty or null path marks the add entry.
                if (TextUtils.isEmpty((String) adapter.getData().get(position))) {
                    photoPopup.showAtBottom(ll_main);
                } else {
                    Intent intent = new Intent(SendMomentActivity.this, ImageEditActivity.class);
                    // The cast relies on the adapter's data being an ArrayList, and the trailing
                    // null entry is sent along with the paths.
                    intent.putStringArrayListExtra("images", (ArrayList<String>) adapter.getData());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, EDIT_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photoPaths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (photoPaths != null) {
                    // The trailing empty entry is removed first so the new photos are appended
                    // before it, not after it.
                    if (TextUtils.isEmpty(imageAdapter.getItem(imageAdapter.getItemCount() - 1))) {
                        imageAdapter.remove(imageAdapter.getItemCount() - 1);
                    }
                    imageAdapter.addData(photoPaths);
                    // For example, three images plus six picked makes nine items, so no empty
                    // entry is re-added and the grid stays full.
                    if (imageAdapter.getItemCount() < 9) {
                        imageAdapter.addData((String) null);
                    }
                }
            }

        } else if (requestCode == EDIT_REQUEST_CODE && resultCode == ImageEditActivity.RESULT_EDITED) {
            ArrayList<String> photoPaths = data.getStringArrayListExtra("model");
            if (photoPaths != null) {
                // If the editor returns no paths, a lone null keeps the add entry so the grid is
                // never left blank.
                if (photoPaths.size() == 0) {
                    photoPaths.add(null);
                }
                imageAdapter.setNewData(photoPaths);
                // The empty entry is appended only below nine items and when the last item is a
                // real path. A list that already ends in one, such as the single null above,
                // therefore does not get a second.
                if (imageAdapter.getItemCount() < 9 && !TextUtils.isEmpty(imageAdapter.getItem(imageAdapter.getItemCount() - 1))) {
                    imageAdapter.addData((String) null);
                }
            }
        }

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initExtrasAndTitle() {

    }
}
