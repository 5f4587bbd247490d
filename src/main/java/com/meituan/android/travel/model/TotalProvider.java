/*
 * Implemented by paged responses so that PagedRequest can read their total count.
 */
package com.meituan.android.travel.model;

public interface TotalProvider {

    public int getTotal();
}
