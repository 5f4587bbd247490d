/*
 * Holds a single url string; @Keep stops shrinking from removing or renaming it.
 */
package com.meituan.android.travel.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class PreSaleChat {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
}
