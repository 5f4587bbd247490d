/*
 * Row view for a destination map entry: an arrow-title section plus an icon bitmap, both taken
 * from a MapItemData. setData binds the data and shows the row, or hides the row when given null.
 * setIconTitleArrowViewVisible toggles only the arrow-title section. Touches are intercepted at
 * this layout, so its children do not receive them.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelDestinationMapItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MapItemData data;
    private ImageView iconView;
    private OnMapItemClickListener listener;
    private IconTitleArrowView titleArrowView;

    /**
     * Supplies what setData binds: the arrow-title data and the icon bitmap; both getters are read
     * again on every rebind.
     */
    public interface MapItemData {
        IconTitleArrowView.ArrowViewData getArrowData();

        Bitmap getBitmap();
    }

    public interface OnMapItemClickListener {
        void onClick(TravelDestinationMapItemView travelDestinationMapItemView, MapItemData mapItemData);
    }

    protected TravelDestinationMapItemView() {
        super(null);
    }

    // Consume all touch events so the child views never receive them.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public void setOnMapItemClickListener(OnMapItemClickListener onMapItemClickListener) {
        this.listener = onMapItemClickListener;
    }

    public void setData(MapItemData mapItemData) {
        if (PatchProxy.isSupport(new Object[]{mapItemData}, this, changeQuickRedirect, false, "11ff8972ac445f6d88319b72f80a6e1e", 4611686018427387904L, new Class[]{MapItemData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mapItemData}, this, changeQuickRedirect, false, "11ff8972ac445f6d88319b72f80a6e1e", new Class[]{MapItemData.class}, Void.TYPE);
        } else if (mapItemData == null || this.data != mapItemData) {
            this.data = mapItemData;
            if (mapItemData != null) {
                this.titleArrowView.setData(mapItemData.getArrowData());
                this.iconView.setImageBitmap(mapItemData.getBitmap());
                // GONE below also removes the row from
                // layout.
                setVisibility(View.VISIBLE);
                return;
            }
            // Reached only for null data, and data has already been set to null just above.
            setVisibility(View.GONE);
        }
    }

    public void setIconTitleArrowViewVisible(boolean z) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, when handed to the patch
        // dispatcher.
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13f1feea45ef75bbc5b884132c6d59fd", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "13f1feea45ef75bbc5b884132c6d59fd", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.titleArrowView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden section gives its space back to the row.
            this.titleArrowView.setVisibility(View.GONE);
        }
    }
}
