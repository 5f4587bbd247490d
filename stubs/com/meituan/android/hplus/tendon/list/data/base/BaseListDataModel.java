// Stand-in for the hplus "tendon" list framework: the data model of a paged list of T; its data is
// the page it loaded (a ListOriginData), or null when the load failed.
package com.meituan.android.hplus.tendon.list.data.base;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;

public abstract class BaseListDataModel<T> extends BaseModel<Object> {

    public BaseListDataModel(String key, Lifecycle lifecycle) {
        super(key, lifecycle);
    }
}
