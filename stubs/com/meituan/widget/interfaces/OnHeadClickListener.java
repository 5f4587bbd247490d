package com.meituan.widget.interfaces;

/**
 * Stands in for OnHeadClickListener of the shared widget library of the larger app: the month
 * arrows of a one-month calendar were tapped.
 */
public interface OnHeadClickListener {
    void onPreviousMonthClick();

    void onNextMonthClick();
}
