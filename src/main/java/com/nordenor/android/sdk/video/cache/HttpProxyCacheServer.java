/*
 * The constructor binds a loopback socket on a free port and starts a daemon thread that spawns
 * one thread per connection. serve parses the request, decodes the remote URL from the path, and
 * calls fetch. fetch is synchronized and downloads on a cache miss, notifies and forgets that
 * URL's listeners, then trims the cache. serve then answers with the whole file or one byte range.
 * Cache files are named by a hash of the URL and ordered for trimming by last-modified time.
 */
package com.nordenor.android.sdk.video.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server on 127.0.0.1 that serves remote media from a file cache: the first request
 * for a URL downloads it into the cache, and every request is answered from the cached file (with
 * byte ranges). The cache keeps the most recently used maxCacheFilesCount files.
 */
public class HttpProxyCacheServer {
    /**
     * The end group may be empty, meaning "to the end of the file". A suffix form such as
     * "bytes=-500" does not match and gets the whole file with 200.
     */
    public static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public final File cacheDir;
    public final int maxCacheFilesCount;
    public final ServerSocket serverSocket;
    /**
     * Listeners are kept per URL and removed once they have been told about it.
     */
    public final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();

    public HttpProxyCacheServer(File cacheDir, int maxCacheFilesCount) {
        this.cacheDir = cacheDir;
        this.maxCacheFilesCount = maxCacheFilesCount;
        try {
            // Port 0 lets the system choose a free port, backlog 8, bound to loopback only.
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting the video cache proxy", e);
        }
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Accept failures are ignored and the loop continues until the socket is closed.
                while (!serverSocket.isClosed()) {
                    try {
                        final Socket socket = serverSocket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }).start();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "video-cache-proxy");
        // As a daemon thread, it does not keep the process alive.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public String getProxyUrl(String url) {
        try {
            // The whole remote URL is percent-encoded into a single path segment, which serve
            // decodes back.
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String url) {
        // True only for finished downloads, since a download in progress uses a different file
        // name.
        return cacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener listener, String url) {
        // A listener registered after the URL is already cached is never called, because fetch
        // notifies only on download.
        listeners.computeIfAbsent(url, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public File cacheFile(String url) {
        try {
            // The name is the 32 hex digits of the URL's MD5, so equal URLs always share one file.
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Downloads the URL into the cache unless it is there; listeners are told once, when it arrives.
     */
    public synchronized File fetch(String url) throws IOException {
        File file = cacheFile(url);
        if (!file.exists()) {
            cacheDir.mkdirs();
            // Writing to a side file and then renaming means the cache file exists only once its
            // content is complete.
            File partial = new File(file.getPath() + ".download");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                // Long.MAX_VALUE copies until the stream ends.
                copy(in, out, Long.MAX_VALUE);
            } finally {
                connection.disconnect();
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Error caching " + url);
            }
            List<CacheListener> urlListeners = listeners.remove(url);
            if (urlListeners != null) {
                for (CacheListener listener : urlListeners) {
                    listener.onCacheAvailable(file, url);
                }
            }
            trimCache();
        }
        // Every hit updates the timestamp, which makes trimCache drop the least recently used
        // files.
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    public void trimCache() {
        File[] files = cacheDir.listFiles();
        if (files != null && files.length > maxCacheFilesCount) {
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
            // Sorted oldest first, so with 12 files and a maximum of 10, the two oldest are
            // deleted.
            for (int i = 0; i < files.length - maxCacheFilesCount; i++) {
                files[i].delete();
            }
        }
    }

    public void serve(Socket socket) {
        try (Socket s = socket) {
            // ISO-8859-1 maps each header byte to one char.
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String range = null;
            // Headers end at the first empty line; only Range is kept.
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            OutputStream out = s.getOutputStream();
            File file;
            try {
                // From "GET /<encoded> HTTP/1.1", the second token without its slash is the
                // encoded URL. Any failure here, including a download error, becomes a 502.
                String path = requestLine.split(" ")[1].substring(1);
                file = fetch(URLDecoder.decode(path, "UTF-8"));
            } catch (Exception e) {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            long length = file.length();
            long start = 0;
            long end = length - 1;
            Matcher matcher = range == null ? null : RANGE.matcher(range);
            boolean partial = matcher != null && matcher.matches();
            if (partial) {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    // The end is clamped to the last byte. For length 1000, "bytes=200-5000" gives
                    // 200-999 and Content-Length 800.
                    end = Math.min(end, Long.parseLong(matcher.group(2)));
                }
            }
            // Math.max keeps Content-Length at 0 when the start lies past the end.
            String headers = (partial ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + end + "/" + length
                    : "HTTP/1.1 200 OK") + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + Math.max(0, end - start + 1)
                    + "\r\nConnection: close\r\n\r\n";
            out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
            try (InputStream in = new FileInputStream(file)) {
                // Positions the stream at the requested start before copying the range.
                in.skip(start);
                copy(in, out, end - start + 1);
            }
            out.flush();
        } catch (IOException ignored) {
            // The player closed the connection.
        }
    }

    public static void copy(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buffer = new byte[8192];
        // Each read asks for at most the remaining count and stops at zero remaining or end of
        // stream.
        for (int read; count > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, count))) > 0; count -= read) {
            out.write(buffer, 0, read);
        }
    }

    public static class Builder {
        public final Context context;
        public int maxCacheFilesCount = 10;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxCacheFilesCount(int count) {
            maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            // The cache lives in a video-cache subdirectory of the app's cache directory.
            return new HttpProxyCacheServer(new File(context.getCacheDir(), "video-cache"), maxCacheFilesCount);
        }
    }
}
