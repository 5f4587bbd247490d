// Stand-in for the larger app's order monitor (statistics, not rebuilt): an order request that
// failed with an exception.
package com.meituan.android.ordermonitor;

public class ExceptionError {
    public String module;
    public String action;
    public String message;
}
