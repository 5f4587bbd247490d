// Stand-in for the larger app's traffic metrics (statistics, not rebuilt): a URL connection the
// code opens is handed back as it is, and its URL is recorded, in order, for tests to read.
package com.meituan.metrics.traffic.hurl;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HttpURLWrapper {

    private static final List<URL> RECORDED = Collections.synchronizedList(new ArrayList<URL>());

    private HttpURLWrapper() {
    }

    public static URLConnection wrapURLConnection(URLConnection connection) {
        if (connection != null) {
            RECORDED.add(connection.getURL());
        }
        return connection;
    }

    /** The URLs of the connections handed here, oldest first. */
    public static List<URL> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<>(RECORDED);
        }
    }
}
