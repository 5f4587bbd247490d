/*
 * Holds the mutable state of one insurance entry as public fields that callers read and write
 * directly; description starts as an empty string and status starts as 1.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.viewmodel;

import com.meituan.android.travel.insurance.bean.Insurance;

public final class InsuranceItemModel {
    public int count;
    public String description = "";
    public boolean enabled;
    public boolean checked;
    public Insurance insurance;
    public int index;
    public int status = 1;
    public String subtitle;
    public String title;
    public long timestamp;
    public boolean visible;
    public boolean required;
}
