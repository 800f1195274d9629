/*
 * Holds the state shared by device connections. The constructor builds a PushSocket, initialises
 * it with the callback's ip and port, and derives key from the uid. Subclasses then implement
 * connect and verify against that socket.
 */
package connection;

import app.common.ConnectionCallback;
import device.registry.Logger;
import com.app.sdk.push.Codec;
import com.app.sdk.push.PushSocket;

public abstract class BaseConnection {

    private static final String TAG = "IConnection";

    /**
     * Only key is set by the constructor; deviceName and deviceId stay null until a caller assigns
     * them, and HttpConnection.verify sends them as they are.
     */
    public String key;
    public String deviceName;
    public String deviceId;
    public ConnectionCallback config;
    public PushSocket socket;

    abstract boolean connect();

    abstract boolean verify();

    public BaseConnection(ConnectionCallback connectionCallback) {
        this.config = connectionCallback;
        this.socket = new PushSocket();
        Logger.i(TAG, Thread.currentThread() + "  ip == >  " + connectionCallback.getIp()
                + " port == > " + connectionCallback.getPort());
        this.socket.init(connectionCallback.getIp(), connectionCallback.getPort());
        this.key = Codec.encode(connectionCallback.getUid());
    }

    void closeSocket() {
        this.socket.close();
    }

    String getKey() {
        return key;
    }
}
