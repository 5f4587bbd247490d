// Stand-in for the hotel compat template's paging strategy over pages.
package com.meituan.hotel.android.compat.template.base;

public interface PageStrategy {

    boolean hasMore(PageData data);

    int getCount(PageData data);
}
