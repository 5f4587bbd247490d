// Stand-in for the model library's UrlConfig: the web base of the app's H5 pages.
package com.sankuai.meituan.model;

public final class UrlConfig {
    public static final String H5_BASE_URL = "https://i.travel.example/";

    private UrlConfig() {
    }
}
