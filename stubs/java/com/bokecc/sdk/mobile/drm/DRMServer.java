// Stand-in for the CC (bokecc) VOD SDK, which can't be had here.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Local decryption relay. The stand-in only holds a loopback port (a ServerSocket on 127.0.0.1 with
 * a free port) from start() to stop(); nothing is decrypted, as the stand-in players decode nothing.
 */
public class DRMServer {
    private ServerSocket socket;
    private int requestRetryCount;

    public void setRequestRetryCount(int count) {
        requestRetryCount = count;
    }

    /** Binds once; a second start while running keeps the same port. */
    public synchronized void start() throws IOException {
        if (socket == null || socket.isClosed()) {
            socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        }
    }

    /** The bound port, or 0 when not started. */
    public synchronized int getPort() {
        return socket == null || socket.isClosed() ? 0 : socket.getLocalPort();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
