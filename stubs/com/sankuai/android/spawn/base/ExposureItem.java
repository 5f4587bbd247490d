// Stand-in for the larger app's exposure item: a view reported once when it first shows.
package com.sankuai.android.spawn.base;

import android.view.View;

public interface ExposureItem {

    View getView();

    boolean isExposed();

    void markExposed();

    String getEventKey();

    String getEventInfo();
}
