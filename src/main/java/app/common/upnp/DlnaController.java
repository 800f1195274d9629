/*
 * DLNA control contract. sendAction takes an action name such as the constants below, plus content
 * and a ResultListener. parseArguments turns a data string into a string array, and close ends the
 * session and returns a string.
 */
package app.common.upnp;

import app.common.stream.ResultListener;

/**
 * DLNA 控制通用接口。
 */
public interface DlnaController {
    /**
     * 常用 DLNA 动作常量。
     */
    String ACTION_GET_MEDIA_INFO = "GetMediaInfo";
    String ACTION_GET_POSITION_INFO = "GetPositionInfo";
    String ACTION_GET_TRANSPORT_INFO = "GetTransportInfo";
    String ACTION_PAUSE = "Pause";
    String ACTION_RESUME = "Resume";
    String ACTION_PLAY = "Play";
    String ACTION_SEEK = "Seek";
    String ACTION_STOP = "Stop";
    /**
     * Unlike the capitalized names above, these two values are lowercase, so callers must pass
     * them exactly as declared.
     */
    String ACTION_INC_VOLUME = "incvloume";
    String ACTION_DEC_VOLUME = "decvolume";
    String ACTION_SET_MUTE = "SetMute";
    String ACTION_SET_VOLUME = "SetVolume";

    /**
     * 发送 DLNA 动作。
     */
    boolean sendAction(String action, String content, ResultListener listener);

    /**
     * 解析动作参数。
     */
    String[] parseArguments(String data);

    /**
     * 关闭会话。
     */
    String close();
}
