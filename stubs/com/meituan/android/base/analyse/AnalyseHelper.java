// Stand-in for the larger app's exposure helper: records, for the activity's page, which child
// views of a scrolling view have shown, each once.
package com.meituan.android.base.analyse;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;

import java.util.HashSet;
import java.util.Set;

public class AnalyseHelper {

    private final Activity activity;
    private final Set<Integer> exposed = new HashSet<>();

    public AnalyseHelper(Activity activity) {
        this.activity = activity;
    }

    /** Records a view event for each child with an id that is visible now and was not before. */
    public void checkExposure(View root) {
        if (root == null) {
            return;
        }
        visit(root);
    }

    private void visit(View view) {
        if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE && !exposed.contains(view.getId())
                && view.getLocalVisibleRect(new Rect())) {
            exposed.add(view.getId());
            EventInfo info = new EventInfo();
            info.nm = EventName.MODEL_VIEW;
            info.element_id = String.valueOf(view.getId());
            Statistics.getChannel().writeEvent(AppUtil.generatePageInfoKey(activity), info);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(group.getChildAt(i));
            }
        }
    }
}
