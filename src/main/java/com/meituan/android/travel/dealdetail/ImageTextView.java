/*
 * TextView subclass adding nothing; its protected constructor only forwards the context.
 */
package com.meituan.android.travel.dealdetail;

import android.content.Context;
import android.widget.TextView;

public class ImageTextView extends TextView {
    protected ImageTextView(Context context) {
        super(context);
    }
}
