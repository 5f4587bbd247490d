/*
 * Adds an icon string to ColorTextUnit and inherits all label and color behavior unchanged.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class TagIconColorTextUnit extends ColorTextUnit {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
}
