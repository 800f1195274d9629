// Stand-in for the private cast/push SDK com.app.sdk.push, which is not available here.
// There is no push service to reach: the socket never connects and no request gets a reply.
package com.app.sdk.push;

public class PushSocket {

    public void init(String ip, int port) {
    }

    public boolean connect(String ip, int port) {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    /** Sends a request and waits for the reply; null when there is none. */
    public byte[] sendAndReceive(byte[] data) {
        return null;
    }

    public void close() {
    }
}
