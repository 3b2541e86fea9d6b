/*
 * Sends every request as a POST to the base URL from resources plus a path, through one shared
 * OkHttp client carrying a PublicParamsInterceptor. The body is a plain form unless some file list
 * is non-empty; then all text and file parameters go as multipart. Success and failure both end in
 * the same HttpHandler.requestSuccess on the main thread, so callers parse one JSON shape and
 * check its code rather than handling errors separately.
 */
package com.zaltavia.one.store.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.zaltavia.one.store.PublicParamsInterceptor;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs form requests to the server and hands the response text to the HttpHandler on the main
 * thread. A network failure is handed on as {"code":-1,"message":...}.
 */
public class HttpUtil {
    /**
     * Created lazily by the synchronized getInstance, so every caller shares one client and its
     * connection pool.
     */
    private static HttpUtil instance;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so deliver runs handlers on the UI thread whatever thread OkHttp
     * calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtil() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new PublicParamsInterceptor())
                .build();
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    /**
     * Same as the three-argument post with no parameters, which yields an empty form body.
     */
    public void post(String path, HttpHandler handler) {
        post(path, new HttpParams(), handler);
    }

    public void post(String path, HttpParams params, HttpHandler handler) {
        Request request = new Request.Builder()
                .url(Utils.getContext().getString(R.string.base_url) + path)
                .post(buildBody(params))
                .build();
        // enqueue returns at once; exactly one of the two callbacks below runs later on an OkHttp
        // worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JSONObject error = new JSONObject();
                error.put("code", -1);
                // IOException messages can be null, so toString is used instead, and handlers
                // always see a non-null message.
                error.put("message", e.getMessage() != null ? e.getMessage() : e.toString());
                deliver(handler, error.toJSONString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body text is delivered whatever the HTTP status, so an error page
                    // reaches the handler as raw text; a read error becomes the same -1 JSON
                    // through onFailure.
                    deliver(handler, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
            }
        });
    }

    private void deliver(HttpHandler handler, String text) {
        mainHandler.post(() -> handler.requestSuccess(text));
    }

    private static RequestBody buildBody(HttpParams params) {
        boolean hasFiles = false;
        // Every entry is scanned, and a null or empty list does not count, so params holding only
        // empty file lists still send a plain form.
        for (List<File> files : params.fileParamsMap.values()) {
            if (files != null && !files.isEmpty()) {
                hasFiles = true;
            }
        }
        if (!hasFiles) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    // Null values go as empty strings; a key with several values is added once per
                    // value, e.g. ids=[1,2] sends ids=1&ids=2.
                    form.add(e.getKey(), value == null ? "" : value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value == null ? "" : value);
            }
        }
        MediaType octet = MediaType.parse("application/octet-stream");
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            // Null file lists are skipped here as in the scan above; each file goes under its key
            // with its own name and a generic binary type.
            if (e.getValue() == null) {
                continue;
            }
            for (File file : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(octet, file));
            }
        }
        return multipart.build();
    }
}
