/*
 * Holds the ScheduleData for the schedule block and answers whether it has anything to show.
 * expand and collapse switch detailVisible inside the held value. ScheduleBlock.onViewCreated
 * reads that flag to render the block only once, and findScrollView searches a view's ancestors.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.schedule;

import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.grouptour.utils.GroupTourScheduleViewBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScheduleModel extends ValueHolder<ScheduleData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupTourScheduleViewBuilder scheduleHelper;

    public ScheduleModel(ScheduleData value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "21a1f0031ecf7d3af7b25a1b15c4009a", 6917529027641081856L, new Class[]{ScheduleData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "21a1f0031ecf7d3af7b25a1b15c4009a", new Class[]{ScheduleData.class}, Void.TYPE);
            // When the call is redirected, the constructor returns before setValue, so the value
            // and scheduleHelper stay unset.
            return;
        }
        this.setValue(value);
        this.scheduleHelper = new GroupTourScheduleViewBuilder();
    }

    public final boolean hasContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0fadebd6abbe8790baacfa55d082e79", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0fadebd6abbe8790baacfa55d082e79", new Class[0], Boolean.TYPE);
        }
        // Content means a non-null scheduleView only; an outline view alone does not count. The
        // value must already be set, because its views field is dereferenced.
        return (this.getValue()).views.scheduleView != null;
    }

    public final void expand() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4e68e74fa5bff3737346b6fbd212c51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4e68e74fa5bff3737346b6fbd212c51", new Class[0], Void.TYPE);
        } else {
            // Setting the flag to true makes ScheduleBlock.onViewCreated return early on its next
            // calls for this value.
            this.getValue().flags.detailVisible = true;
        }
    }

    public final void collapse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01c24ee91e68b80e5eabe55304b96315", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01c24ee91e68b80e5eabe55304b96315", new Class[0], Void.TYPE);
        } else {
            // Clearing the flag lets onViewCreated fill the containers again on its next call.
            this.getValue().flags.detailVisible = false;
        }
    }

    // Walks up the view hierarchy to the nearest enclosing ScrollView.
    ScrollView findScrollView(ViewGroup v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fa3b50edf9355ec6b9754a85d6331606", 4611686018427387904L, new Class[]{ViewGroup.class}, ScrollView.class)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fa3b50edf9355ec6b9754a85d6331606", new Class[]{ViewGroup.class}, ScrollView.class);
        }
        // A null start returns null instead of throwing.
        if (v == null) {
            return null;
        }
        // The given view is checked first, so a ScrollView passed in is returned as is.
        if (v instanceof ScrollView) {
            return (ScrollView) v;
        }
        // The walk ends with null when the parent is null or not a ViewGroup, which happens at the
        // top of the hierarchy. For example, a LinearLayout inside a FrameLayout inside a
        // ScrollView reaches the ScrollView after two recursive steps.
        if (!(v.getParent() instanceof ViewGroup)) {
            return null;
        }
        return findScrollView((ViewGroup) v.getParent());
    }
}
