/*
 * A white horizontal bar that holds a sort menu label and a container for sift tag buttons, built
 * from one inflated layout. A tap on the label hands the label view and the current filter to the
 * sort menu listener. Sift button events reach the sift listener through SiftButtonCheckListener,
 * which reads that listener from this view at event time. Both listeners are optional and looked
 * up on each event, so they may be set or replaced after construction, and a null one drops the
 * event.
 */
package com.meituan.android.travel.deallist.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.deallist.data.TravelDealListFilter;
import com.meituan.android.travel.deallist.data.TravelDealListQuickQueryBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelDealQuickQueryView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by SiftButtonCheckListener through accessSiftButtonClickListener on every check change.
     */
    private OnSiftClickListener siftButtonClickListener;
    private OnSortMenuClickListener sortMenuClickListener;
    private TextView sortMenuText;
    /**
     * Found in initView from the inflated layout; null if the layout has no view with that id.
     */
    public LinearLayout siftTagContainer;
    public List<TravelDealListQuickQueryBean.SiftTagBean> siftTags;
    /**
     * Passed to the sort menu listener on each tap, so the listener gets whatever is assigned here
     * at that moment, including null.
     */
    public TravelDealListFilter filter;

    public interface OnSiftClickListener {
        /**
         * layoutPosition is the index the SiftButtonCheckListener was built with, not one read
         * from a layout.
         */
        void onSiftClick(String siftId, String siftName, boolean checked, int layoutPosition);
    }

    public interface OnSortMenuClickListener {
        /**
         * view is always the sort label TextView from this bar.
         */
        void onSortMenuClick(View view, TravelDealListFilter filter);
    }

    /**
     * Each constructor runs initView unless a patch replaces it, so sortMenuText is set before
     * setSortName can use it.
     */
    public TravelDealQuickQueryView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2239bc243d5a467c803b030a11358e2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2239bc243d5a467c803b030a11358e2", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public TravelDealQuickQueryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42b3567b8ca1098648358055f5c06efa", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "42b3567b8ca1098648358055f5c06efa", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public TravelDealQuickQueryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8569b8707fd126ff102983592abe274a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8569b8707fd126ff102983592abe274a", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    /**
     * Must run once per instance; calling it again would inflate a second copy of the layout into
     * this bar.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fb3c22ca2d54e1b9f67004583a479874", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fb3c22ca2d54e1b9f67004583a479874", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Orientation, gravity and background are set on this bar itself, so the inflated children
        // sit in one row, centred vertically.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.trip_travel__view_deal_quick_query, this);
        this.sortMenuText = (TextView) findViewById(R.id.quick_query_sort_menu_text);
        this.siftTagContainer = (LinearLayout) findViewById(R.id.quick_query_sift_tag_container);
        // The listener, label and filter are fetched when the label is clicked, not captured here,
        // so later changes to any of them are seen.
        this.sortMenuText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9b11498277fc0bfa3cd9119d981cdf0b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9b11498277fc0bfa3cd9119d981cdf0b", new Class[]{View.class}, Void.TYPE);
                } else if (TravelDealQuickQueryView.accessSortMenuClickListener(TravelDealQuickQueryView.this) != null) {
                    TravelDealQuickQueryView.accessSortMenuClickListener(TravelDealQuickQueryView.this).onSortMenuClick(TravelDealQuickQueryView.accessSortMenuText(TravelDealQuickQueryView.this), TravelDealQuickQueryView.accessFilter(TravelDealQuickQueryView.this));
                }
            }
        });
    }

    // Static accessors to the private state, used by the listener classes.
    public static OnSortMenuClickListener accessSortMenuClickListener(TravelDealQuickQueryView travelDealQuickQueryView) {
        return travelDealQuickQueryView.sortMenuClickListener;
    }

    public static TextView accessSortMenuText(TravelDealQuickQueryView travelDealQuickQueryView) {
        return travelDealQuickQueryView.sortMenuText;
    }

    /**
     * Only changes the label text; it neither changes filter nor notifies the sort listener.
     */
    public void setSortName(String sortName) {
        if (PatchProxy.isSupport(new Object[]{sortName}, this, changeQuickRedirect, false, "f8d0e8f0ee00889bf7c9915e46fb7d0c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sortName}, this, changeQuickRedirect, false, "f8d0e8f0ee00889bf7c9915e46fb7d0c", new Class[]{String.class}, Void.TYPE);
        } else {
            this.sortMenuText.setText(sortName);
        }
    }

    public void setOnSortMenuClickListener(OnSortMenuClickListener listener) {
        this.sortMenuClickListener = listener;
    }

    public static TravelDealListFilter accessFilter(TravelDealQuickQueryView travelDealQuickQueryView) {
        return travelDealQuickQueryView.filter;
    }

    /**
     * Returns the current sift listener, possibly null; SiftButtonCheckListener checks for null
     * before each call.
     */
    public static OnSiftClickListener accessSiftButtonClickListener(TravelDealQuickQueryView travelDealQuickQueryView) {
        return travelDealQuickQueryView.siftButtonClickListener;
    }

    public void setOnSiftButtonClickListener(OnSiftClickListener listener) {
        this.siftButtonClickListener = listener;
    }
}
