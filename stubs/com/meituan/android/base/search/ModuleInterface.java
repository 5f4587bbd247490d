// Stand-in for the larger app's search module hook: a module that can add its fragment to the
// search result page for a query.
package com.meituan.android.base.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.model.datarequest.Query;

public interface ModuleInterface {

    boolean isEnabled(Context context, Query query, String keyword, Bundle extras);

    Fragment createFragment(Context context, Query query, String keyword, Bundle extras);
}
