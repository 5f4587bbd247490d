// Stand-in for the model library's UrlConstants: the web base of the app's H5 pages.
package com.sankuai.meituan.model;

public final class UrlConstants {
    public static final String BASE_URL = "http://i.travel.example/";

    private UrlConstants() {
    }
}
