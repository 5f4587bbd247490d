// Stand-in for the hplus "tendon" list framework: a list page as its blocks see it: its
// dispatcher and its page model.
package com.meituan.android.hplus.tendon.list;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher;

public interface TendonListHub {

    ListDispatcher getDispatcher();

    PageModel getDataHub();
}
