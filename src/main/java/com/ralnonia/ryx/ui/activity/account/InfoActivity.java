/*
 * Drives a profile-completion screen that shows the signed-in user's stored details, lets them
 * edit name and email, pick gender, industry and province from picker popups, and replace their
 * portrait. The portrait path runs from a permission check through a camera-or-gallery popup, then
 * a crop screen, then an upload whose callback stores the new image URL. Most edits accumulate on
 * the shared userInfo object, which the View getters expose when the presenter's updateProfile
 * runs. Request codes route every activity result through onActivityResult, and firstInfo decides
 * whether a packet view is shown and whether skipping posts an event.
 */
package com.ralnonia.ryx.ui.activity.account;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.neo.duan.ui.widget.app.XImageView2;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.Logger;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.StringUtils;
import com.neo.duan.util.DateUtil;
import com.neo.duan.util.ToastUtils;
import com.brirozo.PacketView;
import com.ralnonia.ryx.MockDataProvider;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.callback.ConfirmCancelListener;
import com.ralnonia.ryx.callback.StringListCallback;
import com.ralnonia.ryx.contract.TicketContract;
import com.ralnonia.ryx.event.SimpleRequest;
import com.ralnonia.ryx.entity.UserInfo;
import com.ralnonia.ryx.entity.jsonObject.UserJson;
import com.ralnonia.ryx.popup.PickerPopupBuilder;
import com.ralnonia.ryx.presenter2.ProfileEditPresenter;
import com.ralnonia.ryx.ui.activity.CropActivity;
import com.ralnonia.ryx.ui.activity.PermissionsActivity;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.popupwindow.OptionPopup;
import com.ralnonia.ryx.ui.popupwindow.UploadImagePopup;
import com.ralnonia.ryx.ui.view.InfoTextView;
import com.ralnonia.ryx.utils.FileUtil;
import com.ralnonia.ryx.utils.ImageUploader;
import com.theartofdev.edmodo.cropper.CropImage;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The presenter comes from createPresenter, and this class serves as its View, answering getter
 * calls and receiving showUserInfo and showProfileUpdated results.
 */
