/*
 * Supplies the fold control for a FoldAdapter list, deciding how many rows show and building the
 * button that reveals the rest. getVisibleCount caps the rows at foldLimit while the adapter's
 * dataSource reports isEmpty, and otherwise shows them all. getExpandView uses the same count to
 * label its button with the number of hidden rows. The button stores its FoldAdapter as a tag, and
 * its click listener reads it back to call setExpanded(false) on dataSource and refresh the list.
 * No collapse view is provided.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.widgets.fold.FoldAdapter;
import com.meituan.android.travel.widgets.fold.FoldViewProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FoldButtonAdapter implements FoldViewProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows left visible while folded; the constructor sets it to 2 and nothing shown changes it
     * afterwards.
     */
    private int foldLimit;
    protected Context context;

    public FoldButtonAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c0f1b4c48d62afbf609d357026ea4285", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c0f1b4c48d62afbf609d357026ea4285", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        foldLimit = 2;
        this.context = context;
    }

    @Override
    public final int getVisibleCount(@NonNull FoldAdapter foldAdapter) {
        if (PatchProxy.isSupport(new Object[]{foldAdapter}, this, changeQuickRedirect, false, "88089a0b4a8be733b657fd40656bec93", 4611686018427387904L, new Class[]{FoldAdapter.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{foldAdapter}, this, changeQuickRedirect, false, "88089a0b4a8be733b657fd40656bec93", new Class[]{FoldAdapter.class}, Integer.TYPE)).intValue();
        }
        boolean folded;
        // When FoldAdapter's own redirect is active, the folded state comes from PatchProxy
        // instead of reading dataSource directly.
        if (PatchProxy.isSupport(new Object[0], foldAdapter, FoldAdapter.changeQuickRedirect, false, "54b658bed74cb97794d05c20b057e8e8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            folded = ((Boolean) PatchProxy.accessDispatch(new Object[0], foldAdapter, FoldAdapter.changeQuickRedirect, false, "54b658bed74cb97794d05c20b057e8e8", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            folded = foldAdapter.dataSource.isEmpty();
        }
        // With 5 rows and a limit of 2, 2 rows show while folded and all 5 otherwise. With 1 row,
        // min keeps the count at 1, not 2.
        return folded ?
                Math.min(foldLimit, foldAdapter.getCount()) : foldAdapter.getCount();
    }

    @Override
    public View getCollapseView(@NonNull FoldAdapter foldAdapter, View convertView, @NonNull ViewGroup parent) {
        // Returning null offers no view for folding the list back.
        return null;
    }

    @Override
    public final View getExpandView(@NonNull FoldAdapter foldAdapter, View convertView, @NonNull ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{foldAdapter, null, parent}, this, changeQuickRedirect, false, "d3619863b8a2dccbe80714d0344930c5", 4611686018427387904L, new Class[]{FoldAdapter.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{foldAdapter, null, parent}, this, changeQuickRedirect, false, "d3619863b8a2dccbe80714d0344930c5", new Class[]{FoldAdapter.class, View.class, ViewGroup.class}, View.class);
        }
        // The button layout is inflated with the list's parent as root.
        final View foldHolderView = View.inflate(context, R.layout.trip_travel__travel_folding_container_btn, parent);
        foldHolderView.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2172fbab8f7454ad20ee8ad307c85584", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2172fbab8f7454ad20ee8ad307c85584", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The adapter is read from the clicked view's tag, set just before this view is
                // returned, rather than captured from the enclosing call.
                FoldAdapter ad = (FoldAdapter) view.getTag();
                // Unfold the list and refresh it
                if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, ad, FoldAdapter.changeQuickRedirect, false, "3088fcc28a5545f71bfd8d0075593df9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, ad, FoldAdapter.changeQuickRedirect, false, "3088fcc28a5545f71bfd8d0075593df9", new Class[]{Boolean.TYPE}, Void.TYPE);
                } else {
                    // The list is redrawn only after the flag changes, so getVisibleCount reads
                    // the new state.
                    ad.dataSource.setExpanded(false);
                    ad.notifyDataSetChanged();
                }
            }
        });
        TextView foldGoodsCountBtn = (TextView) foldHolderView.findViewById(R.id.fold_btn);
        // setupButton runs before the text is set, so any styling it applies is in place before
        // the label is filled.
        setupButton(foldHolderView, foldGoodsCountBtn);
        // Hidden rows are total minus visible: 5 rows with 2 visible shows 3, and 0 when nothing
        // is folded.
        foldGoodsCountBtn.setText(getFoldText(foldAdapter.getCount() - getVisibleCount(foldAdapter)));
        foldHolderView.setTag(foldAdapter);
        return foldHolderView;
    }

    /**
     * Does nothing here; because it is public and not final, a subclass can override it to adjust
     * the views.
     */
    public void setupButton(View foldView, TextView foldButton) {
    }

    public String getFoldText(int foldCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(foldCount)}, this, changeQuickRedirect, false, "b23351e23019c019a9209e0b74cf3e80", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(foldCount)}, this, changeQuickRedirect, false, "b23351e23019c019a9209e0b74cf3e80", new Class[]{Integer.TYPE}, String.class);
        }
        // The count is passed as the format argument of a string resource.
        return context.getString(R.string.trip_travel__look_other_item_format, foldCount);
    }
}
