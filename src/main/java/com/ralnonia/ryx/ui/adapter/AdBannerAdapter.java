/*
 * Feeds a looping banner pager with ad images, or with one bundled default picture while the ad
 * list is empty. getRealCount and getView both branch on that emptiness, so the page count and the
 * page content agree. With ads, each page loads its ad's image URL and a tap goes through openAd.
 * Without ads, the single default page has no click handler. setAds swaps the list and tells the
 * pager to rebuild.
 */
package com.ralnonia.ryx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.neo.duan.ui.widget.app.XImageView2;
import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.entity.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class AdBannerAdapter extends LoopPagerAdapter {

    /**
     * One entry is enough: getRealCount returns this length when there are no ads, so the fallback
     * branch only ever sees position 0.
     */
    private int[] defaultImages = new int[]{R.mipmap.default_course_img};
    /**
     * Starts as an empty list so size() works before setAds is first called.
     */
    private List<AdInfo> ads;

    public AdBannerAdapter(RollPagerView rollPagerView) {
        super(rollPagerView);
        ads = new ArrayList<>();
    }

    @Override
    public View getView(final ViewGroup container, final int position) {
        // A new view is built on every call, and failure and placeholder both use the default
        // picture, so a slow or failed download still shows an image.
        XImageView2 view = new XImageView2(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        view.setFailureImage(R.mipmap.default_course_img);
        view.setTag(position);
        view.setPlaceholderImage(R.mipmap.default_course_img);
        if(ads.size() > 0) {
            Fresco.getImagePipeline().clearCaches();
            view.setImageUrl(ads.get(position).getImageUrl());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures position, so a tap opens the ad that sat at this index
                    // when the page was built.
                    openAd(container.getContext(), ads.get(position));
                }
            });
        } else {
            view.setImageResource(defaultImages[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Opens the screen the ad's typeId names; the splash ad routes the same way.
     */
    public static void openAd(Context context, AdInfo info) {
        int typeId = info.getTypeId();
        // Most cases pass oTypeId as the target id, and case 7 turns it into a string by
        // concatenation (12 becomes "12"). Case 24 ignores the ad's fields and opens a fixed page
        // with a fixed title. Case 30 and the default both use the ad's URL, through a URI view
        // and a web view.
        switch (typeId) {
            case 1:
                Navigator.getInstance().openCourseDetails(context, info.getOTypeId());//课程typeid为1，传课程id
                break;
            case 4:
                Navigator.getInstance().openXianshangkc(context, info.getOTypeId());
                break;
            case 7:
                Navigator.getInstance().openAd(context, "" + info.getOTypeId());
                break;
            case 10:
                Navigator.getInstance().openOfflineDetails(context,info.getOTypeId());//线下课
                break;
            case 18:
                Navigator.getInstance().openVideoDetails(context, info.getOTypeId());  //直播
                break;
            case 19:
                Navigator.getInstance().openFamousTroopsHome(context, info.getOTypeId());
                break;
            case 20:
                Navigator.getInstance().openTeacherListByCategory(context, info.getOTypeId());//老师typeid为20
                break;
            case 24:
                Navigator.getInstance().openWebViewWithTitle(
                        context,
                        "http://calc.example:8081/web/mobile.html?main=quote/mobile/index.html",
                        "测算中心");
                break;
            case 30:
                Navigator.getInstance().openUriView(context, info.getUrl());
                break;
            default:
                Navigator.getInstance().openWebView(context, info.getUrl());
                break;
        }
    }

    @Override
    public int getRealCount() {
        if(ads.size() > 0) {
            return ads.size();
        } else {
            return defaultImages.length;
        }
    }

    /**
     * Keeps the caller's list reference, so passing an empty list brings back the default page on
     * rebuild.
     */
    public void setAds(List<AdInfo> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }

}
