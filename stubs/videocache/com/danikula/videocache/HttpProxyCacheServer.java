// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served):
// getProxyUrl hands back the cached file's URI once a video is cached, otherwise the original
// URL while the video is downloaded into the cache in the background (oldest files dropped past
// maxCacheSize).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {

    private final File dir;
    private final long maxSize;
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());

    private HttpProxyCacheServer(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    /**
     * Unlike the library, which returns a local proxy address that streams and caches at the same
     * time, this gives back the original URL until a background download finishes.
     */
    public String getProxyUrl(String url) {
        if (!url.startsWith("http")) return url;
        File file = new File(dir, name(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) pool.execute(() -> {
            File tmp = new File(dir, file.getName() + ".download");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                tmp.delete();
                return;
            } finally {
                loading.remove(url);
            }
            tmp.renameTo(file);
            trim();
        });
        return url;
    }

    private void trim() {
        File[] files = dir.listFiles((d, n) -> !n.endsWith(".download"));
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (File f : files) if ((total += f.length()) > maxSize) f.delete();
    }

    private static String name(String url) {
        try {
            String ext = url.replaceAll("[?#].*", "");
            ext = ext.lastIndexOf('.') > ext.lastIndexOf('/') ? ext.substring(ext.lastIndexOf('.')) : "";
            return new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))).toString(16) + ext;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private final File dir;
        private long maxSize = 512 * 1024 * 1024;

        public Builder(Context context) {
            dir = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(dir, maxSize);
        }
    }
}
