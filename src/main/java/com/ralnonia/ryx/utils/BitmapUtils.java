package com.ralnonia.ryx.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Bitmap工具类
 *
 *
 */
public class BitmapUtils {

    /**
     * 压缩到不超过指定大小
     * @param image
     * @param maxkb
     * @return
     */
    public static Bitmap compressToMaxKb(Bitmap image, int maxkb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        int options = 100;
        // Each pass re-encodes from the unchanged source bitmap at a quality 10 lower. The check
        // uses integer kilobytes, so with maxkb 100 up to 103,423 bytes still passes.
        while ( baos.toByteArray().length / 1024>maxkb && options > 0) {
            // The stream is cleared so the size check sees only the latest encoding.
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG,options,baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 根据资源ID取样generate the bitmap.
     * <p>
     *
     * @param res
     * @param resId
     * @param reqWidth
     * @param reqHeight
     * @return Bitmap.
     */
    public static Bitmap decodeResourceSampled(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels; the sample
        // size is worked out from them before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize &取样大小
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 计算取样大小
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return 样本大小.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始尺寸图片高度与宽度
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // inSampleSize stays 1 when the image already fits both requested sizes.
        if (height > reqHeight || width > reqWidth) {

            // Increase inSampleSize by one until the sampled height or width
            // drops below the requested size.
            while ((height / inSampleSize) >= reqHeight && (width / inSampleSize) >= reqWidth) {
            	inSampleSize++;
            }
        }

        return inSampleSize;
    }

    /**
     * 从文件中获取图片取样
     * <p>
     *
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * @return Bitmap.
     */
    public static Bitmap decodeFileSampled(String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // decodeFile returns null when the file can't be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 从bitmap中取样
     * <p>
     *
     * @param bm
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static Bitmap compressAndDecodeSampled(Bitmap bm, int reqWidth, int reqHeight) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is round-tripped through PNG bytes so the bounds pass can read its
        // dimensions. PNG is lossless, so the quality of 90 is ignored.
        bm.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] data = baos.toByteArray();

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
