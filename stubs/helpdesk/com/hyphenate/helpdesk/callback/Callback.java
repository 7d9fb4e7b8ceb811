// Stand-in for the helpdesk chat SDK (com.hyphenate, not served; the chat service is not rebuilt): the outcome of a call such as login.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
