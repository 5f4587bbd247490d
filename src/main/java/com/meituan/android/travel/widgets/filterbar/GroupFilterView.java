/*
 * Shows a grouped filter panel: one SelectLabelLayout per SelectLabelListData in a
 * GroupFilterData, stacked in a content container, with reset and confirm buttons. The label rows
 * change selection flags directly on the shared GroupFilterData objects. Reset asks the data to
 * clear its selection and then rebuilds every group, because label views show selection only as it
 * was when they were built. Confirm asks the data to commit the current selection and then hands
 * the whole GroupFilterData to the registered GroupViewBinder.
 */
package com.meituan.android.travel.widgets.filterbar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.filterbar.data.GroupFilterData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelData;
import com.meituan.android.travel.widgets.filterbar.data.SelectLabelListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupFilterView extends LinearLayout {

    private LinearLayout content;
    private TextView resetButton;
    private TextView confirmButton;

    /**
     * The data shown in the panel. Child label layouts change its items in place, and the reset
     * and confirm buttons act on the same object.
     */
    private GroupFilterData filterData;
    /**
     * Receives the confirmed GroupFilterData through bindGroup when confirm is tapped. It may be
     * null.
     */
    private GroupViewBinder<GroupFilterData, SelectLabelData> onItemClickListener;
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupFilterView(Context context) {
        super(context);
        // The first PatchProxy check covers the constructor itself, and the second covers the
        // setup body. If neither handles the call, the layout is inflated and both buttons are
        // wired.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
        "b7db378c3c4a931bbe6b1637eb13ed2e", 6917529027641081856L, new Class[]{Context.class},
        void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
        "b7db378c3c4a931bbe6b1637eb13ed2e", new Class[]{Context.class},
        void.class);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "5ae08a7fb4768fd54a46030d0464fa81", 4611686018427387904L, new Class[0],
        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
        "5ae08a7fb4768fd54a46030d0464fa81", new Class[0],
        void.class);
        } else {
            // The inflated layout must provide content, reset_btn and confirm_btn, because all
            // three are used without null checks.
            inflate(getContext(), R.layout.trip_travel__group_filter_view, this);
            content = (LinearLayout) findViewById(R.id.content);

            resetButton = (TextView) findViewById(R.id.reset_btn);
            resetButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                    "14820870c7902518ca0e305d38609ead", 4611686018427387906L,
                    new Class[]{View.class},
                    void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "14820870c7902518ca0e305d38609ead",
                    new Class[]{View.class},
                    void.class);
                    } else {
                        // Reset has no effect before setData. After resetSelected the panel is
                        // rebuilt, so the labels drop the highlight they got when they were built.
                        if (filterData != null) {
                            filterData.resetSelected();
                            refresh(GroupFilterView.this);
                        }
                    }
                }
            });
            confirmButton = (TextView) findViewById(R.id.confirm_btn);
            confirmButton.setOnClickListener(new OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                    "c01989b9d8dd04b88bbadc8752900fcf", 4611686018427387906L,
                    new Class[]{View.class},
                    void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "c01989b9d8dd04b88bbadc8752900fcf",
                    new Class[]{View.class},
                    void.class);
                    } else {
                        // Confirm does nothing until setData has supplied data. The selection is
                        // confirmed on the data first, so bindGroup receives the confirmed state.
                        if (filterData != null) {
                            filterData.confirmCurSelected();
                            if (onItemClickListener != null) {
                                onItemClickListener.bindGroup(v, filterData);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Static helper used from the button listeners to rebuild the groups from the current
     * filterData.
     */
    private static void refresh(GroupFilterView gfv) {
        gfv.populate();
    }

    public void setOnGroupFilterItemClickListener(GroupViewBinder<GroupFilterData, SelectLabelData> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the data and rebuilds at once. Passing null clears the panel, and after that reset
     * and confirm do nothing.
     */
    public void setData(GroupFilterData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,
        "0fa10298dd890b62129d12f5eedd12e0", 4611686018427387904L,
        new Class[]{GroupFilterData.class},
        void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,
        "0fa10298dd890b62129d12f5eedd12e0",
        new Class[]{GroupFilterData.class},
        void.class);
        } else {
            this.filterData = data;
            populate();
        }
    }

    /**
     * Rebuilds from scratch: all group views are removed and new SelectLabelLayout instances are
     * created, so any view-only state from before is lost.
     */
    private void populate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "9023feeb4eec51998fb1766dc68e43d0", 4611686018427387904L,
        new Class[0],
        void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
        "9023feeb4eec51998fb1766dc68e43d0",
        new Class[0],
        void.class);
        } else {
            content.removeAllViews();
            // A missing data object or a null group list leaves the panel empty.
            if (filterData != null && filterData.dataList != null) {
                for (int i = 0; i < filterData.dataList.size(); i++) {
                    SelectLabelListData itemData = filterData.dataList.get(i);
                    SelectLabelLayout v = new SelectLabelLayout(getContext());
                    v.setData(itemData);
                    v.setOnLabelItemClickListener(new ItemViewBinder<SelectLabelData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void bindItem(View v, SelectLabelData tag) {
                            if (PatchProxy.isSupport(new Object[]{v, tag}, this, changeQuickRedirect, false,
                    "5acf1695b99d61077dd01744d986411f", 4611686018427387904L,
                    new Class[]{View.class, SelectLabelData.class},
                    void.class)) {
                                PatchProxy.accessDispatch(new Object[]{v, tag}, this, changeQuickRedirect, false,
                    "5acf1695b99d61077dd01744d986411f",
                    new Class[]{View.class, SelectLabelData.class},
                    void.class);
                            }
                        }
                    });
                    // Only the last group hides its divider. With 3 groups, groups 0 and 1 keep
                    // their dividers and group 2 has none.
                    if (i == filterData.dataList.size() - 1) {
                        v.setDividerVisible(false);
                    }
                    content.addView(v);
                }
            }
        }
    }
}
