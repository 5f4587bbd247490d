// Stand-in for the model library's ApiConfig: the hosts of the app's API and web pages (the
// example hosts the code's requests name; network stand-ins send to travel.api.baseUrl when set).
package com.sankuai.meituan.model;

public final class ApiConfig {
    /** The API base that group paths such as "/v1/deal/..." follow. */
    public static String apiBaseUrl = "http://api.travel.example/group";
    /** The web host of the app's H5 pages. */
    public static String HOST = "http://i.travel.example";
    /** The web base that page paths are appended to. */
    public static String WEB_BASE_URL = "http://i.travel.example/";

    private ApiConfig() {
    }
}
