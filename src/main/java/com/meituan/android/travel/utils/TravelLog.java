/*
 * Formats a tag followed by the joined message arguments and passes the result, with the value 3,
 * to com.dianping.networklog.a.a. logInfo sends every time, logIfDebug sends only while
 * debugEnabled is true, and logError also appends the throwable's message. joinArgs does the
 * shared formatting of the varargs for all three. Each member first checks PatchProxy.isSupport on
 * changeQuickRedirect and lets accessDispatch handle the call when it returns true.
 */
package com.meituan.android.travel.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日志输入辅助函数
 */
public final class TravelLog {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field is private and this class only ever assigns it false, which keeps the send in
     * logIfDebug from running.
     */
    private static boolean debugEnabled;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            debugEnabled = false;
        }
    }

    public TravelLog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static void logIfDebug(String tag, Object... message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "", new Class[]{String.class, Object[].class}, Void.TYPE);
            return;
        }
        if (debugEnabled) {
            // The tag and the message are joined with no separator, so tag "T" and message "x"
            // give "Tx".
            com.dianping.networklog.a.a(tag + joinArgs(message), 3);
        }
    }

    public static void logInfo(String tag, Object... message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "", new Class[]{String.class, Object[].class}, Void.TYPE);
        } else {
            com.dianping.networklog.a.a(tag + joinArgs(message), 3);
        }
    }

    private static String joinArgs(Object... args) {
        // Two or more arguments are joined with single spaces, so "a", 1 gives "a 1". One argument
        // gives its toString, and no arguments or a single null give an empty string.
        return PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Object[].class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "", new Class[]{Object[].class}, String.class) : args.length > 1 ? TextUtils.join(" ", args) : args.length == 0 || args[0] == null ? "" : args[0].toString();
    }

    public static void logError(String tag, Throwable throwable, Object... message) {
        if (PatchProxy.isSupport(new Object[]{tag, throwable, message}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{String.class, Throwable.class, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, throwable, message}, null, changeQuickRedirect, true, "", new Class[]{String.class, Throwable.class, Object[].class}, Void.TYPE);
        } else {
            // The throwable's message follows the text with no separator. A throwable whose
            // message is null adds the text "null" through string concatenation.
            com.dianping.networklog.a.a(tag + joinArgs(message) + throwable.getMessage(), 3);
        }
    }

}
