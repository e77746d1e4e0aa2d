/*
 * Runs GET requests on a new background thread per call, parses the body with fastjson into the
 * given class, and delivers the result on the main thread through a Handler. Instance sets the
 * static base URL and timeout that all later calls share, so it has to run before get. Failures
 * are logged and reported as a null result, not as a separate callback.
 */
package com.zq.common.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.zq.common.file.FileUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** REST 请求：后台 GET，fastjson 解析，结果（失败为 null）回到主线程 */
public class ZQHttpRestClient {
    /**
     * Prefix for every request path. While it stays empty, path must be a full URL.
     */
    private static String baseUrl = "";
    private static int timeout = 60 * 1000;

    /**
     * Called on failure too, with null, so implementations must check the value.
     */
    public interface IHttpResult<T> {
        void onHttpSuccess(T result);
    }

    public static void Instance(String url, int timeoutMs) {
        baseUrl = url;
        timeout = timeoutMs;
    }

    public static <T> void get(Context context, String path, RequestParams params,
            final Class<T> cls, final IHttpResult<T> result) {
        // The query string from params is appended to baseUrl + path. The false flag tells
        // AsyncHttpClient not to encode the URL itself.
        final String url = AsyncHttpClient.getUrlWithQueryString(false, baseUrl + path, params);
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // get.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T parsed = null;
                try {
                    // A network error, a non-200 status or JSON that cannot be parsed is logged
                    // and leaves parsed as null.
                    parsed = JSON.parseObject(fetch(url), cls);
                } catch (Exception e) {
                    Log.w("ZQHttpRestClient", url + " : " + e);
                }
                // Copied into a final variable so the inner Runnable can capture it.
                final T value = parsed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        result.onHttpSuccess(value);
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            // Only 200 counts as success. Any other status, including other 2xx codes, becomes an
            // IOException.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return FileUtils.readText(conn.getInputStream());
        } finally {
            // The connection is released after the body is read, or after a failure.
            conn.disconnect();
        }
    }
}
