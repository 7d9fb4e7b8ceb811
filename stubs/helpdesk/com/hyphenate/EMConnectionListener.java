// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): told when the client connects or is disconnected (with a reason code).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
