/*
 * Vertical LinearLayout that shows the items of a FoldAdapter as its direct children, building a
 * fresh view for each item with no recycling. setAdapter moves a single DataSetObserver onto the
 * adapter, and each onChanged notification calls rebuildViews. rebuildViews clears the children,
 * asks the optional FoldViewProvider how many items to show and adds those views. It then asks the
 * provider for a collapse view when items were left out, or an expand view otherwise. Without a
 * provider every item is shown.
 */
package com.meituan.android.travel.widgets.fold;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoldContainer extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected FoldViewProvider foldViewProvider;
    protected FoldAdapter adapter;
    private DataSetObserver dataSetObserver;

    public FoldContainer(Context context) {
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b0395aac8c2e99b265105d5732af9b08", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b0395aac8c2e99b265105d5732af9b08", new Class[]{Context.class}, Void.TYPE);
            // When the patch branch runs, the orientation, divider and layout params below are
            // never applied.
            return;
        }
        setOrientation(VERTICAL);
        setDividerDrawable(getResources().getDrawable(R.drawable.trip_travel__list_cell_divider));
        // Dividers are drawn only between children, not before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setFoldViewProvider(FoldViewProvider foldViewProvider) {
        this.foldViewProvider = foldViewProvider;
    }

    /**
     * Setting the adapter builds no views; children appear on the adapter's next change
     * notification or an explicit rebuildViews call. The observer is created only on the first
     * call and is moved from the previous adapter to the new one on every call.
     */
    public void setAdapter(FoldAdapter adapter) {
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "81ed3777184ce0e4403a6f833e6c8c84", 4611686018427387904L, new Class[]{FoldAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "81ed3777184ce0e4403a6f833e6c8c84", new Class[]{FoldAdapter.class}, Void.TYPE);
            return;
        }
        // Unregistering first stops the old adapter's changes from rebuilding this container. When
        // setAdapter is called again with the same adapter, it also avoids registering one
        // observer twice, which DataSetObservable rejects with an exception.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (dataSetObserver == null) {
            dataSetObserver = new DataSetObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92f5ed68f551ffdadbca04036bf50556", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92f5ed68f551ffdadbca04036bf50556", new Class[0], Void.TYPE);
                        return;
                    }
                    super.onChanged();
                    // Only onChanged is overridden, so notifyDataSetInvalidated leaves the current
                    // children in place.
                    rebuildViews();
                }
            };
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    public final void rebuildViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e4bba7aaa58ffd7d014567f883c966b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e4bba7aaa58ffd7d014567f883c966b", new Class[0], Void.TYPE);
            return;
        }
        // Clearing first means a null or empty adapter leaves the container with no children.
        removeAllViews();

        if (adapter == null || adapter.isEmpty()) {
            return;
        }
        int realCount = adapter.getCount();
        // getView is called for each index below count, so the provider's value must not exceed
        // the adapter's count. Example: with 8 items and a visible count of 3, positions 0 to 2
        // are added.
        int count = foldViewProvider != null ? foldViewProvider.getVisibleCount(adapter) : realCount;
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter supply a new view on every rebuild.
            final View child = adapter.getView(i, null, this);
            // Null views are skipped, so the container can end up with fewer children than count.
            if (child == null) {
                continue;
            }
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            addView(child);
        }
        if (foldViewProvider != null) {
            // With 8 items and 3 shown, 8 > 3 selects the collapse view; with 3 of 3 shown, the
            // expand view is requested. The view these calls return is not added to this container
            // here.
            if (realCount > count) {
                foldViewProvider.getCollapseView(adapter, null, this);
            } else {
                foldViewProvider.getExpandView(adapter, null, this);
            }
        }
    }
}
