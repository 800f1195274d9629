/*
 * Abstract media sender. It takes a URL, a SessionListener and a ConnectionCallback; startEncoding
 * begins work, and queueFrame and queueAudioData feed it video buffers with a presentation time
 * and audio byte chunks. The static error codes name capture, codec, surface, submix and network
 * failures.
 */
package app.common.stream;

import java.nio.ByteBuffer;

import app.common.CommonConstants;
import app.common.ConnectionCallback;

public abstract class AbstractMediaSender implements CommonConstants {
    // 音频相关错误码（AUDIO)
    public static int ERROR_AUDIO_CAPTURE = 211037;     // 录音采集失败
    public static int ERROR_AUDIO_ENCODE = 211038;      // 音频编码失败
    public static int ERROR_AUDIO_SEND = 211039;        // 音频发送失败
    public static int ERROR_CODEC_CONFIG = 211022;      // 编码器配置失败
    public static int ERROR_CODEC_START = 211023;       // 编码器启动失败
    public static int ERROR_CODEC_STOP = 211024;        // 编码器停止失败
    public static int ERROR_CODEC_RELEASE = 211025;     // 编码器释放失败
    public static int ERROR_DRAIN = 211027;             // 清空发送缓冲区失败
    public static int ERROR_ENCODE_INIT = 211011;       // 编码器初始化失败
    public static int ERROR_ENCODE_START = 211012;      // 编码器启动失败
    public static int ERROR_NETWORK_SEND = 211030;      // 网络发送失败（通用错误）
    public static int ERROR_NETWORK_TIMEOUT = 211031;   // 网络发送超时
    public static int ERROR_NETWORK_CLOSED = 211032;    // 网络连接已关闭
    public static int ERROR_SUBMIX = 211036;            // 系统混音失败（submix）
    public static int ERROR_SURFACE = 211026;           // Surface 绑定/创建失败
    public static int ERROR_VIDEO_CAPTURE = 211015;     // 视频采集失败


    public abstract void setConnectListener(SessionListener listener);

    public abstract void setUrl(String url);

    public abstract void setMuted(boolean muted);

    public abstract void setConnectionCallback(ConnectionCallback callback);

    // 编码处理
    public abstract void startEncoding();

    public abstract void queueFrame(ByteBuffer data, int size, long pts);

    // 批量数据处理方法
    public abstract void queueAudioData(byte[] data, int sequence, int length);
}
