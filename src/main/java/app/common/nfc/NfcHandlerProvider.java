package app.common.nfc;

/**
 * NFC 处理器提供者通用接口。
 */
public interface NfcHandlerProvider {
    /**
     * 类型常量。
     */
    int TYPE_FOREGROUND = 1;

    /**
     * 获取处理器。
     */
    NfcTagHandler getHandler(int type);
}
