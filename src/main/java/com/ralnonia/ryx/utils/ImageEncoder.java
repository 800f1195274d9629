/*
 * Encodes a bitmap as JPEG at quality 40 and returns the bytes as a Base64 string with default
 * flags, which wrap lines.
 */
package com.ralnonia.ryx.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片编码器
 */
public class ImageEncoder {

    /**
     * 默认编码方式.
     *
     * @param bitmap
     * @return 位图生成的字符串
     */
    public static String encodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bitmapBytes = baos.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }
}
