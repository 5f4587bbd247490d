package com.meituan.android.travel.travelscenicintro.utils;

import android.text.Layout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

public final class ListUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Whether the last line of the text view is cut short; false before it is laid out. */
    public static boolean isEllipsized(TextView view) {
        Layout layout = view.getLayout();
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0;
    }
}
