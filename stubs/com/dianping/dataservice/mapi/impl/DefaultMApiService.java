package com.dianping.dataservice.mapi.impl;

import android.os.Handler;
import android.os.Looper;

import com.dianping.archive.DPObject;
import com.dianping.dataservice.mapi.e;
import com.dianping.dataservice.mapi.f;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for DefaultMApiService of the Dianping mobile API of the larger app. A request is sent
 * to the travel API stand-in: the base URL of the system property travel.api.baseUrl with the
 * request URL's path and query (the host written in the code is not used). A JSON object answer
 * is handed to the handler as a DPObject on the main thread; anything else fails. An aborted
 * request reports nothing.
 */
public class DefaultMApiService {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<e> aborted = Collections.newSetFromMap(new ConcurrentHashMap<e, Boolean>());

    public void exec(e request, com.dianping.dataservice.e handler) {
        aborted.remove(request);
        EXECUTOR.execute(() -> {
            f response;
            boolean ok;
            try {
                response = new f(new DPObject(new JSONObject(fetch(request))), null);
                ok = true;
            } catch (Exception ex) {
                response = new f(null, ex);
                ok = false;
            }
            final f result = response;
            final boolean success = ok;
            mainHandler.post(() -> {
                if (aborted.remove(request) || handler == null) {
                    return;
                }
                if (success) {
                    handler.onRequestFinish(request, result);
                } else {
                    handler.onRequestFailed(request, result);
                }
            });
        });
    }

    public void abort(e request, com.dianping.dataservice.e handler, boolean cancelHandler) {
        aborted.add(request);
    }

    private static String fetch(e request) throws Exception {
        String base = System.getProperty("travel.api.baseUrl");
        if (base == null) {
            throw new IllegalStateException("travel.api.baseUrl is not set");
        }
        URL original = new URL(request.url());
        String path = original.getPath() + (original.getQuery() != null ? "?" + original.getQuery() : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "") + path).openConnection();
        connection.setRequestMethod(request.method());
        if ("POST".equals(request.method())) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((request.body() == null ? "" : request.body()).getBytes(StandardCharsets.UTF_8));
            }
        }
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toString("UTF-8");
        }
    }
}
