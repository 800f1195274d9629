/*
 * Uploads local images one after another and hands back the resulting URLs. uploadImages works as
 * a chain: each request's success or failure callback advances uploadIndex and calls uploadImages
 * again. When the index passes the end of the list, the loading view is hidden and the collected
 * URLs go to the callback. uploadIndex and uploadedUrls are shared across that chain, so a new
 * batch should start only after the previous one has finished. uploadBitmap writes a bitmap to a
 * file and uploads it as a one-item batch, and downloadBitmap fetches an image over HTTP.
 */
package com.ralnonia.ryx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.http.client.manager.HttpRequestManager;
import com.neo.duan.mvp.net.handler.base.BaseHttpHandler;
import com.neo.duan.util.ListUtils;
import com.neo.duan.util.ToastUtils;
import com.ralnonia.ryx.callback.StringListCallback;
import com.ralnonia.ryx.entity.UploadImageInfo;
import com.ralnonia.ryx.api.request.UploadImageRequest;
import com.ralnonia.ryx.ui.activity.base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageUploader {
    /**
     * Position of the next path to upload; reset to 0 when a batch starts and again when it ends.
     */
    int uploadIndex = 0;
    BaseActivity activity;
    StringListCallback callback = null;
    /**
     * Replaced by a new list at each batch start, so a list already passed to the callback is not
     * changed by later batches.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    public ImageUploader(BaseActivity activity, StringListCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void uploadBitmap(Bitmap bitmap) {
        String filePath = saveBitmapToFile(bitmap);
        List<String> filePaths = new ArrayList<String>();
        filePaths.add(filePath);
        uploadImages(filePaths, true);
    }

    public void uploadImages(final List<String> imagePaths, boolean isFirst) {
        // Only the first call of a batch passes true; the recursive calls from the request
        // callbacks pass false to keep the running index and the URLs gathered so far.
        if (isFirst) {
            uploadIndex = 0;
            uploadedUrls = new ArrayList<>();
        }
        if (ListUtils.isEmpty(imagePaths)) {
            ToastUtils.show("你未选择图片");
            return;
        }
        // End of the batch. Example: with three paths where the second upload fails, the index
        // goes 0, 1, 2, 3 and the callback gets two URLs, with nothing marking which file failed.
        if (uploadIndex >= imagePaths.size()) {
            uploadIndex = 0;
            if (activity != null && !activity.isFinishing()) {
                activity.hideLoading();
            }

            if (callback != null) {
                callback.onStringsChosen(uploadedUrls);
            }
        } else {
            // Each image is decoded with 180, 180 as the size arguments and sent as a base64
            // string rather than as the raw file.
            Bitmap bitmap = BitmapUtils.decodeFileSampled(imagePaths.get(uploadIndex), 180, 180);
            String base64Str = ImageEncoder.encodeToBase64(bitmap);
            UploadImageRequest req = new UploadImageRequest(base64Str);
            HttpRequestManager.getInstance().execute(new BaseHttpHandler(req, new BaseCallback(null) {
                @Override
                public void onSuccess(Object obj) {
                    super.onSuccess(obj);
                    UploadImageInfo uploadImageInfo = (UploadImageInfo) obj;
                    // Adding 1 to uploadIndex makes the toast numbering 1-based, so the first file
                    // shows as 1.
                    ToastUtils.show("第" + (uploadIndex + 1) + "个文件上传成功");
                    uploadedUrls.add(uploadImageInfo.getUrl());
                    uploadIndex++;
                    uploadImages(imagePaths, false);
                }

                @Override
                public void onFailure(String str) {
                    super.onFailure(str);
                    ToastUtils.show("第" + (uploadIndex + 1) + "个文件上传失败");
                    // A failed file is skipped: the index moves on and no URL is added, so the
                    // result list can be shorter than imagePaths.
                    uploadIndex++;
                    uploadImages(imagePaths, false);
                }
            }, 1));
        }
    }

    /**
     * Writes to <external storage>/weiyi/<random UUID>.png, encoded as JPEG at quality 100. A
     * failed write returns null.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        String weiyiPath = "/weiyi/";
        File localFile = new File(Environment.getExternalStorageDirectory().getPath()
                + weiyiPath);
        if (!localFile.exists()) {
            // The mkdir result is not checked; if the folder is missing, the FileOutputStream
            // below throws, and the method returns null.
            localFile.mkdir();
        }
        String path = Environment.getExternalStorageDirectory().getPath()
                + weiyiPath + UUID.randomUUID() + ".png";
        File f = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return path;
    }

    /**
     * Blocks on the network, so on Android it has to be called off the main thread. Any exception,
     * or data that BitmapFactory cannot decode, gives null.
     */
    public Bitmap downloadBitmap(String urlStr) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            int l = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // When the server reports a length, the buffer is sized to it; an unknown length of -1
            // falls back to the default buffer size.
            BufferedInputStream bis = l > 0 ? new BufferedInputStream(is, l) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
