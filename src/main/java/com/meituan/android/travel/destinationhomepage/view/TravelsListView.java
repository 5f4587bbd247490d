/*
 * Shows a vertical white section made of a title row and an item container, both filled from a
 * TravelsListData. Callers pass data through setData or bindData. bindData stores it when it is
 * null or a different object, and notifyDataChange then pushes it to the title, sets this view's
 * visibility from it and lets the data fill the item container, passing along the place id and the
 * item click listener. A tap on the title arrow opens the more-info URI of whatever data is stored
 * at that moment.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.data.DestinationPoiData;
import com.meituan.android.travel.destinationhomepage.data.TravelCollectionData;
import com.meituan.android.travel.destinationhomepage.data.TravelsListData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelsListView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last bound data; kept so identical rebinds can be skipped and so the title click can read
     * its more-info entry.
     */
    private TravelsListData travelsData;
    private IconTitleArrowView titleView;
    /**
     * Passed to the data only while binding, so a listener set after data is bound reaches the
     * items only at the next bind that changes the data.
     */
    private TravelsListItemClickListener itemClickListener;

    /**
     * Static accessor the anonymous title listener uses to read the current data at click time
     * rather than at construction time.
     */
    public static TravelsListData getData(TravelsListView view) {
        return view.travelsData;
    }

    public TravelsListView(Context context) {
        this(context, null);
        // No return follows, so the delegated constructor has already inflated and wired the view
        // whether or not this dispatch runs.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8fa8553c5689d093a9e7c837c946bcd7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8fa8553c5689d093a9e7c837c946bcd7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "c44e65fcf1a84a03349d16899cd79318", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "c44e65fcf1a84a03349d16899cd79318", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not passed on; the superclass always receives 0.
        super(context, attrs, 0);
        // When PatchProxy.isSupport reports a handler, the call goes to PatchProxy.accessDispatch
        // and the setup below is skipped, leaving titleView null.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "51e1a3c2f433441399b4d7a8a5af1360", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "51e1a3c2f433441399b4d7a8a5af1360", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4f8b5211e42ee03395f6334b6568c450", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4f8b5211e42ee03395f6334b6568c450", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this as the root attaches the layout's children here, which findViewById
        // for title_view below and for travelslists_item during binding depends on.
        inflate(context, R.layout.trip_travel__travels_list, this);
        this.titleView = (IconTitleArrowView) findViewById(R.id.title_view);
        this.titleView.setOnIconTitleArrowClickListener(new IconTitleArrowView.OnIconTitleArrowClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view, IconTitleArrowView.ArrowViewData arrowViewData) {
                if (PatchProxy.isSupport(new Object[]{view, arrowViewData}, this, changeQuickRedirect, false, "448054d0916ada5930bc481923b4e87b", 4611686018427387904L, new Class[]{View.class, IconTitleArrowView.ArrowViewData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, arrowViewData}, this, changeQuickRedirect, false, "448054d0916ada5930bc481923b4e87b", new Class[]{View.class, IconTitleArrowView.ArrowViewData.class}, Void.TYPE);
                } else if (TravelsListView.getData(TravelsListView.this) != null) {
                    // Nothing opens when no data is bound yet or the data has no more-info entry.
                    TravelCollectionData.CollectionContent moreInfo = TravelsListView.getData(TravelsListView.this).getMoreInfo();
                    if (moreInfo != null) {
                        CollectionUtils2.openUri(getContext(), moreInfo.getUri());
                    }
                }
            }
        });
    }

    public void setData(TravelsListData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "63c0fc11ac6ab977f64af4234e3b762b", 4611686018427387904L, new Class[]{TravelsListData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "63c0fc11ac6ab977f64af4234e3b762b", new Class[]{TravelsListData.class}, Void.TYPE);
        } else {
            // -1 is passed as the place id when the caller has none.
            bindData(data, -1);
        }
    }

    public final void bindData(TravelsListData data, long poiId) {
        if (PatchProxy.isSupport(new Object[]{data, new Long(poiId)}, this, changeQuickRedirect, false, "9eeada199e3f348fb0aab98d2da4033b", 4611686018427387904L, new Class[]{TravelsListData.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Long(poiId)}, this, changeQuickRedirect, false, "9eeada199e3f348fb0aab98d2da4033b", new Class[]{TravelsListData.class, Long.TYPE}, Void.TYPE);
        } else if (data == null || this.travelsData != data) {
            this.travelsData = data;
            notifyDataChange(poiId);
        }
    }

    private void notifyDataChange(long poiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "e593d59d8b396d27e26afd5d76ffc8e7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, this, changeQuickRedirect, false, "e593d59d8b396d27e26afd5d76ffc8e7", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            if (this.travelsData != null) {
                this.titleView.setData(this.travelsData);
                // moduleDisplay is used directly as a View visibility value, so the data decides
                // whether the whole section shows.
                setVisibility(this.travelsData.moduleDisplay);
                // The data fills the container itself; this view hands over the context,
                // container, place id and current listener but adds no items of its own.
                this.travelsData.bindView(getContext(), (LinearLayout) findViewById(R.id.travelslists_item), poiId, this.itemClickListener);
            }
        }
    }

    public void setIconTitleArrowViewVisible(boolean needToVisible) {
        // The boolean is packed as a Byte of 1 or 0 for the dispatch call.
        if (PatchProxy.isSupport(new Object[]{new Byte(needToVisible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "930af2208f206e5a521599ab38721589", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needToVisible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "930af2208f206e5a521599ab38721589", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (needToVisible) {
            // A hidden title takes no space.
            this.titleView.setVisibility(View.VISIBLE);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
    }

    public void setTravelsListItemClickListener(TravelsListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface TravelsListItemClickListener {
        void onClick(DestinationPoiData destinationPoiData);
    }
}
