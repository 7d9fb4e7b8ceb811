// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): the client. Login is local: any non-empty account and password log in (for this process) and
// connection listeners are told; the conversations live in memory.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {
    public static final int ERROR_INVALID_ACCOUNT = 1;
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager(this);
    private final List<EMConnectionListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String currentUserName() {
        return currentUser;
    }

    public void login(String account, String password, Callback callback) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            callback.onError(ERROR_INVALID_ACCOUNT, "account or password is empty");
            return;
        }
        currentUser = account;
        for (EMConnectionListener l : listeners) l.onConnected();
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        listeners.add(listener);
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
