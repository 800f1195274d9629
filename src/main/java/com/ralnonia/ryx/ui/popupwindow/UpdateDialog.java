/*
 * Builds an update prompt from the dialog_quit layout, sized to two thirds of the screen width and
 * half its height. The constructor runs initListener, which looks up the title, content, version,
 * cancel image, update button and progress bar by id. The getters hand these views to callers, who
 * fill in text, track download progress and attach click handlers.
 */
package com.ralnonia.ryx.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.neo.duan.AppConfig;
import com.neo.duan.popup.BasePopupWindow;
import com.ralnonia.ryx.R;

public class UpdateDialog extends BasePopupWindow {


    @Override
    public void initView() {

    }

    @Override
    public void loadData() {




    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Returns the cancel image view found in initListener.
     */
    public ImageView applyDefaultDim()
    {
        return cancelImage;
    }

    TextView titleText, contentText,subtitleText,hintText;
    ImageView cancelImage;
    Button updateButton;

    public TextView getContentText() {
        return contentText;
    }

    TextView versionText;
    ProgressBar downloadProgress;
    TextView statusText;

    public ProgressBar getDownloadProgress() {
        return downloadProgress;
    }

    public Button getUpdateButton() {
        return updateButton;
    }

    public TextView getVersionText() {
        return versionText;
    }


    public UpdateDialog(Context context) {
        // The width is multiplied before it is divided, so a 1080 px wide screen gives 720; 3 / 6
        // halves the height, so 1920 gives 960.
        super(context, View.inflate(context, R.layout.dialog_quit, null),  AppConfig.deviceInfo.screenWith * 2 / 3, AppConfig.deviceInfo.screenHeight * 3 / 6);
        ButterKnife.bind(this, rootView);
        // Called here so the getters return views as soon as the constructor finishes.
        initListener();
    }




    @Override
    public void initListener() {


        titleText=rootView.findViewById(R.id.title);
        contentText=rootView.findViewById(R.id.content);
        versionText=rootView.findViewById(R.id.version);
        cancelImage=rootView.findViewById(R.id.cancel_ima);
        updateButton=rootView.findViewById(R.id.update);
        downloadProgress=rootView.findViewById(R.id.pb_download);


    }
}
