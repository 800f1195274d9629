/*
 * Shows a network image in a SmoothImageView through Fresco. loadImage builds one ImageRequest and
 * uses it twice. A Drawee controller in the DraweeHolder loads it into the holder's top-level
 * drawable, which is shown first. A separate pipeline fetch keeps a data source, and its static
 * bitmap is copied into the view once the controller reports its final image. The holder works
 * only because the view forwards attach, detach, temporary detach, touch and verifyDrawable to it,
 * as the overrides below do. Load progress reaches OnPhotoLoadListener through the controller's
 * perf-data callback.
 */
package com.neo.duan.ui.widget.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImagePerfData;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.neo.duan.ui.widget.SmoothImageView;

/**
 * 网络图片控件
 */
public class XPhotoView extends SmoothImageView {

    /**
     * Built once in the constructor and never replaced. It owns the Drawee hierarchy and the
     * current controller, and loadImage hands its old controller to the new one.
     */
    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    /**
     * Separately fetched data source of the latest load.
     */
    private DataSource<CloseableReference<CloseableImage>> imageDataSource;

    /**
     * May stay null. It is read on every perf update rather than captured, so setting it after
     * loadImage still affects that load.
     */
    OnPhotoLoadListener photoLoadListener;

    public XPhotoView(Context context) {

        this(context, null);

    }

    public XPhotoView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public XPhotoView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        //初始化GenericDraweeHierarchy 对象
        initDraweeHolder();

    }

    /**
     * 初始化
     */
    private void initDraweeHolder() {

        // Only the constructor calls this, so the check means the hierarchy and holder are built
        // once per view.
        if (draweeHolder == null) {

            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();

            draweeHolder = DraweeHolder.create(hierarchy, getContext());

        }

    }

    /**
     * 设置图片加载监听器
     */
    public void setOnPhotoLoadListener(OnPhotoLoadListener listener) {

        this.photoLoadListener = listener;

    }

    /**
     * 加载网络图片,带压缩的缩略图
     */
    public void loadImage(String url, ResizeOptions resizeOptions) {

        //1、获取ImageRequestBuilder对象
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));

        // A null resizeOptions, as passed by setImageUrl, leaves the request decoding at full
        // size.
        if (resizeOptions != null)
            //设置带压缩的缩略图
            requestBuilder.setResizeOptions(resizeOptions);

        // Lets the pipeline rotate decoded images according to their EXIF orientation.
        requestBuilder.setAutoRotateEnabled(true);

        //2、 获取ImageRequest对象
        ImageRequest request = requestBuilder.build();

        //3、获取ImagePipeline对象
        ImagePipeline pipeline = Fresco.getImagePipeline();

        //4、 获取DataSource<CloseableReference<CloseableImage>> 数据源
        if (imageDataSource != null)
            imageDataSource.close();

        // The listeners below capture this local rather than the field, so each load's callbacks
        // close only its own fetch.
        final DataSource<CloseableReference<CloseableImage>> dataSource = pipeline.fetchDecodedImage(request, this);

        // Kept so the next loadImage call can close this fetch before starting another, which
        // leaves at most one held here.
        imageDataSource = dataSource;

        //5、获取DraweeController对象
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .setPerfDataListener(new ImagePerfDataListener() {
                    @Override
                    public void onImagePerfDataUpdated(ImagePerfData imagePerfData, int imageOrigin) {

                        //加载图片监听器不为空，且图片加载状态发生改变,回调给用户
                        if (photoLoadListener != null) {

                            // Only the imageOrigin values listed in the cases reach the listener;
                            // any other value is ignored.
                            switch (imageOrigin) {

                                //开始加载
                                case 0:

                                    photoLoadListener.onStart();

                                    break;

                                //加载成功
                                case 3:

                                    photoLoadListener.onSuccess();

                                    break;

                                //加载取消或失败
                                case 4:
                                case 5:

                                    photoLoadListener.onFailure();

                                    break;

                            }

                        }

                    }
                }).setControllerListener(new BaseControllerListener<ImageInfo>() {

                    // Runs when the controller has its final image. The separate fetch may have no
                    // result yet, or an image that is not a CloseableStaticBitmap. In either case
                    // nothing is replaced and the Drawee drawable set in step 7 stays on screen.
                    @Override
                    public void onFinalImageSet(String id, final ImageInfo imageInfo, Animatable animatable) {

                        super.onFinalImageSet(id, imageInfo, animatable);

                        CloseableReference<CloseableImage> imageReference = null;

                        try {

                            // getResult hands back a reference the caller must release, which is
                            // why it is closed in the finally block even if an exception escapes.
                            imageReference = dataSource.getResult();

                            if (imageReference!=null){

                                CloseableImage image = imageReference.get();

                                if(image != null && image instanceof CloseableStaticBitmap){

                                    Bitmap bitmap=((CloseableStaticBitmap) image).getUnderlyingBitmap();

                                    if (bitmap!=null){

                                        // A copy is shown, as the pipeline may reuse its bitmap once the reference is closed below.
                                        setImageBitmap(bitmap.copy(bitmap.getConfig(), false));

                                        // Applied after the copied bitmap replaces the Drawee
                                        // drawable, so the copy is scaled to fit inside the view.
                                        setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    }

                                }


                            }

                        } finally {

                            //调用完之后一定要调用close方法关闭，否则很容易导致内存泄露
                            dataSource.close();

                            // closeSafely accepts null, which covers the case where getResult
                            // returned nothing.
                            CloseableReference.closeSafely(imageReference);

                        }

                    }

                    // Only releases this load's fetch. The user's onFailure callback comes from
                    // the perf listener above, not from here.
                    @Override
                    public void onFailure(String id, Throwable throwable) {

                        super.onFailure(id, throwable);

                        dataSource.close();

                    }

                }).build();

        //6、giving the DraweeHolder the controller
        draweeHolder.setController(controller);

        //7、setImageDrawable
        XPhotoView.this.setImageDrawable(draweeHolder.getTopLevelDrawable());

    }

    /**
     * 加载网络图片，未压缩的大图
     */
    public void setImageUrl(String url) {

        // Full-size load, with no ResizeOptions.
        loadImage(url, null);

    }



    /**
     * The holder's controller submits its request and shows results only while attached. So this
     * override and the three below keep it in step with the view's window state, and a temporary
     * detach is treated like a real one.
     */
    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();

        draweeHolder.onAttach();

    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        draweeHolder.onDetach();

    }

    @Override
    public void onFinishTemporaryDetach() {

        super.onFinishTemporaryDetach();

        draweeHolder.onAttach();

    }

    @Override
    public void onStartTemporaryDetach() {

        super.onStartTemporaryDetach();

        draweeHolder.onDetach();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The holder sees each touch first; if it consumes the event, SmoothImageView never
        // receives it.
        return draweeHolder.onTouchEvent(event) || super.onTouchEvent(event);

    }

    @Override
    protected boolean verifyDrawable(Drawable drawable) {

        // Also returns true for the holder's top-level drawable, so that its invalidations redraw
        // this view.
        return super.verifyDrawable(drawable) || drawable == draweeHolder.getHierarchy().getTopLevelDrawable();

    }

    /**
     * 加载图片接口
     */
    public interface OnPhotoLoadListener {

        /**
         * 加载图片：加载开始
         */
        void onStart();

        /**
         * 加载图片：加载成功
         */
        void onSuccess();

        /**
         * 加载图片：加载失败
         */
        void onFailure();

    }

}
