// Stand-in for the model library's Paging: the "paging" object of a list response.
package com.sankuai.model.pager;

import com.sankuai.model.NoProguard;

@NoProguard
public class Paging {
    /** The number of items the list has in all. */
    private int count;
    /** The number of items on all pages, as some lists name it. */
    private int total;

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }
}
