/*
 * Wraps Fresco image loading and its caches behind a lazily created singleton. init must run
 * first: it builds an OkHttp client and passes it to Fresco.initialize, and every other method
 * works through Fresco's static pipeline, which exists only after that call. The query methods
 * accept a URL string, turn it into a Uri and ask the pipeline about its memory or disk cache. The
 * clear methods empty the memory caches, the disk caches, or both.
 */
package com.neo.duan.manager;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.neo.duan.util.StringUtils;

import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

public class ImageManager {
    private final String TAG = ImageManager.class.getSimpleName();

    public static final ImageManager getInstance() {
        return ImageManagerHolder.INSTANCE;
    }

    private ImageManager() {

    }

    public void init(final Context context) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Sets all three timeouts to 30 seconds, uses Proxy.NO_PROXY so image requests skip any
        // system proxy, and lets OkHttp retry after a connection failure.
        okHttpClientBuilder
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .retryOnConnectionFailure(true);
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(context, okHttpClientBuilder.build())
                .build();
        Fresco.initialize(context, config);
    }

    public boolean isInDiskCache(String url) {
        // Returns false for a null or empty URL before Uri.parse runs. isInDiskCacheSync checks
        // the disk on the calling thread, so it can block.
        return StringUtils.isEmpty(url) ? false
                : Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(url));
    }

    public boolean isInMemoryCache(String url) {
        // Checks only the decoded bitmap memory cache, so an image held only in encoded form still
        // returns false.
        return StringUtils.isEmpty(url) ? false
                : Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
    }

    public long getDiskCacheSize() {
        // Reports the size of the main file cache only, not of any other disk cache Fresco keeps.
        return Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    }

    public void clearDiskCache() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    public void clearDiskCacheNow() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    public void evict(String url) {
        // Unlike the two cache queries, this does not check for an empty URL before calling
        // Uri.parse.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(url));
    }

    public void clearAllCaches() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
    }

    private static class ImageManagerHolder {
        private static final ImageManager INSTANCE = new ImageManager();
    }
}
