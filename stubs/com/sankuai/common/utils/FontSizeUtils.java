// Stand-in for the common utils library's FontSizeUtils: the text size the user chose in the
// settings ("font_size"), applied to text views.
package com.sankuai.common.utils;

import android.util.TypedValue;
import android.widget.TextView;

public final class FontSizeUtils {

    private FontSizeUtils() {
    }

    public enum FontSize {
        DEFAULT(16);

        /** The size in sp. */
        public final int size;

        FontSize(int size) {
            this.size = size;
        }
    }

    /** Sets the text size of textView to size sp. */
    public static void setFontSize(TextView textView, int size) {
        if (textView != null && size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