public class InfoActivity extends BaseActivity<TicketContract.Presenter> implements TicketContract.View {
    @BindView(R.id.activity_info)
    RelativeLayout activity_info;
    @BindView(R.id.iv_portrait)
    XImageView2 mheadPortrait;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_date)
    TextView mdate;
    @BindView(R.id.et_phone)
    InfoTextView phone;
    @BindView(R.id.et_username)
    EditText username;
    @BindView(R.id.tv_gender)
    InfoTextView gender;
    @BindView(R.id.et_mailbox)
    EditText mailbox;
    @BindView(R.id.tv_industry)
    InfoTextView industry;
    @BindView(R.id.tv_seat)
    InfoTextView seat;
    @BindView(R.id.tv_hui)
    TextView couponText;
    @BindView(R.id.pv_register_packet)
    PacketView mPvPacket;
    @BindView(R.id.tv_genghuan)
    TextView mUpdateHeadPic;
    /**
     * Coupon amount from the loaded UserJson, shown with a 元 suffix.
     */
    String registerCoupon;
    OptionPopup industryPopup;//行业
    OptionPopup genderPopup;//性别
    OptionPopup seatPopup;//省份
    PickerPopupBuilder industryPickerBuilder;
    PickerPopupBuilder genderPickerBuilder;
    PickerPopupBuilder seatPickerBuilder;
    private UploadImagePopup photoPopup;
    private ImageUploader imageUploader;
    private PermissionHelper permissionHelper = null;
    /**
     * These codes and the literal 203 used for the crop screen must stay distinct, because
     * onActivityResult switches on the request code alone.
     */
    private static final int REQUEST_PERMISSION = 0;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_GALLERY = 3;
    UserInfo userInfo;
    /**
     * Set when the camera is launched and read again on the camera result, so it must survive
     * until that result arrives.
     */
    String photoFileName;
    /**
     * Stays false unless the launching intent carries a first_info extra.
     */
    boolean firstInfo;
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Passed to setResult after logout so the calling screen can tell a logout apart from a normal
     * finish.
     */
    public static final int RESULT_LOGOUT = 999;

    private void disableFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * The popup reports its two choices through confirm and cancel: confirm opens the camera and
     * cancel opens the gallery, so cancel here does not mean dismissal.
     */
    public ConfirmCancelListener photoSourceCallback = new ConfirmCancelListener() {
        @Override
        public void onConfirm() {
            //调用相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A random UUID name keeps each capture from overwriting an earlier one in the save
            // directory.
            photoFileName = UUID.randomUUID().toString() + ".png";
            Uri fileUri = Uri.fromFile(new File(FileUtil.getSaveDirectory(), photoFileName));
            intent.putExtra("orientation", 90);
            // With EXTRA_OUTPUT the camera app writes the full image to this file instead of
            // returning a thumbnail in the result data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // start the image capture Intent
            startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        public void onCancel() {
            //调用相册
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        }
    };

    private void initPhotoPopup() {
        photoPopup = new UploadImagePopup(this, photoSourceCallback);
    }

    public StringListCallback uploadCallback = new StringListCallback() {
        @Override
        public void onStringsChosen(List<String> mImageList) {
            hideLoading();
            // An empty list means the upload failed. On success only the first entry is used, and
            // it is stored on userInfo so that getPath sends it on submit.
            if (mImageList.size() == 0) {
                ToastUtils.show("图片上传失败");
                return;
            }
            mheadPortrait.setImageUrl(mImageList.get(0));
            userInfo.setPath(mImageList.get(0));
            // The application-level copy is updated as well, so other screens that read it see the
            // new portrait before the profile is submitted.
            RyxApplication.getInstance().updatePath(mImageList.get(0));

        }

    };

    @OnClick(R.id.tv_genghuan)
    public void checkTouxiang(){
        // Created lazily on the first tap and then reused.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        // If any camera or storage permission is missing, the popup is deferred until the
        // REQUEST_PERMISSION result arrives in onActivityResult.
        if (permissionHelper.lacksPermissions(RyxApplication.cameraAndStoragePermissions)) {
            Navigator.getInstance().requestPermissions(this, REQUEST_PERMISSION, RyxApplication.cameraAndStoragePermissions);
        } else {
            showPhotoPopup();
        }

    }
    //提交资料
    @OnClick(R.id.btn_submit)
    public void submitClick() {
        // The presenter collects the fields through the getters below; a success comes back
        // through showProfileUpdated.
        presenter.updateProfile();
    }

    //跳过
    @OnClick(R.id.tv_later)
    public void laterClick() {
        // On the first-info flow a SimpleRequest event is posted before finishing, so subscribers
        // learn the step was skipped; otherwise the screen just closes.
        if (firstInfo) {
            EventBusUtils.post(new SimpleRequest());
            finishActivity();
        } else {
            finishActivity();
        }

    }

    @Override
    public void showUserInfo(Object result) {//显示界面消息
        // The result is cast to UserJson without a check, so the presenter must pass that type;
        // for example, a register coupon of "20" is shown as "20元".
        UserJson userJson = (UserJson) result;
        registerCoupon = userJson.getRegister_coupon();
        couponText.setText(String.valueOf(registerCoupon + "元"));

    }

    @Override
    public void showProfileUpdated(Object result) {//提交成功
        // Name and email are copied from the views only on success, so a failed submit leaves the
        // stored user unchanged; picker choices and the path were already written to userInfo.
        userInfo.setUsername(getUsername());
        userInfo.setEmail(getEmail());
        RyxApplication.getInstance().setUserInfo(userInfo);
        ToastUtils.show("提交成功");
        finishActivity();

    }

    @Override
    public void showPhotoPopup() {
        photoPopup.showAtBottom(activity_info);
    }

    /**
     * Text fields are read from the views at call time, while gender, path, industry and province
     * return values that the pickers and upload callback stored on userInfo.
     */
    @Override
    public String getUsername() {//姓名
        return username.getText().toString();
    }

    @Override
    public String getGender() {//性别
        return userInfo.getGender();
    }

    @Override
    public String getPath() {//头像
        return userInfo.getPath();
    }

    @Override
    public String getEmail() {//邮箱
        return mailbox.getText().toString();
    }

    @Override
    public String getIndustry() {//行业
        return userInfo.getIndustry();
    }

    @Override
    public String getProvince() {//省份
        return userInfo.getProvince();
    }

    @Override
    public TicketContract.Presenter createPresenter() {
        return new ProfileEditPresenter(this);
    }


    @Override
    public void initData() {
        // Upload results arrive in uploadCallback, which also hides the loading indicator shown
        // before each upload.
        imageUploader = new ImageUploader(this, uploadCallback);

        // A fresh popup is built on every tap from the builder made in initListener, so these
        // listeners rely on initListener having run first; the popup field is what the picker
        // callback later updates.
        gender.setOnClickListener(new View.OnClickListener() {//性别
            @Override
            public void onClick(View v) {
                genderPopup = genderPickerBuilder.build();
                genderPopup.setData(MockDataProvider.getGenderList());
                genderPopup.show();
            }
        });
        //行业
        industry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                industryPopup = industryPickerBuilder.build();
                industryPopup.setData(MockDataProvider.getIndustryList());
                industryPopup.show();
            }
        });
        //省份
        seat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seatPopup = seatPickerBuilder.build();
                seatPopup.setData(MockDataProvider.getProvinceSeatList());
                seatPopup.show();
            }
        });

    }

    @Override
    public void initTitleBar() {
        setTitleBar(true, "完善个人信息", R.color.common_black);
        setBackButton(true, "返回");
    }

    /**
     * 直接退出登录账号
     */
    public void closeAccount(View view) {
        alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage("您确定要注销当前账号吗?");
        // Confirming logs out through the application, sets RESULT_LOGOUT, opens SetupActivity and
        // closes this screen; declining only dismisses the dialog.
        alertDialogBuilder.setPositiveButton("是", (dialog, which) -> {
            //删除用户数据
            RyxApplication.getInstance().logout();
            setResult(RESULT_LOGOUT);
            openActivity(SetupActivity.class);
            finishActivity();
        });
        alertDialogBuilder.setNegativeButton("否",
                (dialog, which) -> dialog.dismiss());

        alertDialogBuilder.create().show();
    }

    @Override
    public void initListener() {
        // Setup order matters here: userInfo must be loaded before any view is filled from it.
        disableFileUriExposure();
        userInfo = RyxApplication.getInstance().getUserInfo();
        mheadPortrait.setVisibility(View.VISIBLE);
        // The extra is read only when present, so firstInfo keeps its default of false otherwise.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("first_info")) {
            firstInfo = getIntent().getExtras().getBoolean("first_info");
        }
        mPvPacket.setTextAmount("200");
        mPvPacket.setOnSeeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.getInstance().openVoucher(context);
                mPvPacket.a();
            }
        });
        mPvPacket.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPvPacket.a();
            }
        });
        // The packet view is driven only on the first-info flow; its see and close listeners are
        // attached either way.
        if (firstInfo) {
            mPvPacket.b();
        }
        if (!StringUtils.isEmpty(userInfo.getPath())) {
            mheadPortrait.setImageUrl(userInfo.getPath());
        }
        mName.setVisibility(View.VISIBLE);
        mName.setText(userInfo.getUsername());
        mdate.setVisibility(View.VISIBLE);
        // The account creation time is rendered as year, month and day joined by dashes.
        String s = DateUtil.format(userInfo.getTcreate().getTime(), "yyyy-MM-dd");
        mdate.setText(s);
        // When a mobile number exists, getSecretMobile is displayed and the field is disabled, so
        // the number cannot be edited here.
        if (!StringUtils.isEmpty(userInfo.getMobile())) {
            phone.setText(userInfo.getSecretMobile());
            phone.setEnabled(false);
        }
        // The photo popup must exist before showPhotoPopup can run from a tap or a permission
        // result.
        initPhotoPopup();
        username.setVisibility(View.VISIBLE);
        username.setText(userInfo.getUsername());
        // Input beyond 22 characters is rejected as it is typed, so a 23rd character never reaches
        // getUsername.
        username.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
        gender.setVisibility(View.VISIBLE);
        gender.setText(userInfo.getGenderStr());
        mailbox.setVisibility(View.VISIBLE);
        mailbox.setText(userInfo.getEmail());
        industry.setText(userInfo.getIndustryStr());
        seat.setVisibility(View.VISIBLE);
        seat.setText(userInfo.getProvinceStr());

        //行业
        industryPickerBuilder = (PickerPopupBuilder) new PickerPopupBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                industryPopup.setCurrentItem(options1);
                industry.setText(MockDataProvider.getIndustryList().get(options1).getName());
                userInfo.setIndustry(MockDataProvider.getIndustryList().get(options1).getId());
            }
        }).setTitle("行业选择").setCyclic(false, false, false);
        //性别
        genderPickerBuilder = (PickerPopupBuilder) new PickerPopupBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                genderPopup.setCurrentItem(options1);
                gender.setText(MockDataProvider.getGenderList().get(options1).getName());
                userInfo.setGender(MockDataProvider.getGenderList().get(options1).getId());
            }
        }).setTitle("性别选择").setCyclic(false, false, false);

        //省份
        seatPickerBuilder = (PickerPopupBuilder) new PickerPopupBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                seatPopup.setCurrentItem(options1);
                seat.setText(MockDataProvider.getProvinceSeatList().get(options1).getName());
                userInfo.setProvince(MockDataProvider.getProvinceSeatList().get(options1).getId());
            }
        }).setTitle("选择省份").setCyclic(false, false, false);


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info);
    }

    @Override
    public void loadData() {
        presenter.loadUserInfo();
    }

    @Override
    public Resources getResources() {
        // On every call the shared Resources are updated with a default Configuration, so values
        // such as font scale are reset to their defaults before use.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whether from the permission, camera, gallery or crop screens, is routed
        // here by request code.
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                if (resultCode == PermissionsActivity.RESULT_DENIED) {//返回失败
                    ToastUtils.show("暂无权限使用此功能，请先设置允许权限");
                } else {
                    showPhotoPopup();
                }
                break;
            }
            // 203 is the code this class uses when starting CropActivity; the result is read
            // through CropImage.getActivityResult.
            case 203: {//裁剪图片返回
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    // A single cropped image becomes a one-element list; showLoading is paired
                    // with hideLoading in uploadCallback.
                    List<String> imageList = new ArrayList<>();
                    Uri resultUri = result.getUri();
                    String path = FileUtil.getPathFromUri(context, resultUri);
                    imageList.add(path);
                    showLoading();
                    imageUploader.uploadImages(imageList, true);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Logger.error("Crop", error.getMessage());
                }
                break;
            }
            case REQUEST_CAMERA: {//照片
                if (resultCode == RESULT_OK) {
                    // The file named when the camera was launched is copied into the media store,
                    // and the returned content Uri is what the crop screen receives; if the file
                    // is missing, the exception is printed and no crop starts.
                    File file = new File(FileUtil.getSaveDirectory(), photoFileName);
                    try {
                        String url = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), null, null);
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(this, CropActivity.class);
                        intent.putExtra("url", uri);
                        startActivityForResult(intent, 203);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }
                }
                break;
            }
            case REQUEST_GALLERY: {//相册
                // Only the presence of data is checked, and backing out of the picker normally
                // yields no data, so nothing happens then.
                if (data != null) {

                    Uri uri = data.getData();

                    Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("url", uri);
                    startActivityForResult(intent, 203);
                }
                break;
            }
            // Handles the result of cropImage; the output Uri is read from the result intent and
            // uploaded the same way as the 203 branch.
            case Crop.REQUEST_CROP:
                if (data != null) {
                    List<String> imageList = new ArrayList<>();
                    Uri resultUri = Crop.getOutput(data);
                    String path = FileUtil.getPathFromUri(context, resultUri);
                    imageList.add(path);
                    showLoading();
                    imageUploader.uploadImages(imageList, true);
                }
                break;
            default:
                break;
        }
    }

    public void cropImage(Uri source) {
        // Crops to a square and always writes to the same cropped.png in the cache directory,
        // replacing the previous crop; the result returns under Crop.REQUEST_CROP.
        Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped.png"))).withAspect(1, 1).start(this);
    }
}
