/*
 * Sends a REST request on a new background thread, parses the JSON reply into the requested class
 * with fastjson, and hands the result to the callback on the main thread. get puts the params in
 * the URL as a query string, and post writes them as a form body; both go through send, which
 * calls fetch off the main thread. baseUrl and timeout are static and shared by every call, and
 * Instance sets them. Failures are logged and reported as a null result through onHttpSuccess,
 * because there is no separate error callback.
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

import cz.msebera.android.httpclient.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** REST 请求：后台 GET（或表单 POST），fastjson 解析，结果（失败为 null）回到主线程 */
public class ZQHttpRestClient {
    /**
     * Joined directly in front of each path, so slashes are the caller's job; while it is empty,
     * the path is used as the whole URL.
     */
    private static String baseUrl = "";
    /**
     * Milliseconds, applied separately to connecting and to reading.
     */
    private static int timeout = 60 * 1000;

    public interface IHttpResult<T> {
        void onHttpSuccess(T result);
    }

    /**
     * baseUrl is read when get or post is called, but timeout is read only when the background
     * thread opens the connection.
     */
    public static void Instance(String url, int timeoutMs) {
        baseUrl = url;
        timeout = timeoutMs;
    }

    public static <T> void get(Context context, String path, RequestParams params,
            final Class<T> cls, final IHttpResult<T> result) {
        send(AsyncHttpClient.getUrlWithQueryString(false, baseUrl + path, params), null, cls, result);
    }

    /** 参数放在 POST 表单正文里，不进 URL（如密码） */
    public static <T> void post(Context context, String path, RequestParams params,
            final Class<T> cls, final IHttpResult<T> result) {
        // A non-null form makes fetch write a body, which turns the request into a POST.
        send(baseUrl + path, params, cls, result);
    }

    private static <T> void send(final String url, final RequestParams form,
            final Class<T> cls, final IHttpResult<T> result) {
        // Bound to the main looper, so the callback runs on the UI thread whichever thread called
        // get or post.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                T parsed = null;
                // The broad catch means the caller always gets exactly one callback: a parsed
                // value, or null after a non-200 status, an I/O error or a parse error.
                try {
                    parsed = JSON.parseObject(fetch(url, form), cls);
                } catch (Exception e) {
                    Log.w("ZQHttpRestClient", url + " : " + e);
                }
                final T value = parsed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Called with null on failure as well, so callers must check for it.
                        result.onHttpSuccess(value);
                    }
                });
            }
        }).start();
    }

    private static String fetch(String url, RequestParams form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (form != null) {
                HttpEntity entity = form.getEntity(null);
                // The body must be set up and written before getResponseCode, because that call
                // sends the request.
                conn.setDoOutput(true);
                // The header is copied from the entity so that it matches the encoding used for
                // the body.
                conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                OutputStream out = conn.getOutputStream();
                entity.writeTo(out);
                out.close();
            }
            // Any other status, such as 204, becomes an IOException, which send logs and turns
            // into a null result.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            return FileUtils.readText(conn.getInputStream());
        } finally {
            // Runs after the body has been read, and also when the request fails.
            conn.disconnect();
        }
    }
}
