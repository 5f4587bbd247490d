// Stand-in for the hplus "tendon" list framework: hears a tap in a filter view: the view (tagged
// with its filter node), the id of the view tapped, an action code and the data.
package com.meituan.android.hplus.tendon.list.ui;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int viewId, int action, Object data);
}
