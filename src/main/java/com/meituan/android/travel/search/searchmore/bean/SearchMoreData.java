/*
 * Serializable, kept holder for a single long id, with no behaviour of its own.
 */
package com.meituan.android.travel.search.searchmore.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SearchMoreData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
}
