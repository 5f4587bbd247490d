/*
 * Writes image load events to logcat under the tag TravelPerf. Starts and successes go at debug
 * level; failures, timeouts and missing albums or images go at warning level. Each method builds
 * its message from an event word, the URL or POI id, and for load results the cost in
 * milliseconds.
 */
package com.meituan.android.travel.utils;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Logs how images of the POI pages load: starts, results with their time, and what was missing.
 */
public final class PerfTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "TravelPerf";

    private PerfTracker() {
    }

    public static void reportStart(String url) {
        Log.d(TAG, "start " + url);
    }

    /**
     * For example, url u with costMillis 120 logs "success u 120ms".
     */
    public static void reportSuccess(String url, long costMillis) {
        Log.d(TAG, "success " + url + " " + costMillis + "ms");
    }

    public static void reportFailure(String url, long costMillis) {
        Log.w(TAG, "failure " + url + " " + costMillis + "ms");
    }

    public static void reportTimeout(String url, long costMillis) {
        Log.w(TAG, "timeout " + url + " " + costMillis + "ms");
    }

    public static void onAlbumNull(String poiId) {
        Log.w(TAG, "album null " + poiId);
    }

    public static void onAlbumEmpty(String poiId) {
        Log.w(TAG, "album empty " + poiId);
    }

    public static void onNoAlbum(String poiId) {
        Log.w(TAG, "no album " + poiId);
    }

    public static void onNoImage(String poiId) {
        Log.w(TAG, "no image " + poiId);
    }
}
