/*
 * Frame layout that inflates a seen-POI list item into itself and keeps references to its POI cell
 * view and its right-side tag text. Both constructors run the same setup unless PatchProxy
 * dispatches a replacement. The setup makes the POI cell's background transparent, so this frame's
 * own background shows through.
 */
package com.meituan.android.travel.seen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.poilist.widget.PoiListCellView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSeenPoiView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private references filled in initViews. They stay null when a dispatched replacement
     * runs instead of the local setup.
     */
    PoiListCellView poiView;
    TextView rightTag;
    private Context context;
    private View itemView;

    public TravelSeenPoiView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "de3c005414df392989c06f13e012822c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "de3c005414df392989c06f13e012822c", new Class[]{Context.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    public TravelSeenPoiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ed529a64b63481e0015b927c0535f60f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ed529a64b63481e0015b927c0535f60f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initViews();
        }
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8ee1a614ad08edcc1b766bef0f76100", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8ee1a614ad08edcc1b766bef0f76100", new Class[0], Void.TYPE);
            return;
        }
        context = getContext();
        // Inflating with this view as root attaches the layout's views to this frame and returns
        // this frame, so the lookups below search the inflated tree.
        itemView = LayoutInflater.from(context).inflate(R.layout.trip_travel__listitem_seen_poi_view, this);
        // The cast assumes new_poi_view in the layout is a PoiListCellView. Any other type throws
        // ClassCastException here.
        poiView = (PoiListCellView) itemView.findViewById(R.id.new_poi_view);
        rightTag = (TextView) itemView.findViewById(R.id.right_tag);
        poiView.setBackgroundColor(getResources().getColor(R.color.trip_travel__transparent));
    }
}
