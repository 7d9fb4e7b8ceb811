/*
 * Hands out one HttpProxyCacheServer, built on the first call and reused afterwards.
 */
package com.elrivia.desonapp.video.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * 边下边播的本地缓存代理（AndroidVideoCache），懒加载单例
 */
public class ProxyVideoCacheManager {

    private static HttpProxyCacheServer sharedProxy;

    private ProxyVideoCacheManager() {
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // The application context keeps the shared proxy from holding an activity. The size
            // 512*1024*1024 is 536,870,912 bytes and fits in an int.
            sharedProxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                    .maxCacheSize(512 * 1024 * 1024) // 512MB
                    .build();
        }
        return sharedProxy;
    }
}
