// Stand-in for the larger app's order monitor (statistics, not rebuilt): an order request that
// the server answered with a failure.
package com.meituan.android.ordermonitor;

public class ApiError {
    public String module;
    public String action;
    public String url;
    public String param;
    public String code;
    public String msg;
}
