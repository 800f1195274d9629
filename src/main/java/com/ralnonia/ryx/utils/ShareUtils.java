/*
 * Shares a web link to QQ, Weibo, WeChat chat or WeChat Moments through Umeng's ShareAction. Each
 * public shareTo method only builds the thumbnail and passes it to the matching shareWeb method.
 * The thumbnail comes either from the app's bundled share_img or from a remote logo URL. Each
 * shareWeb method wraps the URL in a UMWeb with a title, the thumbnail and a trimmed description,
 * then starts the share. All four report their outcome through the one static shareListener, which
 * turns it into an event-bus post.
 */
package com.ralnonia.ryx.utils;

import android.app.Activity;

import com.neo.duan.util.EventBusUtils;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.event.IndexedRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /**
     * Uses the bundled share_img as the thumbnail; the WithImageUrl variants below build it from
     * logoUrl instead.
     */
    public static void shareToQQ(Activity activity, String title, String content, String url){
        shareWebToQQ(activity, new UMImage(activity, R.mipmap.share_img), title, content, url);
    }

    public static void shareToSina(Activity activity, String title, String content, String url){
        shareWebToSina(activity, new UMImage(activity, R.mipmap.share_img), title, content, url);
    }

    public static void shareToWeixin(Activity activity, String title, String content, String url){
        shareWebToWeixin(activity, new UMImage(activity, R.mipmap.share_img), title, content, url);
    }

    public static void shareToWeixinCircle(Activity activity, String title, String content, String url){
        shareWebToWeixinCircle(activity, new UMImage(activity, R.mipmap.share_img), title, content, url);
    }



    /**
     * The thumbnail is built from the logoUrl string instead of the bundled image; title, content
     * and url are handled as in shareToQQ.
     */
    public static void shareToQQWithImageUrl(Activity activity, String logoUrl, String title, String content, String url){
        shareWebToQQ(activity, new UMImage(activity, logoUrl), title, content, url);
    }

    public static void shareToSinaWithImageUrl(Activity activity, String logoUrl, String title, String content, String url){
        shareWebToSina(activity, new UMImage(activity, logoUrl), title, content, url);
    }

    public static void shareToWeixinWithImageUrl(Activity activity, String logoUrl, String title, String content, String url){
        shareWebToWeixin(activity, new UMImage(activity, logoUrl), title, content, url);
    }

    public static void shareToWeixinCircleWithImageUrl(Activity activity, String logoUrl, String title, String content, String url){
        shareWebToWeixinCircle(activity, new UMImage(activity, logoUrl), title, content, url);
    }


    public static void shareWebToQQ(Activity activity,UMImage logo, String title, String content, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(logo);  //缩略图
        // content must not be null. Text longer than 130 characters is cut to its first 130, so a
        // 200-character text keeps characters 0 to 129. The same trimmed text is used both as the
        // description and as the share text.
        if (content.length() > 130) {
            content = content.substring(0, 130);
        }
        web.setDescription(content);//描述
        // The callback is the static shareListener, so results from every platform and every call
        // arrive at the same listener.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                .withText(content)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    public static void shareWebToSina(Activity activity,UMImage logo, String title, String content, String url) {
        UMWeb web = new UMWeb(url);
        web.setThumb(logo);
        web.setTitle(title);//标题
        // Same 130-character limit as the QQ path.
        if (content.length() > 130){
            content = content.substring(0, 130);
        }
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                .withText(content)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Same steps as shareWebToQQ; among the four shareWeb methods only the SHARE_MEDIA platform
     * differs.
     */
    public static void shareWebToWeixin(Activity activity,UMImage logo, String title, String content, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(logo);  //缩略图
        if (content.length() > 130) {
            content = content.substring(0, 130);
        }
        web.setDescription(content);//描述
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(content)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    public static void shareWebToWeixinCircle(Activity activity,UMImage logo, String title, String content, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(logo);  //缩略图
        if (content.length() > 130) {
            content = content.substring(0, 130);
        }
        web.setDescription(content);//描述
        // WEIXIN_CIRCLE targets Moments, while shareWebToWeixin uses WEIXIN for a chat.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(content)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }



    /**
     * One listener shared by every share call. Success passes IndexedRequest(2) to
     * EventBusUtils.post, error passes 3 and cancel passes 4. onStart posts nothing, so
     * receivers must tell outcomes apart by these numbers.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Receivers get only the number 2; the platform is not passed on.
            EventBusUtils.post(new IndexedRequest(2));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The Throwable is dropped, so receivers cannot see why the share failed.
            EventBusUtils.post(new IndexedRequest(3));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            EventBusUtils.post(new IndexedRequest(4));
        }
    };
}
