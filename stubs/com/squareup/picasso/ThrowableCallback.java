package com.squareup.picasso;

/**
 * Stands in for ThrowableCallback of the app's Picasso fork: told the URL and the cause when a
 * load fails, through a(url, throwable) as its callers name it.
 */
public interface ThrowableCallback {
    void a(String url, Throwable throwable);
}
