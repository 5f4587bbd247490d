// Stand-in for the model library's ApiConstants: the web host of the app's H5 pages.
package com.sankuai.meituan.model;

public final class ApiConstants {
    public static final String BASE_URL = "http://i.travel.example";

    private ApiConstants() {
    }
}
