// Stand-in for the hplus "ripper2" page framework: the views of one list item, kept under a key
// path so a renderer finds them again when it binds the item.
package com.meituan.android.hplus.ripper2.mvp;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ViewCache {

    private final Map<String, View> views = new HashMap<>();

    public void putView(View view, String... path) {
        views.put(TextUtils.join("/", path), view);
    }

    /** The view kept under the path if it is of the type, else null. */
    public <V extends View> V getView(Class<V> type, String... path) {
        View view = views.get(TextUtils.join("/", path));
        return type != null && type.isInstance(view) ? type.cast(view) : null;
    }
}
