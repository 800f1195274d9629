/*
 * Gathers the app's screen switches behind one shared instance. Most open methods build an Intent
 * for a fixed activity class, attach the extras that screen reads, and pass it to startIntent,
 * which skips the launch when the context is null. A second group passes a fully qualified class
 * name string and a Bundle to LoginInterceptor.navigateTo instead of starting anything itself.
 * requestPermissions and openImageCapture start screens for a result, so the caller gets the
 * answer in onActivityResult under its requestCode. The class keeps no state, so its methods can
 * be called in any order.
 */
package com.ralnonia.ryx.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ralnonia.ryx.entity.CourseInfo;
import com.ralnonia.ryx.entity.DownloadCourseInfo;
import com.ralnonia.ryx.entity.InformationInfo;
import com.ralnonia.ryx.entity.NewsListInfo;
import com.ralnonia.ryx.entity.jsonObject.OnlineCourseDetailJson;
import com.ralnonia.ryx.entity.jsonObject.OrderJson;
import com.ralnonia.ryx.ui.activity.AdActivity;
import com.ralnonia.ryx.ui.activity.BuyVIPActivity;
import com.ralnonia.ryx.ui.activity.CheckPaymentActivity;
import com.ralnonia.ryx.ui.activity.ExperienceActivity;
import com.ralnonia.ryx.ui.activity.FamousTroopshHomeActivity;
import com.ralnonia.ryx.ui.activity.GuideActivity;
import com.ralnonia.ryx.ui.activity.InforDetailsActivity;
import com.ralnonia.ryx.ui.activity.MainActivity;
import com.ralnonia.ryx.ui.activity.OfflineDetailsActivity;
import com.ralnonia.ryx.ui.activity.PermissionsActivity;
import com.ralnonia.ryx.ui.activity.ProtocolActivity;
import com.ralnonia.ryx.ui.activity.RetrieveActivity;
import com.ralnonia.ryx.ui.activity.SchoolroomActivity;
import com.ralnonia.ryx.ui.activity.TeacherListActivity;
import com.ralnonia.ryx.ui.activity.WebViewActivity;
import com.ralnonia.ryx.ui.activity.XianshangkcActivity;
import com.ralnonia.ryx.ui.activity.account.AuthenticationActivity;
import com.ralnonia.ryx.ui.activity.account.ChangephoneActivity;
import com.ralnonia.ryx.ui.activity.account.LoginActivity;
import com.ralnonia.ryx.ui.activity.account.RegisterActivity;
import com.ralnonia.ryx.ui.activity.account.XgPaymentActivity;
import com.ralnonia.ryx.ui.activity.account.XgloginActivity;
import com.ralnonia.ryx.ui.activity.course.CourseDetailsActivity;
import com.ralnonia.ryx.ui.activity.course.PolyvPlayerActivity;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayActivity;
import com.ralnonia.ryx.ui.activity.direct.PcLivePlayDocActivity;
import com.ralnonia.ryx.ui.activity.direct.VideoDetailsActivity;
import com.ralnonia.ryx.ui.activity.mine.AboutusActivity;
import com.ralnonia.ryx.ui.activity.mine.ChargeActivity;
import com.ralnonia.ryx.ui.activity.mine.ExclusiveActivity;
import com.ralnonia.ryx.ui.activity.mine.FeedBackActivity;
import com.ralnonia.ryx.ui.activity.mine.LookRuleActivity;
import com.ralnonia.ryx.ui.activity.mine.MyBuyvipActivity;
import com.ralnonia.ryx.ui.activity.mine.VoucherActivity;
import com.ralnonia.ryx.ui.activity.mine.download.DownloadListActivity;
import com.ralnonia.ryx.ui.activity.mine.download.MyDownLoadingDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.download.MyDownloadedDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderDetailActivity;
import com.ralnonia.ryx.ui.activity.mine.order.OrderResultActivity;
import com.ralnonia.ryx.ui.activity.news.NewsActivity2;
import com.ralnonia.ryx.ui.activity.news.NewsDetailActivity;
import com.ralnonia.ryx.ui.activity.search.SearchActivity;
import com.ralnonia.ryx.ui.activity.search.SearchContentDetailsActivity;
import com.ralnonia.ryx.ui.activity.search.SearchResultActivity;
import com.ralnonia.ryx.utils.LoginInterceptor;

