/*
 * Abstract screen-mirroring contract. It is initialized with a Context and a ConnectionCallback,
 * and has setters for encoder, audio, bitrate, resolution, host, port and options. Lifecycle calls
 * are startMirror, pause and release, and pushFrame and pushAudio feed captured data in. A
 * MirrorCallback is registered through setFrameListener. The static fields hold state values,
 * error codes, codec MIME types and option keys for callers.
 */
package app.common.mirror;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.CommonConstants;
import app.common.ConnectionCallback;

/**
 * Implementing CommonConstants gives subclasses the shared result and media constants without
 * qualification. Most static fields here lack final, so any code can reassign them, and every user
 * then sees the new value.
 */
public abstract class AbstractMirror implements CommonConstants {

    // 屏幕镜像状态常量
    public static int STATE_STARTED = 1;      // 开始
    public static int STATE_STOPPED = 2;      // 停止

    // 镜像相关错误码
    public static int ERROR_PERMISSION = 211010;        // 权限不足
    /**
     * With no initializer, this field holds 0 until some code assigns it.
     */
    public static int ERROR_PENDING;
    public static int ERROR_CONNECTION = 211013;        // 连接失败
    public static int ERROR_SCREEN_CAPTURE = 211020;    // 屏幕采集失败

    public static int DEFAULT_MODE = 1;

    /**
     * 编码类型。
     */
    public static String MIME_AVC = "video/avc";  // H.264
    public static String MIME_HEVC = "video/hevc";    // H.265
    public static String MIME_VP8 = "video/x-vnd.on2.vp8";
    public static String MIME_VP9 = "video/x-vnd.on2.vp9";
    public static String PIXEL_FORMAT_RGB = "RGB";


    public static String KEY_NOTIFICATION = "notification";
    public static String KEY_NOTIFICATION_CHANNEL = "notification_channel";
    public static String KEY_NOTIFICATION_PID = "notification_pid";
    //是否支持投放系统声音
    public static String KEY_IS_SUBMIX_AUTH = "is_submix_auth";
    //是否支持投放外部播放器
    public static String KEY_IS_EXTERNAL_VIDEO = "is_external_video";

    // 投屏配置参数键名
    public static final String KEY_PHONE_WIDTH = "phone_width";
    public static final String KEY_PHONE_HEIGHT = "phone_height";
    public static final String KEY_AUTO_BITRATE = "auto_bitrate";
    public static final String KEY_MIRROR_AUDIO = "mirror_audio";

    public static String KEY_ENCODE_TYPE = "encode_type";

    public static final String KEY_RECONNECT_COUNT = "reconnect_count";

    /**
     * Integer.MIN_VALUE + 1 works out to -2147483647, one above the lowest int.
     */
    public static int INVALID_ID = Integer.MIN_VALUE + 1;

    /**
     * This field is static and non-final, so one value is shared by every mirror instance instead
     * of being kept per object.
     */
    public static int CURRENT_STATUS = 0;


    // 基础镜像功能方法
    public abstract void initialize(Context context, ConnectionCallback callback);

    // 镜像配置方法
    public abstract void configureEncoder(int bitrate, int width, boolean isHorizontal);

    public abstract void setAudioEnabled(boolean enabled);

    public abstract void setAutoBitrate(boolean enabled);

    public abstract void setBitrate(int bitrate);

    // 镜像生命周期方法
    public abstract void startMirror();

    public abstract void setTimeout(int status);

    public abstract void pause();

    public abstract void release();

    // 状态监控方法
    public abstract boolean isMirroring();

    public abstract int getCurrentState();

    /**
     * 额外关联数据。
     */
    public abstract void setHost(String host);

    public abstract String getHost();

    public abstract void setPort(int port);

    public abstract void setDeviceName(String deviceName);

    public abstract String getDeviceName();

    public abstract void setSessionId(String inputType);

    /**
     * 设置帧回调。
     */
    public abstract void setFrameListener(MirrorCallback callback);

    /**
     * 关联外部界面。
     * @param activity
     * @param view
     */
    public abstract void attachView(Activity activity, View view);

    public abstract void setLowLatency(boolean support);

    public abstract void setRotation(int screenOrientation);

    /**
     * Together with getCurrentState, this method forms the per-instance state pair; the declared
     * values are STATE_STARTED 1 and STATE_STOPPED 2.
     */
    public abstract void setCurrentState(int state);

    public abstract boolean handleResult(Intent data);

    public abstract int getPort();

    public abstract void setResolution(int width, int height);

    public abstract void setDensity(int densityDpi);

    /**
     * Frame bytes arrive as the region of data that starts at offset and runs for size bytes,
     * passed with total, width and height.
     */
    public abstract void pushFrame(int total, int width, int height, byte[] data, int offset, int size);

    public abstract boolean hasCapability(String capability);

    public abstract void setQuality(int preference);

    public abstract boolean isTimedOut();

    public abstract void setOption(String key, int value);

    public abstract void pushAudio(byte[] data, int offset, int size);

    public abstract void setOrientation(int bitrateAdjustment);
}
