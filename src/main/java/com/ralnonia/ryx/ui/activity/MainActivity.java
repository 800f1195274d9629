/*
 * Hosts the app's four main tab screens and the in-app update flow. Tabs change through
 * setItemSelected on the tab bar, including from EventBus handlers that first record a pending
 * sub-page index; switchTab then lazily creates the fragment for an index and shows it while
 * hiding the others in one transaction. checkAppVersion compares the server's version name with
 * the installed one, and on a mismatch PgyerSDKManager must also report a new build before an
 * UpdateDialog appears. The update button, once storage permission is held, downloads the APK with
 * OkHttp, streams it to internal storage while updating the dialog's progress bar, and opens the
 * system installer. A connectivity receiver is registered in initView and removed in onDestroy,
 * and onResume refreshes the message count.
 */
package com.ralnonia.ryx.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.neo.duan.util.EventBusUtils;
import com.neo.duan.util.PermissionHelper;
import com.neo.duan.util.ToastUtils;
import com.neo.duan.util.prefs.PreferenceUtils;
import com.neo.duan.AppConfig;
import com.neo.duan.db.base.BaseDao;
import com.neo.duan.manager.ActivityStack;
import com.neo.duan.mvp.presenter.Presenter;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.lantevan.pgyersdk.PgyerSDKManager;
import com.lantevan.pgyersdk.callback.CheckoutCallBack;
import com.lantevan.pgyersdk.model.CheckSoftModel;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.RyxApplication;
import com.ralnonia.ryx.event.PositionHolder;
import com.ralnonia.ryx.event.SimpleRequest;
import com.ralnonia.ryx.event.QuantityHolder;
import com.ralnonia.ryx.event.StateHolder;
import com.ralnonia.ryx.account.AppCache;
import com.ralnonia.ryx.dao.impl.CategoryDaoImpl;
import com.ralnonia.ryx.entity.CategoryInfo;
import com.ralnonia.ryx.entity.CountInfo;
import com.ralnonia.ryx.entity.jsonObject.CategoryJson;
import com.ralnonia.ryx.entity.jsonObject.VersionJson;
import com.ralnonia.ryx.presenter.impl.ExamPresenter;
import com.ralnonia.ryx.presenter.impl.VipPresenter;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;
import com.ralnonia.ryx.ui.fragment.HomeFragment;
import com.ralnonia.ryx.ui.fragment.choose.ChoosingFragment;
import com.ralnonia.ryx.ui.fragment.mine.MyFragment;
import com.ralnonia.ryx.ui.fragment.schedule.ScheduleFragment;
import com.ralnonia.ryx.ui.popupwindow.UpdateDialog;
import com.ralnonia.ryx.ui.view.MyMainNavTabBarView;
import com.ralnonia.ryx.utils.StatusBarUtils;
import com.ralnonia.ryx.utils.download.DownloadTaskManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity implements MyMainNavTabBarView.OnTabSelectedListener {
    /**
     * Window in milliseconds for the double back press that exits; a second press within 2000 ms
     * of the first closes every activity.
     */
    private static final long BACK_PRESS_INTERVAL = 2000;
    private static final int HOME_TAB_INDEX = 0;

    @BindView(R.id.main_tab_bar)
    MyMainNavTabBarView mTabBar;

    @BindView(R.id.activity_main)
    View mainView;

    /**
     * The fragment last chosen by switchTab; it stays shown while every other remembered fragment
     * is hidden.
     */
    private Fragment currentFragment;

    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;

    private ChoosingFragment choosingFragment;
    private ScheduleFragment scheduleFragment;
    private MyFragment myFragment;
    /**
     * Shared by loadCategories, initData and checkAppVersion, each of which creates it if it is
     * still null, so whichever runs first builds it.
     */
    private ExamPresenter requestManager;
    private NetworkChangeReceiver networkReceiver;
    private long lastBackPressTime = 0;
    /**
     * Tags that switchTab has ever handled, without duplicates; switchTab looks each one up to
     * find fragments to hide.
     */
    private List<String> fragmentTags = new ArrayList<>();
    Intent serviceIntent;
    VipPresenter countRequest;//加载动态数量
    private PermissionHelper permissionChecker;
    /**
     * Only the latest dialog is kept here; download code on OkHttp's thread reads it inside
     * runOnUiThread.
     */
    UpdateDialog updateDialog;

    @Override
    public void loadCategories() {
        mTabBar.setItemSelected(HOME_TAB_INDEX);
        if (requestManager == null) {
            requestManager = new ExamPresenter();
        }

        requestManager.getCategoryList(new BaseCallback<CategoryJson>(null) {

            @Override
            public void onSuccess(CategoryJson result) {
                super.onSuccess(result);
                // A null result or list leaves the stored categories untouched, so the local table
                // is replaced only when a list actually arrives.
                if (result == null || result.getList() == null) {
                    return;
                }
                BaseDao<CategoryInfo> dao = new CategoryDaoImpl(RyxApplication.getInstance());
                // Clearing before inserting makes the table mirror the latest server list instead
                // of piling up rows across calls.
                dao.clear();
                for (CategoryInfo categoryInfo : result.getList()) {
                    dao.insert(categoryInfo);
                }
            }

        });
    }

    @Override
    public void onHomeTabSelected() {
        setTitleBarVisible(false);
    }


    @Override
    public void initView() {
        EventBusUtils.registerSafely(this);
        // The same intent is later passed to stopService in onDestroy.
        serviceIntent = new Intent(this, ChoosingFragment.class);
        startService(serviceIntent);
        mTabBar.setOnTabSelectedListener(this);
        // Connectivity broadcasts go to NetworkChangeReceiver until onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, filter);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkTabContact(StateHolder msg) {
        // The sub-page index is stored with a pending flag rather than applied directly, because
        // the choosing fragment may not exist yet; switchTab case 1 reads and clears both.
        choosingTabIndex = msg.getState();
        pendingChoosingTab = true;
        mTabBar.setItemSelected(1);
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration, so layouts ignore
        // user changes that setToDefaults overrides, such as font scale, which returns to 1.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoContact(SimpleRequest msg) {
        // The flag set here is read only when switchTab handles index 1; selecting index 3 leaves
        // it set until that happens.
        choosingTabIndex = msg.getIndex();
        pendingChoosingTab = true;
        mTabBar.setItemSelected(3);
    }


    // State is deliberately not saved.
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        if (requestManager == null) {
            requestManager = new ExamPresenter();
        }
        fragmentManager = getSupportFragmentManager();
        if (requestManager == null) {
            requestManager = new ExamPresenter();
        }
        // The version check runs on every initData call, not only after an update is offered.
        checkAppVersion();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with result 1 stores the flag that makes the update button stop asking
        // for storage permission; result code 0 from any request re-runs the version check.
        if (requestCode == 0 && resultCode == 1) {
            PreferenceUtils.putBoolean(getContext(), "update_permission_flag", true);
        } else if (resultCode == 0) {
            checkAppVersion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service and receiver started in initView are released here so neither outlives the
        // activity.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // From any tab other than 0, back just returns to the home tab and consumes the key.
            if (mTabBar.getCurrentPosition() != 0) {
                mTabBar.setItemSelected(0);
                return true;
            }
            // Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms each show the toast,
            // because the second is outside the window and restarts it.
            if (System.currentTimeMillis() - lastBackPressTime > BACK_PRESS_INTERVAL) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                ActivityStack.getInstance().finishAllActivities();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 0 is the one the update button passes to requestPermissions. A grant re-runs
            // the version check so the dialog is rebuilt; a denial stores the flag that stops the
            // button asking again.
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAppVersion();
                } else {
                    Log.i(TAG, "onRequestPermissionsResult denied");
                    PreferenceUtils.putBoolean(getContext(), "update_permission_flag", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed each time the activity resumes, so the count follows changes made in other
        // screens.
        loadCount();
    }

    private void loadCount() {
        // Logged-out users get a count of 0 posted, so subscribers receive a value without a
        // request.
        if (RyxApplication.getInstance().isLoggedIn()) {
            if (countRequest == null) {
                countRequest = new VipPresenter();
            }
            countRequest.getMessageCount(new BaseCallback<CountInfo>(this) {
                @Override
                public void onSuccess(CountInfo result) {
                    // The count is cached in AppCache and also broadcast as a QuantityHolder
                    // event.
                    AppCache.getInstance(MainActivity.this.context).setMessageCount(result.getCount());
                    EventBusUtils.post(new QuantityHolder(result.getCount()));
                }
            });
        } else {
            EventBusUtils.post(new QuantityHolder(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipContact(PositionHolder info) {
        // This always opens schedule sub-page 3 from vipScheduleIndex, whatever the event holds;
        // index 2 is the schedule case in switchTab.
        scheduleTabIndex = vipScheduleIndex;
        pendingScheduleTab = true;
        mTabBar.setItemSelected(2);
    }

    /**
     * Pending flag and index pairs filled by the EventBus handlers and cleared by switchTab once
     * the fragment has been given the index.
     */
    int vipScheduleIndex = 3;
    boolean pendingChoosingTab = false;
    int choosingTabIndex = 0;

    boolean pendingScheduleTab = false;
    int scheduleTabIndex = 0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_main);
    }

    // Pauses all downloads when the active network is mobile data.
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Downloads are stopped only when a network is available, it is mobile data, and
            // DownloadTaskManager has at least one task; Wi-Fi or no network changes nothing.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (DownloadTaskManager.getTasks().size() > 0) {
                        PolyvDownloaderManager.stopAll();
                        ToastUtils.show("当前WIFI不可用，下载暂停");
                    }
                }
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public Presenter createPresenter() {
        // No presenter is attached; requests go through requestManager and countRequest instead.
        return null;
    }

    private void checkAppVersion() {
        if (requestManager == null) {
            requestManager = new ExamPresenter();
        }
        requestManager.getVersion(new BaseCallback<VersionJson>(this) {
            @Override
            public void onSuccess(VersionJson version) {
                // A response without a version record shows nothing.
                if (version.getList() == null) {
                    return;
                }
                // Plain string equality with the installed versionName, so any difference triggers
                // the dialog: installed "2.0.9" against server "2.1.0" shows it, and equal strings
                // do not.
                if (!AppConfig.packageInfo.versionName.equals(version.getList().getVersion_number())) {
                    showUpdateDialog(version);
                }
            }
        });
    }

    private void showUpdateDialog(VersionJson version) {
        // The dialog appears only if PgyerSDKManager also reports a new build; the APK comes from
        // its download URL, while the server record supplies the text and the must-update rule.
        PgyerSDKManager.checkVersionUpdate(new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel model) {
                // Dismissing any earlier dialog keeps at most one on screen when checks overlap.
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                updateDialog = new UpdateDialog(MainActivity.this);
                updateDialog.showAtCenter(mainView);
                // For a must-update release, any dismissal of the dialog finishes every activity.
                updateDialog.setOnDismissListener(() -> {
                    if (version.getList() != null && version.getList().isMust_update()) {
                        ActivityStack.getInstance().finishAllActivities();
                    }
                });
                updateDialog.getUpdateButton().setOnClickListener(view -> {
                    if (permissionChecker == null) {
                        permissionChecker = new PermissionHelper(MainActivity.this);
                    }
                    // Without storage permission the tap asks only if the refusal flag is unset,
                    // otherwise it does nothing; with permission it swaps the button for the
                    // progress bar and starts the download.
                    if (permissionChecker.lacksPermissions(RyxApplication.storagePermissions)) {
                        if (!PreferenceUtils.getBoolean(getContext(), "update_permission_flag", false)) {
                            requestPermissions(RyxApplication.storagePermissions, 0);
                        }
                    } else {
                        view.setVisibility(View.GONE);
                        updateDialog.getDownloadProgress().setVisibility(View.VISIBLE);
                        downloadApk(model.getDownloadURL());
                    }
                });
                // Clicking the view returned by applyDefaultDim closes the dialog, first finishing
                // every activity for a must-update release.
                updateDialog.applyDefaultDim().setOnClickListener(view -> {
                    if (version.getList() != null && version.getList().isMust_update()) {
                        ActivityStack.getInstance().finishAllActivities();
                    }
                    updateDialog.dismiss();
                });
                if (version.getList() != null) {
                    updateDialog.getVersionText().setText("新版本：" + version.getList().getVersion_number());
                    updateDialog.getContentText().setText(version.getList().getRelease_note());
                }
            }

            @Override
            public void onNonentityVersionExist(String s) {
                Log.e("无可用更新", "------");
            }

            @Override
            public void onFail(String s) {

            }

        });
    }

    private void downloadApk(String url) {
        // enqueue runs the call on OkHttp's background thread, so saveApkResponse also runs there
        // and must route UI changes through runOnUiThread. Transport failures and non-successful
        // responses are only printed.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .header("Accept-Encoding", "application/octet-stream")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("Download failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    saveApkResponse(response);
                } else {
                    System.out.println("Download failed!");
                }
            }
        });
    }

    private void saveApkResponse(Response response) {
        int byteRead;
        long totalBytesRead = 0;
        long fileSize;
        byte[] buffer = new byte[4096];
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // contentLength returns -1 when the size is unknown; the header is tried next and can
            // also give -1.
            fileSize = responseBody.contentLength();
            if (fileSize == -1) {
                fileSize = parseContentLength(response);
            }
            FileOutputStream outputStream = null;
            try {
                // A fixed file name in internal storage, so each download overwrites the previous
                // APK.
                File file = new File(getApplicationContext().getFilesDir(), "downloaded_file.apk");
                InputStream inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);
                while ((byteRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, byteRead);
                    totalBytesRead += byteRead;
                    // Multiplying as a long before dividing avoids int overflow on large files;
                    // for example 2,048,000 of 8,192,000 bytes gives 25.
                    int progress = (int) (totalBytesRead * 100 / fileSize);

                    // A final copy for the lambda. With an unknown size the bar is advanced by one
                    // step per 4096-byte chunk instead of set to a percentage.
                    long finalFileSize = fileSize;
                    runOnUiThread(() -> {
                        if (updateDialog != null) {
                            if (finalFileSize == -1) {
                                updateDialog.getDownloadProgress().setProgress(updateDialog.getDownloadProgress().getProgress() + 1);
                            } else {
                                updateDialog.getDownloadProgress().setProgress(progress);
                            }
                        }
                    });
                    System.out.println("Download progress: " + progress + "%");
                }

                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // The installer is started only after both streams are flushed and closed, so it
                // reads the complete file.
                installApk(file);
                System.out.println("Download completed!");
            } catch (IOException e) {
                System.out.println("Download failed: " + e.getMessage());
                // On a read or write error the progress bar is hidden and the update button shown
                // again, so the user can retry.
                runOnUiThread(() -> {
                    Toast.makeText(MainActivity.this, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                    if (updateDialog != null) {
                        updateDialog.getDownloadProgress().setVisibility(View.GONE);
                        updateDialog.getUpdateButton().setVisibility(View.VISIBLE);
                    }
                });
            } finally {
                // Runs after success and failure alike; closing the output stream a second time
                // after the normal close has no effect for FileOutputStream.
                responseBody.close();
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            Toast.makeText(this, "无需下载，没有找到文件", Toast.LENGTH_SHORT).show();
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        }
    }

    private long parseContentLength(Response response) {
        // A missing or non-numeric header yields -1, the same "unknown" value contentLength uses.
        String contentLengthHeader = response.header("Content-Length");
        if (contentLengthHeader != null) {
            try {
                return Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    private void installApk(File outputFile) {
        if (updateDialog != null) {
            // Posted to the UI thread because this runs on OkHttp's download thread.
            runOnUiThread(() -> updateDialog.dismiss());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 plain file URIs cannot be handed to other apps, so a content URI is built
        // through FileProvider; its authority, package name plus ".fileprovider", must match a
        // provider the app declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", outputFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");
        }
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void switchTab(int index) {
        // An index outside 0 to 3 keeps the current fragment and uses an empty tag.
        Fragment showFragment = currentFragment;
        String tag = "";
        switch (index) {
            case 0:
                StatusBarUtils.setColor(this, R.color.dark_orange);
                StatusBarUtils.setLightMode(this, false);
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                showFragment = homeFragment;
                tag = HomeFragment.class.getSimpleName();
                break;
            case 1:
                // Each non-home tab uses the same status bar colour with light mode; only the home
                // tab uses dark orange with light mode off.
                StatusBarUtils.setColor(this, R.color.status_bar_color, true);
                StatusBarUtils.setLightMode(this, true);

                if (choosingFragment == null) {
                    choosingFragment = new ChoosingFragment();
                    // A new fragment gets the pending index as its "index" argument, an existing
                    // one gets selectTab; either way the flag is cleared so the index is applied
                    // once.
                    if (pendingChoosingTab) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", choosingTabIndex);
                        choosingFragment.setArguments(bundle);
                        pendingChoosingTab = false;
                    }
                } else {
                    if (pendingChoosingTab) {
                        choosingFragment.selectTab(choosingTabIndex);
                        pendingChoosingTab = false;
                    }
                }
                showFragment = choosingFragment;
                tag = ChoosingFragment.class.getSimpleName();
                break;
            case 2:
                StatusBarUtils.setColor(this, R.color.status_bar_color, true);
                StatusBarUtils.setLightMode(this, true);
                if (scheduleFragment == null) {
                    scheduleFragment = new ScheduleFragment();
                    // Same pattern as tab 1: a new fragment gets the index as an argument, an
                    // existing one gets setCurrentPage.
                    if (pendingScheduleTab) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", scheduleTabIndex);
                        scheduleFragment.setArguments(bundle);
                        pendingScheduleTab = false;

                    }
                } else {
                    if (pendingScheduleTab) {
                        scheduleFragment.setCurrentPage(scheduleTabIndex);
                        pendingScheduleTab = false;
                    }
                }
                showFragment = scheduleFragment;
                tag = ScheduleFragment.class.getSimpleName();
                break;
            case 3:
                StatusBarUtils.setColor(this, R.color.status_bar_color, true);
                StatusBarUtils.setLightMode(this, true);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                showFragment = myFragment;
                tag = MyFragment.class.getSimpleName();
                break;
            default:
        }
        currentFragment = showFragment;
        FragmentTransaction tx;
        if (!fragmentTags.contains(tag)) {
            fragmentTags.add(tag);
        }
        tx = fragmentManager.beginTransaction();

        // If the manager holds a different fragment under this tag, it is removed and the cached
        // instance added in its place; if it already holds this instance, nothing is added.
        Fragment tz = fragmentManager.findFragmentByTag(tag);

        if (tz == null || tz != currentFragment) {
            if (tz != null) {
                tx.remove(tz);
            }
            tx.add(R.id.fl_main_container, currentFragment, tag);
        }

        // Each remembered tag is looked up, and every fragment found that is not the current one
        // is hidden in the same transaction.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                for (String key : fragmentTags) {
                    Fragment sz = fragmentManager.findFragmentByTag(key);
                    if (sz != null && sz != currentFragment) {
                        tx.hide(sz);
                    }
                }
            }
        }
        tx.show(currentFragment);
        // Allowing state loss lets a tab switch commit even after the activity's state has been
        // saved, which fits onSaveInstanceState storing nothing.
        tx.commitAllowingStateLoss();
    }

}
