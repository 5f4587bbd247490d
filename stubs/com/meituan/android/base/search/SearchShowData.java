// Stand-in for the larger app's search bar data a web page sends: hint text and the search uri.
package com.meituan.android.base.search;

public class SearchShowData {
    public String hint;
    public String url;
    public String keyword;
}