import java.io.File;

/**
 * Only SingletonHolder calls the private constructor; callers reach the shared object through
 * getInstance.
 */
public class Navigator {

    /**
     * Reading the holder's field creates the instance on the first call rather than when Navigator
     * loads. JVM class initialisation runs once, so concurrent first calls all get the same
     * object.
     */
    public static Navigator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so the holder's instance is the only one; there are no fields to set up.
     */
    private Navigator() {

    }

    /**
     * Every Intent-based launch in this class ends here. A null context returns quietly without
     * error or log. No new-task flag is added, so callers pass an Activity context.
     */
    private void startIntent(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Used for screens that need no extras; the Intent only names the target class.
     */
    private void launchActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        startIntent(context, intent);
    }

    public void openAuthentication(Context context) {
        launchActivity(context, AuthenticationActivity.class);
    }

    /**
     * openType travels as an int extra under OPEN_TYPE, the key the receiving screen has to read.
     */
    public void openProtocol(Context context, int openType) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("OPEN_TYPE", openType);
        startIntent(context, intent);
    }

    /**
     * category_id is sent as an int, so the receiver must read it with an int getter.
     */
    public void openXianshangkc(Context context,int category_id){
        Intent intent=new Intent(context,XianshangkcActivity.class);
        intent.putExtra("category_id",category_id);
        startIntent(context,intent);
    }

    /**
     * The query string goes under search_content; putExtra accepts null, so an empty search
     * reaches the screen unchanged.
     */
    public void openSearchResult(Context context,String search_content) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search_content",search_content);
        startIntent(context, intent);
    }

    /**
     * Package-private, so classes in this package can start an Intent they built themselves and
     * still get the null-context check.
     */
    void launchIntent(Context context, Intent intent) {
        startIntent(context, intent);
    }

    public void openXgPayment(Context context) {
        launchActivity(context, XgPaymentActivity.class);
    }

    /**
     * Same target as openXgPayment but adds the boolean extra reset. openXgPayment sends no such
     * key, so the receiver then falls back to its own default.
     */
    public void openXgPaymentReset(Context context,boolean reset) {
        Intent intent = new Intent(context,XgPaymentActivity.class);
        intent.putExtra("reset",reset);
        startIntent(context,intent);
    }

    public void openXgLogin(Context context) {
        launchActivity(context, XgloginActivity.class);
    }

    /**
     * Only url is set here; openWebViewWithTitle opens the same activity and also sends title.
     */
    public void openWebView(Context context,String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url",url);
        startIntent(context, intent);
    }

    /**
     * The three strings go under nick, id and phone; any of them may be null and arrives as null.
     */
    public void openFeedBack(Context context, String id, String nick, String phone) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("nick", nick);
        intent.putExtra("id", id);
        intent.putExtra("phone", phone);
        startIntent(context, intent);
    }

    public void openMyDownloadingDetail(Context context) {
        Intent intent = new Intent(context,MyDownLoadingDetailActivity.class);
        startIntent(context, intent);
    }

    public void openBuyVip(Context context) {
        launchActivity(context, BuyVIPActivity.class);
    }

    public void openChargeActivity(Context context) {
        launchActivity(context,ChargeActivity.class);
    }

    public void openChangePhone(Context context) {
        launchActivity(context,ChangephoneActivity.class);
    }

    /**
     * type is sent under search_content_type and the text under search_content, the same key
     * openSearchResult uses.
     */
    public void openSearchContentDetails(Context context,int type,String content){
        Intent intent=new Intent(context,SearchContentDetailsActivity.class);
        intent.putExtra("search_content_type",type);
        intent.putExtra("search_content",content);
        startIntent(context,intent);
    }

    /**
     * LookRuleActivity gets only a url string; the page itself is decided by the caller.
     */
    public void openLookRule(Context context,String url){
        Intent intent=new Intent(context,LookRuleActivity.class);
        intent.putExtra("url",url);
        startIntent(context,intent);
    }

    /**
     * Three openers reach VideoDetailsActivity with the int id: this one alone,
     * openVideoDetailsWithTitle adding title, and openVideoDetailsBuy adding buy.
     */
    public void openVideoDetails(Context context,int id){
        Intent intent=new Intent(context,VideoDetailsActivity.class);
        intent.putExtra("id",id);
        startIntent(context,intent);
    }

    public void openSchoolroom(Context context){
        launchActivity(context,SchoolroomActivity.class);
    }

    /**
     * Same url-only pattern as openLookRule, aimed at ExclusiveActivity.
     */
    public void openExclusive(Context context,String url){

        Intent intent=new Intent(context,ExclusiveActivity.class);
        intent.putExtra("url",url);
        startIntent(context,intent);
    }

    /**
     * The id is a String here, unlike the int ids passed to the video and course screens.
     */
    public void openExperience(Context context,String id) {
        Intent intent = new Intent(context, ExperienceActivity.class);
        intent.putExtra("id", id);
        startIntent(context, intent);
    }

    /**
     * openTeacherList opens the same activity without category_id, so one screen serves both the
     * filtered and the full list.
     */
    public void openTeacherListByCategory(Context context,int category_id){
        Intent intent=new Intent(context,TeacherListActivity.class);
        intent.putExtra("category_id",category_id);
        startIntent(context,intent);
    }

    public void openTeacherList(Context context){
        launchActivity(context,TeacherListActivity.class);
    }

    /**
     * The target is a class name string handed to LoginInterceptor.navigateTo with a Bundle, not a
     * class reference, so renaming that class is not caught by the compiler. first_info is a
     * boolean here.
     */
    public void openInfoFirst(Context context, boolean firstInfo) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("first_info", firstInfo);
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.InfoActivity", bundle);
    }

    /**
     * Plain login; openLoginWithCourseIds opens the same screen and also sends a courseIds string.
     */
    public void openLogin(Context context) {
        launchActivity(context, LoginActivity.class);
    }

    public void openLoginWithCourseIds(Context context, String courseIds) {

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("courseIds", courseIds);
        startIntent(context,intent);
    }

    public void openRegister(Context context) {
        launchActivity(context, RegisterActivity.class);
    }

    public void openRetrieve(Context context) {
        launchActivity(context, RetrieveActivity.class);
    }

    public void openVideoDetailsWithTitle(Context context,int id,String title){
        Intent intent=new Intent(context,VideoDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        startIntent(context,intent);
    }

    /**
     * id and nick are alternatives for the same activity: this opener sends only the int id,
     * openFamousTroopsHomeByNick only the nick string.
     */
    public void openFamousTroopsHome(Context context,int id){
        Intent intent=new Intent(context,FamousTroopshHomeActivity.class);
        intent.putExtra("id",id);
        startIntent(context,intent);
    }

    /**
     * The int id is the only extra OfflineDetailsActivity gets.
     */
    public void openOfflineDetails(Context context,int id) {
        Intent intent = new Intent(context, OfflineDetailsActivity.class);
        intent.putExtra("id",id);
        startIntent(context, intent);
    }

    public void openFamousTroopsHomeByNick(Context context,String nick){
        Intent intent=new Intent(context,FamousTroopshHomeActivity.class);
        intent.putExtra("nick",nick);
        startIntent(context,intent);
    }

    /**
     * putSerializable requires InformationInfo to be Serializable; the Bundle's entries are copied
     * into the intent's extras under model.
     */
    public void openInformationDetails(Context context, InformationInfo model){
        Intent intent = new Intent(context, InforDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        startIntent(context, intent);
    }

    public void openMain(Context context) {
        launchActivity(context, MainActivity.class);
    }

    public void openGuide(Context context) {
        launchActivity(context, GuideActivity.class);
    }

    public void openVoucher(Context context) {
        launchActivity(context,VoucherActivity.class);
    }

    /**
     * Same string target as openInfoFirst but with an empty Bundle, so first_info is absent rather
     * than false.
     */
    public void openInfo(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.InfoActivity", bundle);
    }

    public void openInformation(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context,"com.ralnonia.ryx.logininterceptor.InformationActivity",bundle);
    }

    public void openSetup(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.SetupActivity", bundle);
    }

    public void openMyBuyVip(Context context) {
        launchActivity(context, MyBuyvipActivity.class);
    }

    public void openMyCollections(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyCollectionsActivity", bundle);
    }

    public void openMyCourses(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyCoursesActivity", bundle);
    }

    public void openOrders(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.OrderActivity", bundle);
    }

    public void openSearch(Context context) {
        launchActivity(context, SearchActivity.class);
    }

    public void openNews(Context context) {
        launchActivity(context, NewsActivity2.class);
    }

    /**
     * An inline new Bundle has the same effect as the local empty Bundle used by openInfo.
     */
    public void openSpread(Context context) {
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.SpreadActivity", new Bundle());
    }

    public void openMyVip(Context context) {
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyVipActivity", new Bundle());
    }

    public void openMyDownloadCourses(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyDownloadCoursesActivity", bundle);
    }

    public void openMyMessages(Context context) {
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyMessageActivity", new Bundle());
    }

    public void openMyTeachers(Context context) {
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.MyTeachersActivity", new Bundle());
    }

    /**
     * Like openWebView but also sends title under the key title.
     */
    public void openWebViewWithTitle(Context context,String url,String title){
        Intent intent=new Intent(context,WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        startIntent(context,intent);
    }

    /**
     * Implicit intent: no class is named, so the system picks an app for ACTION_VIEW on the parsed
     * URI. Uri.parse does no checking, and if no app handles the URI, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public void openUriView(Context context,String uri){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        startIntent(context,intent);
    }

    /**
     * The extra keys differ from the parameter names: is_set_mail is stored under is_course and
     * buy_type under id, so the receiver reads them by those keys.
     */
    public void openCheckPayment(Context context,String order_id,String using_coupon,boolean is_set_mail,int buy_type) {
        Intent intent = new Intent(context,CheckPaymentActivity.class);
        intent.putExtra("order_id",order_id);
        intent.putExtra("using_coupon",using_coupon);
        intent.putExtra("is_course",is_set_mail);
        intent.putExtra("id",buy_type);
        startIntent(context, intent);
    }

    /**
     * result and is_course are two separate booleans; the receiver gets both plus the order id
     * string.
     */
    public void openOrderResult(Context context,String order_id,boolean result,boolean is_course) {
        Intent intent = new Intent(context, OrderResultActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("result", result);
        intent.putExtra("is_course", is_course);
        startIntent(context, intent);
    }

    public void openAboutUs(Context context) {
        launchActivity(context, AboutusActivity.class);
    }

    /**
     * Every CourseDetails opener sets the int id and no_network false; the two variants below add
     * vid or the live-course extras.
     */
    public void openCourseDetails(Context context,int course_id){
        Intent intent=new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id",course_id);
        intent.putExtra("no_network", false);
        startIntent(context,intent);
    }

    public void openCourseDetailsWithVid(Context context, int course_id, String vid) {

        Intent intent=new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id", course_id);
        intent.putExtra("no_network", false);
        intent.putExtra("vid", vid);
        startIntent(context,intent);
    }

    /**
     * from_direct is always true here, and collect is stored under the key collected.
     */
    public void openCourseDetailsFromDirect(Context context,int course_id, boolean buy,boolean collect,String direct_id) {
        Intent intent=new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("id",course_id);
        intent.putExtra("no_network", false);
        intent.putExtra("buy", buy);
        intent.putExtra("from_direct",true);
        intent.putExtra("direct_id",direct_id);
        intent.putExtra("collected",collect);
        startIntent(context,intent);
    }

    /**
     * OrderJson goes in through a Bundle with putSerializable under model, the same way
     * openInformationDetails sends its model.
     */
    public void openOrderDetail(Context context,OrderJson orderJson) {
        Intent intent = new Intent(context,OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model",orderJson);
        intent.putExtras(bundle);
        startIntent(context, intent);
    }

    /**
     * Reaches a voucher screen through the interceptor by the name
     * com.ralnonia.ryx.logininterceptor.VoucherActivity, while openVoucher starts the
     * VoucherActivity imported from the mine package directly.
     */
    public void openVoucherViaInterceptor(Context context) {
        Bundle bundle = new Bundle();
        LoginInterceptor.navigateTo(context, "com.ralnonia.ryx.logininterceptor.VoucherActivity", bundle);
    }

    /**
     * status is stored under the key index, and from_local is always true, matching a model taken
     * from downloaded content.
     */
    public void openPolyvPlayer(Context context,DownloadCourseInfo model, int status) {
        Intent intent =new Intent(context, PolyvPlayerActivity.class);
        intent.putExtra("model",model);
        intent.putExtra("no_network", false);
        intent.putExtra("index",status);
        intent.putExtra("from_local",true);
        startIntent(context,intent);
    }

    public void openVideoDetailsBuy(Context context,int id, boolean buy){
        Intent intent=new Intent(context,VideoDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("buy",buy);
        startIntent(context,intent);
    }

    /**
     * DownloadListActivity can be opened with the whole course detail object under model or,
     * through openDownloadListById, with just an id string under id; from_direct is passed through
     * either way.
     */
    public void openDownloadListOnline(Context context, OnlineCourseDetailJson courseDetailJson,boolean from_direct) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra("model", courseDetailJson);
        intent.putExtra("from_direct",from_direct);
        startIntent(context, intent);
    }

    public void openDownloadListById(Context context,String id,boolean from_direct) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("from_direct",from_direct);
        startIntent(context, intent);
    }

    public void openMyDownloadedDetail(Context context,DownloadCourseInfo model) {
        Intent intent = new Intent(context,MyDownloadedDetailActivity.class);
        intent.putExtra("model",model);
        startIntent(context, intent);
    }

    /**
     * Same extras as openPcLivePlay; only the target activity differs.
     */
    public void openPcLivePlayDoc(Context context,int id,String teacher_img) {
        Intent intent = new Intent(context, PcLivePlayDocActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("teacher_img", teacher_img);
        startIntent(context, intent);
    }

    public void openPcLivePlay(Context context,int id,String teacher_img) {
        Intent intent = new Intent(context, PcLivePlayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("teacher_img", teacher_img);
        startIntent(context, intent);
    }

    /**
     * Here first_info holds a NewsListInfo object, whereas openInfoFirst uses the same key for a
     * boolean on another screen.
     */
    public void openNewsDetail(Context context,CourseInfo info,NewsListInfo firstInfo) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("model", info);
        intent.putExtra("first_info",firstInfo);
        startIntent(context, intent);
    }

    /**
     * The ad id is passed as a String under id.
     */
    public void openAd(Context context,String id){
        Intent intent=new Intent(context,AdActivity.class);
        intent.putExtra("id",id);
        startIntent(context,intent);
    }

    /**
     * Passes the requestCode and permission names to PermissionsActivity.startForResult; the
     * caller matches the answer by that requestCode.
     */
    public void requestPermissions(Activity activity, int requestCode, String... permissions) {
        PermissionsActivity.startForResult(activity, requestCode, permissions);
    }

    /**
     * Returns the path the photo is written to. The result arrives in the activity's
     * onActivityResult with the same requestCode.
     */
    public String openImageCapture(Activity activity,int requestCode) {
        // The name is the hashCode of the millisecond count as text, so it can be negative, giving
        // a file such as image-123456.jpg. Two calls within the same millisecond get the same name
        // and point at the same file.
        String fileName = String.valueOf(System.currentTimeMillis()).hashCode() + "";
        // 调用系统照相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        String fileDir = Environment.getExternalStorageDirectory().getPath() + "/ryx/";
         // The /ryx/ directory is created here if it does not exist yet.
         new File(fileDir).mkdirs();
         // Files under /ryx/ are named image plus the hash plus .jpg.
         File file = new File(fileDir,  "image" + fileName + ".jpg" );
        // The camera writes through the app's FileProvider (res/xml/file_paths.xml), as a file URI is refused from Android 7.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // Grants the camera app write access to the content URI; without it the camera cannot
        // write there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Returns at once; the photo is only written once the camera finishes, so the caller reads
        // the returned path when onActivityResult arrives.
        activity.startActivityForResult(intent, requestCode);
        // Returns the plain file path on external storage, not the content URI given to the
        // camera.
        return file.getPath();
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which delays creating the Navigator until
     * then.
     */
    private static class SingletonHolder {
        private static final Navigator INSTANCE = new Navigator();
    }
}
