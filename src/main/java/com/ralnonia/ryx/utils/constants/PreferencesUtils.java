/*
 * Wraps Android SharedPreferences in static helpers for storing and reading values. Most typed put
 * and get methods act on the file named by defaultCacheFile, while the overloads that take a name
 * act on that file instead. Every write goes through commit(), so it is written synchronously and
 * the returned boolean reports success. Arbitrary objects are stored by Java-serializing them,
 * Base64-encoding the bytes and saving the text under a key; loadObject reverses those steps. Each
 * call looks up the preferences again, and the only shared state is defaultCacheFile.
 */
package com.ralnonia.ryx.utils.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Set;

/**
 * SharedPreferences工具类
 */
public class PreferencesUtils {
    /**
     * Default file name. Because it is public and not final, assigning it changes the file that
     * every default-file method reads and writes from then on.
     */
    public static String defaultCacheFile = "RYX_CACHE";

    /**
     * The private constructor throws AssertionError, which stops instantiation even through
     * reflection, so the class is used only through its static methods.
     */
    private PreferencesUtils() {
        throw new AssertionError();
    }

    /**
     * 存储散列变量
     *
     * @param name    文件名称
     * @param obj     存储的对象，必须是可序列化的
     */
    public static void saveObject(Context context, String name, String key, Object obj) {
        // Serializes obj into an in-memory buffer, Base64-encodes the bytes with the DEFAULT flags
        // and stores the text under key in the named file. obj and everything it references must
        // implement Serializable. Otherwise writeObject throws NotSerializableException, an
        // IOException, which is caught and printed, and nothing is stored.
        SharedPreferences preferences = context
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(bao);
            // 将对象放到OutputStream中
            oos.writeObject(obj);
            // 将对象转换成byte数组，并将其进行base64编码
            String objectStr = new String(Base64.encode(bao.toByteArray(), Base64.DEFAULT));
            // 将编码后的字符串写入SharedPreferences
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, objectStr);
            // commit() writes synchronously on the calling thread; its boolean result is not
            // returned to the caller.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not serialization failed. oos can still be null if its constructor
            // threw.
            try {
                bao.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取散列变量
     *
     * @param name    文件名称
     */
    public static <T> T getObject(Context context, String name, String key, Class<T> t) {
        // A null context fails at once with a RuntimeException carrying a fixed message, instead
        // of a NullPointerException further down.
        if (context == null) {
            throw new RuntimeException("\u8bf7\u5148\u8c03\u7528\u5e26\u6709context\uff0cname\u53c2\u6570\u7684\u6784\u9020\uff01");
        }
        SharedPreferences preferences = context
                .getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns whatever loadObject gives, including null when the key is missing or cannot be
        // read.
        T t_ = loadObject(context, name, key, t);

        return t_;
    }

    /**
     * 读取保存的散列变量
     *
     * @param name    文件名称
     * @return 读取到的对象，不存在或读取失败时返回null
     */
    public static <T> T loadObject(Context context, String name, String key, Class<T> t) {
        // Returns the stored object, or null when the key is absent or any decoding step fails.
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Only a present key is decoded; a missing key falls through to return null.
        if (preferences.contains(key)) {
            // If the key holds a non-String value, getString throws ClassCastException. Text that
            // is not valid Base64 makes decode throw IllegalArgumentException. Neither exception
            // is caught here.
            String objectStr = preferences.getString(key, null);
            byte[] buffer = Base64.decode(objectStr, Base64.DEFAULT);
            // 一定要从byte数组中依次读出数值！
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // 从ObjectInputStream中读取对象
                T t_ = (T) ois.readObject();
                return t_;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closes both streams on every path; ois is null if its constructor threw.
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when the key is absent or when any read step above failed.
        return null;
    }

    /**
     * 判断sp的某个key是否存在
     *
     * @param context 上下文
     * @param name    文件名称
     * @param key     键
     * @return false - 不存在，true - 存在
     */
    public static boolean contains(Context context, String name, String key) {
        // Checks only whether the key is present in the named file, whatever the type of its
        // value.
        SharedPreferences sp = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 保存float数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putFloat(Context context, String key, float value) {
        // Each put opens an editor on the default file, writes one value and commits. true means
        // the value reached persistent storage.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }


    /**
     * 保存boolean数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 保存String数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        // A null value removes the key instead of storing null.
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 保存int数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 保存long数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 保存Set<String>数据
     *
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putStringSet(Context context, String key, Set<String> value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).edit();
        // A null set removes the key, the same as for putString.
        editor.putStringSet(key, value);
        return editor.commit();
    }

    /**
     * 保存String数据
     *
     * @param name  文件名称
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putString(Context context, String name, String key, String value) {
        // Same as the default-file putString, but it targets the file given by name.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                name, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * 保存int数据
     *
     * @param name  文件名称
     * @param key   键值对的key值
     * @param value 键值对的value值
     */
    public static boolean putInt(Context context, String name, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                name, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 获取float数据
     *
     * @param key   键值对的key值
     * @param value 没有值时返回的结果
     * @return 返回float类型的数据
     */
    public static float getFloat(Context context, String key, float value) {
        // Returns value when the key is absent. A key stored with another type throws
        // ClassCastException.
        return context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).getFloat(key, value);
    }

    /**
     * 获取float数据
     *
     * @param key 键值对的key值
     * @return 返回float类型的数据
     */
    public static float getFloat(Context context, String key) {
        // A missing key gives -1.0f, so a stored -1.0f cannot be told apart from absence; use
        // contains to tell them apart.
        return getFloat(context, key, -1.0f);
    }

    /**
     * 获取boolean数据
     *
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回boolean数据
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key gives false.
        return getBoolean(context, key, false);
    }

    /**
     * 获取String数据
     *
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回String数据
     */
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(
                defaultCacheFile, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        // A missing key gives null.
        return getString(context, key, null);
    }

    /**
     * 获取String数据
     *
     * @param name         文件名称
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回String数据
     */
    public static String getString(Context context, String name, String key, String defaultValue) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    /**
     * 获取int数据
     *
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回int类型的数据
     */
    public static int getInt(Context context, String key, int defaultValue) {

        return context.getSharedPreferences(defaultCacheFile,
                Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        // A missing key gives -1, which can also be a stored value.
        return getInt(context, key, -1);
    }

    /**
     * 获取int数据
     *
     * @param name         文件名称
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回int类型的数据
     */
    public static int getInt(Context context, String name, String key, int defaultValue) {

        // Reads from the file given by name instead of the default file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    /**
     * 获取long数据
     *
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回long类型的数据
     */
    public static long getLong(Context context, String key, long defaultValue) {

        return context.getSharedPreferences(
                defaultCacheFile,
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }


    /**
     * 获取Set<String>数据
     *
     * @param key          键
     * @param defaultValue 没有值时返回的结果
     * @return 返回Set<String>数据
     */
    public static java.util.Set<String> getStringSet(Context context, String key, java.util.Set<String> defaultValue) {

        // The returned set may be the instance held by SharedPreferences, so callers should copy
        // it before changing it.
        return context.getSharedPreferences(
                defaultCacheFile,
                Context.MODE_PRIVATE).getStringSet(key, defaultValue);
    }


    public static long getLong(Context context, String key) {
        // A missing key gives -1L.
        return getLong(context, key, -1);
    }

    /**
     * 从SharedPreferences中读取值
     *
     * @param key         成员变量
     * @param t_          成员变量对应的类
     */
    private static <T> T readPreference(String key, Class<T> t_, SharedPreferences preferences) {
        // Instantiates t_ only to test its type, then reads key with the matching getter and a
        // default of 0, an empty string or false. t_ must have an accessible no-argument
        // constructor, otherwise the exception is logged and null is returned. Types other than
        // the five checked also end in null.
        try {
            T val = t_.newInstance();

            if (val instanceof Integer) {
                return (T) Integer.valueOf(preferences.getInt(key, 0));
            }

            if (val instanceof String) {
                return (T) preferences.getString(key, "");
            }

            if (val instanceof Boolean) {
                return (T) Boolean.valueOf(preferences.getBoolean(key, false));
            }

            if (val instanceof Long) {
                return (T) Long.valueOf(preferences.getLong(key, 0));
            }

            if (val instanceof Float) {
                return (T) Float.valueOf(preferences.getFloat(key, 0));
            }

        } catch (InstantiationException e) {
            e.printStackTrace();
            // Logs under the tag system with a fixed message and the exception text.
            Log.e("system", "\u7c7b\u578b\u8f93\u5165\u9519\u8bef\u6216\u8005\u590d\u6742\u7c7b\u578b\u65e0\u6cd5\u89e3\u6790[" + e.getMessage() + "]");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.e("system", "\u7c7b\u578b\u8f93\u5165\u9519\u8bef\u6216\u8005\u590d\u6742\u7c7b\u578b\u65e0\u6cd5\u89e3\u6790[" + e.getMessage() + "]");
        }
        // Reached for any unsupported type or failed instantiation; logs a fixed message with the
        // key before returning null.
        Log.e("system", "\u65e0\u6cd5\u627e\u5230" + key + "\u5bf9\u5e94\u7684\u503c");
        return null;
    }

}
