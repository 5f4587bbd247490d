// Stand-in for the page library's CountedPage: a page that knows the total count of its list.
package com.sankuai.meituan.page;

public interface CountedPage {

    int getCount();
}
