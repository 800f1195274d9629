package app.common.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.Tag;

/**
 * NFC 标签处理通用接口。
 */
public interface NfcTagHandler {
    /**
     * 启用 NFC 前台调度。
     */
    void enableNfc(Activity activity, PendingIntent intent, IntentFilter[] filters, String[][] techLists);

    /**
     * 处理 NFC 标签。
     */
    boolean handleTag(String id, String type, Tag tag);

    /**
     * 停用前台调度。
     */
    void disableNfc(Activity activity);

    /**
     * 解析标签数据。
     */
    byte[] extractTagPayload(Intent intent);
}
