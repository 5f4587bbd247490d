/*
 * Pairs a label set at construction with a view that starts null.
 */
package com.meituan.android.travel.buy.lion.session.date;

import android.view.View;

public class DateOption {
    public View view;
    public String label;

    public DateOption(String label) {
        this.label = label;
    }
}
