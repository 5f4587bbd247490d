/*
 * Links one bound cell to the adapter's show reporting. A VisibilityTracker created in
 * RelationProjectAdapter.onBindViewHolder holds an instance, and each visibility change it reports
 * goes to RelationProjectAdapter.dispatchCallback together with the stored adapter, bean and
 * position. The fields are final, so the bean and position stay those of the bind that made the
 * callback, even after the holder is recycled.
 */
package com.meituan.android.travel.poidetail.block.bee;

import com.meituan.android.travel.poidetail.block.bee.bean.RelationProjectCellBean;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowStateCallback implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RelationProjectAdapter adapter;
    private final RelationProjectCellBean bean;
    private final int position;

    public ShowStateCallback(RelationProjectAdapter adapter, RelationProjectCellBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    public static VisibilityTracker.VisibilityListener create(RelationProjectAdapter adapter, RelationProjectCellBean bean, int position) {
        // A patch installed through changeQuickRedirect may supply the listener instead; otherwise
        // a new instance captures the three arguments.
        if (PatchProxy.isSupport(new Object[]{adapter, bean, new Integer(position)}, null, changeQuickRedirect, true,
                "0578dd1c07672f9a4521f2e36cf057fb", 4611686018427387904L,
                new Class[]{RelationProjectAdapter.class, RelationProjectCellBean.class, int.class}, VisibilityTracker.VisibilityListener.class)) {
            return (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{adapter, bean, new Integer(position)}, null, changeQuickRedirect, true,
                    "0578dd1c07672f9a4521f2e36cf057fb", new Class[]{RelationProjectAdapter.class, RelationProjectCellBean.class, int.class},
                    VisibilityTracker.VisibilityListener.class);
        } else {
            return new ShowStateCallback(adapter, bean, position);
        }
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "6689477c999058749a5ceb86e18e78f7",
                4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "6689477c999058749a5ceb86e18e78f7",
                    new Class[]{VisibilityTracker.VisibilityState.class}, void.class);
            return;
        }
        // Nothing is filtered here. dispatchCallback drops every state other than Show, and drops
        // all events when cellListener is null.
        RelationProjectAdapter.dispatchCallback(adapter, bean, position, state);
    }
}
