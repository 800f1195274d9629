/*
 * Plain socket variant: connect opens the configured ip and port, and verify only reports whether
 * the socket was connected, closing it in either case.
 */
package connection;

import app.common.ConnectionCallback;

public class SocketConnection extends BaseConnection {

    public SocketConnection(ConnectionCallback connectionCallback) {
        super(connectionCallback);
    }

    @Override
    boolean connect() {
        return this.socket.connect(this.config.getIp(), this.config.getPort());
    }

    @Override
    boolean verify() {
        boolean isConnected = this.socket.isConnected();
        this.socket.close();
        return isConnected;
    }
}
