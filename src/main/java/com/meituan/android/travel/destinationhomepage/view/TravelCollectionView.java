/*
 * Shows a TravelCollectionData as a LinearLayout with a title-and-arrow header above a container.
 * The data itself binds its items into the container, and item clicks go to a
 * CollectionItemClickListener. setData stores the data and then rebinds it, while
 * setIconTitleArrowViewVisible only toggles the header.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.destinationhomepage.data.TravelCollectionData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelCollectionView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IconTitleArrowView titleArrowView;
    private LinearLayout container;
    private CollectionItemClickListener itemClickListener;
    private TravelCollectionData collectionData;

    public interface CollectionItemClickListener {
        void onClick(String str);
    }

    protected TravelCollectionView() {
        super(null);
    }

    /**
     * Rebinding happens when a new instance or null arrives; the same non-null instance is
     * skipped. Null is stored but returns before any view is touched, so the current content and
     * visibility stay as they were.
     */
    public void setData(TravelCollectionData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "424dfb45fa5ce7caae3fa46083307b54", 4611686018427387904L, new Class[]{TravelCollectionData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "424dfb45fa5ce7caae3fa46083307b54", new Class[]{TravelCollectionData.class}, Void.TYPE);
        } else if (data == null || this.collectionData != data) {
            this.collectionData = data;
            // The binding step has its own patch dispatch key, separate from the one guarding
            // setData, and either path can handle it.
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3927442528034af12d67c026ce0918b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                if (this.collectionData == null) {
                    return;
                }
                // moduleDisplay goes straight to setVisibility, so it must hold a View visibility
                // constant: VISIBLE, INVISIBLE or GONE.
                setVisibility(this.collectionData.moduleDisplay);
                if (this.collectionData != null) {
                    this.titleArrowView.setData(this.collectionData);
                }
                // The listener passed to bindView is the one in effect at this call. Call
                // setCollectionItemClickListener before setData for that listener to reach this
                // bind.
                this.collectionData.bindView(getContext(), this.container, this.itemClickListener);
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3927442528034af12d67c026ce0918b0", new Class[0], Void.TYPE);
            }
        }
    }

    public void setCollectionItemClickListener(CollectionItemClickListener collectionItemClickListener) {
        this.itemClickListener = collectionItemClickListener;
    }

    /**
     * Affects only the header. GONE removes its space from the layout, while the container stays
     * as it is.
     */
    public void setIconTitleArrowViewVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "525966038645e3bf91504f138849061c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "525966038645e3bf91504f138849061c", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (visible) {
            this.titleArrowView.setVisibility(View.VISIBLE);
        } else {
            this.titleArrowView.setVisibility(View.GONE);
        }
    }
}
