// Stand-in for the hplus "tendon" list framework: turns the data a page model sent under a key
// into named entries of the page's data center.
package com.meituan.android.hplus.tendon.list.data.datacenter;

import java.util.Map;

public interface DataParser {

    /** Gives the parser the data center whose state it may read. */
    void attach(ListDataCenterInterface dataCenter);

    Map<String, Object> parse(String key, Object data);
}
