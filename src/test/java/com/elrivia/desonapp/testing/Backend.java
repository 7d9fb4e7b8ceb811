package com.elrivia.desonapp.testing;

import com.android.volley.RequestQueue;
import com.elrivia.desonapp.net.volley.VolleyHttpLoader;

import java.io.IOException;

import stub.backend.BackendServer;

/** Starts the backend stand-in once per JVM and points the app's HTTP stacks at it through the proxy setting. */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("http.nonProxyHosts", "");
            // HTTPS (the sign-in SDKs' own servers) goes there too, where it is refused: nothing leaves this machine
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /** Cancels the app's open requests, so that no late reply reaches a destroyed screen or the next test. */
    public static void cancelRequests() {
        VolleyHttpLoader.getRequestQueue().cancelAll((RequestQueue.RequestFilter) request -> true);
    }

    /** Waits until the app's open requests have all delivered their replies (Volley drops a request once delivered). */
    public static void awaitReplies() {
        Accounts.await(() -> {
            int[] open = {0};
            VolleyHttpLoader.getRequestQueue().cancelAll((RequestQueue.RequestFilter) request -> ++open[0] < 0);
            return open[0] == 0;
        });
    }
}
