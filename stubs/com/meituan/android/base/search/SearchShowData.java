// Stand-in for the larger app's search bar data a web page sends: hint text and the search uri,
// and the search box of the page's bar (shown when isShowSearch is not 0, its text and colour, and
// the source and category the search opens with).
package com.meituan.android.base.search;

public class SearchShowData {
    public String hint;
    public String url;
    public String keyword;
    public int isShowSearch;
    public String searchText;
    public String searchTextColor;
    public String searchFrom;
    public String searchCateId;
}
