// Stand-in for the hotel compat template's paging helper over list pages.
package com.meituan.hotel.android.compat.template.base;

public interface PagingHelper {

    boolean hasMore(ListData data);

    int getCount(ListData data);
}
