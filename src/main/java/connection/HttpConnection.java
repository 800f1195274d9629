/*
 * Adds a request-based handshake and an authentication exchange on top of the shared socket.
 * connect either sends a handshake carrying the encoded key and waits for a reply, or just opens
 * the socket. verify sends an auth request built from deviceId, deviceName and config values. Both
 * accept a reply only when its text contains "200".
 */
package connection;

import android.text.TextUtils;
import app.common.ConnectionCallback;
import com.app.sdk.push.RequestBuilder;

public class HttpConnection extends BaseConnection {


    public HttpConnection(ConnectionCallback connectionCallback) {
        super(connectionCallback);
    }

    @Override
    boolean connect() {
        // Versions 5.0 and 3.x connect through a handshake request, others through a plain socket connect
        if (this.config.getVersion().contains("5.0") || this.config.getVersion().contains("3.")) {
            byte[] byteData = new RequestBuilder()
                    .handshake()
                    .withDefaults()
                    .userAgent("HappyCast3,1")
                    .deviceId("0x" + this.config.getHexId())
                    .key(this.key)
                    .seq("0")
                    .build(true);
            // A null reply means no response came back, so the handshake fails before any text
            // check.
            byte[] response = socket.sendAndReceive(byteData);
            if (response == null) {
                return false;
            }
            String headerStr = new String(response);
            // The check matches "200" anywhere in the reply text, not only in a status code.
            if (!TextUtils.isEmpty(headerStr) && headerStr.contains("200")) {
                return true;
            }
            return false;
        }
        return this.socket.connect(this.config.getIp(), this.config.getPort());
    }

    @Override
    boolean verify() {
        byte[] byteData = new RequestBuilder().auth().withDefaults()
                .deviceId(this.deviceId)
                .seq("0")
                .deviceName(this.deviceName)
                .channel(this.config.getChannel())
                .type("1")
                .appVersion("3.18.99")
                .platform(this.config.getPlatform())
                .uid(this.config.getUid())
                .userAgent("HappyCast3,1")
                .key("")
                .build(true);
        // This is checked after the request is built but before it is sent, so a disconnected
        // socket fails verify without sending anything.
        boolean verifyRet = this.socket.isConnected();
        if(!verifyRet) {
            return false;
        }
        byte[] response = this.socket.sendAndReceive(byteData);
        if(response == null) {
            return false;
        }
        String headerStr = new String(response);
        if (!TextUtils.isEmpty(headerStr) && headerStr.contains("200")) {
            return true;
        }
        return false;
    }
}
