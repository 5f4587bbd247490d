// Stand-in for the web container's OnProgressChangeListener: told the loading progress of its page.
package com.sankuai.meituan.android.knb.listener;

public interface OnProgressChangeListener {

    /** progress runs from 0 to 100. */
    void onProgressChanged(int progress);
}
