/*
 * Starts an activity from any context. It returns quietly on a null context or intent, and logs a
 * warning instead of throwing when no activity matches the intent.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Starts pages; a page no app handles is skipped.
 */
public final class TravelIntentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TravelIntentUtils() {
    }

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // Starting an activity from outside an activity needs a new task, so the flag is added to
        // the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("TravelIntentUtils", "no page for " + intent);
        }
    }
}
