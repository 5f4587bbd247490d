package com.dianping.dataservice.mapi;

/**
 * Stands in for the basic request of the Dianping mobile API of the larger app, named as its
 * callers call it: b(url, cacheType) is a GET, b(url, formParameters) a POST.
 */
public class b implements e {
    private final String url;
    private final String method;
    private final String body;

    private b(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public static e b(String url, c cacheType) {
        return new b(url, "GET", null);
    }

    public static e b(String url, String... formParameters) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; formParameters != null && i + 1 < formParameters.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(java.net.URLEncoder.encode(formParameters[i], java.nio.charset.StandardCharsets.UTF_8))
                    .append('=')
                    .append(java.net.URLEncoder.encode(formParameters[i + 1] == null ? "" : formParameters[i + 1], java.nio.charset.StandardCharsets.UTF_8));
        }
        return new b(url, "POST", sb.toString());
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String method() {
        return method;
    }

    @Override
    public String body() {
        return body;
    }
}
