/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding. The key string's UTF-8 bytes
 * serve as the DES key, and their first eight bytes also serve as the IV. encrypt returns the
 * ciphertext as uppercase hex; decrypt turns hex back into bytes with hexToBytes and decrypts them
 * to a UTF-8 string.
 */
package com.neo.duan.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES encrypted and decrypted tool
 */
public class DesUtils {
    private static final String CHARSET = "UTF8";

    public static String decrypt(String key, String src) throws Exception {
        byte[] e = hexToBytes(src);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec reads the first eight key bytes and throws InvalidKeyException if there are
        // fewer. The IV spec below also needs eight bytes.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF8"), 0, 8);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] decryptedData = cipher.doFinal(e);
        return new String(decryptedData, "UTF8");
    }

    public static String encrypt(String key, String src) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF8"), 0, 8);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        byte[] encryptedData = cipher.doFinal(src.getBytes("UTF8"));
        return bytesToHex(encryptedData).toUpperCase();
    }

    public static byte[] hexToBytes(String hex) {
        int m = 0;
        int n = 0;
        // Each pair of characters becomes one byte; an odd-length string drops its last character,
        // so "A0F" gives the single byte 0xA0.
        int byteLen = hex.length() / 2;
        byte[] ret = new byte[byteLen];

        for (int i = 0; i < byteLen; ++i) {
            m = i * 2 + 1;
            n = m + 1;
            int intVal = Integer.parseInt(hex.substring(i * 2, m) + hex.substring(m, n), 16);
            // The cast keeps the low eight bits, so "FF" parses as 255 and is stored as -1. A pair
            // that is not hex throws NumberFormatException.
            ret[i] = Byte.valueOf((byte) intVal);
        }

        return ret;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int digital = bytes[i];

            if (digital < 0) {
                // Maps negative bytes back to 0..255, so -1 becomes 255 and prints as "ff". Values
                // below 16 get a leading zero, so 10 prints as "0a". Output is lowercase, and
                // encrypt uppercases it.
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }
}
