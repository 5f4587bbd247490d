package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;
import java.util.Map;

/**
 * Toasts, and the small view and value helpers the travel pages use with them.
 */
public final class ToastUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ToastUtils() {
    }

    /**
     * Shows the text as a toast, long or short; nothing for an empty text or a finished page.
     */
    public static void show(Context context, String text, boolean longDuration) {
        if (context == null || TextUtils.isEmpty(text)
                || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Toast.makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String text) {
        show(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longDuration) {
        show(context, text, longDuration);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static int dpToPx(int dp) {
        return CollectionUtils2.dp2px(dp);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The color of the text; -1 (white) when it is empty or no color.
     */
    public static int parseColor(String color) {
        return parseColor(color, -1);
    }

    public static int parseColor(String color, int defaultColor) {
        return CollectionUtils2.parseColor(color, defaultColor);
    }

    /**
     * The value as a number: a number as it is, a text parsed, anything else the default.
     */
    public static double parseDouble(Object value, double defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && !TextUtils.isEmpty((String) value)) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                // not a number: the default
            }
        }
        return defaultValue;
    }

    /**
     * Mixes two colors: ratio 0 gives from, 1 gives to.
     */
    public static int blendColor(int from, int to, float ratio) {
        float inverse = 1 - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * Sets the text size in sp and the text color.
     */
    public static void setTextStyle(TextView textView, int sizeSp, int color) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            textView.setTextColor(color);
        }
    }

    public static void openUri(Context context, String uri) {
        CollectionUtils2.openUri(context, uri);
    }

    /**
     * The text as a tracking label; empty for null.
     */
    public static String toLabel(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
